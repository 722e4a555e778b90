/*
 * Shows the merchant's fee-package screen, choosing between a bought view and a not-bought pack
 * list from the server's answer. Each resume sends the package query. The callback parses a
 * MerchantFee into the shared merchantFee field and swaps in the matching fragment only when the
 * one shown differs. The two swap methods read merchantFee to build their arguments, so they may
 * run only after a successful query. The menu uses the same field: Home can step back from the
 * list to the bought view, and the info item opens FeeInfoActivity with the current pack's rate.
 */
package com.zenvito.anypay.merchant.ui.activity.newfee;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.net.HttpService;
import com.zenvito.anypay.merchant.net.LoadingDialog;
import com.zenvito.anypay.merchant.ui.activity.fee.FeeInfoActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.fee.CurrentPack;
import com.zenvito.anypay.merchant.ui.bean.fee.FeeRate;
import com.zenvito.anypay.merchant.ui.bean.fee.MerchantFee;
import com.zenvito.anypay.merchant.ui.fragment.FeeBoughtFragment;
import com.zenvito.anypay.merchant.ui.fragment.FeeNonBoughtFragment;
import com.zenvito.anypay.merchant.util.RequestFailedHandler;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.network.service.NetTools;
import com.zenvito.component.network.service.TaskResult;
import com.zenvito.component.network.service.impl.HttpTask;
import com.zenvito.component.utils.JSON;

import java.util.ArrayList;
import java.util.Iterator;

@Layout(layoutId = R.layout.activity_fee_manager2)
public class FeeManagerActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Each fragment is a single instance, shown in turn; the currentFragment checks below keep the
     * one shown from being added twice.
     */
    private AnyPayFragment feeBoughtFragment = new FeeBoughtFragment();
    private AnyPayFragment feeNonBoughtFragment = new FeeNonBoughtFragment();
    private AnyPayFragment currentFragment;
    /**
     * Last parsed server answer. It is null until a query succeeds, and every menu path checks it
     * before use.
     */
    MerchantFee merchantFee;

    @Override
    public void onResume() {
        super.onResume();
        // The fragment checks in the callback keep a repeated answer on a later resume from
        // re-adding the view already shown.
        queryMerchantFee();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fee_info, menu);
        return true;
    }


    /**
     * When the decision is "None" and the not-bought list is showing, Home switches to the bought
     * view instead of the default handling (closing the screen).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This branch is reached only with a non-null merchantFee, which boughtFragment
                // needs because it reads the current pack from it.
                if (merchantFee != null && "None".equals(merchantFee.getDecision())) {
                    if (currentFragment instanceof FeeNonBoughtFragment) {
                        boughtFragment();
                    } else {
                        super.onOptionsItemSelected(item);
                    }
                } else {
                    super.onOptionsItemSelected(item);
                }

                break;
            case R.id.fee_info:
                Bundle bundle = new Bundle();
                // Without a current pack the info screen still opens, but its bundle holds no
                // packInfo entry.
                if (merchantFee != null && merchantFee.getCurrentPack() != null) {
                    bundle.putSerializable("packInfo", merchantFee.getCurrentPack().getFeeRate());
                }
                forward(FeeInfoActivity.class, bundle);
                break;
        }
        // True is returned for every item, including ones not matched above.
        return true;
    }

    /**
     * 查询商户费率套餐
     */
    private void queryMerchantFee() {
        HttpTask httpTask = HttpService.getInstance().getMercPack();
        NetTools.excute(httpTask, new LoadingDialog(this), new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult taskResult) {

                if (taskResult.isSuccess()) {

                    String reuslt = (String) taskResult.getResult();
                    merchantFee = JSON.parseObject(reuslt, MerchantFee.class);

                    // hasPack picks the view. For example, hasPack true while the list is shown
                    // swaps to the bought view, but hasPack true with the bought view already
                    // shown does nothing. A null parse result leaves the screen unchanged.
                    if (merchantFee != null && merchantFee.isHasPack() && !(currentFragment instanceof FeeBoughtFragment)) {
                        boughtFragment();
                    } else if (merchantFee != null && !merchantFee.isHasPack() && !(currentFragment instanceof FeeNonBoughtFragment)) {

                        nonBoughtFragment();
                    }
                } else {
                    // On failure the shown fragment and merchantFee keep their previous state.
                    RequestFailedHandler.handleFailed(getRootView(), taskResult);
                }
            }
        });
    }

    /**
     * 显示已购买的界面
     */
    public void boughtFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Precondition: merchantFee is non-null. The current pack and the renewal flag reach the
        // fragment only through these arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentPack", merchantFee.getCurrentPack());
        bundle.putBoolean("remindRenew", merchantFee.isRemindRenew());
        getApp().saveCache(merchantFee);
        feeBoughtFragment.setArguments(bundle);
        // replace: the fragment shown before leaves R.id.container, so either may be shown again.
        transaction.replace(R.id.container, feeBoughtFragment, feeBoughtFragment.getTAG());
        // commitAllowingStateLoss lets the swap go through even when the network answer arrives
        // after the activity has saved its state, where commit would throw.
        transaction.commitAllowingStateLoss();
        // Recorded so the query callback and the Home handling can tell which view is shown.
        currentFragment = feeBoughtFragment;
    }

    /**
     * 显示未购买的界面
     */
    public void nonBoughtFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // Only the pack list is passed. The not-bought view gets no current pack or renewal flag.
        bundle.putSerializable("packList", merchantFee.getPacks());
        feeNonBoughtFragment.setArguments(bundle);
        transaction.replace(R.id.container, feeNonBoughtFragment, feeNonBoughtFragment.getTAG());
        transaction.commitAllowingStateLoss();
        currentFragment = feeNonBoughtFragment;
    }

    /**
     * 获取当前购买的档位
     */
    private FeeRate getCurrentPackInfo(ArrayList<FeeRate> packs, CurrentPack currentPack) {
        // Linear search that returns the first pack whose id equals currentPack's packId. It
        // returns null when currentPack is null or no id matches; with ids A, B, C and packId B,
        // the second entry is returned.
        if (currentPack != null) {
            Iterator<FeeRate> iterator = packs.iterator();
            while (iterator.hasNext()) {
                FeeRate each = iterator.next();
                if (each.getId().equals(currentPack.getPackId())) {
                    return each;
                }
            }
        }
        return null;
    }

}
