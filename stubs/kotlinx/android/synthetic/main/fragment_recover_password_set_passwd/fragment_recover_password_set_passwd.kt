// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_recover_password_set_passwd: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_recover_password_set_passwd

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

val Fragment.btnSetPwdSave: android.widget.Button?
    get() = view?.findViewById(R.id.btnSetPwdSave)

val Fragment.ciSetPwd: com.briririo.smarthome.base.wiget.CommonItem?
    get() = view?.findViewById(R.id.ciSetPwd)

val Fragment.ciSetRepwd: com.briririo.smarthome.base.wiget.CommonItem?
    get() = view?.findViewById(R.id.ciSetRepwd)

/**
 * Throws IllegalStateException without a view, where the plugin's property gives null.
 */
val Fragment.llRecoverPwdSetPwd: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llRecoverPwdSetPwd)
