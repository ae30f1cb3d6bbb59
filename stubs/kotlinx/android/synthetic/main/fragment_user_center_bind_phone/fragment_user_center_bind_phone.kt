// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_user_center_bind_phone: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_user_center_bind_phone

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

val Fragment.btnBindPhoneNext: android.widget.Button?
    get() = view?.findViewById(R.id.btnBindPhoneNext)

val Fragment.ciBindPhoneArea: com.briririo.smarthome.base.wiget.CommonItem?
    get() = view?.findViewById(R.id.ciBindPhoneArea)

val Fragment.ciPhoneNumber: com.briririo.smarthome.base.wiget.CommonItem?
    get() = view?.findViewById(R.id.ciPhoneNumber)

/**
 * Throws IllegalStateException without a view, where the plugin's property gives null.
 */
val Fragment.rlUserCenterBindPhone: android.widget.RelativeLayout
    get() = requireView().findViewById(R.id.rlUserCenterBindPhone)
