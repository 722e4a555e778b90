/*
 * Describes one POS application record with getters only, and carries it between Android
 * components as a Parcelable. writeToParcel writes six plain values and then payInfo as a nested
 * Parcelable, and the Parcel constructor reads them back in the same order.
 */
package com.zenvito.anypay.merchant.ui.bean.machine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POS 申请记录: status 见 enums.PosApplyStatus, payInfo 为该申请的支付信息 (未支付时为空)
 */
public class Record implements Parcelable {
    private String aplId;
    private String goodsName;//申请的型号或套餐
    private int number;
    private String amount;
    private String status;
    private String createTime;
    private PayInfo payInfo;

    public String getAplId() {
        return aplId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * Kept because declaring the Parcel constructor drops Java's implicit no-arg constructor.
     */
    public Record() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aplId);
        dest.writeString(this.goodsName);
        dest.writeInt(this.number);
        dest.writeString(this.amount);
        dest.writeString(this.status);
        dest.writeString(this.createTime);
        // writeParcelable also accepts a null payInfo, which readParcelable then returns as null,
        // so unpaid records round-trip without a placeholder.
        dest.writeParcelable(this.payInfo, flags);
    }

    protected Record(Parcel in) {
        this.aplId = in.readString();
        this.goodsName = in.readString();
        this.number = in.readInt();
        this.amount = in.readString();
        this.status = in.readString();
        this.createTime = in.readString();
        // Passing PayInfo's class loader lets readParcelable locate that class and its CREATOR.
        this.payInfo = in.readParcelable(PayInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel source) {
            return new Record(source);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}
