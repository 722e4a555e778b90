/*
 * Carries the twelve string values of a payment response. These are a response code and
 * description, status, payment time, settle date, signature, order and merchant identifiers, extra
 * data, amount and version. The constructor fills them all at once, and each has a plain getter
 * and setter. No value is parsed or checked here.
 */
package com.zenvito.anypay.merchant.ui.bean.pay;

public class ResponsRequestParams4PayBean {

    /**
     * respDesc and respCode are the only field names starting in lowercase; every other field
     * starts with a capital letter.
     */
    private String respDesc;
    private String respCode;
    private String MerchOrderId;
    private String Status;
    private String PayTime;
    private String SettleDate;
    private String Sign;
    private String OrderId;
    /**
     * Kept as one raw String; nothing in this class parses or splits it.
     */
    private String ExtData;
    private String Amount;
    private String MerchantId;
    private String Version;

    /**
     * Twelve String parameters are assigned by position, in the order respDesc, respCode,
     * merchOrderId, status, payTime, settleDate, sign, orderId, extData, amount, merchantId,
     * version, so swapping two at a call site still compiles.
     */
    public ResponsRequestParams4PayBean(String respDesc, String respCode, String merchOrderId, String status, String payTime, String settleDate, String sign, String orderId, String extData, String amount, String merchantId, String version) {
        // The this prefix is needed only for the two lowercase fields, whose parameters share
        // their exact names; the capitalised fields differ from their parameters by case.
        this.respDesc = respDesc;
        this.respCode = respCode;
        MerchOrderId = merchOrderId;
        Status = status;
        PayTime = payTime;
        SettleDate = settleDate;
        Sign = sign;
        OrderId = orderId;
        ExtData = extData;
        Amount = amount;
        MerchantId = merchantId;
        Version = version;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getSettleDate() {
        return SettleDate;
    }

    public void setSettleDate(String settleDate) {
        SettleDate = settleDate;
    }

    public String getExtData() {
        return ExtData;
    }

    public void setExtData(String extData) {
        ExtData = extData;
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

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
