/*
 * Shows the finance account figures held in the app cache's Assets object and sends the user on to
 * withdraw or view the history. Nothing is fetched here: onResume rereads the cache each time the
 * screen comes back, so whatever a later screen saves into the cached Assets shows up on return.
 * The withdraw button stores false under the key ManagerMoneyWithdrawalsActivity_title before
 * forwarding, and that screen reads the key to pick its wording.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.bean.balance.Assets;
import com.zenvito.anypay.merchant.ui.bean.balance.FinanceOverview;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.utils.TextHelper;

import java.text.DecimalFormat;

/**
 * 理财增值: 显示调用者刚缓存的 Assets 中的理财账户 (余额, 收益, 七日年化, 万份收益), 可转出或查看明细
 */
@Layout(layoutId = R.layout.activity_manager_money_appreciation)
public class ManagerMoneyAppreciationActivity extends AnyPayActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.yestodayProfit)
    TextView yestodayProfit;
    @BindView(R.id.totalProfit)
    TextView totalProfit;
    @BindView(R.id.sevenAnnualIncome)
    TextView sevenAnnualIncome;
    @BindView(R.id.millionCopiesIncome)
    TextView millionCopiesIncome;

    /**
     * Groups thousands and keeps two decimals, so 1234567.5 shows as 1,234,567.50.
     */
    private DecimalFormat format = new DecimalFormat("###,###,##0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
    }

    /**
     * 从转出或明细回来时重新显示 (转出后缓存的余额已更新)
     */
    @Override
    protected void onResume() {
        super.onResume();
        Assets assets = getApp().getCache(Assets.class);
        // With no cached Assets the views keep whatever text they already had; nothing is cleared.
        if (assets == null) {
            return;
        }
        TextHelper.setText(balance, format.format(assets.getBalanceAmount()));
        TextHelper.setText(yestodayProfit, format.format(assets.getGainsYesterday()));
        TextHelper.setText(totalProfit, format.format(assets.getGainsTotal()));
        FinanceOverview financeOverview = assets.getFinanceOverview();
        // Without an overview the two rate fields are left as they were rather than blanked.
        if (financeOverview != null) {
            // The rate is held as a fraction and multiplied by 100 for display, so 0.0325 becomes
            // 3.25%.
            TextHelper.setText(sevenAnnualIncome, format.format(financeOverview.getSevenAnnualIncome() * 100) + "%");
            TextHelper.setText(millionCopiesIncome, format.format(financeOverview.getMillionCopiesIncome()));
        }
    }

    @OnClick(R.id.withdrawals)
    public void withdrawals() {
        // The value false makes ManagerMoneyWithdrawalsActivity title itself 转出 rather than 提现; it
        // must be saved before forward so that screen's onCreate finds it.
        getApp().saveCache("ManagerMoneyWithdrawalsActivity_title", false);
        forward(ManagerMoneyWithdrawalsActivity.class);
    }

    @OnClick(R.id.detail)
    public void detail() {
        forward(ManagerMoneyDetailParticularsActivity.class);
    }
}
