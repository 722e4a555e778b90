/*
 * Shows the first step of adding a bank card. Tapping btn_next hands control back to the hosting
 * AddBankCardActivity, which moves on to the second step.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.bankcard.AddBankCardActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.component.annotation.Layout;

/**
 *
 * Description:开通页
 *
 */
@Layout(layoutId = R.layout.fragment_add_card_first)
public class AddCardFirstFragment extends AnyPayFragment{


    @Override
    public void init() {

    }

    @OnClick(R.id.btn_next)
    public void goNextStep(){
        // The fragment must be attached to an AddBankCardActivity when the click arrives, or the
        // cast fails.
        AddBankCardActivity activity= (AddBankCardActivity) getActivity();
        activity.showSecondFragment();
    }
}
