/*
 * Shows and changes the merchant's D0 setting, using the "d0State" JSON object kept in the app
 * cache. On create, an "auditing" state hides the switch and shows the checking label; otherwise
 * the switch is shown and set from "opened". Flipping the switch creates an update task and a
 * result query task and runs them through NetTools with a loading dialog. One callback handles
 * each finished task: it moves the switch when the update succeeds and writes the queried state
 * back into the cache. A "signed" result restarts this screen so onCreate reads the new cache.
 */
package com.zenvito.anypay.merchant.ui.activity.d0;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.anypay.merchant.widget.D0SwitchView;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;

@Layout(layoutId = R.layout.activity_d0_set)
public class D0SetActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.d0SwitchView)
    D0SwitchView d0SwitchView;
    @BindView(R.id.checkingState)
    TextView checkingState;


    private HttpTask d0QueryTask;
    private HttpTask d0Update;
    private JSONObject d0JsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        // Precondition: the "d0State" entry must already be in the cache and hold a JSONObject,
        // since it is cast and read at once.
        d0JsonObject = (JSONObject) getApp().getCache("d0State");
        boolean auditing = d0JsonObject.getBoolean("auditing");
        if (auditing) {
            d0SwitchView.setVisibility(View.GONE);
            checkingState.setVisibility(View.VISIBLE);
        } else {
            d0SwitchView.setVisibility(View.VISIBLE);
            checkingState.setVisibility(View.GONE);
            boolean opened = d0JsonObject.getBoolean("opened");
            // Passes false as the second argument here, while the update-success path passes true.
            d0SwitchView.switchState(opened, false);
        }

        d0SwitchView.setSwitchListener(new D0SwitchView.SwitchListener() {
            @Override
            public boolean onSwitch(int switchState) {
                // Maps state 1 to close and state 2 to open. Any other value leaves isOpen false,
                // so it is sent as a close request.
                boolean isOpen = false;
                switch (switchState) {
                    case 1:
                        isOpen = false;
                        break;
                    case 2:
                        isOpen = true;
                        break;


                }
                // Both tasks are created fresh on each flip and kept in fields, so the callback
                // can tell which task a result belongs to through isTaskResult.
                d0Update = HttpService.getInstance().management_d0_update(isOpen);
                d0QueryTask = HttpService.getInstance().management_d0_getResult();
                // A final copy is needed because isOpen is reassigned above and so cannot be
                // captured by the anonymous callback.
                final boolean finalIsOpen = isOpen;
                // The update task is passed before the query task, and each task's result arrives
                // in this same onComplete.
                NetTools.excuteQueue(new NetTools.CallBack() {
                    @Override
                    public void onComplete(TaskResult taskResult) {
                        // The switch moves only after the update succeeds. A failed update goes to
                        // the failure handler with the switch view and leaves the switch where it
                        // was.
                        if (taskResult.isTaskResult(d0Update)) {
                            if (taskResult.isSuccess()) {
                                d0SwitchView.switchState(finalIsOpen, true);
                            } else {
                                RequestFailedHandler.handleFailed(d0SwitchView, taskResult);

                            }
                        }

                        // This check runs for every result, the update's included, but it only
                        // acts for the query task. A failed update is therefore reported once, by
                        // the branch above.
                        if (taskResult.isSuccess()) {
                            if (taskResult.isTaskResult(d0QueryTask)) {
                                // The query result replaces the cached "d0State". When "signed" is
                                // true, this screen is replaced by a new one whose onCreate reads the fresh state.
                                String result = (String) taskResult.getResult();
                                JSONObject jsonObject = JSON.parseObject(result);
                                boolean signed = jsonObject.getBoolean("signed");
                                getApp().saveCache("d0State",jsonObject);
                                if (signed) {
                                    // Starting a new instance and finishing this one rebuilds the
                                    // view from the cache saved just above. When "signed" is
                                    // false, the cache is still replaced but the current view
                                    // stays as it is.
                                    forward(D0SetActivity.class);
                                    finish();
                                }
                            }
                        } else if (taskResult.isTaskResult(d0QueryTask)) {
                            RequestFailedHandler.handleFailed(d0SwitchView, taskResult);
                        }
                    }
                }, new LoadingDialog(D0SetActivity.this), d0Update, d0QueryTask);
                // Returns false right after queueing the requests; the switch is moved later, from
                // the callback.
                return false;
            }
        });

    }
}
