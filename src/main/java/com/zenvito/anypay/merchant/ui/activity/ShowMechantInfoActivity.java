/*
 * Shows two fragment pages in one container: a base-info page at position 0 and an account page at
 * position 1. initShowImport creates both pages and shows the first. importSuccessNext and
 * importSuccessPrevious move position by one and replace the container's fragment with a slide
 * animation, adding a back-stack entry each time. onBackPressed runs the default handling first,
 * then finishes at position 0 or steps back otherwise. OriginalMerchant data is cleared on
 * destroy, and Umeng analytics is notified on resume and pause.
 */
package com.zenvito.anypay.merchant.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.bean.common.OriginalMerchant;
import com.zenvito.anypay.merchant.ui.fragment.ImportBasePersonInfoShowFragment;
import com.zenvito.anypay.merchant.ui.fragment.OldAccountInfoShowFragment;
import com.zenvito.anypay.merchant.ui.fragment.OldBaseInfoShowFragment;
import com.zenvito.component.annotation.Layout;
import com.umeng.analytics.MobclickAgent;

@Layout(layoutId = R.layout.activity_show_mechant_info)
public class ShowMechantInfoActivity extends AnyPayActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.container)
    FrameLayout container;

    private OldBaseInfoShowFragment baseInfoShowFragment = null;

    private OldAccountInfoShowFragment accountShowFragment = null;

    private ImportBasePersonInfoShowFragment basePersonInfoShowFragment = null;

    /**
     * Index in ImportSuccessFragments of the page on screen; the guards in the two step methods
     * keep it within 0..1.
     */
    private int position = 0;
    private FragmentManager fragmentManager;
    /**
     * The two pages in display order: index 0 is the base-info page and index 1 is the account
     * page.
     */
    private AnyPayFragment[] ImportSuccessFragments = new AnyPayFragment[2];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar);
        initShowImport();

    }

    private void initShowImport() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        ImportSuccessFragments[0] = baseInfoShowFragment = new OldBaseInfoShowFragment();
        ImportSuccessFragments[1] = accountShowFragment = new OldAccountInfoShowFragment();

        transaction.replace(R.id.container, baseInfoShowFragment, baseInfoShowFragment.getTAG());
        transaction.addToBackStack(null);
        transaction.commit();

    }

    public void importSuccessNext() {
        // This guard keeps ++position from passing 1, the last array index. From 0, the
        // pre-increment moves to 1 before the lookup, so the account page is shown.
        if (position == 1) {
            return;
        }
        AnyPayFragment importFragment = ImportSuccessFragments[++position];
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The forward step uses the push_right_in/push_left_out pair, which mirrors the pair used
        // by importSuccessPrevious.
        transaction.setCustomAnimations(R.anim.push_right_in,
                R.anim.push_left_out);
        transaction.replace(R.id.container, importFragment, importFragment.getTAG());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void importSuccessPrevious() {
        if (position == 0) {
            return;

        }
        // The pre-decrement from 1 to 0 selects the base-info page again; the guard above stops it
        // from going below 0.
        AnyPayFragment importFragment = ImportSuccessFragments[--position];
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_left_in,
                R.anim.push_right_out);
        transaction.replace(R.id.container, importFragment, importFragment.getTAG());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home/up arrow behaves exactly like the back key. Every item returns true, so
            // every selection is reported as handled.
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // position is read after super.onBackPressed, so the default back-stack handling has
        // already run before this choice is made.
        if (position == 0) {
            finish();
        } else {
            importSuccessPrevious();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shared merchant state is cleared whenever this activity is destroyed.
        OriginalMerchant.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
