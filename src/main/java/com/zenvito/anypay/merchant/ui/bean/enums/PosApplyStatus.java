/*
 * Lists POS application order states by string code with a Chinese description; getStatus turns a
 * code back into a constant.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

/**
 * 0  待付款
 * 1  待发货
 * 2  已发货
 * 3  已过期
 * 4  已发货
 * 5  已取消
 * 6  已关闭
 */
public enum  PosApplyStatus {
    Defalut("",""),
    status0("0","待付款"), status1("1","待发货"), status2("2","已发货"),
    status3("3","已过期"), status4("4","已发货"),
    status5("5","已取消"), status6("6","已关闭");
    private final String code;
    private  final  String desc;

    PosApplyStatus(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    /**
     * The starting status0 is always overwritten: "0" to "6" pick their constant, and any other
     * string yields Defalut, which has an empty code and desc. A null code throws
     * NullPointerException in the switch. Both "2" and "4" carry 已发货, so compare constants or
     * codes, not text.
     */
    public PosApplyStatus getStatus(String code){
        PosApplyStatus s=PosApplyStatus.status0;
        switch (code) {
            case "0":
                s = PosApplyStatus.status0;
                break;
            case "1":
                s = status1;
                break;
            case "2":
                s = status2;
                break;
            case "3":
                s = status3;
                break;
            case "4":
                s = status4;
                break;
            case "5":
                s = status5;
                break;
            case "6":
                s = status6;
                break;
            default:
                s = Defalut;
                break;
        }
        return s;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
