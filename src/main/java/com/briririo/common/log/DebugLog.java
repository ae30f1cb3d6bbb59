package com.briririo.common.log;

import com.vlog.ViseLog;

/**
 * Debug output of the older splash screen, written to the app's log (ViseLog) under "DebugLog".
 */
public class DebugLog {

    public static void log(String message) {
        ViseLog.setTag("DebugLog").d(message);
    }
}
