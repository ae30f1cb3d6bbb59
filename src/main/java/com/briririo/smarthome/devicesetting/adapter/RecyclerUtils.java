/*
 * Static helper that reads the screen width from the context's resources.
 */
package com.briririo.smarthome.devicesetting.adapter;

import android.content.Context;

/**
 * Screen measures for the sliding list rows.
 */
public class RecyclerUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        // Read fresh on each call, so it follows rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
