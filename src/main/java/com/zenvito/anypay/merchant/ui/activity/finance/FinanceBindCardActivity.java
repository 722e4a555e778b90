/*
 * Runs the bank-card binding flow as three fragments swapped into R.id.container: account
 * creation, card binding and completion. onCreate reads an "isCreateAccount" flag from the app
 * cache to choose the first fragment. Every swap records the fragment in tempFragment, and
 * onBackPressed routes back navigation from that field instead of the fragment back stack.
 * Activity results are forwarded to every attached fragment.
 */
package com.zenvito.anypay.merchant.ui.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.anypay.merchant.ui.fragment.FinanceBindCardCompleteFragment;
import com.zenvito.anypay.merchant.ui.fragment.FinanceBindCardFragment;
import com.zenvito.anypay.merchant.ui.fragment.FinanceCreateAccountFragment;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.base.AppActManager;

import java.util.List;

@Layout(layoutId = R.layout.activity_finance_bindcard)
public class FinanceBindCardActivity extends AnyPayActivity {

	/**
	 * Last fragment passed to showFragment or popFragment; back handling depends on it, so every
	 * swap must go through those two methods.
	 */
	AnyPayFragment tempFragment;
	@BindView(R.id.toolbar)
	Toolbar			toolbar;


	private FinanceCreateAccountFragment financeCreateAccountFragment = null;
	private FinanceBindCardFragment financeBindCardFragment = null;
	private FinanceBindCardCompleteFragment financeBindCardCompleteFragment = null;

	FragmentManager manager = this.getSupportFragmentManager();
	private boolean isCreateAccount;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initToolbar(toolbar);
		financeCreateAccountFragment = new FinanceCreateAccountFragment();
		financeBindCardFragment = new FinanceBindCardFragment();
		financeBindCardCompleteFragment = new FinanceBindCardCompleteFragment();
		// The cache must hold a Boolean under "isCreateAccount" before launch; a missing value
		// fails on unboxing.
		this.isCreateAccount = (boolean) getApp().getCache("isCreateAccount");
		if(this.isCreateAccount){
			//已经开过户了,直接进入绑卡页面
			showFragment(financeBindCardFragment);
		}else{
			//没有开户
			showFragment(financeCreateAccountFragment);
		}
	}

	/**
	 * Forward swap: slides in from the right, replaces the container's content, adds the step to
	 * the back stack and records it as current.
	 */
	public void showFragment(AnyPayFragment fragment){
		FragmentTransaction transition = manager.beginTransaction();
		transition.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
		transition.replace(R.id.container, fragment, fragment.getTAG());
		transition.addToBackStack(null);
		transition.commit();
		tempFragment = fragment;
	}

	/**
	 * Same swap with the reverse slide animations; it still pushes a new back stack entry instead
	 * of popping one.
	 */
	public void popFragment(AnyPayFragment fragment){
		FragmentTransaction transition = manager.beginTransaction();
		transition.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
		transition.replace(R.id.container, fragment, fragment.getTAG());
		transition.addToBackStack(null);
		transition.commit();
		tempFragment = fragment;
	}

	/**
	 * 跳转到绑定银行卡页面
	 */
	public void showBindCardFragment(){
		showFragment(financeBindCardFragment);
	}

	/**
	 * 跳转到完成页面
	 */
	public void showCompleteFragment(){
		showFragment(financeBindCardCompleteFragment);
	}


	/**
	 * Back never calls super. From binding it finishes if the account already existed, otherwise
	 * returns to account creation; from creation it finishes; from completion, or before any
	 * fragment is shown, it opens FinanceIndexActivity and finishes.
	 */
	@Override
	public void onBackPressed() {
		if(tempFragment instanceof FinanceBindCardFragment){
			if(isCreateAccount){
				AppActManager.getInstance().finish(this);
			}else{
				popFragment(financeCreateAccountFragment);
			}
		}else if(tempFragment instanceof FinanceCreateAccountFragment){
			AppActManager.getInstance().finish(this);
		}else{
			forward(FinanceIndexActivity.class);
			AppActManager.getInstance().finish(this);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home button acts like back, and true is returned for every item, so no other
		// handler sees any menu selection.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return true;
	}

	/**
	 * Does not call super; the loop hands every result to each fragment, and each fragment has to
	 * check requestCode itself.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//通过getFragments获取每个Fragment对象
		List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragmentList) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}
