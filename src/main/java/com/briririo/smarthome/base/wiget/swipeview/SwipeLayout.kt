package com.briririo.smarthome.base.wiget.swipeview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView

/**
 * List row that slides left to uncover the menu behind it (the second child of its content). A
 * slide past half the menu opens it; a shorter one closes it again.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private var mSwipeEnabled = true

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setSwipeEnable(enable: Boolean) {
        mSwipeEnabled = enable
        if (!enable) close()
    }

    fun setSwipeEnabled(enable: Boolean) = setSwipeEnable(enable)

    private fun menuWidth(): Int {
        val content = getChildAt(0) as? ViewGroup ?: return 0
        return if (content.childCount > 1) content.getChildAt(1).width else 0
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = mSwipeEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!mSwipeEnabled) return false
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            if (scrollX >= menuWidth() / 2) smoothScrollTo(menuWidth(), 0) else smoothClose()
            return true
        }
        return super.onTouchEvent(ev)
    }

    fun smoothClose() = smoothScrollTo(0, 0)

    fun close() = scrollTo(0, 0)
}
