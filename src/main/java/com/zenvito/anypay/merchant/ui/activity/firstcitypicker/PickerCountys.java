/*
 * Represents the county leaf of the tree, adding nothing beyond PickerModel's name and code,
 * passed in that order.
 */
package com.zenvito.anypay.merchant.ui.activity.firstcitypicker;

public class PickerCountys extends PickerModel {
    public PickerCountys(){}
    public PickerCountys(String code, String name) {
        super(name, code);
    }
}
