/*
 * Holds the reply to placing a payment order: a key and a message at the top level, and an Ext
 * object with the order fields. Callers check key against the success code before reading ext,
 * because getExt returns null until an Ext has been set.
 */
package com.zenvito.anypay.merchant.ui.bean.pay;

/**
 * 下单结果: key "0000" 为成功, ext 为支付插件所需的订单数据 (见 RequestParams4PayBean)
 */
public class PayOrderResultBean {
    private String key;
    private String msg;
    private Ext ext;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Ext getExt() {
        return ext;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    /**
     * A static nested class, so it can be created and filled on its own, without an outer
     * PayOrderResultBean instance. All its fields are strings (amount, order ids, trade time,
     * version and a returned message), and retSign is carried exactly as received, with no check
     * in this class.
     */
    public static class Ext {
        private String retSign;
        private String amount;
        private String merchOrderId;
        private String merchantId;
        private String orderId;
        private String tradeTime;
        private String version;
        /**
         * retMsg is separate from the outer msg; both are plain strings, and nothing here ties
         * them together.
         */
        private String retMsg;

        public String getRetSign() {
            return retSign;
        }

        public void setRetSign(String retSign) {
            this.retSign = retSign;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMerchOrderId() {
            return merchOrderId;
        }

        public void setMerchOrderId(String merchOrderId) {
            this.merchOrderId = merchOrderId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getRetMsg() {
            return retMsg;
        }

        public void setRetMsg(String retMsg) {
            this.retMsg = retMsg;
        }
    }
}
