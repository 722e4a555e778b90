/*
 * Carries a snapshot of a finance account: balance, gains, trade amount, income per ten thousand
 * shares, a seven-day annualized figure with its series, a query-success flag, a password-update
 * flag and a secondary-account state string. It holds no logic; every member is a plain accessor,
 * and the list is stored and returned as given. Assets embeds it, so it travels with that object
 * when serialized.
 */
package com.zenvito.anypay.merchant.ui.bean.balance;

import com.zenvito.anypay.merchant.ui.bean.finance.ProfitList;

import java.io.Serializable;
import java.util.List;

public class FinanceOverview implements Serializable {
    /**余额账户余额*/
    private double balance;

    /**判断查询财新账户信息是否成功（true表示成功，false表示失败）*/
    private boolean queryFinInfoRet;

    /**结算收益*/
    private double gainsTotal;

    /**交易金额*/
    private double totalTradeAmount;

    /**昨日收益*/
    private double gainsYesterday;

    /**每万份收益*/
    private double millionCopiesIncome;

    /**余额账户密码是否需要修改 true需要 false不需要*/
    private boolean needUpdatePwd;

    /**二级账户的状态*/
    private String secondAccState;

    /**七日年化数据*/
    private double sevenAnnualIncome;

    /**七日年化数据列表*/
    private List<ProfitList> sevenAnnualIncomeList;


    /**
     * This single value is stored apart from sevenAnnualIncomeList, and nothing here keeps the two
     * consistent.
     */
    public double getSevenAnnualIncome() {
        return sevenAnnualIncome;
    }

    public void setSevenAnnualIncome(double sevenAnnualIncome) {
        this.sevenAnnualIncome = sevenAnnualIncome;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * The primitive defaults to false, so an object whose flag was never set reads as a failed
     * query.
     */
    public boolean isQueryFinInfoRet() {
        return queryFinInfoRet;
    }

    public void setQueryFinInfoRet(boolean queryFinInfoRet) {
        this.queryFinInfoRet = queryFinInfoRet;
    }

    /**
     * Assets keeps its own gainsTotal and gainsYesterday, and nothing in these classes syncs them
     * with these fields.
     */
    public double getGainsTotal() {
        return gainsTotal;
    }

    public void setGainsTotal(double gainsTotal) {
        this.gainsTotal = gainsTotal;
    }

    public double getTotalTradeAmount() {
        return totalTradeAmount;
    }

    public void setTotalTradeAmount(double totalTradeAmount) {
        this.totalTradeAmount = totalTradeAmount;
    }

    public double getGainsYesterday() {
        return gainsYesterday;
    }

    public void setGainsYesterday(double gainsYesterday) {
        this.gainsYesterday = gainsYesterday;
    }

    public double getMillionCopiesIncome() {
        return millionCopiesIncome;
    }

    public void setMillionCopiesIncome(double millionCopiesIncome) {
        this.millionCopiesIncome = millionCopiesIncome;
    }

    /**
     * Also false by default, meaning no update is required until it is set.
     */
    public boolean isNeedUpdatePwd() {
        return needUpdatePwd;
    }

    public void setNeedUpdatePwd(boolean needUpdatePwd) {
        this.needUpdatePwd = needUpdatePwd;
    }

    /**
     * May be null when never set; callers comparing states should put the constant first.
     */
    public String getSecondAccState() {
        return secondAccState;
    }

    public void setSecondAccState(String secondAccState) {
        this.secondAccState = secondAccState;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public List<ProfitList> getSevenAnnualIncomeList() {
        return sevenAnnualIncomeList;
    }

    /**
     * Keeps the caller's reference as is, null included.
     */
    public void setSevenAnnualIncomeList(List<ProfitList> sevenAnnualIncomeList) {
        this.sevenAnnualIncomeList = sevenAnnualIncomeList;
    }
}
