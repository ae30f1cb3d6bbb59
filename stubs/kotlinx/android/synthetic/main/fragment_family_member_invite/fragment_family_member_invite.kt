// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_family_member_invite: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_family_member_invite

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws IllegalStateException when the fragment has no view; the plugin returns null then.
 */
val Fragment.btnSend: android.widget.Button
    get() = requireView().findViewById(R.id.btnSend)

val Fragment.llAdd: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llAdd)

val Fragment.llFamilyAddNickName: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llFamilyAddNickName)

val Fragment.llFamilyMemberAdd: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llFamilyMemberAdd)

val Fragment.rvEditTextList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvEditTextList)

val Fragment.tvIgnore: android.widget.TextView
    get() = requireView().findViewById(R.id.tvIgnore)
