/*
 * Translates merchant status codes into constants that carry the code and a Chinese label.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

public enum BasicState {
    /**
     * 商户状态【0=正常，1=销户，3=失效，4=黑名单，5=冻结】
     */
    state("0", "正常"),
    state0("0", "正常"),
    state1("1", "销户"),
    state3("3", "失效"),
    state4("4", "黑名单"),
    state5("5", "冻结");

    private String code;
    private String text;

    BasicState(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    /**
     * The code must not be null, since a switch on a null String throws NullPointerException. "0"
     * returns state0, not state; any unlisted code, such as "2", returns state, which has the same
     * code "0" and label 正常 as state0.
     */
    public BasicState getState(String code) {
        BasicState b = BasicState.state;
        switch (code) {
            case "0":
                b = BasicState.state0;
                break;
            case "1":
                b = BasicState.state1;
                break;
            case "3":
                b = BasicState.state3;
                break;
            case "4":
                b = BasicState.state4;
                break;
            case "5":
                b = BasicState.state5;
                break;
            default:
                b = BasicState.state;
                break;
        }
        return b;
    }
}
