// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_face_id_list: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_face_id_list

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Found anew on each read; the plugin caches views.
 */
val Fragment.llNoFaceData: android.widget.LinearLayout?
    get() = view?.findViewById(R.id.llNoFaceData)

val Fragment.rvFaceID: androidx.recyclerview.widget.RecyclerView?
    get() = view?.findViewById(R.id.rvFaceID)
