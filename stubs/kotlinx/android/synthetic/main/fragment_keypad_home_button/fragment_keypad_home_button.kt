// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_keypad_home_button: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_keypad_home_button

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * These throw IllegalStateException when there is no fragment view, where the plugin's properties
 * give null.
 */
val Fragment.cLayoutAtHome: android.view.View
    get() = requireView().findViewById(R.id.cLayoutAtHome)

val Fragment.cLayoutDisarmed: android.view.View
    get() = requireView().findViewById(R.id.cLayoutDisarmed)

val Fragment.ivAtHomeSelected: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivAtHomeSelected)

val Fragment.ivDisarmedSelected: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivDisarmedSelected)

val Fragment.tvHomeButtonHelp: android.widget.TextView?
    get() = view?.findViewById(R.id.tvHomeButtonHelp)
