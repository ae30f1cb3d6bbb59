// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_aibox_ipc_init: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_aibox_ipc_init

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws IllegalStateException without a fragment view; the plugin returns null instead.
 */
val Fragment.btnComInitNext: android.widget.Button
    get() = requireView().findViewById(R.id.btnComInitNext)

val Fragment.deviceIv: android.widget.ImageView
    get() = requireView().findViewById(R.id.deviceIv)

val Fragment.titleTextView: com.briririo.smarthome.base.wiget.TitleTextView
    get() = requireView().findViewById(R.id.titleTextView)

val Fragment.tvHowToInit: android.widget.TextView
    get() = requireView().findViewById(R.id.tvHowToInit)
