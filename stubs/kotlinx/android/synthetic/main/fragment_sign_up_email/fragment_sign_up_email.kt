// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_sign_up_email: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_sign_up_email

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

val Fragment.btnEmailNext: android.widget.Button?
    get() = view?.findViewById(R.id.btnEmailNext)

val Fragment.ciEmail: com.briririo.smarthome.base.wiget.CommonItem?
    get() = view?.findViewById(R.id.ciEmail)

/**
 * Throws IllegalStateException without a view, where the plugin's property gives null.
 */
val Fragment.llSignUpEmail: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById(R.id.llSignUpEmail)

val Fragment.tvSignUpPhoneNumber: android.widget.TextView
    get() = requireView().findViewById(R.id.tvSignUpPhoneNumber)
