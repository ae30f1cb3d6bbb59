// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout layout_time_selected_dialog: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.layout_time_selected_dialog

import android.app.Dialog
import com.briririo.smarthome.R

val Dialog.timeSelector: android.widget.LinearLayout
    get() = findViewById(R.id.timeSelector)

val Dialog.tvFirstSelectItem: android.widget.TextView
    get() = findViewById(R.id.tvFirstSelectItem)

val Dialog.tvSecondSelectItem: android.widget.TextView
    get() = findViewById(R.id.tvSecondSelectItem)

val Dialog.tvSelectTimeTitle: android.widget.TextView
    get() = findViewById(R.id.tvSelectTimeTitle)
