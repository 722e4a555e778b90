/*
 * Shows the merchant balance from the cached Assets and offers a settle action and a detail menu.
 * The settle tap acts only when the session's default settle operator has state "3". It then
 * re-fetches assets for the session account, refreshes the cache, and either opens the withdrawal
 * screen (secondAccState "1") or shows the create-finance dialog. forward is overridden to start
 * the target with optional extras.
 */
package com.zenvito.anypay.merchant.ui.activity.balance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.finance.ManagerMoneyDetailParticularsActivity;
import com.zenvito.anypay.merchant.ui.activity.finance.ManagerMoneyWithdrawalsActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayApplication;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.ui.bean.login.Operators;
import com.zenvito.anypay.merchant.ui.bean.login.Session;
import com.zenvito.anypay.merchant.util.IndexDialogUtil;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.TextHelper;

import java.text.DecimalFormat;

//商户余额查询
@Layout(layoutId = R.layout.activity_merchant_balance)
public class MerchantBalanceActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;
    @BindView(R.id.amount)
    TextView amount;
    private DecimalFormat format;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        format = new DecimalFormat("###,###,##0.00");
        // With no cached data, the amount keeps its layout text.
        Assets assets = getApp().getCache(Assets.class);
        if (assets != null) {
            TextHelper.setText(amount, format.format(assets.getBalanceAmount()));
        }
    }

    @OnClick(R.id.settle)
    public void settleLayout() {
        Operators operators = Session.load().getDefaultSettle();
        // Any other operator state, or no operator at all, makes the tap do nothing.
        if (operators != null && "3".equals(operators.getState())) {
            HttpTask httpTask = HttpService.getInstance().getAssets(Session.load().getAccount());
            NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
                @Override
                public void onComplete(TaskResult taskResult) {
                    if (taskResult.isSuccess()) {
                        String json = (String) taskResult.getResult();
                        Assets assets = JSON.parseObject(json, Assets.class);
                        // The fresh data replaces the shared cache, even though this screen's
                        // displayed amount is not redrawn.
                        getApp().saveCache(assets);
                        // If the parsed result or its overview is null, neither branch runs and
                        // nothing happens.
                        if (assets != null && assets.getFinanceOverview() != null) {
                            if ("1".equals(assets.getFinanceOverview().getSecondAccState())) {
                                // Stores true under this key in the app cache immediately before
                                // opening the withdrawal screen.
                                AnyPayApplication.getAppContext().saveCache("ManagerMoneyWithdrawalsActivity_title", true);
                                forward(ManagerMoneyWithdrawalsActivity.class);
                            } else {
                                IndexDialogUtil.showCreateFinanceDialog(MerchantBalanceActivity.this);
                            }
                        }
                    } else {
                        // The failure result is passed on together with the amount view.
                        RequestFailedHandler.handleFailed(amount, taskResult);
                    }
                }
            });

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_merchant_balance, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.detail) {
            forward(ManagerMoneyDetailParticularsActivity.class);
        }

        // Every item, including the detail one, still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void forward(Class target, Bundle bundle) {
        if (bundle != null) {
            Intent intent = new Intent(this, target);// 要跳转的 Activity
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, target);// 要跳转的 Activity
            startActivity(intent);
        }
    }


}
