// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_accessory_event_detection: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_accessory_event_detection

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws without a fragment view; the plugin returns null.
 */
val Fragment.mcvDetectionOff: com.briririo.smarthome.base.wiget.MyCardView
    get() = requireView().findViewById(R.id.mcvDetectionOff)

val Fragment.mcvDetectionOn: com.briririo.smarthome.base.wiget.MyCardView
    get() = requireView().findViewById(R.id.mcvDetectionOn)
