/*
 * Names transaction channels by code with a Chinese description; getOrgNo maps a code string back
 * to a constant, falling back to Default for empty, null or unmatched input. The lookup switches
 * on literal strings, not on the constants' current code fields.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

import android.text.TextUtils;

/**
 * 交易渠道、机构号
 */
public enum OrgNo {
    /**
     * Default and CUPS carry identical code and text, but getOrgNo("CUPS") returns CUPS; Default
     * comes back only for empty or unknown codes.
     */
    Default("CUPS", "银联支付"),
    SZFESC("SZFESC", "微信支付"),
    CMPAY("CMPAY", "移动和包支付"),
    CUPS("CUPS", "银联支付"),
    KYMSZFB("KYMSZFB", "民生扫码"),
    XYSM("XYSM", "兴业扫码"),
    ZXSM("ZXSM", "中信扫码"),
    SMZF("SMZF", "扫码支付"),
    ALIPAY("ALIPAY", "支付宝扫码"),
    WXSM("WXSM", "微信扫码");
    private String code;
    private String desc;

    OrgNo(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    /**
     * The setters change the one shared constant, so every reader sees the new value for the rest
     * of the process, while getOrgNo still matches the original literal strings.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public OrgNo getOrgNo(String code) {
        if (TextUtils.isEmpty(code))
            return OrgNo.Default;
        OrgNo b = OrgNo.Default;
        switch (code) {

            case "CMPAY":
                b = OrgNo.CMPAY;
                break;
            case "CUPS":
                b = OrgNo.CUPS;
                break;
            case "SZFESC":
                b = OrgNo.SZFESC;
                break;
            case "KYMSZFB":
                b = OrgNo.KYMSZFB;
                break;
            case "ZXSM":
                b = OrgNo.ZXSM;
                break;
            case "XYSM":
                b = OrgNo.XYSM;
                break;
            case "SMZF":
                b = OrgNo.SMZF;
                break;
            case "WXSM":
                b = OrgNo.WXSM;
                break;
            case "ALIPAY":
                b = OrgNo.ALIPAY;
                break;
        }
        return b;
    }
}
