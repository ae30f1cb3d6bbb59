// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_night_vision: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_night_vision

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Looked up on every read, unlike the plugin's per-activity cache.
 */
val Activity.mcvNightVisionSwitchOff: com.briririo.smarthome.base.wiget.MyCardView
    get() = findViewById(R.id.mcvNightVisionSwitchOff)

val Activity.mcvNightVisionSwitchOn: com.briririo.smarthome.base.wiget.MyCardView
    get() = findViewById(R.id.mcvNightVisionSwitchOn)
