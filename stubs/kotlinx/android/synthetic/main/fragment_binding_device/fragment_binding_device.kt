// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_binding_device: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_binding_device

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * requireView throws IllegalStateException when the fragment has no view; the plugin's property
 * returns null then.
 */
val Fragment.btFinish: android.widget.Button
    get() = requireView().findViewById(R.id.btFinish)

val Fragment.ciDevName: com.briririo.smarthome.base.wiget.CardViewCommonItem
    get() = requireView().findViewById(R.id.ciDevName)

val Fragment.clBindResult: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.clBindResult)

val Fragment.ivBindingPic: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivBindingPic)

val Fragment.titleTextView: com.briririo.smarthome.base.wiget.TitleTextView
    get() = requireView().findViewById(R.id.titleTextView)

val Fragment.tvDevNameTitle: android.widget.TextView
    get() = requireView().findViewById(R.id.tvDevNameTitle)

val Fragment.tvHelp: android.widget.TextView
    get() = requireView().findViewById(R.id.tvHelp)
