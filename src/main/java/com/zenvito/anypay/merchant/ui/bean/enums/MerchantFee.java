/*
 * Carries one merchant fee-rule record as a mutable bean, with identifiers and codes as strings
 * and rates and amounts as BigDecimal. Every field has only a plain getter and setter, so a new
 * instance has all fields null and each value comes back exactly as it was set.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

import java.math.BigDecimal;

public class MerchantFee {
    /**
     * 借贷记标识 D 借记卡，C 贷记卡，null 适用借贷记
     */
    private String crdInd;
    private String mercId;
    /**
     * The effective and expiry dates are kept as raw strings; nothing here parses or compares
     * them, so their format and order are up to whoever sets them.
     */
    private String effDate;
    private String expDate;
    /**
     * 费 率
     */
    private String feeTyp;
    /**
     * 费率等级编码
     * 1 终端
     * 2 卡类型（借贷】
     * 3 产品
     * 4 行业渠道
     * 5 卡组织
     *
     */
    private String feeLvlBasFlg;
    /**
     * 商户计费模式
     * 1 自定义费率
     * 2 与上级关联计费
     */
    private String mercFeeMod;
    /**
     * Like the level and mode codes documented above, these are plain strings with no enum or
     * check behind them here, so any value passes through unchanged.
     */
    private String feeCalMth;
    private String fcdId;
    private String fcdNm;
    /**
     * BigDecimal keeps rates and amounts as exact decimals, and because it is immutable, one
     * instance can be shared between beans through these setters without either bean changing the
     * other's value.
     */
    private BigDecimal feeRat1;
    private BigDecimal fixFeeAmt1;
    /**
     * 手续费下限
     */
    private BigDecimal minFeeAmt;
    private BigDecimal maxFeeAmt;
    private String rfdMod;
    private String rfdFeePrcMod;

    /**
     * The accessors read and write fields directly with no validation; a field that was never set
     * returns null, not zero or an empty string.
     */
    public String getCrdInd() {
        return crdInd;
    }

    public void setCrdInd(String crdInd) {
        this.crdInd = crdInd;
    }

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public String getEffDate() {
        return effDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getFeeTyp() {
        return feeTyp;
    }

    public void setFeeTyp(String feeTyp) {
        this.feeTyp = feeTyp;
    }

    public String getFeeLvlBasFlg() {
        return feeLvlBasFlg;
    }

    public void setFeeLvlBasFlg(String feeLvlBasFlg) {
        this.feeLvlBasFlg = feeLvlBasFlg;
    }

    public String getMercFeeMod() {
        return mercFeeMod;
    }

    public void setMercFeeMod(String mercFeeMod) {
        this.mercFeeMod = mercFeeMod;
    }

    public String getFeeCalMth() {
        return feeCalMth;
    }

    public void setFeeCalMth(String feeCalMth) {
        this.feeCalMth = feeCalMth;
    }

    public String getFcdId() {
        return fcdId;
    }

    public void setFcdId(String fcdId) {
        this.fcdId = fcdId;
    }

    public String getFcdNm() {
        return fcdNm;
    }

    public void setFcdNm(String fcdNm) {
        this.fcdNm = fcdNm;
    }

    public BigDecimal getFeeRat1() {
        return feeRat1;
    }

    public void setFeeRat1(BigDecimal feeRat1) {
        this.feeRat1 = feeRat1;
    }

    public BigDecimal getFixFeeAmt1() {
        return fixFeeAmt1;
    }

    public void setFixFeeAmt1(BigDecimal fixFeeAmt1) {
        this.fixFeeAmt1 = fixFeeAmt1;
    }

    public BigDecimal getMinFeeAmt() {
        return minFeeAmt;
    }

    public void setMinFeeAmt(BigDecimal minFeeAmt) {
        this.minFeeAmt = minFeeAmt;
    }

    public BigDecimal getMaxFeeAmt() {
        return maxFeeAmt;
    }

    public void setMaxFeeAmt(BigDecimal maxFeeAmt) {
        this.maxFeeAmt = maxFeeAmt;
    }

    public String getRfdMod() {
        return rfdMod;
    }

    public void setRfdMod(String rfdMod) {
        this.rfdMod = rfdMod;
    }

    public String getRfdFeePrcMod() {
        return rfdFeePrcMod;
    }

    public void setRfdFeePrcMod(String rfdFeePrcMod) {
        this.rfdFeePrcMod = rfdFeePrcMod;
    }
}
