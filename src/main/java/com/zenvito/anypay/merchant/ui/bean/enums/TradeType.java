/*
 * Catalogues payment transaction types keyed by a seven-digit string code, with Default using "0".
 * Each constant carries a long description and a shorter showName for display. getTradType turns a
 * raw code string into its constant, and every constant except Default has its own case in the
 * switch. Null, empty and unrecognised input all come back as Default, so callers never receive
 * null.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

import android.text.TextUtils;

/**
 * Constant names are the code prefixed with T, so Enum.valueOf cannot take a raw code.
 * valueOf("2014010") throws IllegalArgumentException, while getTradType("2014010") returns
 * T2014010.
 */
public enum TradeType {


    /**
     * 默认
     */
    Default("0", "其他", "其他"),

    /**
     * 和包
     */
    T2014010("2014010", "和包扫码支付", "和包扫码"),
    /**
     * Arguments are code, desc, showName. ShowName is not unique: "消费撤销" here also labels
     * T2010030, so a label cannot identify a type.
     */
    T2014040("2014040", "和包扫码支付撤销", "消费撤销"),

    T2010020("2010020", "刷卡消费", "刷卡消费"),
    T2010009("2010009", "冲正", "冲正"),
    T2010090("2010090", "余额查询", "余额查询"),
    T2010030("2010030", "消费撤销", "消费撤销"),
    T2010040("2010040", "预授权", "预授权"),
    T2010050("2010050", "预授权撤销", "预授权撤销"),
    T2010060("2010060", "预授权完成请求", "预授权完成请求"),
    T2010070("2010070", "预授权完成撤销", "预授权完成撤销"),
    T2010080("2010080", "退货", "退货"),
    T2012004("2012004", "预授权完成通知", "预授权完成通知"),

    /**
     * 微信
     */
    T2013080("2013080", "微信支付主扫", "微信扫码"),
    T2013010("2013010", "微信支付被扫", "微信二维码"),
    T2013040("2013040", "微信支付退款", "微信退款"),


    /**
     * 支付宝
     */
    T2016010("2016010", "民生支付宝扫码支付", "支付宝扫码"),
    T2016020("2016020", "民生支付宝条码支付", "支付宝条码"),
    T2016040("2016040", "民生支付宝冲正", "支付宝冲正"),
    /**
     * 微信
     */
    T2016110("2016110", "民生微信扫码", "微信扫码"),
    T2016120("2016120", "民生微信条码", "微信条码"),
    T2016130("2016130", "民生微信查询", "微信查询"),
    T2016140("2016140", "民生微信冲正", "微信冲正"),

    /**
     * 中信
     */
    //微信扫码
    T2017010("2017010", "中信扫码微信扫码", "微信扫码"),
    T2017020("2017020", "中信扫码微信条码", "微信条码"),
    T2017030("2017030", "中信扫码查询订单", "查询订单"),
    T2017040("2017040", "中信微信公众号支付", "微信公众号"),
    /**
     * T2017030 and T2017050 have identical desc and showName; only the code tells them apart.
     */
    T2017050("2017050", "中信扫码查询订单", "查询订单"),
    //支付宝扫码
    T2017110("2017110", "中信支付宝扫码支付", "支付宝扫码"),
    T2017120("2017120", "中信支付宝条码支付", "支付宝条码"),
    T2017130("2017130", "中信支付宝查询订单", "支付宝查询"),
    T2017140("2017140", "中信支付宝冲正", "支付宝冲正"),

    /**
     * 兴业
     */
    //微信
    T2018010("2018010", "兴业微信扫码支付", "微信扫码"),
    T2018020("2018020", "兴业微信条码支付", "微信条码"),
    T2018040("2018040", "兴业微信公众号支付", "微信公众号"),
    T2018090("2018090", "兴业微信退款", "微信退款"),
    //支付宝
    T2018110("2018110", "兴业支付宝扫码支付", "支付宝扫码"),
    T2018120("2018120", "兴业支付宝条码支付", "支付宝条码"),
    T2018160("2018160", "兴业支付宝退款", "支付宝退款"),

    /**
     * 支付宝
     */
    T2019010("2019010", "支付宝扫码支付", "支付宝扫码"),
    T2019020("2019020", "支付宝条码支付", "支付宝条码"),
    T2019030("2019030", "支付宝查询订单", "查询订单"),
    T2019040("2019040", "支付宝前台冲正", "支付宝前台冲正"),
    T2019050("2019050", "支付宝后台冲正", "支付宝后台冲正"),
    T2019060("2019060", "支付回调记账接口", "支付回调记账"),
    T2019080("2019080", "支付宝退款", "支付宝退款"),

    /**
     * 微信
     */
    T2018001("2018001","微信统一下单","微信统一下单"),
    T2018002("2018002","微信条码支付","微信条码"),
    T2018003("2018003","微信查询订单","微信查询订单"),
    T2018004("2018004","微信关闭订单","微信关闭订单"),
    T2018005("2018005","微信退款","微信退款"),
    T2018006("2018006","微信撤销订单","微信撤销订单"),


    T2019001("2019001","支付宝统一下单","支付宝统一下单"),
    T2019002("2019002","支付宝条码支付","支付宝条码支付"),
    T2019003("2019003","支付宝查询订单","支付宝查询订单"),
    T2019004("2019004","支付宝退款","支付宝退款"),
    T2019005("2019005","支付宝撤销订单","支付宝撤销订单"),
    /**
     * 微信
     */
    T2019110("2019110", "微信统一下单", "微信统一下单"),
    T2019120("2019120", "微信条码支付", "微信条码"),
    T2019130("2019130", "微信查询订单", "查询订单"),
    T2019140("2019140", "微信前台冲正", "微信前台冲正"),
    T2019150("2019150", "微信后台冲正", "微信后台冲正"),
    T2019160("2019160", "微信公众号支付", "微信公众号"),
    T2019180("2019180", "微信退款", "微信退款"),
    T2019006("2019006","支付宝订单","支付宝订单"),

    T2019007("2019007","微信订单","微信订单"),

    /**
     * The lone semicolon ends the constant list, which Java requires before fields and methods can
     * follow; the comma before it is legal.
     */
    ;
    /**
     * This is the value getTradType matches against. Default's "0" has no case of its own but
     * still maps back to Default through the default branch.
     */
    private String code;

    private String desc;

    /**
     * This is the shorter label. For many constants, such as T2010020, it is identical to desc.
     */
    private String showName;

    /**
     * Fields are assigned only here and the enum exposes no setters, so each constant's three
     * strings stay as declared.
     */
    TradeType(String code, String desc, String showName) {
        this.code = code;
        this.desc = desc;
        this.showName = showName;
    }

    public String getDesc() {
        return desc;
    }

    public String getCode() {
        return code;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * The receiver is not read, so Default.getTradType("2019007") returns T2019007. Lookup is
     * exact string equality: "2019007 " with a trailing space, or "02019007", returns Default.
     */
    public TradeType getTradType(String code) {

        if (TextUtils.isEmpty(code)) {
            return Default;
        }

        // Switching on a null String would throw NullPointerException; the isEmpty check above
        // keeps null out.
        switch (code) {
            /**
             * 和包
             */
            case "2014010":
                return T2014010;

            case "2014040":
                return T2014040;

            case "2010020":
                return T2010020;

            case "2010030":
                return T2010030;

            case "2010040":
                return T2010040;

            case "2010050":
                return T2010050;

            case "2010060":
                return T2010060;

            case "2010070":
                return T2010070;

            case "2010080":
                return T2010080;

            case "2012004":
                return T2012004;

            /**
             * 微信
             */
            case "2013080":
                return T2013080;

            case "2013010":
                return T2013010;

            case "2013040":
                return T2013040;

            /**
             * 支付宝
             */
            case "2016010":
                return T2016010;

            case "2016020":
                return T2016020;

            case "2016040":
                return T2016040;

            /**
             * 微信
             */
            case "2016110":
                return T2016110;

            case "2016120":
                return T2016120;

            case "2016130":
                return T2016130;

            case "2016140":
                return T2016140;

            /**
             * 中信
             */
            case "2017010":
                return T2017010;

            case "2017020":
                return T2017020;

            case "2017030":
                return T2017030;

            case "2017050":
                return T2017050;

            // Case order here is not numeric, with 2010009 and 2010090 among the 2017 codes. Order
            // has no effect in a String switch because each label must be distinct and is matched
            // exactly.
            case "2010009":
                return T2010009;

            case "2010090":
                return T2010090;

            case "2017040":
                return T2017040;

            case "2017110":
                return T2017110;


            case "2017120":
                return T2017120;

            case "2017130":
                return T2017130;

            case "2017140":
                return T2017140;

            /**
             * 兴业
             */
            case "2018010":
                return T2018010;

            case "2018020":
                return T2018020;

            case "2018090":
                return T2018090;

            case "2018040":
                return T2018040;

            case "2018110":
                return T2018110;

            case "2018120":
                return T2018120;

            case "2018160":
                return T2018160;

            /**
             * 支付宝
             */
            case "2019010":
                return T2019010;
            case "2019020":
                return T2019020;
            case "2019030":
                return T2019030;
            case "2019040":
                return T2019040;
            case "2019050":
                return T2019050;
            case "2019060":
                return T2019060;
            case "2019080":
                return T2019080;
            /**
             * 微信
             */
            case "2019110":
                return T2019110;
            case "2019120":
                return T2019120;
            case "2019130":
                return T2019130;
            case "2019140":
                return T2019140;
            case "2019150":
                return T2019150;
            case "2019160":
                return T2019160;
            case "2019180":
                return T2019180;

            case "2018001":
                return T2018001;
            case "2018002":
                return T2018002;
            case "2018003":
                return T2018003;
            case "2018004":
                return T2018004;
            case "2018005":
                return T2018005;
            case "2018006":
                return T2018006;
            case"2019001":
                return T2019001;
            case"2019002":
                return T2019002;
            case"2019003":
                return T2019003;
            case"2019004":
                return T2019004;
            case"2019005":
                return T2019005;
            case "2019006":
                return T2019006;
            case "2019007":
                return T2019007;


            // Any code without a case lands here, including Default's own "0". A new constant also
            // needs a case, or its code would map to Default.
            default:
                return Default;
        }
    }
}
