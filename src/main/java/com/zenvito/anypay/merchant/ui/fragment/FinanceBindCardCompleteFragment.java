/*
 * Last step of account opening. It sets the screen title, and when the complete button is pressed
 * it opens FinanceIndexActivity and then finishes the hosting activity through AppActManager.
 */
package com.zenvito.anypay.merchant.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.activity.finance.FinanceIndexActivity;
import com.zenvito.anypay.merchant.ui.base.AnyPayFragment;
import com.zenvito.component.annotation.Layout;
import com.zenvito.component.base.AppActManager;

@Layout(layoutId = R.layout.fragment_bindcard_complete)
public class FinanceBindCardCompleteFragment extends AnyPayFragment {
    @Override
    public void init() {
        getAppActivity().setActTitle("开户");
    }

    @OnClick(R.id.btn_complete)
    public void onClick(View view) {
        forward(FinanceIndexActivity.class);
        AppActManager.getInstance().finish(getAppActivity());
    }
}
