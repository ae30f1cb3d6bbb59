// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_device_correlative_accessory_list: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_device_correlative_accessory_list

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Each access here runs findViewById again, whereas the plugin's own code caches each view per
 * Activity.
 */
val Activity.llDataEmpty: android.widget.LinearLayout
    get() = findViewById(R.id.llDataEmpty)

val Activity.llEmptyAddContainer: android.widget.LinearLayout
    get() = findViewById(R.id.llEmptyAddContainer)

val Activity.rvDeviceSettingAccessoryList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvDeviceSettingAccessoryList)
