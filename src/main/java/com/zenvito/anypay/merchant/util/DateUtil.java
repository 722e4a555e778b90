/*
 * Reformats date strings from one pattern to another and gives the current time as text.
 */
package com.zenvito.anypay.merchant.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串转换
 */
public class DateUtil {

    /**
     * 按 fromPattern 解析后以 toPattern 输出, 如 "20190101" -> "2019.01.01"; 空或无法解析时原样返回
     */
    public static String fomatDateByString(String date, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(date)) {
            // Both null and empty input give an empty string.
            return "";
        }
        try {
            Date d = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(d);
        } catch (ParseException e) {
            // When parsing fails the input comes back unchanged, still in its original format.
            return date;
        }
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm
     */
    public static String GetNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
