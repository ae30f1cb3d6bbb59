// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_accessory_device: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_accessory_device

import android.view.View
import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * requireView throws IllegalStateException when the fragment has no view, whereas the plugin's
 * fragment property returns null; the View properties below match the plugin.
 */
val Fragment.rcyCommonDevice: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rcyCommonDevice)

val View.rcyCommonDevice: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rcyCommonDevice)

val View.rcyFragmentAccessoryDeviceStorage: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rcyFragmentAccessoryDeviceStorage)

val View.tvFragmentAccessoryCommonDeviceLabel: android.widget.TextView
    get() = findViewById(R.id.tvFragmentAccessoryCommonDeviceLabel)

val View.tvFragmentAccessoryDeviceStorageLabel: android.widget.TextView
    get() = findViewById(R.id.tvFragmentAccessoryDeviceStorageLabel)

val Fragment.rcyFragmentAccessoryDeviceStorage: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rcyFragmentAccessoryDeviceStorage)

val Fragment.tvFragmentAccessoryCommonDeviceLabel: android.widget.TextView
    get() = requireView().findViewById(R.id.tvFragmentAccessoryCommonDeviceLabel)

val Fragment.tvFragmentAccessoryDeviceStorageLabel: android.widget.TextView
    get() = requireView().findViewById(R.id.tvFragmentAccessoryDeviceStorageLabel)
