/*
 * One static method that forwards the message unchanged to ViseLog.d.
 */
package com.briririo.common.log;

import com.vlog.ViseLog;

/**
 * Debug-level log line through ViseLog.
 */
public class DebugLog {

    public static void log(Object message) {
        ViseLog.d(message);
    }
}
