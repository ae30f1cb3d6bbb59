package com.briririo.common.log;

import com.vlog.ViseLog;

/**
 * The older screens' log calls, written to the app's log (ViseLog) under the tag "AppLog".
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void d(String message) {
        ViseLog.setTag(TAG).d(message);
    }

    public static void debug(String message) {
        ViseLog.setTag(TAG).d(message);
    }

    public static void info(String message) {
        ViseLog.setTag(TAG).i(message);
    }

    public static void log(Object message) {
        ViseLog.setTag(TAG).i(String.valueOf(message));
    }

    public static void error(String message) {
        ViseLog.setTag(TAG).e(message);
    }

    public static void exception(Throwable throwable) {
        ViseLog.setTag(TAG).e(android.util.Log.getStackTraceString(throwable));
    }
}
