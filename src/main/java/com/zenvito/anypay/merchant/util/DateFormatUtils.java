/*
 * Converts between millisecond timestamps and date strings, either date only or date with hours
 * and minutes, using the device's default time zone.
 */
package com.zenvito.anypay.merchant.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串与时间戳的转换
 */
public class DateFormatUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * "2009-05-01" (withTime 为 true 时 "2009-05-01 10:30") 转为毫秒; 无法解析时为 0
     */
    public static long str2Long(String date, boolean withTime) {
        try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between calls. Text that does not match the pattern gives 0.
            return new SimpleDateFormat(withTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 毫秒转为 "2009-05-01" (withTime 为 true 时 "2009-05-01 10:30")
     */
    public static String long2Str(long timestamp, boolean withTime) {
        // Seconds and milliseconds are dropped, so converting back with str2Long rounds down to
        // the minute or the day.
        return new SimpleDateFormat(withTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).format(new Date(timestamp));
    }
}
