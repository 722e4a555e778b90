/*
 * A Serializable POS model entry under a brand, holding its code, name and a boxed type number,
 * set and read through accessors.
 */
package com.zenvito.anypay.merchant.ui.bean.machine;

import java.io.Serializable;

/**
 * 品牌下的 POS 型号: code = modNo, name = modNm, epType = epTyp (见 enums.PosType, -1 未知)
 */
public class PosType implements Serializable {
    private String code;
    private String name;
    /**
     * Starts at -1, but setEpType accepts null, and unboxing a null getEpType result to int throws
     * NullPointerException.
     */
    private Integer epType = -1;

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

    public Integer getEpType() {
        return epType;
    }

    public void setEpType(Integer epType) {
        this.epType = epType;
    }
}
