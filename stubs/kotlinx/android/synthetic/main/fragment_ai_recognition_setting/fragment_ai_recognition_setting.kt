// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_ai_recognition_setting: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_ai_recognition_setting

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws without a fragment view, where the plugin gives null; only sensitivitySeekBar below gives
 * null too.
 */
val Fragment.flSeeBark: androidx.cardview.widget.CardView
    get() = requireView().findViewById(R.id.flSeeBark)

val Fragment.mcvAiRecognitionOff: android.view.View
    get() = requireView().findViewById(R.id.mcvAiRecognitionOff)

val Fragment.mcvAiRecognitionOn: android.view.View
    get() = requireView().findViewById(R.id.mcvAiRecognitionOn)

val Fragment.sensitivitySeekBar: com.briririo.smarthome.base.wiget.seekbar.SignSeekBar?
    get() = view?.findViewById(R.id.sensitivitySeekBar)

val Fragment.tvSensitivityDesc: android.widget.TextView
    get() = requireView().findViewById(R.id.tvSensitivityDesc)

val Fragment.tvSwitchDesc: android.widget.TextView
    get() = requireView().findViewById(R.id.tvSwitchDesc)
