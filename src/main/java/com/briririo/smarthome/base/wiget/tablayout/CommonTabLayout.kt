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
 * A row of equally wide tabs, each an icon above its title (see CustomTabEntity); the current
 * tab shows its selected icon and a highlighted title. Not tied to a pager: the listener decides
 * what a tab change does.
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabs = ArrayList<CustomTabEntity>()
    private var listener: OnTabSelectListener? = null
    private var currentTab = 0

    var textSelectColor: Int = Color.parseColor("#FFC107")
    var textUnselectColor: Int = Color.parseColor("#8A8A8A")

    init {
        orientation = HORIZONTAL
    }

    fun setTabData(tabEntities: ArrayList<CustomTabEntity>?) {
        tabs.clear()
        tabEntities?.let { tabs.addAll(it) }
        removeAllViews()
        tabs.forEachIndexed { index, entity ->
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                setPadding(0, dp(4), 0, dp(4))
                addView(ImageView(context), LayoutParams(dp(24), dp(24)))
                addView(TextView(context).apply {
                    text = entity.tabTitle
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                })
                setOnClickListener {
                    if (currentTab != index) {
                        setCurrentTab(index)
                        listener?.onTabSelect(index)
                    } else {
                        listener?.onTabReselect(index)
                    }
                }
            }
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        updateTabStyles()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    fun setCurrentTab(currentTab: Int) {
        this.currentTab = currentTab
        updateTabStyles()
    }

    fun getCurrentTab(): Int = currentTab

    fun getTabCount(): Int = tabs.size

    private fun updateTabStyles() {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as? LinearLayout ?: continue
            val selected = i == currentTab
            val entity = tabs.getOrNull(i) ?: continue
            (tab.getChildAt(0) as ImageView).setImageResource(if (selected) entity.tabSelectedIcon else entity.tabUnselectedIcon)
            (tab.getChildAt(1) as TextView).setTextColor(if (selected) textSelectColor else textUnselectColor)
            tab.isSelected = selected
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
