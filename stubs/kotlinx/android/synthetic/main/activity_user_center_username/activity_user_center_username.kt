// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_user_center_username: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_user_center_username

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Each read repeats findViewById, while the plugin caches views per activity.
 */
val Activity.btnNiceNameSave: android.widget.Button
    get() = findViewById(R.id.btnNiceNameSave)

// Nullable as the plugin's platform type lets it be: the nickname screen reads it (with ?.) before its
// layout is set.
val Activity.ciUsername: com.briririo.smarthome.base.wiget.CommonItem?
    get() = findViewById(R.id.ciUsername)

val Activity.llUserCenterName: android.widget.LinearLayout
    get() = findViewById(R.id.llUserCenterName)
