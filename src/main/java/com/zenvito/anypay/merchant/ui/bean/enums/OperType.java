/*
 * Names operator kinds by string code with a description; getOperType turns a code back into a
 * constant.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

public enum OperType {
    /***
     * 操作员类型
     * “1”表示软件操作员（即登录商户版软件），
     * “2”表示商户管理员（即登录商户平台，与前期管理端商户管理员同）;
     */
    type1("1", "商户操作员"),
    type2("2", "商户管理员"),
    /**
     * 不明确的操作员
     */
    Default("", "");
    private final String code;
    private final String desc;

    OperType(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    /**
     * Any code other than "1" or "2", including "", yields Default, so the result is never null; a
     * null code throws NullPointerException in the switch.
     */
    public OperType getOperType(String code){
        OperType r=null;
        switch (code) {
            case "1":
                r = type1;
                break;
            case "2":
                r = type2;
                break;
            default:
                r = Default;
                break;
        }
        return r;
    }
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
