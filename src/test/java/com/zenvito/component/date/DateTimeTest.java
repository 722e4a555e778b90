package com.zenvito.component.date;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The ranges the order and bill screens build: today, yesterday, a week and a month back.
 */
public class DateTimeTest {

    private static String minus(DateTime time, int months, int days, DateTime.DayOverflow overflow) {
        return time.minus(0, months, days, 0, 0, 0, 0, overflow).toDate();
    }

    @Test
    public void dayAndMonthArithmetic() {
        DateTime today = new DateTime("2024-03-31 15:20:10");
        assertEquals("20240331000000", today.getStartOfDay().format("YYYYMMDDhhmmss"));
        assertEquals("20240331235959", today.getEndOfDay().format("YYYYMMDDhhmmss"));
        assertEquals("2024-03-01", today.getStartOfMonth().toDate());
        // A month back from a 31st ends on the last day of the shorter month, or spills to the next.
        assertEquals("2024-02-29", minus(today, 1, 0, DateTime.DayOverflow.LastDay));
        assertEquals("2024-03-01 15:20", today.minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay).format("YYYY-MM-DD hh:mm"));
        assertEquals("2023-12-31", minus(today, 3, 0, DateTime.DayOverflow.LastDay));
        // Days back across a month and a year end.
        assertEquals("2024-02-28", minus(new DateTime("2024-03-02 08:00:00"), 0, 3, DateTime.DayOverflow.LastDay));
        assertEquals("2023-12-27", minus(new DateTime("2024-01-03"), 0, 7, DateTime.DayOverflow.LastDay));
        DateTime yesterday = today.minus(0, 0, 1, 0, 0, 0, 0, DateTime.DayOverflow.LastDay);
        assertTrue(today.getStartOfDay().gt(yesterday.getEndOfDay()));
        assertEquals(Integer.valueOf(1), today.getWeekDay());
        assertEquals("03-31 15:20", today.format("MM-DD hh:mm"));
    }
}
