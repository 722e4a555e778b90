/*
 * Help screen that declares only its layout resource; any behaviour comes from AnyPayActivity.
 */
package com.zenvito.anypay.merchant.ui.activity;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

@Layout(layoutId = R.layout.activity_helper) public class HelperActivity extends AnyPayActivity {
}
