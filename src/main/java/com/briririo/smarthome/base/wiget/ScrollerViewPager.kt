/*
 * The flag gates only the two touch entry points, which is why setCurrentItem still works.
 */
package com.briririo.smarthome.base.wiget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping between pages can be switched off (setDisableScroll(true)), for
 * example while a page is in edit mode; pages can still be changed from code.
 */
class ScrollerViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var disableScroll = false

    fun setDisableScroll(disableScroll: Boolean) {
        this.disableScroll = disableScroll
    }

    /**
     * Not intercepting leaves every touch to the page's own views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        !disableScroll && super.onInterceptTouchEvent(ev)

    /**
     * Returning false lets the pager ignore drags that reach it directly.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = !disableScroll && super.onTouchEvent(ev)
}
