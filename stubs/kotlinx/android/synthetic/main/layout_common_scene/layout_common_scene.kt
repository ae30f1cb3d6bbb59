// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout layout_common_scene: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.layout_common_scene

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

val Fragment.btnLayoutCommonSceneSelectFamily: android.widget.Button?
    get() = view?.findViewById(R.id.btnLayoutCommonSceneSelectFamily)

val Fragment.ivLayoutCommonSceneEmptyIcon: android.widget.ImageView?
    get() = view?.findViewById(R.id.ivLayoutCommonSceneEmptyIcon)

val Fragment.llEmptyAddContainer: android.widget.LinearLayout?
    get() = view?.findViewById(R.id.llEmptyAddContainer)

val Fragment.llLayoutCommonSceneNoDataTips: android.widget.LinearLayout?
    get() = view?.findViewById(R.id.llLayoutCommonSceneNoDataTips)

/**
 * Unlike the nullable properties beside it, throws IllegalStateException without a view, where the
 * plugin's property gives null.
 */
val Fragment.rvLayoutCommonSceneList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvLayoutCommonSceneList)

val Fragment.tvLayoutCommonSceneNoDataTips: android.widget.TextView?
    get() = view?.findViewById(R.id.tvLayoutCommonSceneNoDataTips)
