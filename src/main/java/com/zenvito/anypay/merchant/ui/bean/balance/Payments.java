/*
 * Describes one income or expense line as a read-only bean: it has getters but no setters, so
 * nothing in this class changes a record once its fields are filled.
 */
package com.zenvito.anypay.merchant.ui.bean.balance;

/**
 * 收支明细: 一笔收入 (C) 或支出 (D)
 */
public class Payments {

    /** 流水号, 也是翻页的位置 */
    private String runningNo;
    /** 交易说明 */
    private String tradeDesc;
    /** 交易金额 */
    private double tradeAmount;
    /** 交易时间 yyyyMMddHHmmss */
    private String tradeTime;
    /** 备注 */
    private String remark;
    /** 银行名称 */
    private String bnkNM;
    /** 银行卡号 */
    private String cardNo;
    /** 交易后余额 */
    private double balance;

    public String getRunningNo() {
        return runningNo;
    }

    public String getTradeDesc() {
        return tradeDesc;
    }

    /**
     * A double, so amounts such as 0.1 and 0.2 do not add to exactly 0.3; round before showing a
     * sum.
     */
    public double getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getBnkNM() {
        return bnkNM;
    }

    public String getCardNo() {
        return cardNo;
    }

    public double getBalance() {
        return balance;
    }
}
