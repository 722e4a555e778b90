/*
 * Holds one settlement payout, with only amount writable after creation. Bills sort newest first
 * by settlementDate.
 */
package com.zenvito.anypay.merchant.ui.bean;

import java.io.Serializable;

/**
 * 结算账单: 一笔出款 (同一结算日的各笔 settlementDate 相同)
 */
public class Bills implements Serializable, Comparable<Bills> {

    /** 商户名 */
    private String merchantName;
    /** 商户号 */
    private String merchantNo;
    /** 户名 */
    private String accountName;
    /** 结算卡号 */
    private String accountNo;
    /** 结算金额 (元) */
    private double amount;
    /** 出款状态: "成功" 或其他 */
    private String status;
    /** 失败原因 */
    private String reason;
    /** 结算日期 (毫秒) */
    private long settlementDate;

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public long getSettlementDate() {
        return settlementDate;
    }

    /**
     * 按结算日期排序, 新的在前
     */
    @Override
    public int compareTo(Bills other) {
        // The arguments are swapped to reverse the order: with this at 1000 and other at 2000,
        // Long.compare(2000, 1000) is positive, so this sorts after the newer bill, and equal
        // dates give 0.
        return Long.compare(other.settlementDate, settlementDate);
    }
}
