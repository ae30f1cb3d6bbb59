package com.briririo.smarthome.base.wiget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * The titles of a ViewPager's pages as a scrolling row of tabs with a line under the selected
 * one: tapping a title turns to its page, turning the page selects its title. setTabClickable
 * turns the taps off and on (for example while a page is being edited).
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null
    /** The selected tab's position. */
    var currentTab = 0
        private set
    private var tabClickable = true
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val density = resources.displayMetrics.density

    init {
        isFillViewport = true
        setWillNotDraw(false)
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(vp: ViewPager) {
        viewPager = vp
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentTab = position
                updateTabs()
            }
        })
        currentTab = vp.currentItem
        notifyDataSetChanged()
    }

    fun setTabClickable(clickable: Boolean) {
        tabClickable = clickable
    }

    /** Rebuilds the tabs from the pager's page titles. */
    private fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        val adapter = viewPager?.adapter ?: return
        val padding = (15 * density).toInt()
        for (i in 0 until adapter.count) {
            tabsContainer.addView(TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                textSize = 15f
                setPadding(padding, 0, padding, 0)
                setOnClickListener {
                    if (tabClickable) {
                        viewPager?.currentItem = i
                    }
                }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        updateTabs()
    }

    private fun updateTabs() {
        for (i in 0 until tabsContainer.childCount) {
            (tabsContainer.getChildAt(i) as TextView).setTextColor(if (i == currentTab) Color.WHITE else Color.GRAY)
        }
        tabsContainer.getChildAt(currentTab)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        val lineHeight = 2 * density
        canvas.drawRect(tab.left.toFloat(), height - lineHeight, tab.right.toFloat(), height.toFloat(), indicatorPaint)
    }
}
