/*
 * Mutable holder for one bank or branch: a display name, a code and two pinyin spellings, with no
 * validation.
 */
package com.zenvito.anypay.merchant.ui.activity.bankpicker.model;

/**
 * 银行(支行)信息
 */
public class BankInfo {

    private String fullPinyin;
    private String name;
    private String shortPinyin;
    private String code;

    /**
     * Leaves all four fields null until the setters run.
     */
    public BankInfo() {
    }

    public BankInfo(String fullPinyin, String name, String shortPinyin, String code) {
        this.fullPinyin = fullPinyin;
        this.name = name;
        this.shortPinyin = shortPinyin;
        this.code = code;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Only name and code appear in the text; the two pinyin fields are left out.
        return "BankInfo{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
