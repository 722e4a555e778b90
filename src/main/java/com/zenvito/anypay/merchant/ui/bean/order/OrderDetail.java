/*
 * Holds one order's full details. These are the order id, third-party id, status, type,
 * institution and time also found in an order list row, plus the card number, terminal serial,
 * batch number and voucher number. Unlike Order, it is not Parcelable, so it cannot be passed in a
 * Bundle. Its amount is a double rather than text, so an amount that is never set reads as 0.0.
 */
package com.zenvito.anypay.merchant.ui.bean.order;

/**
 * 订单详情, the body of getOrderDetail.
 */
public class OrderDetail {
    private String orderId; // 订单号
    private String tOrderId; // 第三方订单号
    /**
     * A double, so an amount such as 12.30 prints as 12.3 unless it is formatted before display.
     */
    private double amount; // 金额
    private String tradeSts; // 交易状态
    private String tradeType; // 交易类型
    private String orgNo; // 机构号
    private String tradeTime; // 交易时间
    /**
     * Holds the card number exactly as given; nothing in this class masks or shortens it.
     */
    private String bankCardNo; // 卡号
    private String sn; // 终端序列号
    private String batchNo; // 批次号
    private String traceAuditNo; // 凭证号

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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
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

    public String getOrgNo() {
        return orgNo;
    }

    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getTraceAuditNo() {
        return traceAuditNo;
    }

    public void setTraceAuditNo(String traceAuditNo) {
        this.traceAuditNo = traceAuditNo;
    }
}
