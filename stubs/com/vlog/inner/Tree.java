/* Stand-in for ViseLog's log sink (package com.vlog.inner, not served): one planted output of ViseLog. */
package com.vlog.inner;

public interface Tree {
    void log(int priority, String tag, String message, Throwable error);
}
