/*
 * Maps one-letter trade state codes to enum constants with Chinese descriptions, falling back to
 * Default for blank or unknown codes. N and S carry the same description, so a desc value cannot
 * be mapped back to a single code.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

import android.text.TextUtils;

public enum TradeState {

    Default("", ""),
    N("N", "正常交易"),
    C("C", "被冲正交易"),
    D("D", "被撤销交易"),
    S("S", "正常交易"),
    U("U", "待支付"),
    E("E", "已退款");


    private String code;
    private String desc;

    TradeState(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Works like TradeResult.getTradeResult: the receiver is ignored, null or "" returns Default
     * before the switch, and "n" misses the case-sensitive "N" label.
     */
    public TradeState getTradeState(String code) {

        if (TextUtils.isEmpty(code)) {
            return Default;
        }

        switch (code) {

            case "N":
                return N;

            case "C":
                return C;

            case "D":
                return D;

            case "S":
                return S;

            case "U":
                return U;

            case "E":
                return E;

            default:
                return Default;

        }
    }

}
