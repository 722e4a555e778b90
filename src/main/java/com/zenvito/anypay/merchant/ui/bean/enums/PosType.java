/*
 * Lists POS device kinds by int type with a Chinese description; getPosType turns a type number
 * back into a constant.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

/**
 * POS适配的支付方式
 */
public enum PosType {
    Default(-1,""),
    type0(0, "传统POS"), type1(1, "智能POS"), type2(2, "手刷"), type3(3, "MPOS"),
    type4(4, "密码键盘"), type5(5, "SIM卡");
    private final int type;
    private final String desc;

    PosType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * An int switch, so there is no null case; 0 to 5 map to type0 to type5, and any other value,
     * such as -1 or 6, returns Default, whose type is -1 and desc empty.
     */
    public PosType getPosType(int type) {
        PosType p = PosType.Default;
        switch (type) {
            case 0:
                p = PosType.type0;
                break;
            case 1:
                p = type1;
                break;
            case 2:
                p = type2;
                break;
            case 3:
                p = type3;
                break;
            case 4:
                p = type4;
                break;
            case 5:
                p = type5;
                break;
            default:
                p = Default;
                break;
        }
        return p;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
