// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_action_skill_list: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_action_skill_list

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws IllegalStateException without a fragment view, where the plugin returns null.
 */
val Fragment.btnDelete: android.widget.Button
    get() = requireView().findViewById(R.id.btnDelete)

val Fragment.btnNext: android.widget.Button
    get() = requireView().findViewById(R.id.btnNext)

val Fragment.rvActionSkillList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvActionSkillList)

val Fragment.tvSceneActionProTitle: com.briririo.smarthome.base.wiget.TitleTextView
    get() = requireView().findViewById(R.id.tvSceneActionProTitle)
