// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_modify_password_result: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_modify_password_result

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

val Fragment.btnPwdResult: android.widget.Button?
    get() = view?.findViewById(R.id.btnPwdResult)
