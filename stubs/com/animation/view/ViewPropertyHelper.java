/* Stand-in for the small view-property helper com.animation.view.ViewPropertyHelper (not served): sets a view's property. */
package com.animation.view;

import android.view.View;

public final class ViewPropertyHelper {

    private ViewPropertyHelper() {
    }

    public static void setTranslationX(View view, float value) {
        view.setTranslationX(value);
    }

    public static void setPivotX(View view, float value) {
        view.setPivotX(value);
    }

    public static void setPivotY(View view, float value) {
        view.setPivotY(value);
    }

    public static void setScaleX(View view, float value) {
        view.setScaleX(value);
    }

    public static void setScaleY(View view, float value) {
        view.setScaleY(value);
    }

    public static void setAlpha(View view, float value) {
        view.setAlpha(value);
    }
}
