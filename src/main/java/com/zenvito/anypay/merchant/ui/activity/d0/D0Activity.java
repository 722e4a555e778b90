/*
 * Both tasks are built fresh on every tap and handed to NetTools.excuteQueue with a LoadingDialog.
 * Every result returns to one callback, which uses isTaskResult to tell the status query apart
 * from the update. The parsed status object is stored in the app cache under "d0State" before the
 * signed check, whatever its value.
 */
package com.zenvito.anypay.merchant.ui.activity.d0;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;

/**
 * 未签约 D0 的商户: D0 业务说明与申请开通。申请 (management_d0_update) 后重新查询状态,
 * 已签约 (进入审核) 时转到 D0SetActivity
 */
@Layout(layoutId = R.layout.activity_d0)
public class D0Activity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Held in fields so the callback can match results against the query task; each tap replaces
     * them.
     */
    private HttpTask d0Update;
    private HttpTask d0QueryTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
    }

    //申请开通
    @OnClick(R.id.btn_apply)
    public void apply() {
        d0Update = HttpService.getInstance().management_d0_update(true);
        d0QueryTask = HttpService.getInstance().management_d0_getResult();
        NetTools.excuteQueue(new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {
                // Any failing task, update or query, goes to the shared failure handler with the
                // toolbar as its view.
                if (!taskResult.isSuccess()) {
                    RequestFailedHandler.handleFailed(toolbar, taskResult);
                } else if (taskResult.isTaskResult(d0QueryTask)) {
                    JSONObject jsonObject = JSON.parseObject((String) taskResult.getResult());
                    getApp().saveCache("d0State", jsonObject);
                    if (jsonObject.getBoolean("signed")) {
                        forward(D0SetActivity.class);
                        finish();
                    }
                }
            }
        }, new LoadingDialog(this), d0Update, d0QueryTask);
    }
}
