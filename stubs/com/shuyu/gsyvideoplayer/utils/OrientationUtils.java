/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (not served): turns the player's activity between portrait and
 * landscape on request. It does not follow the device's sensor, so there is no listener to release.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class OrientationUtils {
    private final Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYVideoView player) {
        this.activity = activity;
    }

    /** Portrait to landscape and back. */
    public void resolveByClick() {
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(screenType);
    }

    /** ActivityInfo.SCREEN_ORIENTATION_PORTRAIT or _LANDSCAPE. */
    public int getScreenType() {
        return screenType;
    }

    public void releaseListener() {
    }
}
