// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_calibrate_step1: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_calibrate_step1

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Found anew on each read; the plugin caches views.
 */
val Fragment.btnCalibrateGuideClose: android.widget.Button?
    get() = view?.findViewById(R.id.btnCalibrateGuideClose)

val Fragment.calibrateIndicatorView: com.zhpan.indicator.IndicatorView?
    get() = view?.findViewById(R.id.calibrateIndicatorView)
