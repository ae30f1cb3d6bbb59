// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_feedback_select_type_child: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_feedback_select_type_child

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws without a view; the plugin returns null.
 */
val Fragment.llTypeChildContainer: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llTypeChildContainer)
