// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_user_center_bind_email: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_user_center_bind_email

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

val Fragment.btnBindEmailNext: android.widget.Button?
    get() = view?.findViewById(R.id.btnBindEmailNext)

val Fragment.ciBindEmail: com.briririo.smarthome.base.wiget.CommonItem?
    get() = view?.findViewById(R.id.ciBindEmail)

/**
 * Throws IllegalStateException without a view; the plugin gives null.
 */
val Fragment.rlUserCenterBindEmail: android.widget.RelativeLayout
    get() = requireView().findViewById(R.id.rlUserCenterBindEmail)
