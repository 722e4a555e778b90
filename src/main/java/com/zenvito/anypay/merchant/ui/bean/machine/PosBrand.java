/*
 * A Serializable pair of a POS brand's code and name, set and read through plain accessors with no
 * checks.
 */
package com.zenvito.anypay.merchant.ui.bean.machine;

import java.io.Serializable;

/**
 * POS 品牌 (厂商): code = mfrNo, name = mfrNm
 */
public class PosBrand implements Serializable {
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
