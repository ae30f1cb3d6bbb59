/* Stand-in for MPAndroidChart's ColorTemplate (v3.0 API, not served): ready-made colours. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    private ColorTemplate() {
    }

    /** Android's "holo blue", #33B5E5. */
    public static int getHoloBlue() {
        return Color.rgb(0x33, 0xB5, 0xE5);
    }
}
