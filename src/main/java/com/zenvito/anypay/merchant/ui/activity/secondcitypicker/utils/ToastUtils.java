/*
 * Shows the given text as a short Toast on the given context, keeping no state.
 */
package com.zenvito.anypay.merchant.ui.activity.secondcitypicker.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
