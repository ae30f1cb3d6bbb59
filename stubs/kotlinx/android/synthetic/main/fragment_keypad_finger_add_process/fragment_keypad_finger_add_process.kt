// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_keypad_finger_add_process: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_keypad_finger_add_process

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

val Fragment.clAddPrompt: androidx.constraintlayout.widget.ConstraintLayout?
    get() = view?.findViewById(R.id.clAddPrompt)

/**
 * Throws IllegalStateException while the fragment has no view, where the plugin's property gives
 * null.
 */
val Fragment.ivAddFingerPrompt: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivAddFingerPrompt)

val Fragment.ivKeypadFPProcess: android.widget.ImageView?
    get() = view?.findViewById(R.id.ivKeypadFPProcess)

val Fragment.rlAddFPProcess: android.widget.RelativeLayout?
    get() = view?.findViewById(R.id.rlAddFPProcess)

val Fragment.tvAddFPStepTwoMoveTips: android.widget.TextView
    get() = requireView().findViewById(R.id.tvAddFPStepTwoMoveTips)

val Fragment.tvAddFPStepTwoPlaceTips: android.widget.TextView
    get() = requireView().findViewById(R.id.tvAddFPStepTwoPlaceTips)
