/*
 * Stand-in for the original ViseLog (com.vise.log, not served), which the older app version calls:
 * hands each message on to the com.vlog stand-in.
 */
package com.vise.log;

public final class ViseLog {
    private ViseLog() {
    }

    public static void d(Object message) {
        com.vlog.ViseLog.d(message);
    }

    public static void i(Object message) {
        com.vlog.ViseLog.i(message);
    }

    public static void e(Object message) {
        com.vlog.ViseLog.e(message);
    }
}
