/*
 * Activity that only binds the activity_corporate layout through the Layout annotation and adds no
 * behaviour.
 */
package com.zenvito.anypay.merchant.ui.activity;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_corporate)
public class MerchantCorporateActivity extends AnyPayActivity {
}
