package com.briririo.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date formatting helpers. SimpleDateFormat is not thread safe, so each call makes its own.
 */
object DateUtil {
    const val DATE_FORMAT_YEAR_MONTH = "yyyy-MM"
    const val FORMAT_YYYYMMDDHHMMSS = "yyyyMMddHHmmss"
    private const val FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss"

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    val currentTime: String
        get() = getYmdhms(System.currentTimeMillis())

    @JvmStatic
    fun getCurrent(pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
    }

    /**
     * Formats a time in milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    fun getYmdhms(timeInMillis: Long): String {
        return SimpleDateFormat(FORMAT_YMDHMS, Locale.getDefault()).format(Date(timeInMillis))
    }

    @JvmStatic
    fun getDateString(date: Date, format: SimpleDateFormat): String {
        return format.format(date)
    }

    @JvmStatic
    fun getDateByTimemills(timeInMillis: Long, format: SimpleDateFormat): String? {
        return format.format(Date(timeInMillis))
    }
}
