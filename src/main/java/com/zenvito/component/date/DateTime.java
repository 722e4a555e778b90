/*
 * Wraps an immutable date4j DateTime in the app's own type. Constructors and factories build the
 * wrapped value, getters and formatting forward to it, and each calendar operation returns a new
 * wrapper. minus maps DayOverflow onto the date4j enum by name, except for FirstDay and Spillover,
 * which it works out itself.
 */
package com.zenvito.component.date;

import java.io.Serializable;
import java.util.TimeZone;

/**
 * 日期时间，委托给 hirondelle date4j 的 DateTime（其类为 final，不能继承）。
 * 月份 1-12；format 使用 date4j 的格式，例如 YYYY-MM-DD hh:mm:ss（hh 为 24 小时制）。
 */
public class DateTime implements Serializable {

    /**
     * 加减月份后日期越过月末时的处理方式，与 date4j 同名
     */
    public enum DayOverflow {
        /**
         * Constant names must match date4j's DayOverflow exactly, because minus converts them with
         * valueOf on the name.
         */
        LastDay, FirstDay, Spillover, Abort
    }

    private final hirondelle.date4j.DateTime dateTime;

    private DateTime(hirondelle.date4j.DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public DateTime(String dateTime) {
        this(new hirondelle.date4j.DateTime(dateTime));
    }

    public DateTime(Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Integer nanoseconds) {
        this(new hirondelle.date4j.DateTime(year, month, day, hour, minute, second, nanoseconds));
    }

    public static DateTime now(TimeZone timeZone) {
        return new DateTime(hirondelle.date4j.DateTime.now(timeZone));
    }

    public static DateTime forDateOnly(Integer year, Integer month, Integer day) {
        return new DateTime(hirondelle.date4j.DateTime.forDateOnly(year, month, day));
    }

    public Integer getYear() {
        return dateTime.getYear();
    }

    public Integer getMonth() {
        return dateTime.getMonth();
    }

    public Integer getDay() {
        return dateTime.getDay();
    }

    public Integer getHour() {
        return dateTime.getHour();
    }

    public Integer getMinute() {
        return dateTime.getMinute();
    }

    public Integer getSecond() {
        return dateTime.getSecond();
    }

    public Integer getNanoseconds() {
        return dateTime.getNanoseconds();
    }

    /**
     * 1 为星期日，7 为星期六
     */
    public Integer getWeekDay() {
        return dateTime.getWeekDay();
    }

    public DateTime getStartOfDay() {
        return new DateTime(dateTime.getStartOfDay());
    }

    public DateTime getEndOfDay() {
        return new DateTime(dateTime.getEndOfDay());
    }

    public DateTime getStartOfMonth() {
        return new DateTime(dateTime.getStartOfMonth());
    }

    public DateTime minus(Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Integer nanoseconds, DayOverflow dayOverflow) {
        if (dayOverflow == DayOverflow.FirstDay || dayOverflow == DayOverflow.Spillover) {
            // date4j 1.5.1 moves these overflows backwards when subtracting (31 March minus one month
            // gives 1 January), so months go back with LastDay and the overflow moves forward here.
            hirondelle.date4j.DateTime lastDay = dateTime.minus(year, month, 0, 0, 0, 0, 0, hirondelle.date4j.DateTime.DayOverflow.LastDay);
            // Counts the days lost to clamping. For example, 31 March minus one month clamps to 28
            // February in a non-leap year, so overflowDays is 3.
            int overflowDays = dateTime.getDay() - lastDay.getDay();
            if (overflowDays > 0) {
                // FirstDay moves one day to 1 March, while Spillover adds all 3 days and gives 3
                // March; with no clamping, both leave the date alone.
                lastDay = lastDay.plusDays(dayOverflow == DayOverflow.FirstDay ? 1 : overflowDays);
            }
            // Days and smaller units are subtracted afterwards from the adjusted date. Year and
            // month are zero in that call, so the overflow mode has no effect there.
            return new DateTime(lastDay).minus(0, 0, day, hour, minute, second, nanoseconds, DayOverflow.LastDay);
        }
        return new DateTime(dateTime.minus(year, month, day, hour, minute, second, nanoseconds,
                hirondelle.date4j.DateTime.DayOverflow.valueOf(dayOverflow.name())));
    }

    public boolean gt(DateTime other) {
        return dateTime.gt(other.dateTime);
    }

    public String format(String format) {
        return dateTime.format(format);
    }

    /**
     * 日期部分，格式 YYYY-MM-DD
     */
    public String toDate() {
        return dateTime.format("YYYY-MM-DD");
    }

    @Override
    public String toString() {
        // Returns date4j's own text form of the wrapped value, which can carry time parts that
        // toDate leaves out.
        return dateTime.toString();
    }
}
