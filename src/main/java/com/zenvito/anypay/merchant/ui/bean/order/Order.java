/*
 * Holds one order list row as nine strings and makes it Parcelable, so a screen can hand it to
 * another through a Bundle. writeToParcel and the Parcel constructor move the fields in one fixed
 * order, and CREATOR is the hook Android uses to rebuild an Order from that parcel. rowIndex is
 * the paging cursor: OrderDatePickFragment reads it from the last row shown to ask for the next
 * page.
 */
package com.zenvito.anypay.merchant.ui.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单列表项, passed to OrderDetailActivity as a Parcelable under "orderItem".
 */
public class Order implements Parcelable {
    private String orderId; // 订单号
    private String tOrderId; // 第三方订单号
    /**
     * Kept as text here, while OrderDetail holds the amount as a double.
     */
    private String amount; // 金额
    private String tradeSts; // 交易状态
    private String tradeType; // 交易类型
    private String tradeTime; // 交易时间
    private String orgNo; // 机构号
    private String bankCode; // 银行编码
    private String rowIndex; // 分页游标

    /**
     * Public no-argument constructor, so a row can be built empty and filled through setters
     * without a parcel.
     */
    public Order() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String gettOrderId() {
        return tOrderId;
    }

    public void settOrderId(String tOrderId) {
        this.tOrderId = tOrderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTradeSts() {
        return tradeSts;
    }

    public void setTradeSts(String tradeSts) {
        this.tradeSts = tradeSts;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getOrgNo() {
        return orgNo;
    }

    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(String rowIndex) {
        this.rowIndex = rowIndex;
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match Order(Parcel).
        dest.writeString(this.orderId);
        dest.writeString(this.tOrderId);
        dest.writeString(this.amount);
        dest.writeString(this.tradeSts);
        dest.writeString(this.tradeType);
        dest.writeString(this.tradeTime);
        dest.writeString(this.orgNo);
        dest.writeString(this.bankCode);
        dest.writeString(this.rowIndex);
    }

    /**
     * Reads each field back in the exact order writeToParcel wrote it. Adding a field means adding
     * it at the same position in both methods; otherwise every later field shifts by one.
     */
    protected Order(Parcel in) {
        this.orderId = in.readString();
        this.tOrderId = in.readString();
        this.amount = in.readString();
        this.tradeSts = in.readString();
        this.tradeType = in.readString();
        this.tradeTime = in.readString();
        this.orgNo = in.readString();
        this.bankCode = in.readString();
        this.rowIndex = in.readString();
    }

    /**
     * Android requires this static field to rebuild Orders from a parcel; newArray only allocates
     * a typed array of the given size.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
