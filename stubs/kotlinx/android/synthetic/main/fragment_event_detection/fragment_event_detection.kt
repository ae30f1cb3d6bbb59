// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_event_detection: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_event_detection

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * requireView throws IllegalStateException when the fragment has no view, whereas the plugin
 * returns null; only rlMotionDetectionArea and rlMotionDetectionScope return null here, and no
 * property caches its view as the plugin does.
 */
val Fragment.lineNotWork: android.view.View
    get() = requireView().findViewById(R.id.lineNotWork)

val Fragment.llMotionDetectionLayout: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llMotionDetectionLayout)

val Fragment.llSoundDetectionLayout: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llSoundDetectionLayout)

val Fragment.llStealDetectionLayout: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llStealDetectionLayout)

val Fragment.rlMotionDetectionArea: android.widget.RelativeLayout?
    get() = view?.findViewById(R.id.rlMotionDetectionArea)

val Fragment.rlMotionDetectionNotWork: android.widget.RelativeLayout
    get() = requireView().findViewById(R.id.rlMotionDetectionNotWork)

val Fragment.rlMotionDetectionScope: android.widget.RelativeLayout?
    get() = view?.findViewById(R.id.rlMotionDetectionScope)

val Fragment.usbMotionDetectionSwitch: com.briririo.smarthome.base.wiget.UISwitchButton
    get() = requireView().findViewById(R.id.usbMotionDetectionSwitch)

val Fragment.usbSoundDetectionSwitch: com.briririo.smarthome.base.wiget.CustomSettingItem
    get() = requireView().findViewById(R.id.usbSoundDetectionSwitch)

val Fragment.usbStealDetectionSwitch: com.briririo.smarthome.base.wiget.UISwitchButton
    get() = requireView().findViewById(R.id.usbStealDetectionSwitch)

val Fragment.CSIMotionDetectionSensitivity: com.briririo.smarthome.base.wiget.CustomSettingItem
    get() = requireView().findViewById(R.id.CSIMotionDetectionSensitivity)

val Fragment.CSISoundDetectionSensitivity: com.briririo.smarthome.base.wiget.CustomSettingItem
    get() = requireView().findViewById(R.id.CSISoundDetectionSensitivity)
