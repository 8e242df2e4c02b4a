/*
 * Date helpers that take times in either seconds or milliseconds, normalizing them with
 * anyTimeToMs. Comparisons use a Calendar for the ru-RU locale in the default time zone.
 * Formatting uses one SimpleDateFormat per pattern per thread, stored in ThreadLocals and created
 * on first use, because SimpleDateFormat is not safe to share between threads.
 */
package com.miverex.awesomeradio.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Dates {
    public static final long SECOND_IN_MILLIS = 1000;
    public static final long MINUTE = SECOND_IN_MILLIS * 60;
    public static final long HOUR = MINUTE * 60;
    public static final long DAY = HOUR * 24;
    /**
     * A year is counted as 366 days.
     */
    public static final long YEAR = DAY * 366;
    private static final Locale LOCALE = new Locale("ru", "RU");
    private static ThreadLocal<SimpleDateFormat> SIMPLE_DATE_FORMAT = new ThreadLocal<>();
    private static ThreadLocal<SimpleDateFormat> YEAR_FORMAT = new ThreadLocal<>();
    private static ThreadLocal<SimpleDateFormat> MONTH_NAME_YEAR_FORMAT = new ThreadLocal<>();
    private static ThreadLocal<SimpleDateFormat> DAY_MONTH_NAME_YEAR_FORMAT = new ThreadLocal<>();
    private static ThreadLocal<SimpleDateFormat> DAY_MONTH_NAME_FORMAT = new ThreadLocal<>();
    private static ThreadLocal<SimpleDateFormat> UTC_DATE_FORMAT = new ThreadLocal<>();
    private static ThreadLocal<SimpleDateFormat> TIMER_FORMAT = new ThreadLocal<>();

    /**
     * Values up to Integer.MAX_VALUE are read as seconds and multiplied, so 86_400 becomes
     * 86_400_000 ms (one day). Larger values are returned unchanged as milliseconds, so a
     * millisecond value at or below that bound is also read as seconds.
     */
    private static long anyTimeToMs(long time) {
        if (time > Integer.MAX_VALUE)
            return time;
        return time * SECOND_IN_MILLIS;
    }

    /**
     * Compares the calendar year, month and day in the default time zone, not elapsed time, so two
     * times a minute apart across midnight count as different days.
     */
    public static boolean areSameDays(long date1, long date2) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(anyTimeToMs(date1));
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(anyTimeToMs(date2));
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);

        return year1 == year2 && month1 == month2 && day1 == day2;
    }

    public static boolean areSameMonths(long date1, long date2) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(anyTimeToMs(date1));
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);

        calendar.setTimeInMillis(anyTimeToMs(date2));
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);

        return year1 == year2 && month1 == month2;
    }

    public static boolean areSameYears(long date1, long date2) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(anyTimeToMs(date1));
        int year1 = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(anyTimeToMs(date2));
        int year2 = calendar.get(Calendar.YEAR);
        return year1 == year2;
    }

    /**
     * Leaves out the year when the time falls in the current calendar year.
     */
    public static String formatDate(long timeMs) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(anyTimeToMs(timeMs));
        if(calendar.get(Calendar.YEAR) == currentYear)
            return getDayMonthName(timeMs);
        return getDayMonthNameYear(timeMs);
    }

    private static Calendar getCalendar() {
        return Calendar.getInstance(LOCALE);
    }

    public static long getCurrentDaysDiffByDay(long timeMs) {
        timeMs = anyTimeToMs(timeMs);
        return getDatesDiffByDay(timeMs, System.currentTimeMillis());
    }

    /**
     * Truncates toward zero, so a difference of 47 hours gives 1. A negative difference returns
     * -1.
     */
    public static long getDatesDiffByDay(long date1, long date2) {
        long datesDiff = anyTimeToMs(date1) - anyTimeToMs(date2);
        if (datesDiff < 0)
            return -1;
        return datesDiff / DAY;
    }

    public static String getDayMonthName(long timeMs) {
        SimpleDateFormat sdf = DAY_MONTH_NAME_FORMAT.get();
        if(sdf == null){
            // "MMMM" gives the month name in the form used inside a date, while getMonthNameYear
            // uses "LLLL", the standalone form.
            sdf = new SimpleDateFormat("dd MMMM", LOCALE);
            DAY_MONTH_NAME_FORMAT.set(sdf);
        } 
        return sdf.format(anyTimeToMs(timeMs));
    }

    public static String getDayMonthNameYear(long timeMs) {
        SimpleDateFormat sdf = DAY_MONTH_NAME_YEAR_FORMAT.get();
        if(sdf == null){
            sdf = new SimpleDateFormat("dd MMMM yyyy", LOCALE);
            DAY_MONTH_NAME_YEAR_FORMAT.set(sdf);
        }
        return sdf.format(anyTimeToMs(timeMs));
    }

    public static String getMonthNameYear(long timeMs) {
        SimpleDateFormat sdf = MONTH_NAME_YEAR_FORMAT.get();
        if(sdf == null){
            sdf = new SimpleDateFormat("LLLL yyyy", LOCALE);
            MONTH_NAME_YEAR_FORMAT.set(sdf);
        }
        return sdf.format(anyTimeToMs(timeMs));
    }

    public static String getSimpleDate(long timeMs) {
        SimpleDateFormat sdf = SIMPLE_DATE_FORMAT.get();
        if(sdf == null){
            sdf = new SimpleDateFormat("dd.MM.yyyy", LOCALE);
            SIMPLE_DATE_FORMAT.set(sdf);
        }
        return sdf.format(anyTimeToMs(timeMs));
    }

    /**
     * Formats a duration rather than a date: the value is not passed through anyTimeToMs, and UTC
     * keeps any zone offset out. For example, 3_725_000 ms gives "1 : 02 : 05"; hours wrap to 0
     * after 24.
     */
    public static String getTimerTime(long timeMs) {
        SimpleDateFormat sdf = TIMER_FORMAT.get();
        if(sdf == null){
            sdf = new SimpleDateFormat("H : mm : ss", LOCALE);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            TIMER_FORMAT.set(sdf);
        }
        return sdf.format(timeMs);
    }

    /**
     * Today's date in UTC as year-month-day, which can differ from the local date near midnight.
     */
    public static String getUTCDate() {
        SimpleDateFormat sdf = UTC_DATE_FORMAT.get();
        if(sdf == null){
            sdf = new SimpleDateFormat("yyyy-MM-dd", LOCALE);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            UTC_DATE_FORMAT.set(sdf);
        }
        return sdf.format(new Date());
    }

    public static String getYear(long timeMs) {
        SimpleDateFormat sdf = YEAR_FORMAT.get();
        if(sdf == null){
            sdf = new SimpleDateFormat("yyyy", LOCALE);
            YEAR_FORMAT.set(sdf);
        }
        return sdf.format(anyTimeToMs(timeMs));
    }
}
