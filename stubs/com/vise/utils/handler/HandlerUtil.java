/* Stand-in for ViseUtils' HandlerUtil (com.vise.utils, not served): running work on the main thread. */
package com.vise.utils.handler;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private HandlerUtil() {
    }

    /** Runs r now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }

    public static void runOnUiThreadDelay(Runnable r, long delayMillis) {
        HANDLER.postDelayed(r, delayMillis);
    }

    public static void removeRunnable(Runnable r) {
        HANDLER.removeCallbacks(r);
    }
}
