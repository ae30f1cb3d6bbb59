// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_keypad_bind_aegis: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_keypad_bind_aegis

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Found anew on each read; the plugin caches views.
 */
val Fragment.btnDeviceBinding: android.widget.Button?
    get() = view?.findViewById(R.id.btnDeviceBinding)

val Fragment.deviceRecycler: androidx.recyclerview.widget.RecyclerView?
    get() = view?.findViewById(R.id.deviceRecycler)
