/*
 * Reports the device's current offset from UTC in whole hours.
 */
package com.briririo.smarthome.utils;

import java.util.TimeZone;

/**
 * 时区管理类
 */

public class TimeZoneUtil {
    public static int getTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Integer division truncates toward zero: +5:30 gives 5, and -3:30 gives -3.
        return (tz.getOffset(System.currentTimeMillis()) / 1000 / 3600);
    }
}
