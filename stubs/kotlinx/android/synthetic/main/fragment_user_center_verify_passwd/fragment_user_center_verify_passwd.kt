// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_user_center_verify_passwd: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_user_center_verify_passwd

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

val Fragment.btnVerifyPwd: android.widget.Button?
    get() = view?.findViewById(R.id.btnVerifyPwd)

val Fragment.ciVerifyPwd: com.briririo.smarthome.base.wiget.CommonItem?
    get() = view?.findViewById(R.id.ciVerifyPwd)

/**
 * Throws IllegalStateException without a view; the plugin's property gives null.
 */
val Fragment.rlUserCenterVerifyPwd: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.rlUserCenterVerifyPwd)
