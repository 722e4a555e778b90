/*
 * Declares an Activity field and an init method that takes an Activity.
 */
package com.zenvito.anypay.merchant.util;

import android.app.Activity;

public class Permission {
    private Activity activity;

    public void init(Activity activity) {
    }
}
