// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout activity_cloud_service_player: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.activity_cloud_service_player

import android.app.Activity
import com.briririo.smarthome.R

/**
 * Runs findViewById on every access, whereas the plugin caches the view per Activity.
 */
val Activity.cloudPlayerWebView: com.briririo.bridgemodule.jsbridge.BSBridgeWebView
    get() = findViewById(R.id.cloudPlayerWebView)
