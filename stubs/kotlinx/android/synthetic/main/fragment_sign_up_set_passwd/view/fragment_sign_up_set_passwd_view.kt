// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_sign_up_set_passwd: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_sign_up_set_passwd.view

import android.view.View
import com.briririo.smarthome.R

val View.rlSignUpSetPasswd: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.rlSignUpSetPasswd)

val View.btnSetPwdLogin: android.widget.Button?
    get() = findViewById(R.id.btnSetPwdLogin)

val View.ciPwd: com.briririo.smarthome.base.wiget.CommonItem?
    get() = findViewById(R.id.ciPwd)

val View.ciRepwd: com.briririo.smarthome.base.wiget.CommonItem?
    get() = findViewById(R.id.ciRepwd)

val View.tvSignUpClause: android.widget.TextView?
    get() = findViewById(R.id.tvSignUpClause)
