/*
 * Lists order-type filter values; findCategory maps a category string back to a constant.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

public enum  OrderCategory {
    /**
     * PostType	查询的订单类型[cups=银联支付、alipay=支付宝支付、wechat=微信支付]
     */
    ALL(""),POS("cups"),WX("wechat"),ALI("alipay");
    private String category;
    OrderCategory(String category){
        this.category=category;
    }

    public String getCategory() {
        return category;
    }
    public boolean equal(String string){
        return  getCategory().equals(string);
    }
    /**
     * Tests POS, WX, then ALI; anything else, including null or "", yields ALL. For example,
     * "wechat" gives WX.
     */
    public OrderCategory  findCategory(String string){
        return  POS.equal(string)?POS:WX.equal(string)?WX:ALI.equal(string)?ALI:ALL;
    }
}
