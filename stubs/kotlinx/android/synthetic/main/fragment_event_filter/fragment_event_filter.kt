// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_event_filter: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_event_filter

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws without a fragment view; the plugin returns null.
 */
val Fragment.humanFilterSwitch: com.briririo.smarthome.base.wiget.MyCardView
    get() = requireView().findViewById(R.id.humanFilterSwitch)

val Fragment.moveOnFilterSwitch: com.briririo.smarthome.base.wiget.MyCardView
    get() = requireView().findViewById(R.id.moveOnFilterSwitch)
