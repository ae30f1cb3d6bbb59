package com.briririo.smarthome.base.wiget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping between pages can be switched off (the event centre turns it off while
 * its list is in edit mode); pages can still be changed from code.
 */
class ScrollerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var disableScroll = false

    fun setDisableScroll(disableScroll: Boolean) {
        this.disableScroll = disableScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !disableScroll && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return !disableScroll && super.onTouchEvent(ev)
    }
}
