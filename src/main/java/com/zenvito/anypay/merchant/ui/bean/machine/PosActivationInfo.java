/*
 * Parcelable holder for a POS terminal activation exchange, carrying the terminal number, random
 * key, merchant number, returned QR code and whether registration is allowed.
 */
package com.zenvito.anypay.merchant.ui.bean.machine;

import android.os.Parcel;
import android.os.Parcelable;

public class PosActivationInfo implements Parcelable {
    private String terminalNo; // 终端号
    private String randomKey; // 终端随机数
    private String merchantNo; // 商户编号
    private String qrCode; // 返回的qrcode
    private boolean canRegister; // 是否可注册

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * No-arg constructor for filling the fields through setters; canRegister starts false.
     */
    public PosActivationInfo() {
    }

    public boolean isCanRegister() {
        return canRegister;
    }

    public void setCanRegister(boolean canRegister) {
        this.canRegister = canRegister;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match PosActivationInfo(Parcel): the four strings go first, then
        // canRegister.
        dest.writeString(this.terminalNo);
        dest.writeString(this.randomKey);
        dest.writeString(this.merchantNo);
        dest.writeString(this.qrCode);
        // The boolean is stored as one byte, 1 for true and 0 for false, because it is read back
        // with readByte.
        dest.writeByte(this.canRegister ? (byte) 1 : (byte) 0);
    }

    protected PosActivationInfo(Parcel in) {
        this.terminalNo = in.readString();
        this.randomKey = in.readString();
        this.merchantNo = in.readString();
        this.qrCode = in.readString();
        // Any non-zero byte reads back as true.
        this.canRegister = in.readByte() != 0;
    }

    /**
     * Required by Parcelable to rebuild instances through the protected constructor and to size
     * arrays.
     */
    public static final Parcelable.Creator<PosActivationInfo> CREATOR = new Parcelable.Creator<PosActivationInfo>() {
        @Override
        public PosActivationInfo createFromParcel(Parcel source) {
            return new PosActivationInfo(source);
        }

        @Override
        public PosActivationInfo[] newArray(int size) {
            return new PosActivationInfo[size];
        }
    };
}
