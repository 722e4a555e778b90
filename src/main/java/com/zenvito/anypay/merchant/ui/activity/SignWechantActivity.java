package com.zenvito.anypay.merchant.ui.activity;

import com.zenvito.anypay.merchant.R;
import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;
import com.zenvito.component.annotation.Layout;

/**
 * 关注微信公众号：只有布局
 */
@Layout(layoutId = R.layout.activity_sign_wechant)
public class SignWechantActivity extends AnyPayActivity {
}
