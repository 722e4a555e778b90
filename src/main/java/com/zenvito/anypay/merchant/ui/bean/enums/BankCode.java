/*
 * Maps bank and payment-method codes to a Chinese display name and an Android drawable resource id
 * for the merchant UI. Each constant stores its code, name and icon when the enum initialises, and
 * getBankCode turns a code string back into a constant. Lookup is a switch over literal strings,
 * so the constants' own code fields are not read while matching. An empty, null or unmatched code
 * always yields Default, the 其他 entry with the generic icon.
 */
package com.zenvito.anypay.merchant.ui.bean.enums;

import android.text.TextUtils;

import com.zenvito.anypay.merchant.R;

/**
 * 银行代码名称对照
 */

public enum BankCode {
    /**
     * Default has an empty code, so it matches no real code; getBankCode returns it for empty or
     * unrecognised input.
     */
    Default("", "其他", R.drawable.icon_bank_other),
    ABC("ABC", "中国农业银行", R.drawable.icon_bank_abc),
    BCOM("BCOM", "交通银行", R.drawable.icon_bank_bcom),
    BOC("BOC", "中国银行", R.drawable.icon_bank_boc),
    /**
     * Entries without a dedicated drawable reuse icon_bank_other, so several banks draw the same
     * icon and only the name tells them apart on screen.
     */
    CBHB("CBHB", "渤海银行", R.drawable.icon_bank_other),
    CCB("CCB", "中国建设银行", R.drawable.icon_bank_ccb),
    CEB("CEB", "中国光大银行", R.drawable.icon_bank_ceb),
    CIB("CIB", "兴业银行", R.drawable.icon_bank_cib),
    CITIC("CITIC", "中信银行", R.drawable.icon_bank_other),
    CMB("CMB", "招商银行", R.drawable.icon_bank_cmb),
    CMBC("CMBC", "中国民生银行", R.drawable.icon_bank_cmbc),
    CZB("CZB", "浙商银行", R.drawable.icon_bank_other),
    GDB("GDB", "广东发展银行", R.drawable.icon_bank_gf),
    HXB("HXB", "华夏银行", R.drawable.icon_bank_hxb),
    ICBC("ICBC", "中国工商银行", R.drawable.icon_bank_icbc),
    PABC("PABC", "平安银行", R.drawable.icon_bank_other),
    PSBC("PSBC", "中国邮政储蓄银行", R.drawable.icon_bank_psbc),
    UCB("UCB", "城市商业银行", R.drawable.icon_bank_other),
    /**
     * The entries from SZFESC to WXSM are named as payment methods; all of them except ALIPAY
     * reuse icon_bank_weixinpay, so the icon alone does not identify the method.
     */
    SZFESC("SZFESC", "微信支付", R.drawable.icon_bank_weixinpay),
    KYMSZFB("KYMSZFB", "民生扫码", R.drawable.icon_bank_weixinpay),
    XYSM("XYSM", "兴业扫码", R.drawable.icon_bank_weixinpay),
    SMZF("SMZF", "扫码支付", R.drawable.icon_bank_weixinpay),
    ZXSM("ZXSM", "中信扫码", R.drawable.icon_bank_weixinpay),
    ALIPAY("ALIPAY", "支付宝扫码", R.drawable.icon_bank_alipay),
    WXSM("WXSM", "微信扫码", R.drawable.icon_bank_weixinpay),
    SPDB("SPDB", "上海浦东发展银行", R.drawable.icon_bak_spdb),
    CMPAY("CMPAY", "移动和包支付", R.drawable.icon_bank_hebaopay),
    /** 国家开发银行*/
    CDB("CDB", "国家开发银行", R.drawable.icon_bank_other),
    /** 东亚银行 */
    BEA("BEA", "东亚银行", R.drawable.icon_bank_other),
    /** 南洋商业银行*/
    NCB("NCB", "南洋商业银行", R.drawable.icon_bank_other),
    /** 韩国产业银行*/
    KDB("KDB", "韩国产业银行", R.drawable.icon_bank_other),
    /** 比利时联合银行 */
    KBC("KBC", "比利时联合银行", R.drawable.icon_bank_other),
    /** 法国东方汇理银行*/
    CAL("CAL", "法国东方汇理银行", R.drawable.icon_bank_other),
    /** 中国进出口银行*/
    EIBC("EIBC", "中国进出口银行", R.drawable.icon_bank_other),
    /** 中国人民银行 */
    PBOC("PBOC", "中国人民银行", R.drawable.icon_bank_other),
    /** 中国农业发展银行 */
    ADBC("ADBC", "中国农业发展银行", R.drawable.icon_bank_other),
    /** 永亨银行 */
    WHSZ("WHSZ", "永亨银行", R.drawable.icon_bank_other),
    /** 美国花旗银行*/
    CITI("CITI", "美国花旗银行", R.drawable.icon_bank_other),
    /** 日本三菱东京日联银行 */
    TMSH("TMSH", "日本三菱东京日联银行", R.drawable.icon_bank_other),
    /** 徽商银行*/
    HSCB("HSCB", "徽商银行", R.drawable.icon_bank_other),
    /** 法国巴黎银行（中国）*/
    BNPP("BNPP", "法国巴黎银行（中国）", R.drawable.icon_bank_other),
    /**香港上海汇丰银行*/
    HSBC("HSBC", "香港上海汇丰银行", R.drawable.icon_bank_other),
    /**华一银行*/
    FSBK("FSBK", "华一银行", R.drawable.icon_bank_other),
    /**恒生银行 */
    HSB("HSB", "恒生银行", R.drawable.icon_bank_other),
    /**星展银行（香港）*/
    DBS("DBS", "星展银行（香港）", R.drawable.icon_bank_other),
    /**美国银行*/
    BA("BA", "美国银行", R.drawable.icon_bank_other),
    /**日本三井住友银行 */
    SM("SM", "日本三井住友银行", R.drawable.icon_bank_other),
    /**日本瑞穗实业银行*/
    MH("MH", "日本瑞穗实业银行", R.drawable.icon_bank_other),
    /**韩国外换银行*/
    KE("KE", "韩国外换银行", R.drawable.icon_bank_other),
    /**韩国友利银行*/
    WB("WB", "韩国友利银行", R.drawable.icon_bank_other),
    /**渣打银行*/
    SC("SC", "渣打银行", R.drawable.icon_bank_other),
    /**德国德累斯登银行*/
    DR("DR", "德国德累斯登银行", R.drawable.icon_bank_other),
    /**德意志银行*/
    CB("CB", "德意志银行", R.drawable.icon_bank_other),
    /**瑞士信贷银行*/
    CS("CS", "瑞士信贷银行", R.drawable.icon_bank_other);
    /**
     * Set once by the constructor; there are no setters, so each constant keeps the code, name and
     * icon it was declared with.
     */
    private String code;
    private String name;
    private int bankIcon;

    /**
     * Runs once per constant when the enum class initialises and stores the arguments as given,
     * with no checks.
     */
    BankCode(String code, String name, int bankIcon) {
        this.code = code;
        this.name = name;
        this.bankIcon = bankIcon;
    }

    /**
     * Returns an R.drawable resource id, meant for APIs that take a drawable id such as
     * ImageView.setImageResource.
     */
    public int getBankIcon() {
        return bankIcon;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * An instance method, so it needs some constant as receiver, e.g.
     * BankCode.Default.getBankCode("CCB"); the receiver has no effect on the result. Matching is
     * exact and case-sensitive, so "ccb" or " CCB" return Default, not CCB.
     */
    public BankCode getBankCode(String code) {
        // TextUtils.isEmpty is true for null and for a zero-length string; this guard keeps null
        // out of the switch below, which would otherwise throw NullPointerException.
        if(TextUtils.isEmpty(code))
            return    BankCode.Default;

        // The switch has no default branch, so this starting value is the result for any code no
        // case matches, e.g. "XYZ" returns Default.
        BankCode b = BankCode.Default;
        // Each case repeats its constant's code as a literal, so a new constant needs its own case
        // here or lookups for it fall back to Default. Trace: "ICBC" hits its case and yields
        // ICBC, whose name is 中国工商银行.
        switch (code) {
            case "ABC":
                b =  BankCode.ABC;
                break;
            case "BCOM":
                b =  BankCode.BCOM;
                break;
            case "BOC":
                b =  BankCode.BOC;
                break;
            case "CBHB":
                b =  BankCode.CBHB;
                break;
            case "CCB":
                b =  BankCode.CCB;
                break;
            case "CEB":
                b =  BankCode.CEB;
                break;
            case "CIB":
                b =  BankCode.CIB;
                break;
            case "CITIC":
                b =  BankCode.CITIC;
                break;
            case "CMB":
                b =  BankCode.CMB;
                break;
            case "CMBC":
                b =  BankCode.CMBC;
                break;
            case "CZB":
                b =  BankCode.CZB;
                break;
            case "GDB":
                b =  BankCode.GDB;
                break;
            case "HXB":
                b =  BankCode.HXB;
                break;
            case "ICBC":
                b =  BankCode.ICBC;
                break;
            case "PABC":
                b =  BankCode.PABC;
                break;
            case "PSBC":
                b =  BankCode.PSBC;
                break;
            case "SPDB":
                b =  BankCode.SPDB;
                break;
            case "UCB":
                b =  BankCode.UCB;
                break;
            case "SZFESC":
                b =  BankCode.SZFESC;
                break;
            case "KYMSZFB":
                b =  BankCode.KYMSZFB;
                break;
            case "CMPAY":
                b =  BankCode.CMPAY;
                break;
            case "EIBC":
                b =  BankCode.EIBC;
                break;
            case "PBOC":
                b =  BankCode.PBOC;
                break;
            case "ADBC":
                b =  BankCode.ADBC;
                break;
            case "WHSZ":
                b =  BankCode.WHSZ;
                break;
            case "CITI":
                b =  BankCode.CITI;
                break;
            case "TMSH":
                b =  BankCode.TMSH;
                break;
            case "HSCB":
                b =  BankCode.HSCB;
                break;
            case "BNPP":
                b =  BankCode.BNPP;
                break;
            case "HSBC":
                b =  BankCode.HSBC;
                break;
            case "FSBK":
                b =  BankCode.FSBK;
                break;
            case "CDB":
                b =  BankCode.CDB;
                break;
            case "BEA":
                b =  BankCode.BEA;
                break;
            case "NCB":
                b =  BankCode.NCB;
                break;
            case "KDB":
                b =  BankCode.KDB;
                break;
            case "KBC":
                b =  BankCode.KBC;
                break;
            case "CAL":
                b =  BankCode.CAL;
                break;
            case "HSB":
                b =  BankCode.HSB;
                break;
            case "DBS":
                b =  BankCode.DBS;
                break;
            case "BA":
                b =  BankCode.BA;
                break;
            case "SM":
                b =  BankCode.SM;
                break;
            case "MH":
                b =  BankCode.MH;
                break;
            case "KE":
                b =  BankCode.KE;
                break;
            case "WB":
                b =  BankCode.WB;
                break;
            case "SC":
                b =  BankCode.SC;
                break;
            case "DR":
                b =  BankCode.DR;
                break;
            case "CB":
                b =  BankCode.CB;
                break;
            case "CS":
                b =  BankCode.CS;
                break;
            case "ZXSM":
                b =  BankCode.ZXSM;
                break;
            case "SMZF":
                b =  BankCode.SMZF;
                break;
            case "XYSM":
                b =  BankCode.XYSM;
                break;
            case "WXSM":
                b =  BankCode.WXSM;
                break;
            case "ALIPAY":
                b =  BankCode.ALIPAY;
                break;
        }
        // Never null: b starts as Default and every case assigns a constant.
        return b;
    }
}
