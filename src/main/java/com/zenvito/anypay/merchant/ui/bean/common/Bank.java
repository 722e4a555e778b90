package com.zenvito.anypay.merchant.ui.bean.common;

/**
 * A bank from the card-BIN table: its code and name.
 */
public class Bank {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
