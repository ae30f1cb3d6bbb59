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
        if (timeZone != null) {
            format.timeZone = timeZone
        }
        return format.format(Date(timeInMillis))
    }

    /**
     * The date and time of timeInMillis in the given zone, e.g. "2023-02-24 15:30:00".
     */
    @JvmStatic
    fun getDateTimeString(timeZone: TimeZone?, timeInMillis: Long): String {
        return getDateByMillis(timeZone, timeInMillis, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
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
            format.parse(dateString ?: "") ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }
}
