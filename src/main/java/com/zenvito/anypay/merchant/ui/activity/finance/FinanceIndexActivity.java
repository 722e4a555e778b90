/*
 * Finance home screen that titles the page "理财" and shows FinanceIndexFragment in R.id.container.
 * Leaving by either the back key or the toolbar home button ends the activity with result code
 * 100.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.fragment.FinanceIndexFragment;
import com.zenvito.component.annotation.Layout;

/**
 * 理财主页
 */
@Layout(layoutId = R.layout.activity_finance_index)
public class FinanceIndexActivity extends AnyPayActivity {

	@BindView(R.id.toolbar)
	Toolbar			toolbar;
	@BindView(R.id.title)
	TextView		title;

	private FinanceIndexFragment financeIndexFragment = null;

	FragmentManager manager = this.getSupportFragmentManager();
	public static final String IS_CREATEDACCOUNT_TAG = "IS_CREATEDACCOUNT_TAG";

	/**
	 * 是否开了户
	 */
	private boolean isCreatedAccount = false;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initToolbar(toolbar);
		financeIndexFragment = new FinanceIndexFragment();
		title.setText("理财");
		//首页
		showFragment(financeIndexFragment);
	}

	public void showFragment(AnyPayFragment fragment){
		FragmentTransaction transition = manager.beginTransaction();
		// No animation; the entry joins the back stack, but back never pops it because
		// onBackPressed is overridden.
		transition.replace(R.id.container, fragment, fragment.getTAG());
		transition.addToBackStack(null);
		transition.commit();

	}

	@Override
	public void onBackPressed() {
		popBack();
	}

	private void popBack() {
		// The caller always gets result code 100, whether the user left with back or home.
		setResult(100);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item closes the screen, yet true is returned for every item.
		if (item.getItemId() == android.R.id.home) {
			popBack();
		}
		return true;
	}
}
