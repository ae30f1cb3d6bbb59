/*
 * Static helpers that turn durations into "mm:ss" or "hh:mm:ss" text, format timestamps and the
 * current time with fixed or caller-given patterns, and check whether a "yyyy-MM-dd" string falls
 * on today. The day parser comes from a per-thread cache that getDateFormat fills on first use.
 * The "yyyy-MM-dd HH:mm:ss" formatter is one static instance shared by getYmdhms and
 * getCurrentTime.
 */
package com.briririo.smarthome.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具  日期格式帮助类
 */

public final class DateUtil {


    public static final String DATE_FORMAT_YEAR_MONTH = "yyyy-MM";

    public static final String FORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss";

    /**
     * 默认时间格式
     **/
    private static SimpleDateFormat ymdhms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

    public static String millisecond2String(long time) {
        int ss;
        int mi;
        int hh;
        // Milliseconds are rounded to whole seconds first, then split into seconds, minutes and
        // hours; e.g. 3,725,600 ms becomes 3726 s, which gives ss 6, mi 2, hh 1 and the text
        // "01:02:06".
        time = Math.round((time / 1000.0f));
        ss = (int) (time % 60);
        time -= ss;
        time /= 60;
        mi = (int) (time % 60);
        time -= mi;
        time /= 60;
        hh = (int) (time);
        // Hours appear only when nonzero, so 125 s gives "02:05" rather than "00:02:05".
        if (hh > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hh, mi, ss);
        }
        return String.format(Locale.US, "%02d:%02d", mi, ss);
    }


    public static String second2String(int time) {
        int ss;
        int mi;
        int hh;

        // Same split as millisecond2String, but the input is already whole seconds, so no rounding
        // happens; e.g. 59 gives "00:59".
        ss = (int) (time % 60);
        time -= ss;
        time /= 60;
        mi = (int) (time % 60);
        time -= mi;
        time /= 60;
        hh = (int) (time);
        if (hh > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hh, mi, ss);
        }
        return String.format(Locale.US, "%02d:%02d", mi, ss);
    }

    public static boolean IsToday(String day) throws ParseException {

        if (TextUtils.isEmpty(day)) {
            return false;
        }

        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));

        Calendar sday = Calendar.getInstance();
        // The string is parsed with the per-thread "yyyy-MM-dd" format, so text that does not
        // start in that shape throws a ParseException to the caller.
        sday.setTime(getDateFormat().parse(day));

        // Year and day-of-year are compared in the default calendar and time zone, so any time of
        // day on the current date counts as today.
        return sday.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                // 并且日期差要为0
                && sday.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0;
    }


    public static SimpleDateFormat getDateFormat() {
        // Each thread lazily gets its own formatter with the China locale, because a
        // SimpleDateFormat instance is not thread-safe.
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }


    public static String getCurrent(String pattern) {
        // A new formatter is built on every call, using the caller's pattern and the default
        // locale.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return getYmdhms(System.currentTimeMillis());
    }

    public static String getDateString(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static String getDateByTimemills(long timeInMillis, SimpleDateFormat format) {
        return format.format(new Date(timeInMillis));
    }


    public static String getYmdhms(long timestampNow) {
        // Formats with the single static "yyyy-MM-dd HH:mm:ss" formatter in the default locale.
        return ymdhms.format(new Date(timestampNow));
    }


    public static String paserFileTimeName(String recoderTime) {
        if (TextUtils.isEmpty(recoderTime))
            return "";
        // Spaces and colons both become dashes, so text shaped like "yyyy-MM-dd HH:mm:ss" turns
        // into "yyyy-MM-dd-HH-mm-ss".
        recoderTime = recoderTime.replace(" ", "-").replace(":", "-");
        return recoderTime;
    }
}
