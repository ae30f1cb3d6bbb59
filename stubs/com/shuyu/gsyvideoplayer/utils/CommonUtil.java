/* Stand-in for GSYVideoPlayer's CommonUtil (not served): the helper the app calls. */
package com.shuyu.gsyvideoplayer.utils;

import android.text.format.DateUtils;

public final class CommonUtil {

    private CommonUtil() {
    }

    /** A time in ms as "MM:SS", or "H:MM:SS" from an hour on. */
    public static String stringForTime(int timeMs) {
        // GSYVideoPlayer's own stringForTime gives "00:00" for a time of zero or less, or of 24
        // hours or more. This stub passes every time to DateUtils, so 24 hours shows as
        // "24:00:00".
        return DateUtils.formatElapsedTime(timeMs / 1000);
    }
}
