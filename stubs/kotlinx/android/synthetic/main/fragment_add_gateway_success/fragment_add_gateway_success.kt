// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_add_gateway_success: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_add_gateway_success

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws IllegalStateException without a fragment view, where the plugin returns null.
 */
val Fragment.btnHubConfigWifi: android.widget.Button
    get() = requireView().findViewById(R.id.btnHubConfigWifi)

val Fragment.ivPairResultStatus: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivPairResultStatus)

val Fragment.tvHubPairLater: android.widget.TextView
    get() = requireView().findViewById(R.id.tvHubPairLater)

val Fragment.tvPairResultDescTitle: com.briririo.smarthome.base.wiget.TitleTextView
    get() = requireView().findViewById(R.id.tvPairResultDescTitle)
