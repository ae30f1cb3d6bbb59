// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout layout_date_interval_selected_dialog: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.layout_date_interval_selected_dialog

import android.app.Dialog
import com.briririo.smarthome.R

val Dialog.dataSelector: android.view.View
    get() = findViewById(R.id.dataSelector)

val Dialog.tvEndDate: android.widget.TextView
    get() = findViewById(R.id.tvEndDate)

val Dialog.tvFirstSelectItem: android.widget.TextView
    get() = findViewById(R.id.tvFirstSelectItem)

val Dialog.tvSecondSelectItem: android.widget.TextView
    get() = findViewById(R.id.tvSecondSelectItem)

val Dialog.tvStartDate: android.widget.TextView
    get() = findViewById(R.id.tvStartDate)

val Dialog.viewEndIndicator: android.view.View
    get() = findViewById(R.id.viewEndIndicator)

val Dialog.viewStartIndicator: android.view.View
    get() = findViewById(R.id.viewStartIndicator)
