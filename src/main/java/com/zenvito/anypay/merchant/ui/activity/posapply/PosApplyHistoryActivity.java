/*
 * Lists the merchant's POS application records and opens a detail screen for the one the user
 * taps. onCreate wires a vertical list to ApplyHistoryAdapter and sets an item-click handler.
 * onResume fetches the records from the server each time the screen returns to the foreground. The
 * response string is unescaped into plain JSON, parsed into Record objects and handed to the
 * adapter. An empty result shows empty-state text on the loading view, and any other failure goes
 * to RequestFailedHandler.
 */
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.adapter.ApplyHistoryAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.machine.Record;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;
import com.zenvito.uicomponet.easyrecyclerview.EasyRecyclerView;
import com.zenvito.uicomponet.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@Layout(layoutId = R.layout.activity_machine_history)
public class PosApplyHistoryActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Created in onCreate and then used by both the click handler and the query callback, so
     * onCreate must run before onResume's first query.
     */
    private ApplyHistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        historyAdapter = new ApplyHistoryAdapter(this);
        easyRecyclerView.setLayoutManager(layoutManager);
        easyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(PosApplyHistoryActivity.this, PayInfoDetailActivity.class);
                // The adapter item is cast to Parcelable so it can travel in the intent under the
                // "detail" key; an item that is not Parcelable would throw ClassCastException
                // here.
                intent.putExtra("detail", (Parcelable) historyAdapter.getItem(position));
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume(){
        super.onResume();
        // Querying here instead of in onCreate reloads the list each time the user comes back from
        // the detail screen or another app.
        queryHistory();
    }

    /**
     * Runs the records request through NetTools with loadingView as the progress view, and
     * branches on the TaskResult in the callback.
     */
    private void queryHistory() {
        HttpTask httpTask = HttpService.getInstance().getPosApplyRecords();
        NetTools.excute(httpTask, loadingView, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult result) {
                if (result.isSuccess()) {
                    String resultValues = (String) result.getResult();
                    // The payload carries escaped JSON wrapped in quotes. For example,
                    // "[{\"id\":\"1\"}]" with its outer quotes becomes [{"id":"1"}] after these
                    // five replacements: first the \" pairs turn into ", then the quotes around
                    // the opening and closing brackets are stripped.
                    resultValues = resultValues.replace("\\\"", "\"");
                    resultValues = resultValues.replace("\"{", "{");
                    resultValues = resultValues.replace("}\"", "}");
                    resultValues = resultValues.replace("\"[", "[");
                    resultValues = resultValues.replace("]\"", "]");
                    // The anonymous TypeToken subclass keeps the List<Record> element type at
                    // runtime so the parser can build Record objects.
                    List<Record> records = JSON.parseArray(resultValues, new TypeToken<List<Record>>() {
                    });
                    historyAdapter.refresh(records);
                } else if (result.isEmptyData()) {
                    // The adapter is not refreshed here; only the loading view's empty text is
                    // set.
                    loadingView.setEmptyText("您还没有申请记录");
                } else {
                    RequestFailedHandler.handleFailed(getRootView(), result);
                }
            }
        });
    }
}
