// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_sign_up_username: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_sign_up_username

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

val Fragment.btnUsernameSave: android.widget.Button?
    get() = view?.findViewById(R.id.btnUsernameSave)

val Fragment.ciUsername: com.briririo.smarthome.base.wiget.CommonItem?
    get() = view?.findViewById(R.id.ciUsername)

/**
 * Throws IllegalStateException without a view; the plugin gives null.
 */
val Fragment.llSignUpName: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llSignUpName)
