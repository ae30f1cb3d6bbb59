/*
 * Stores and reads int values in the app's private "ble_dfu" SharedPreferences. Writes use apply,
 * so they are saved in the background, and a key that was never set reads as 0.
 */
package com.briririo.blemodule.dfu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across connections for the firmware update (the negotiated MTU).
 */
public class Utils {

    private static final String PREFERENCES_NAME = "ble_dfu";

    public static void setIntSharedPreference(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getIntSharedPreference(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
