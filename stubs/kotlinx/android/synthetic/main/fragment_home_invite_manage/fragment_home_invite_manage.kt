// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_home_invite_manage: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_home_invite_manage

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Found anew on each read; the plugin caches views.
 */
val Fragment.llMessageData: android.widget.LinearLayout?
    get() = view?.findViewById(R.id.llMessageData)

val Fragment.rvInviteManage: androidx.recyclerview.widget.RecyclerView?
    get() = view?.findViewById(R.id.rvInviteManage)
