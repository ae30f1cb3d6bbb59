/*
 * Stand-in for the ViseLog logging library (package com.vlog, not served by any registry): the members the
 * app calls, written from its callers. Messages go to the planted trees (android.util.Log through LogcatTree).
 */
package com.vlog;

import com.vlog.inner.Tree;

import java.util.ArrayList;
import java.util.List;

public final class ViseLog {
    private static final LogConfig CONFIG = new LogConfig();
    private static final List<Tree> TREES = new ArrayList<>();
    private static final ThreadLocal<String> NEXT_TAG = new ThreadLocal<>();

    private ViseLog() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static synchronized void plant(Tree tree) {
        TREES.add(tree);
    }

    public static synchronized void uprootAll() {
        TREES.clear();
    }

    /** The tag for the next message logged on this thread. */
    public static Logger setTag(String tag) {
        NEXT_TAG.set(tag);
        return Logger.INSTANCE;
    }

    public static void v(Object message) {
        log(android.util.Log.VERBOSE, message);
    }

    public static void d(Object message) {
        log(android.util.Log.DEBUG, message);
    }

    public static void i(Object message) {
        log(android.util.Log.INFO, message);
    }

    public static void w(Object message) {
        log(android.util.Log.WARN, message);
    }

    public static void e(Object message) {
        log(android.util.Log.ERROR, message);
    }

    /** A message followed by what went with it (a Throwable is logged with its stack trace). */
    public static void e(String message, Object... args) {
        StringBuilder text = new StringBuilder(message);
        for (Object arg : args) {
            text.append(arg instanceof Throwable ? android.util.Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
        }
        log(android.util.Log.ERROR, text.toString());
    }

    static void log(int priority, Object message) {
        String tag = NEXT_TAG.get();
        NEXT_TAG.remove();
        if (!CONFIG.allowLog) {
            return;
        }
        if (tag == null) {
            tag = CONFIG.tag;
        }
        String text;
        Throwable error = null;
        if (message instanceof Throwable) {
            error = (Throwable) message;
            text = android.util.Log.getStackTraceString(error);
        } else {
            text = String.valueOf(message);
        }
        List<Tree> trees;
        synchronized (ViseLog.class) {
            trees = new ArrayList<>(TREES);
        }
        for (Tree tree : trees) {
            tree.log(priority, tag, text, error);
        }
    }

    /** What {@link #setTag} hands back: logs the next message under that tag. */
    public static final class Logger {
        static final Logger INSTANCE = new Logger();

        public void d(Object message) {
            log(android.util.Log.DEBUG, message);
        }

        public void i(Object message) {
            log(android.util.Log.INFO, message);
        }

        public void w(Object message) {
            log(android.util.Log.WARN, message);
        }

        public void e(Object message) {
            log(android.util.Log.ERROR, message);
        }
    }

    public static final class LogConfig {
        boolean allowLog = true;
        boolean showBorders;
        String tag = "ViseLog";

        public LogConfig configAllowLog(boolean allowLog) {
            this.allowLog = allowLog;
            return this;
        }

        /**
         * Only stores the flag, and nothing in this stub reads it, so messages never get the
         * borders that ViseLog draws around them when this is on.
         */
        public LogConfig configShowBorders(boolean showBorders) {
            this.showBorders = showBorders;
            return this;
        }
    }
}
