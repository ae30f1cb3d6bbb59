/*
 * A Monitor that adds nothing and only passes its constructor arguments through to it.
 */
package com.briririo.cameramodule.video;

import android.content.Context;
import android.util.AttributeSet;

public class ScreenView extends Monitor {


    public ScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
