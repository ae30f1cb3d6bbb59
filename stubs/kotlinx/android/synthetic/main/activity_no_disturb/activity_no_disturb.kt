// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_no_disturb: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_no_disturb

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Looked up on every read; the plugin caches views.
 */
val Activity.mcvNoDisturbSwitchOff: com.briririo.smarthome.base.wiget.MyCardView
    get() = findViewById(R.id.mcvNoDisturbSwitchOff)

val Activity.mcvNoDisturbSwitchOn: com.briririo.smarthome.base.wiget.MyCardView
    get() = findViewById(R.id.mcvNoDisturbSwitchOn)
