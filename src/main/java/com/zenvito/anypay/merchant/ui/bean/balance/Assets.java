/*
 * Merchant asset summary that combines a finance overview, two AssetsContent buckets (available
 * and unavailable) and today's trade figures. The derived getters add up values from the buckets
 * and treat a missing bucket as zero. The total spans both buckets; settle and frozen amounts read
 * only the unavailable bucket; the balance amount reads only the available bucket's financial
 * account. All other members are plain stored values.
 */
package com.zenvito.anypay.merchant.ui.bean.balance;

import java.io.Serializable;

/**
 * 商户资产
 */
public class Assets implements Serializable {

    /**
     * 财务账户概述
     */
    private FinanceOverview financeOverview;

    /**
     * 可用资产
     */
    private AssetsContent available;
    /**
     * 不可用资产
     */
    private AssetsContent unAvailable;
    /**
     *  今日交易总金额*/
    private double tradeAmountToday;
    /**
     *今日交易总笔数 */
    private int tradeCountToday;
    /**
     * 二维码扫码支付链接
     */
    private String scanpayUrl;
    /**
     * 结算收益
     */
    private double gainsTotal;
    /**
     *昨日收益
     */
    private double gainsYesterday;


    public FinanceOverview getFinanceOverview() {
        return financeOverview;
    }

    public void setFinanceOverview(FinanceOverview financeOverview) {
        this.financeOverview = financeOverview;
    }

    //总金额，包括可用和不可用
    public double getTotalAmount() {
        // Example: available totals 100 and unAvailable is null, so the result is 100. Sums are
        // doubles and can carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
        double totalAmt = 0;
        if (available != null) {
            totalAmt += available.getTotalAmount();
        }
        if (unAvailable != null) {
            totalAmt += unAvailable.getTotalAmount();
        }
        return totalAmt;
    }

    //结算资产
    public double getSettleAmount() {
        // Only the unavailable bucket counts here, so settlement money in available is left out.
        // Example: unAvailable scanpayAcc 20 and settleAcc 30 give 50.
        double totalAmt = 0;
        if (unAvailable != null) {
            totalAmt += unAvailable.getSettleAmount();
        }
        return totalAmt;
    }

    //冻结资产
    public double getFrozenAmount() {
        // Frozen amounts in the available bucket are not included, only frozen plus scanpayFrozen
        // of unAvailable.
        double totalAmt = 0;
        if (unAvailable != null) {
            totalAmt += unAvailable.getFrozenAmount();
        }
        return totalAmt;
    }

    //理财账户资产
    public double getBalanceAmount() {
        // Reads financialAcc of available alone, e.g. 80 gives 80. A null available gives 0.
        double totalAmt = 0;
        if (available != null) {
            totalAmt += available.getFinancialAcc();
        }
        return totalAmt;
    }

    public AssetsContent getAvailable() {
        return available;
    }

    public void setAvailable(AssetsContent available) {
        this.available = available;
    }

    public AssetsContent getUnAvailable() {
        return unAvailable;
    }

    public void setUnAvailable(AssetsContent unAvailable) {
        this.unAvailable = unAvailable;
    }

    public double getTradeAmountToday() {
        return tradeAmountToday;
    }

    public void setTradeAmountToday(double tradeAmountToday) {
        this.tradeAmountToday = tradeAmountToday;
    }

    public int getTradeCountToday() {
        return tradeCountToday;
    }

    public void setTradeCountToday(int tradeCountToday) {
        this.tradeCountToday = tradeCountToday;
    }

    public String getScanpayUrl() {
        return scanpayUrl;
    }

    public void setScanpayUrl(String scanpayUrl) {
        this.scanpayUrl = scanpayUrl;
    }

    public double getGainsTotal() {
        return gainsTotal;
    }

    public void setGainsTotal(double gainsTotal) {
        this.gainsTotal = gainsTotal;
    }

    public double getGainsYesterday() {
        return gainsYesterday;
    }

    public void setGainsYesterday(double gainsYesterday) {
        this.gainsYesterday = gainsYesterday;
    }
}
