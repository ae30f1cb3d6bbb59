/*
 * A `GridView` that ignores the height limit from its parent and measures tall enough for all its
 * rows. This suits a scrolling container.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced by `AT_MOST` `Integer.MAX_VALUE >> 2` (536,870,911). The
        // shift keeps the size clear of the two top bits where a `MeasureSpec` stores its mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
