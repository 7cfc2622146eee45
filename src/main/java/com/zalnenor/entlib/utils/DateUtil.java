/*
 * Converts between millisecond timestamps, Date objects and pattern strings, with each call
 * building its own SimpleDateFormat in Locale.CHINA. Empty, non-positive or unparseable input
 * yields "" or null instead of an exception.
 */
package com.zalnenor.entlib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。服务器时间是毫秒时间戳，格式串如 "yyyy-MM-dd HH:mm"，按设备时区显示。
 */
public class DateUtil {

    /**
     * 毫秒时间戳转字符串。0 或负数表示没有时间，返回 ""。
     */
    public static String getDateToString(long milliseconds, String pattern) {
        if (milliseconds <= 0) {
            return "";
        }
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. An invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Date 转字符串，null 返回 ""
     */
    public static String date2String(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按 pattern 解析字符串，格式不符时返回 null
     */
    public static Date string2Date(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // parse reads from the start of the string and ignores trailing text. For example,
            // "2019-05-06 14:05" with pattern yyyy-MM-dd gives midnight of that day.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把 fromPattern 格式的时间串转成 toPattern 格式，如 "2019-05-06 14:05:30" -> "14:05"。
     * 解析失败返回 ""。
     */
    public static String string2String(String time, String fromPattern, String toPattern) {
        Date date = string2Date(time, fromPattern);
        return date == null ? "" : date2String(date, toPattern);
    }

    /**
     * 时间是否在最近一年内（不早于当前时间减一年）
     */
    public static boolean inYear(long milliseconds) {
        Calendar oneYearAgo = Calendar.getInstance();
        oneYearAgo.add(Calendar.YEAR, -1);
        // The bound is inclusive, and any future time also counts as within the year.
        return milliseconds >= oneYearAgo.getTimeInMillis();
    }
}
