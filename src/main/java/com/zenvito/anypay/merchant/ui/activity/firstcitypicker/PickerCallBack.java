/*
 * Receives the province, city and county that a picker reports once a choice is confirmed.
 */
package com.zenvito.anypay.merchant.ui.activity.firstcitypicker;

public interface PickerCallBack {
    void onWhellFinish(PickerProvince province, PickerCity city, PickerCountys county);
}
