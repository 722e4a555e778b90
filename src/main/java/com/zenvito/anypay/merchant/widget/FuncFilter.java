/*
 * Hooks around a view click: a boolean check first, then an after-step.
 */
package com.zenvito.anypay.merchant.widget;

import android.view.View;

public interface FuncFilter {
    //触发方法前执行
    boolean clickBefore(View v);
    //触发方法后执行
    void clickAfter(View v);
}
