/*
 * A `ScrollView` that takes a vertical drag away from its children once the finger has moved
 * beyond the system touch slop since it went down. Until then, and for horizontal motion, the
 * normal `ScrollView` decision applies.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollView extends ScrollView {

    private int lastY;
    private int touchSlop;

    public RecyclerScrollView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so any movement of the child under the finger
                // does not change the measured distance.
                lastY = (int) e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the down position, not from the previous move,
                // because `lastY` is only set on `ACTION_DOWN`.
                int deltaY = (int) e.getRawY() - lastY;
                // Example with a slop of 24 pixels: a move 20 pixels from the down point is not
                // intercepted, while 25 pixels either up or down is.
                if (Math.abs(deltaY) > touchSlop) {
                    return true;
                }
        }
        // Every other case, and moves within the slop, falls back to the `ScrollView` rule.
        return super.onInterceptTouchEvent(e);
    }

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

}
