// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout layout_image_viewer: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.layout_image_viewer

import android.app.Activity
import com.briririo.smarthome.R

val Activity.ivImageViewerClose: android.widget.ImageView
    get() = findViewById(R.id.ivImageViewerClose)

val Activity.ivImageViewerSave: android.widget.ImageView
    get() = findViewById(R.id.ivImageViewerSave)

val Activity.ivImageViewerShow: android.widget.ImageView
    get() = findViewById(R.id.ivImageViewerShow)
