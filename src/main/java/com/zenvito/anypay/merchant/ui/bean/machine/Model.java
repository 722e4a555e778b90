/*
 * Describes one POS model that can be applied for, with its specification codes and deposit, kept
 * in fields that have getters but no setters. It travels between Android components as a
 * Parcelable: writeToParcel writes nineteen values in a fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR builds instances and arrays.
 */
package com.zenvito.anypay.merchant.ui.bean.machine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可申请的 POS 型号及其规格、押金
 */
public class Model implements Parcelable {
    private String code;//型号编号
    private String name;
    private String vendorName;
    /**
     * An int, so when nothing sets it the value stays 0.
     */
    private int type;//POS 类型, 见 enums.PosType
    private double deposit;//押金 (元/台)
    private String connTyp;//通讯方式 0-4
    private String modPrt;//打印机 0 热敏 1 针式
    private String enTrackFlg;//磁道加密 0 加密
    private String modCup;
    private String modMem;
    private String modRslt;
    private String prtSpd;
    private String crtTyp;
    private String modKbd;//键盘 0 内置 1 外挂 9 无
    private String modRd;//读卡器 0 吞卡 1 插卡 2 刷卡 9 无
    private String modVolm;
    private String modWght;
    private String psamNum;
    private String rmk;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getVendorName() {
        return vendorName;
    }

    public int getType() {
        return type;
    }

    public double getDeposit() {
        return deposit;
    }

    public String getConnTyp() {
        return connTyp;
    }

    public String getModPrt() {
        return modPrt;
    }

    public String getEnTrackFlg() {
        return enTrackFlg;
    }

    public String getModCup() {
        return modCup;
    }

    public String getModMem() {
        return modMem;
    }

    public String getModRslt() {
        return modRslt;
    }

    public String getPrtSpd() {
        return prtSpd;
    }

    public String getCrtTyp() {
        return crtTyp;
    }

    public String getModKbd() {
        return modKbd;
    }

    public String getModRd() {
        return modRd;
    }

    public String getModVolm() {
        return modVolm;
    }

    public String getModWght() {
        return modWght;
    }

    public String getPsamNum() {
        return psamNum;
    }

    public String getRmk() {
        return rmk;
    }

    /**
     * Kept because declaring the Parcel constructor drops Java's implicit no-arg one.
     */
    public Model() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.vendorName);
        // type and deposit go through writeInt and writeDouble while the other seventeen fields
        // are strings; the reader must use readInt and readDouble at these same two positions.
        dest.writeInt(this.type);
        dest.writeDouble(this.deposit);
        dest.writeString(this.connTyp);
        dest.writeString(this.modPrt);
        dest.writeString(this.enTrackFlg);
        dest.writeString(this.modCup);
        dest.writeString(this.modMem);
        dest.writeString(this.modRslt);
        dest.writeString(this.prtSpd);
        dest.writeString(this.crtTyp);
        dest.writeString(this.modKbd);
        dest.writeString(this.modRd);
        dest.writeString(this.modVolm);
        dest.writeString(this.modWght);
        dest.writeString(this.psamNum);
        dest.writeString(this.rmk);
    }

    /**
     * Mirrors writeToParcel line for line: a Parcel stores only values, so reading the fields in
     * another order would shift every later value into the wrong field.
     */
    protected Model(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.vendorName = in.readString();
        this.type = in.readInt();
        this.deposit = in.readDouble();
        this.connTyp = in.readString();
        this.modPrt = in.readString();
        this.enTrackFlg = in.readString();
        this.modCup = in.readString();
        this.modMem = in.readString();
        this.modRslt = in.readString();
        this.prtSpd = in.readString();
        this.crtTyp = in.readString();
        this.modKbd = in.readString();
        this.modRd = in.readString();
        this.modVolm = in.readString();
        this.modWght = in.readString();
        this.psamNum = in.readString();
        this.rmk = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild a Model from a Parcel and to make arrays of it;
     * the field must keep this name and stay public static.
     */
    public static final Parcelable.Creator<Model> CREATOR = new Parcelable.Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel source) {
            return new Model(source);
        }

        @Override
        public Model[] newArray(int size) {
            return new Model[size];
        }
    };
}
