/*
 * Lists merchant categories by string code with a Chinese label; getMerchantType turns a code back
 * into a constant.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

public enum MerchantType {
    /**
     * merTyp 商户大类
     * 0 总店
     * 1 分店
     * 2 加盟店
     */
    Main("0", "总店"),
    Branch("1", "分店"),
    Join("2", "加盟店");

    private String code;
    private String text;

    MerchantType(String code, String text) {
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
     * Call it on any constant, e.g. Main.getMerchantType("1") gives Branch. A null code throws
     * NullPointerException in the string switch, and unlisted codes such as "3" give Main.
     */
    public MerchantType getMerchantType(String code) {
        MerchantType b = MerchantType.Main;
        switch (code) {
            case "0":
                b = MerchantType.Main;
                break;
            case "1":
                b = MerchantType.Branch;
                break;
            case "2":
                b = MerchantType.Join;
                break;
            default:
                b = MerchantType.Main;
                break;
        }
        return b;
    }
}
