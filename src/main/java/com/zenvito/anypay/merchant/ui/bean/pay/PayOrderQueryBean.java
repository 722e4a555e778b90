/*
 * Holds the result of querying one payment order: the merchant's order id, the order id, the
 * amount as text and a status string; no status values are checked or mapped here.
 */
package com.zenvito.anypay.merchant.ui.bean.pay;

/**
 * 支付订单查询结果: status 为订单支付状态
 */
public class PayOrderQueryBean {
    private String merchOrderId;
    private String orderId;
    private String amount;
    private String status;

    public String getMerchOrderId() {
        return merchOrderId;
    }

    public void setMerchOrderId(String merchOrderId) {
        this.merchOrderId = merchOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
