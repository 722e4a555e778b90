/*
 * One bucket of account balances, split into financial, scan-pay and settlement accounts and two
 * frozen amounts, with three derived sums. financialAcc counts only toward the total, and the
 * frozen and settle sums do not overlap.
 */
package com.zenvito.anypay.merchant.ui.bean.balance;

import java.io.Serializable;

/**
 * 资产内容
 */
public class AssetsContent implements Serializable {

    /**理财账户**/
    private double financialAcc;
    /**主扫结算账户**/
    private double scanpayAcc;
    /**结算账户**/
    private double settleAcc;
    /**结算冻结**/
    private double frozen;
    /**主扫冻结**/
    private double scanpayFrozen;

    /**
     * 总金额，包括可用和不可用
     */
    public double getTotalAmount(){
        // Adds all five fields, e.g. 10 + 20 + 30 + 5 + 5 gives 70. Unset fields default to 0.
        return financialAcc+scanpayAcc+settleAcc+frozen+scanpayFrozen;
    }


    /**冻结资产*/
    public double getFrozenAmount(){
        // Example: frozen 5 and scanpayFrozen 5 give 10.
        return frozen+scanpayFrozen;
    }


    /**可提现资产*/
    public double getSettleAmount(){
        // Example: scanpayAcc 20 and settleAcc 30 give 50.
        return scanpayAcc+settleAcc;
    }

    public double getFinancialAcc() {
        return financialAcc;
    }

    public void setFinancialAcc(double financialAcc) {
        this.financialAcc = financialAcc;
    }

    public double getScanpayAcc() {
        return scanpayAcc;
    }

    public void setScanpayAcc(double scanpayAcc) {
        this.scanpayAcc = scanpayAcc;
    }

    public double getSettleAcc() {
        return settleAcc;
    }

    public void setSettleAcc(double settleAcc) {
        this.settleAcc = settleAcc;
    }

    public double getFrozen() {
        return frozen;
    }

    public void setFrozen(double frozen) {
        this.frozen = frozen;
    }

    public double getScanpayFrozen() {
        return scanpayFrozen;
    }

    public void setScanpayFrozen(double scanpayFrozen) {
        this.scanpayFrozen = scanpayFrozen;
    }
}
