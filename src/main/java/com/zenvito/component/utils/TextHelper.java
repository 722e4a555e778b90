/*
 * TextView and string formatting helpers for formatted text, money amounts and date conversion.
 * The date patterns use Locale.CHINA, and formatting uses the default time zone.
 */
package com.zenvito.component.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextHelper {

    /**
     * text is used as a format only when args are given, so text holding '%' is safe without args.
     */
    public static void setText(TextView textView, String text, Object... args) {
        textView.setText(args != null && args.length > 0 ? String.format(text, args) : text);
    }

    /**
     * 金额显示两位小数，例如 12345.5 显示为 12,345.50
     */
    public static void setMoney(TextView textView, Double money) {
        // The grouping and decimal separators come from the default locale.
        textView.setText(new DecimalFormat("###,###,##0.00").format(money));
    }

    /**
     * yyyyMMddHHmmss 转为 yyyy-MM-dd HH:mm:ss，无法解析时原样返回
     */
    public static String formatDateTimeStr(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return dateTime;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing. Text after the 14 parsed digits is ignored.
            Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(dateTime);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /**
     * 毫秒时间转为 yyyy-MM-dd
     */
    public static String longToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
