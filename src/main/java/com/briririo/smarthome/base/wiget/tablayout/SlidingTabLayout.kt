package com.briririo.smarthome.base.wiget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.briririo.smarthome.base.wiget.tablayout.listener.OnTabSelectListener

/**
 * Title tabs of a ViewPager (the pager adapter's page titles), scrolling sideways when they do not
 * fit; the current page's title is highlighted and underlined, and a tap on a title shows its page.
 * Tab width in dp (setTabWidth), 0 for titles as wide as their text; taps can be switched off
 * (setTabClickable) while the pages reload.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val container = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectListener? = null
    private var currentTab = 0
    private var tabWidthDp = 0f
    private var tabClickable = true
    private val indicatorPaint = Paint().apply { color = Color.parseColor("#FFC107") }

    var textSelectColor: Int = Color.parseColor("#FFC107")
    var textUnselectColor: Int = Color.parseColor("#8A8A8A")

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        setWillNotDraw(false)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(vp: ViewPager?) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = vp
        vp?.addOnPageChangeListener(this)
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        container.removeAllViews()
        val adapter = viewPager?.adapter ?: return
        for (i in 0 until adapter.count) {
            val title = TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(dp(12f), 0, dp(12f), 0)
                setOnClickListener {
                    if (!tabClickable) return@setOnClickListener
                    if (viewPager?.currentItem != i) {
                        viewPager?.currentItem = i
                        listener?.onTabSelect(i)
                    } else {
                        listener?.onTabReselect(i)
                    }
                }
            }
            val lp = if (tabWidthDp > 0) LinearLayout.LayoutParams(dp(tabWidthDp), LayoutParams.MATCH_PARENT)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            container.addView(title, lp)
        }
        currentTab = viewPager?.currentItem ?: 0
        updateTabStyles()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    fun setCurrentTab(currentTab: Int) = setCurrentTab(currentTab, true)

    fun setCurrentTab(currentTab: Int, smoothScroll: Boolean) {
        this.currentTab = currentTab
        viewPager?.setCurrentItem(currentTab, smoothScroll)
        updateTabStyles()
    }

    fun getCurrentTab(): Int = currentTab

    fun getTabCount(): Int = container.childCount

    fun setTabWidth(tabWidth: Float) {
        tabWidthDp = tabWidth
        for (i in 0 until container.childCount) {
            container.getChildAt(i).layoutParams = LinearLayout.LayoutParams(if (tabWidth > 0) dp(tabWidth) else LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }
    }

    fun setTabClickable(clickable: Boolean) {
        tabClickable = clickable
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentTab = position
        updateTabStyles()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private fun updateTabStyles() {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? TextView)?.setTextColor(if (i == currentTab) textSelectColor else textUnselectColor)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = container.getChildAt(currentTab) ?: return
        canvas.drawRect(tab.left.toFloat(), (height - dp(2f)).toFloat(), tab.right.toFloat(), height.toFloat(), indicatorPaint)
    }

    private fun dp(value: Float): Int = (value * resources.displayMetrics.density).toInt()
}
