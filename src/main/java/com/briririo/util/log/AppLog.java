package com.briririo.util.log;

import com.vlog.ViseLog;

/**
 * Static log calls of the older camera and BLE code, written to the app log.
 */
public class AppLog {

    public static void debug(String msg) {
        ViseLog.d(msg);
    }

    public static void info(String msg) {
        ViseLog.i(msg);
    }

    public static void log(String msg) {
        ViseLog.i(msg);
    }
}
