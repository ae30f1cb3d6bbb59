// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_outer_doorbell_safety_guideline_3: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_outer_doorbell_safety_guideline_3

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws without a view; the plugin gives null.
 */
val Fragment.rlSafetyGuideline3: android.widget.RelativeLayout
    get() = requireView().findViewById(R.id.rlSafetyGuideline3)
