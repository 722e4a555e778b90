/*
 * Shows the second add-card step. Its btn_next asks the hosting AddBankCardActivity to show the
 * third step.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.bankcard.AddBankCardActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.component.annotation.Layout;

/**
 *
 * Description:提交开通资料
 *
 */
@Layout(layoutId = R.layout.fragment_add_card_second)
public class AddCardSecondFragment extends AnyPayFragment{
	@Override
	public void init() {

	}
	@OnClick(R.id.btn_next)
	public void goNext(){
		// This works only while the fragment is attached to an AddBankCardActivity, or the cast
		// fails.
		AddBankCardActivity activity= (AddBankCardActivity) getActivity();
		activity.showThirdFragment();
	}

}
