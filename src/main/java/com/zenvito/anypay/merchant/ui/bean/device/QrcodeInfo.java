/*
 * A plain holder pairing a merchant QR code's status text with its number, set and read through
 * unchecked accessors.
 */
package com.zenvito.anypay.merchant.ui.bean.device;

/**
 * 商户的二维码: 状态说明和二维码编号
 */
public class QrcodeInfo {

    private String desc;
    private String sn;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
