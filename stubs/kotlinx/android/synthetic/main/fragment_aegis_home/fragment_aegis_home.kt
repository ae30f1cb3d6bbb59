// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_aegis_home: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_aegis_home

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * requireView throws IllegalStateException while the fragment has no view, where the plugin
 * returns null; each read also repeats findViewById instead of using the plugin's cache.
 */
val Fragment.cpAegisHomeProgress: com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView
    get() = requireView().findViewById(R.id.cpAegisHomeProgress)

val Fragment.ivAegisHomeBlueIcon: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivAegisHomeBlueIcon)

val Fragment.ivAegisHomeErrorDescription: android.widget.TextView
    get() = requireView().findViewById(R.id.ivAegisHomeErrorDescription)

val Fragment.ivAegisHomeLockStatusIcon: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivAegisHomeLockStatusIcon)

val Fragment.ivAegisHomeWiFiIcon: android.widget.ImageView
    get() = requireView().findViewById(R.id.ivAegisHomeWiFiIcon)

val Fragment.llAegisLowBatteryTips: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llAegisLowBatteryTips)

val Fragment.tvAegisHomeBattery: android.widget.TextView
    get() = requireView().findViewById(R.id.tvAegisHomeBattery)

val Fragment.tvAegisHomeLockStatus: android.widget.TextView
    get() = requireView().findViewById(R.id.tvAegisHomeLockStatus)

val Fragment.tvAegisHomeLowBattery: android.widget.TextView
    get() = requireView().findViewById(R.id.tvAegisHomeLowBattery)

val Fragment.tvAegisHomeTapStatusText: android.widget.TextView
    get() = requireView().findViewById(R.id.tvAegisHomeTapStatusText)
