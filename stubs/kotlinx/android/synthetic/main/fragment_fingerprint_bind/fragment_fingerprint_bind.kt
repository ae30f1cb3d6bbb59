// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_fingerprint_bind: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_fingerprint_bind

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Gives null without a fragment view as the plugin does, but skips its view cache.
 */
val Fragment.btnDeviceUnbind: android.widget.Button?
    get() = view?.findViewById(R.id.btnDeviceUnbind)

val Fragment.btnSelectAegis: android.widget.Button?
    get() = view?.findViewById(R.id.btnSelectAegis)

val Fragment.cvUnBindAegis: android.widget.TextView?
    get() = view?.findViewById(R.id.cvUnBindAegis)

val Fragment.cvUnBindSentry: android.widget.TextView?
    get() = view?.findViewById(R.id.cvUnBindSentry)

val Fragment.deviceRecycler: androidx.recyclerview.widget.RecyclerView?
    get() = view?.findViewById(R.id.deviceRecycler)

val Fragment.llBindAegis: android.widget.LinearLayout?
    get() = view?.findViewById(R.id.llBindAegis)

val Fragment.rlUnbind: android.widget.RelativeLayout?
    get() = view?.findViewById(R.id.rlUnbind)
