/*
 * Turns off swiping on the ViewPager: both touch hooks return swipeLocked without calling the
 * ViewPager code, and because that field is private and always false, the pager neither intercepts
 * nor uses touches, so only code can change pages.
 */
package com.briririo.smarthome.business.launch;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlide extends ViewPager {
    private boolean swipeLocked = false;

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.swipeLocked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.swipeLocked;
    }
}
