/*
 * Describes one fee package as a Serializable bean of text fields plus a BigDecimal amount, filled
 * and read through plain accessors. Range bounds, rates and dates are all kept as strings, so any
 * comparison or calculation must parse them first.
 */
package com.zenvito.anypay.merchant.ui.bean.fee;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 费率套餐: MerchantFee.packs 的一项, 也是 CurrentPack 的当前套餐。
 * from/to 为交易额区间 (万元), 费率为百分比文字, 日期为 yyyyMMdd。
 */
public class FeeRate implements Serializable {
    private String id;
    private String title;
    private String remark;
    private String explain;
    private String type;//5 包月 7 包年
    /**
     * As text, "10" sorts before "5"; compare bounds only after parsing them to numbers.
     */
    private String from;
    private String to;
    private String fromText;
    private String toText;
    /**
     * BigDecimal keeps the exact decimal digits it is given, so adding 0.1 and 0.2 with add gives
     * exactly 0.3, unlike a double.
     */
    private BigDecimal amount;
    /**
     * All four rate fields are percentage text and must be parsed to a number before any
     * arithmetic.
     */
    private String posRate;//贷记卡原费率
    private String posRate2;//借记卡原费率
    private String posDiscountRate;//贷记卡优惠费率
    private String posDiscountRate2;//借记卡优惠费率
    /**
     * Eight-digit yyyyMMdd text compares correctly as a plain string, so start and end can be
     * ordered without parsing as long as both are full length.
     */
    private String estimateStartDate;
    private String estimateEndDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFromText() {
        return fromText;
    }

    public void setFromText(String fromText) {
        this.fromText = fromText;
    }

    public String getToText() {
        return toText;
    }

    public void setToText(String toText) {
        this.toText = toText;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getPosRate() {
        return posRate;
    }

    public void setPosRate(String posRate) {
        this.posRate = posRate;
    }

    public String getPosRate2() {
        return posRate2;
    }

    public void setPosRate2(String posRate2) {
        this.posRate2 = posRate2;
    }

    public String getPosDiscountRate() {
        return posDiscountRate;
    }

    public void setPosDiscountRate(String posDiscountRate) {
        this.posDiscountRate = posDiscountRate;
    }

    public String getPosDiscountRate2() {
        return posDiscountRate2;
    }

    public void setPosDiscountRate2(String posDiscountRate2) {
        this.posDiscountRate2 = posDiscountRate2;
    }

    public String getEstimateStartDate() {
        return estimateStartDate;
    }

    public void setEstimateStartDate(String estimateStartDate) {
        this.estimateStartDate = estimateStartDate;
    }

    public String getEstimateEndDate() {
        return estimateEndDate;
    }

    public void setEstimateEndDate(String estimateEndDate) {
        this.estimateEndDate = estimateEndDate;
    }
}
