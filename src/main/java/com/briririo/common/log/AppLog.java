/*
 * Each method forwards its argument unchanged to a single ViseLog call, so log and info are
 * interchangeable, as are d and debug. exception passes the Throwable itself to ViseLog.e.
 */
package com.briririo.common.log;

import com.vlog.ViseLog;

/**
 * Static log calls of the older screens, written through ViseLog: log/info at info level,
 * d/debug at debug level, error and exception at error level.
 */
public class AppLog {

    public static void log(Object message) {
        ViseLog.i(message);
    }

    public static void info(Object message) {
        ViseLog.i(message);
    }

    public static void d(Object message) {
        ViseLog.d(message);
    }

    public static void debug(Object message) {
        ViseLog.d(message);
    }

    public static void error(Object message) {
        ViseLog.e(message);
    }

    public static void exception(Throwable e) {
        ViseLog.e(e);
    }
}
