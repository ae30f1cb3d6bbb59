/*
 * Builds time zones from second offsets, formats epoch milliseconds as text in a zone, and parses
 * text back into dates. Site codes choose the date order for pickers and labels. The format-taking
 * helpers set the zone on the caller's SimpleDateFormat itself, and most parsing failures fall
 * back to the current time or the input text rather than throwing.
 */
package com.briririo.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Time zones given as offsets from GMT, and calendars and dates in such a zone.
 */
object CalendarUtil {

    /**
     * A fixed zone whose raw offset is offsetSeconds, e.g. 28800 gives "GMT+08:00".
     */
    @JvmStatic
    fun getTimeZone(offsetSeconds: Int): TimeZone {
        // The sign is handled apart from the magnitude, e.g. -12600 gives 210 minutes and
        // "GMT-03:30". Leftover seconds below a minute are dropped.
        val minutes = abs(offsetSeconds) / 60
        val id = String.format(
            Locale.US, "GMT%s%02d:%02d",
            if (offsetSeconds < 0) "-" else "+", minutes / 60, minutes % 60
        )
        return TimeZone.getTimeZone(id)
    }

    /**
     * The phone's current offset from GMT in whole hours, e.g. 8 in China.
     */
    @JvmStatic
    fun getTimeZone(): Int {
        // getOffset includes daylight saving at this moment, and the division truncates toward
        // zero, so a +5:30 zone gives 5 and a -3:30 zone gives -3.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (3600 * 1000)
    }

    /**
     * A calendar in the given zone, or in the phone's zone when none is given.
     */
    @JvmStatic
    fun getInstance(timeZone: TimeZone?): Calendar {
        return Calendar.getInstance(timeZone ?: TimeZone.getDefault())
    }

    @JvmStatic
    fun getDateByMillis(timeZone: TimeZone?, timeInMillis: Long, format: SimpleDateFormat): String {
        // The zone is set on the caller's format object and stays there for later uses. A null
        // zone keeps whatever zone the format already had.
        if (timeZone != null) {
            format.timeZone = timeZone
        }
        return format.format(Date(timeInMillis))
    }

    /**
     * Date and time to the second in the given zone, e.g. "2024-05-01 08:30:00".
     */
    @JvmStatic
    fun getDateTimeString(timeZone: TimeZone?, timeInMillis: Long): String {
        // A fresh formatter each call, so no shared SimpleDateFormat is mutated or used across
        // threads.
        return getDateByMillis(timeZone, timeInMillis, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
    }

    /**
     * Date and time to the minute in the given zone, ordered for the user's site as the app's date
     * labels are: "us" 04/05/2023 08:30, "eu" 05/04/2023 08:30, otherwise 2023-04-05 08:30.
     */
    @JvmStatic
    fun getStringUntilTheMinute(timeZone: TimeZone?, site: String?, timeInMillis: Long): String {
        // Site codes match exactly and case-sensitively, so "US" falls to the ISO-like default.
        val pattern = when (site) {
            "us" -> "MM/dd/yyyy HH:mm"
            "eu" -> "dd/MM/yyyy HH:mm"
            else -> "yyyy-MM-dd HH:mm"
        }
        return getDateByMillis(timeZone, timeInMillis, SimpleDateFormat(pattern, Locale.getDefault()))
    }

    /**
     * The date that dateString gives in the format, read in the given zone (the format's own zone
     * when none is given); the current time when there is no date to read.
     */
    @JvmStatic
    fun getDate(timeZone: TimeZone?, dateString: String?, format: SimpleDateFormat): Date {
        if (timeZone != null) {
            format.timeZone = timeZone
        }
        return try {
            // A null string becomes "", which fails to parse and yields the current time.
            // parse(String) may stop before the end, so "2024-05-01xyz" still reads as 2024-05-01.
            format.parse(dateString ?: "") ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    /**
     * The current time in milliseconds, as a calendar in the given zone gives it.
     */
    @JvmStatic
    fun getCurrentTimeInMillis(timeZone: TimeZone?): Long {
        // Epoch milliseconds are the same in every zone, so the zone picked here does not change
        // the number returned.
        return getInstance(timeZone).timeInMillis
    }

    /**
     * Whether timeInMillis lies after the current time.
     */
    @JvmStatic
    fun isAfterCurrentTime(timeZone: TimeZone?, timeInMillis: Long): Boolean {
        // Strictly greater: a time equal to now counts as not after.
        return timeInMillis > getCurrentTimeInMillis(timeZone)
    }

    /**
     * The date order of a server site, as the date pickers show it: "cn" 2024-05-09, "eu"
     * 09/05/2024, any other site 05/09/2024.
     */
    @JvmStatic
    fun getSimpleDateFormatBySeverSite(site: String?): SimpleDateFormat {
        // The default here is month-first, unlike getStringUntilTheMinute, whose default is
        // year-first. "cn" and "eu" must be matched exactly.
        return when (site) {
            "cn" -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            "eu" -> SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            else -> SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        }
    }

    /**
     * The date that dateString gives in the date order of the site.
     */
    @JvmStatic
    fun getDateBySite(timeZone: TimeZone?, dateString: String?, site: String?): Date {
        return getDate(timeZone, dateString, getSimpleDateFormatBySeverSite(site))
    }

    /**
     * A date read in one format and written in another, e.g. "2023-04-05" to "04/05/2023"; the
     * text unchanged when it cannot be read.
     */
    @JvmStatic
    fun getFormatDate(srcFormat: SimpleDateFormat, date: String?, dstFormat: SimpleDateFormat): String {
        return try {
            // On failure the input text comes back unchanged, with null turned into "". For
            // example "2023-04-05" read as yyyy-MM-dd and written as MM/dd/yyyy gives
            // "04/05/2023".
            dstFormat.format(srcFormat.parse(date ?: "") ?: return date ?: "")
        } catch (e: ParseException) {
            date ?: ""
        }
    }

    /**
     * A time given in seconds, written in the zone offsetSeconds from GMT.
     */
    @JvmStatic
    fun getDateTimeByOffset(offsetSeconds: Int, timeInSeconds: Long, format: SimpleDateFormat): String {
        // Seconds become milliseconds in Long, so no Int overflow. The zone comes from
        // getTimeZone(offsetSeconds), e.g. 3600 gives GMT+01:00.
        return getDateByMillis(getTimeZone(offsetSeconds), timeInSeconds * 1000, format)
    }
}
