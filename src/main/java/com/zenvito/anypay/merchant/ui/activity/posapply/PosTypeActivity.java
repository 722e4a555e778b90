/*
 * Lets the user pick a POS terminal model from a list fetched from the server. Tapping an item
 * stores the Model in the app cache, keyed by its class, together with this activity's tag under
 * "PosTypeActivity_TAG", then opens PosTypeDetailActivity. That screen reads the cached Model, and
 * when the user confirms it uses the tag to finish this list, leaving the Model in the cache.
 * Pressing home here clears the cached Model, so backing out leaves no selection behind.
 */
package com.zenvito.anypay.merchant.ui.activity.posapply;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingView;
import com.zenvito.anypay.merchant.ui.adapter.PosModelAdapter;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.machine.Model;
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

@Layout(layoutId = R.layout.activity_pos_type)
public class PosTypeActivity extends AnyPayActivity {
    public static final String CHOICE_MODEL = "choice_model";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.loadingView)
    LoadingView loadingView;


    private PosModelAdapter posModelAdapter;
    /**
     * Holds the last tapped model; other screens read the cached copy, not this field.
     */
    private Model choiceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        posModelAdapter = new PosModelAdapter(this);
        easyRecyclerView.setLayoutManager(layoutManager);
        easyRecyclerView.setAdapter(posModelAdapter);
        posModelAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                choiceModel = posModelAdapter.getItem(position);
                // Both cache entries must be written before forward: the detail screen reads the
                // Model in its onCreate and the tag when the user confirms.
                getApp().saveCache(choiceModel);
                getApp().saveCache("PosTypeActivity_TAG", getTAG());
                forward(PosTypeDetailActivity.class);
            }
        });
        // Models are fetched only once, in onCreate, unlike the history list, which reloads on
        // every resume.
        queryPosModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Removes the Model cached by an earlier tap, so a model that was only previewed
                // does not stay selected after the user backs out.
                getApp().clearCache(Model.class);
                finish();
                break;
        }
        // Returns true for every menu item, not just home, so no item selection reaches the
        // superclass.
        return true;
    }

    private void queryPosModel() {
        HttpTask task = HttpService.getInstance().getPosModels();
        NetTools.excute(task, loadingView, new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult result) {
                if (result.isSuccess()) {
                    String resultValues = (String) result.getResult();
                    // No empty-data branch: any result that is not a success, including an empty
                    // one, goes to RequestFailedHandler.
                    List<Model> posModels = JSON.parseArray(resultValues, new TypeToken<List<Model>>() {
                    });
                    posModelAdapter.refresh(posModels);
                } else {
                    RequestFailedHandler.handleFailed(getRootView(), result);
                }
            }
        });
    }

}
