/* Stand-in for ViseLog's LogcatTree (package com.vlog.inner, not served): writes to android.util.Log. */
package com.vlog.inner;

public class LogcatTree implements Tree {
    @Override
    public void log(int priority, String tag, String message, Throwable error) {
        android.util.Log.println(priority, tag, message);
    }
}
