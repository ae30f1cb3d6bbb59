// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout layout_title_textview: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.layout_title_textview.view

import android.view.View
import com.briririo.smarthome.R

val View.tvTitleTextDesc01: android.widget.TextView
    get() = findViewById(R.id.tvTitleTextDesc01)

val View.tvTitleTextDesc02: android.widget.TextView
    get() = findViewById(R.id.tvTitleTextDesc02)

val View.tvTitleTextDesc03: android.widget.TextView
    get() = findViewById(R.id.tvTitleTextDesc03)

val View.tvTitleTextDesc04: android.widget.TextView
    get() = findViewById(R.id.tvTitleTextDesc04)

val View.tvTitleTextTitle: android.widget.TextView
    get() = findViewById(R.id.tvTitleTextTitle)
