// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_logcat_main: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_logcat_main

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Looks the view up on each read; the plugin caches it per activity instead.
 */
val Activity.CSIDebugMode: com.briririo.smarthome.base.wiget.CustomSettingItem
    get() = findViewById(R.id.CSIDebugMode)

val Activity.btnClearCache: android.widget.TextView
    get() = findViewById(R.id.btnClearCache)

val Activity.btnExportToCVS: android.widget.TextView
    get() = findViewById(R.id.btnExportToCVS)

val Activity.btnUploadToServer: android.widget.TextView
    get() = findViewById(R.id.btnUploadToServer)

val Activity.tvRecordTitle: android.widget.TextView
    get() = findViewById(R.id.tvRecordTitle)
