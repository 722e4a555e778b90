package com.zenvito.anypay.merchant.ui.activity.firstcitypicker;

import android.text.TextUtils;

/**
 * 省市区滚轮的数据基类,按 code 判断是否为同一地区
 */
public class PickerModel {

    private String name;
    private String code;

    public PickerModel() {
    }

    public PickerModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PickerModel && TextUtils.equals(code, ((PickerModel) obj).code);
    }

    @Override
    public int hashCode() {
        return code == null ? 0 : code.hashCode();
    }
}
