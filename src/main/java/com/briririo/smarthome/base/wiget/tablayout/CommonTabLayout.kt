package com.briririo.smarthome.base.wiget.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.briririo.smarthome.base.wiget.tablayout.listener.CustomTabEntity
import com.briririo.smarthome.base.wiget.tablayout.listener.OnTabSelectListener

/**
 * A row of equal tabs, each an icon over a title (the home screen's bottom bar). The selected tab
 * shows its selected icon and a stronger title; a tap selects a tab and tells the listener.
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabs = ArrayList<CustomTabEntity>()
    private var listener: OnTabSelectListener? = null
    private var currentTab = 0

    init {
        orientation = HORIZONTAL
    }

    fun setTabData(tabEntities: ArrayList<CustomTabEntity>) {
        tabs.clear()
        tabs.addAll(tabEntities)
        removeAllViews()
        val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        tabs.forEachIndexed { index, _ ->
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(ImageView(context), LayoutParams(iconSize, iconSize))
                addView(TextView(context).apply {
                    textSize = 11f
                    gravity = Gravity.CENTER
                })
                setOnClickListener {
                    if (index == currentTab) {
                        listener?.onTabReselect(index)
                    } else {
                        setCurrentTab(index)
                        listener?.onTabSelect(index)
                    }
                }
            }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        if (currentTab >= tabs.size) {
            currentTab = 0
        }
        updateTabs()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    fun setCurrentTab(currentTab: Int) {
        this.currentTab = currentTab
        updateTabs()
    }

    private fun updateTabs() {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as LinearLayout
            val entity = tabs[i]
            val selected = i == currentTab
            (tab.getChildAt(0) as ImageView).setImageResource(
                if (selected) entity.getTabSelectedIcon() else entity.getTabUnselectedIcon()
            )
            (tab.getChildAt(1) as TextView).apply {
                text = entity.getTabTitle()
                setTextColor(if (selected) Color.WHITE else Color.GRAY)
            }
        }
    }
}
