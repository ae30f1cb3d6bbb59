// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_event_center_main: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_event_center_main

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Each access here runs findViewById again, whereas the plugin's own code caches each view per
 * Activity.
 */
val Activity.flEventCenterMainEditBar: android.widget.FrameLayout
    get() = findViewById(R.id.flEventCenterMainEditBar)

val Activity.ivEventCenterMainEditBarDelete: android.widget.ImageView
    get() = findViewById(R.id.ivEventCenterMainEditBarDelete)

val Activity.ivEventCenterMainEditBarSelectAll: android.widget.ImageView
    get() = findViewById(R.id.ivEventCenterMainEditBarSelectAll)

val Activity.stlEventCenterMainTabContainer: com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout
    get() = findViewById(R.id.stlEventCenterMainTabContainer)

val Activity.vpEventCenterMainFragmentContainer: com.briririo.smarthome.base.wiget.ScrollerViewPager
    get() = findViewById(R.id.vpEventCenterMainFragmentContainer)
