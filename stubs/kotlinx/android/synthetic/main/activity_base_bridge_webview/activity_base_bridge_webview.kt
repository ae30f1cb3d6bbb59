// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_base_bridge_webview: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_base_bridge_webview

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Each access here runs findViewById again, whereas the plugin's own code caches each view per
 * Activity.
 */
val Activity.bridgeWebView: com.briririo.bridgemodule.jsbridge.BSBridgeWebView
    get() = findViewById(R.id.bridgeWebView)

val Activity.ivToolbarRightIcon: android.widget.ImageView
    get() = findViewById(R.id.ivToolbarRightIcon)

val Activity.tbCommonToolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.tbCommonToolbar)

val Activity.tvToolbarTitle: android.widget.TextView
    get() = findViewById(R.id.tvToolbarTitle)
