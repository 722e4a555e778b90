/*
 * Carries the seven string values of a payment request: signature, amount, merchant and order
 * identifiers, trade time and version. All seven are set at once by the constructor and can be
 * changed one at a time through the setters. Nothing here checks or formats any value.
 */
package com.zenvito.anypay.merchant.ui.bean.pay;

public class RequestParams4PayBean {

    /**
     * Every value, including the amount and trade time, is held as a String, so no numeric or date
     * range is enforced here.
     */
    private String Sign;
    private String Amount;
    private String MerchOrderId;
    private String MerchantId;
    private String OrderId;
    private String TradeTime;
    private String Version;

    /**
     * The seven arguments are assigned by position, and since all are Strings, a call site that
     * swaps two of them still compiles.
     */
    public RequestParams4PayBean(String sign, String amount, String merchOrderId, String merchantId, String orderId, String tradeTime, String version) {
        // Unqualified names here mean the capitalised fields; the lowercase parameters differ in
        // case, so they do not shadow them.
        Sign = sign;
        Amount = amount;
        MerchOrderId = merchOrderId;
        MerchantId = merchantId;
        OrderId = orderId;
        TradeTime = tradeTime;
        Version = version;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getMerchOrderId() {
        return MerchOrderId;
    }

    public void setMerchOrderId(String merchOrderId) {
        MerchOrderId = merchOrderId;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(String tradeTime) {
        TradeTime = tradeTime;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }


}
