/*
 * Turns raw device angles from the orientation sensor into screen orientation constants and passes
 * them to a registered listener. A reading is dropped if it is unknown or within 30 degrees of the
 * last accepted angle. Otherwise it is sorted into bands near 0, 90, 180 and 270 degrees, and the
 * accepted angle is remembered. The stored orientation value is separate and changes only through
 * setOrientation. A static helper reports whether the system auto-rotate setting is on.
 */
package com.briririo.smarthome.compgallery;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class OrientationManager extends OrientationEventListener {
    private static final String TAG = "com.briririo.smarthome.compgallery.OrientationManager";

    private Context ctx;
    private int previousAngle;
    private int previousOrientation;

    public static boolean isOpenScreenRotate(Context context) {
        int isRotation = 0;
        try {
            // A missing setting leaves the value at 0, so the method returns false. Only 1 counts
            // as enabled.
            isRotation = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isRotation == 1;
    }

    public OrientationManager(Context context) {
        super(context);
        ctx = context;
    }

    public int getOrientation() {
        return previousOrientation;
    }

    public void setOrientation(int newOrientation) {
        previousOrientation = newOrientation;
    }

    @Override
    public void onOrientationChanged(int newAngle) {
        if (newAngle == ORIENTATION_UNKNOWN) {
            return;
        }
        //旋转角度数值要差30后才触发
        if (Math.abs(previousAngle - newAngle) < 30) {
            return;
        }
        if (newAngle <= 350 && newAngle >= 10)
        {
            // Only windows of about 10 degrees either side fire. An angle such as 130 passes the
            // filter and fires nothing, yet still becomes previousAngle below.
            if (newAngle > 80 && newAngle < 100) {
                if (orientationChangeListener != null) {
                    orientationChangeListener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            } else if (newAngle > 170 && newAngle < 190) {
                if (orientationChangeListener != null) {
                    // Near 180 degrees the listener gets plain portrait, the same value it gets
                    // near 0.
                    orientationChangeListener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else if (newAngle > 260 && newAngle < 280) {
                if (orientationChangeListener != null) {
                    orientationChangeListener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        } else {  // 竖屏
            if (orientationChangeListener != null) {
                orientationChangeListener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        previousAngle = newAngle;
    }

    private OrientationChangeListener orientationChangeListener;

    public void setOrientationChangedListener(OrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public interface OrientationChangeListener {
        /**
         * 配合 ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE、
         * ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
         * 或 ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 使用
         */
        void onOrientationChanged(int orientation);
    }
}
