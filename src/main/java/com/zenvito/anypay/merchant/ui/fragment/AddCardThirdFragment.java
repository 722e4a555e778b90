/*
 * Shows the final add-card step with two ways out. One closes the whole AddBankCardActivity, and
 * the other returns that activity to its first step to start again.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.bankcard.AddBankCardActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.component.annotation.Layout;

/**
 *
 * Description:提交成功
 *
 */
@Layout(layoutId = R.layout.fragment_add_card_third)
public class AddCardThirdFragment extends AnyPayFragment{

	@Override
	public void init() {

	}

	@OnClick(R.id.btn_goback)
	public void goBack(){
		AddBankCardActivity activity= (AddBankCardActivity) getActivity();
		// Finishing the host ends the whole add-card flow, not just this step.
		activity.finish();
	}
	@OnClick(R.id.btn_continue)
	public void continueAddCard(){
		AddBankCardActivity activity= (AddBankCardActivity) getActivity();
		// The host reuses the same activity and goes back to step one rather than starting a new
		// screen.
		activity.showFirstFragment();
	}
}
