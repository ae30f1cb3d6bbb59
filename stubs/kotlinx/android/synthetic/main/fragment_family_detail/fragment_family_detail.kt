// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_family_detail: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_family_detail

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws IllegalStateException without a fragment view, where the plugin returns null.
 */
val Fragment.ivFamilyBg: com.facebook.drawee.view.SimpleDraweeView
    get() = requireView().findViewById(R.id.ivFamilyBg)

val Fragment.mvDevices: com.briririo.smarthome.base.wiget.MyCardView
    get() = requireView().findViewById(R.id.mvDevices)

val Fragment.mvMember: com.briririo.smarthome.base.wiget.MyCardView
    get() = requireView().findViewById(R.id.mvMember)

val Fragment.mvScene: com.briririo.smarthome.base.wiget.MyCardView
    get() = requireView().findViewById(R.id.mvScene)

val Fragment.mvSecurity: com.briririo.smarthome.base.wiget.MyCardView
    get() = requireView().findViewById(R.id.mvSecurity)
