// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_event_condition_filter: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_event_condition_filter

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Each access here runs findViewById again, whereas the plugin's own code caches each view per
 * Activity.
 */
val Activity.cdEventConditionFilterDeviceContainer: android.widget.FrameLayout
    get() = findViewById(R.id.cdEventConditionFilterDeviceContainer)

val Activity.cvEventConditionFilterDateContainer: android.widget.FrameLayout
    get() = findViewById(R.id.cvEventConditionFilterDateContainer)

val Activity.rcvEventConditionFilterCollectContainer: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rcvEventConditionFilterCollectContainer)

val Activity.rcvEventConditionFilterDeviceContainer: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rcvEventConditionFilterDeviceContainer)

val Activity.rcvEventConditionFilterEventContainer: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rcvEventConditionFilterEventContainer)

val Activity.rcvEventConditionFilterReadContainer: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rcvEventConditionFilterReadContainer)

val Activity.tVStarred: android.widget.TextView
    get() = findViewById(R.id.tVStarred)

val Activity.tvEventConditionFilterDateSrc: android.widget.TextView
    get() = findViewById(R.id.tvEventConditionFilterDateSrc)

val Activity.tvRead: android.widget.TextView
    get() = findViewById(R.id.tvRead)
