/*
 * Empty subclass of AnyPayActivity, adding no layout annotation or behaviour.
 */
package com.zenvito.anypay.merchant.ui.activity;

import com.zenvito.anypay.merchant.ui.base.AnyPayActivity;

public class DownAgreementActivity extends AnyPayActivity {
}
