/*
 * Shows the merchant's POS terminals in a list and opens an activation-detail screen for a tapped
 * one. onCreate sets up the toolbar and adapter through init, then fetches the terminal list and
 * feeds the parsed rows into the adapter. A tap calls queryPosType, which requests that terminal's
 * activation state and forwards both the parsed result and the tapped row to
 * PosActivationInfoActivity. Failures in either request go to RequestFailedHandler with the
 * recycler view as anchor.
 */
package com.zenvito.anypay.merchant.ui.activity.term;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.activity.posactivation.PosActivationInfoActivity;
import com.zenvito.anypay.merchant.ui.adapter.TermManagerAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.machine.PosActivationInfo;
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

@Layout(layoutId = R.layout.activity_term_manager)
public class TermManagerActivity extends AnyPayActivity {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TermManagerAdapter termManagerAdapter;
    /**
     * Holds the last parsed activation result and is overwritten on each successful queryPosType
     * call.
     */
    private PosActivationInfo posActivationInfo ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);

        // Must run before the request and setOnItemClickListener, because both of them use
        // termManagerAdapter.
        init();

        HttpTask posList = HttpService.getInstance().getPosList();
        NetTools.excute(posList, loadingView, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String str = (String) taskResult.getResult();
                    List<TermManagerAdapter.PosList> posLists = JSON.parseArray(str, new TypeToken<List<TermManagerAdapter.PosList>>() {
                    });
                    // A null or empty parse skips addAll and sets no empty text, unlike the
                    // isEmptyData branch below.
                    if (posLists != null && posLists.size() > 0) {
                        termManagerAdapter.addAll(posLists);
                    }
                } else if (taskResult.isEmptyData()) {
                    // 空数据
                    loadingView.setEmptyText("当前没有您的POS数据");

                } else {

                    RequestFailedHandler.handleFailed(recyclerView, taskResult);
                }
            }
        });

        termManagerAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row is passed along as well, so the next screen gets both the list
                // entry and the activation details.
                TermManagerAdapter.PosList pos = termManagerAdapter.getItem(position);
                //获取激活详情中类型
                queryPosType(pos.getTerminalNo(),pos);

            }
        });
    }
    /**
     * Requests the activation state for terminalNo under a modal LoadingDialog. On success the
     * JSON is parsed into PosActivationInfo and sent as a Parcelable under "posActivationInfo",
     * with posList sent as Serializable under "posInfo", and the receiving screen has to read
     * these same keys.
     */
    private void queryPosType(String  terminalNo,final   TermManagerAdapter.PosList  posList){
        HttpTask httpTask = HttpService.getInstance().getPostActivationState(terminalNo);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        NetTools.excute(httpTask, loadingDialog, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                if (taskResult.isSuccess()) {
                    String result = (String) taskResult.getResult();
                    posActivationInfo = JSON.parseObject(result, PosActivationInfo.class);
                    Bundle  b = new Bundle();
                    b.putParcelable("posActivationInfo",posActivationInfo);
                    b.putSerializable("posInfo",posList);
                    forward(PosActivationInfoActivity.class,b);
                } else {
                    RequestFailedHandler.handleFailed(recyclerView, taskResult);
                }
            }

        });
    }
    /**
     * Creates the adapter and attaches it with a vertical LinearLayoutManager.
     * setProgressViewOffset(true, -20, 100) makes the refresh spinner start 20 px above the top
     * and settle at 100 px.
     */
    private void init() {
        termManagerAdapter = new TermManagerAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(termManagerAdapter);
        recyclerView.getSwipeToRefresh().setProgressViewOffset(true, -20, 100);

    }
}
