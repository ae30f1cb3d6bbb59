package com.briririo.smarthome.business.scenes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that reports its full content height, so it can be placed inside a scrolling parent
 * without clipping to one row.
 */
public class CustomListView extends ListView {
    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the list take as much height as it needs so it can sit inside a scrolling parent
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // The shift keeps the size within the bits MeasureSpec leaves for the size, since the top
        // two bits hold the mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
    }
}
