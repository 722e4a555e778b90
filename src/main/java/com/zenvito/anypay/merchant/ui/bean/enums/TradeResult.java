/*
 * Maps one-letter trade result codes to enum constants that each carry a Chinese description for
 * display. getTradeResult never returns null: it sends blank or unknown codes to Default.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

import android.text.TextUtils;

public enum TradeResult {

    Default("", ""),
    S("S", "成功"),
    F("F", "失败"),
    D("D", "被撤销"),
    C("C", "被冲正"),
    U("U", "预计状态"),
    X("X", "发送失败"),
    T("T", "发送超时"),
    E("E", "其他错误");

    private String code;
    private String desc;

    TradeResult(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The receiver is never read, so any constant can make the call. Matching is exact and
     * case-sensitive, so "S" gives S while "s" or " S" gives Default.
     */
    public TradeResult getTradeResult(String code) {
        if (TextUtils.isEmpty(code)) {
            return Default;
        }

        // Null never reaches this String switch, which would throw on it, because
        // TextUtils.isEmpty returned Default first.
        switch (code) {

            case "S":
                return S;

            case "F":
                return F;

            case "D":
                return D;

            case "C":
                return C;

            case "U":
                return U;

            case "X":
                return X;

            case "T":
                return T;

            case "E":
                return E;

            default:
                return Default;
        }
    }

    public String getCode() {
        return code;
    }


    public String getDesc() {
        return desc;
    }
}
