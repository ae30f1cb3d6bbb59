// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_select_aibox: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_select_aibox

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Each throws IllegalStateException while the fragment has no view, where the plugin's properties
 * give null.
 */
val Fragment.btAddDeviceSelectDeviceStore: android.widget.Button
    get() = requireView().findViewById(R.id.btAddDeviceSelectDeviceStore)

val Fragment.btnNext: android.widget.Button
    get() = requireView().findViewById(R.id.btnNext)

val Fragment.llAddDeviceSelectDeviceEmpty: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llAddDeviceSelectDeviceEmpty)

val Fragment.rlAddDeviceSelectDeviceList: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.rlAddDeviceSelectDeviceList)

val Fragment.rvAddDeviceSelectDevice: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rvAddDeviceSelectDevice)

val Fragment.tvTitleAddDeviceSelect: com.briririo.smarthome.base.wiget.TitleTextView
    get() = requireView().findViewById(R.id.tvTitleAddDeviceSelect)
