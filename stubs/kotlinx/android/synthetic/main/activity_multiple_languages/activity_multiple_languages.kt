// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_multiple_languages: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_multiple_languages

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Looked up on every read; the plugin caches views.
 */
val Activity.btnSure: android.widget.Button
    get() = findViewById(R.id.btnSure)

val Activity.rvLanguages: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvLanguages)
