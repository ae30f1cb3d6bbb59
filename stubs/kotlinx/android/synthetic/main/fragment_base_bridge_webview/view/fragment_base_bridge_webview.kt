// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_base_bridge_webview: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_base_bridge_webview.view

import android.view.View
import com.briririo.smarthome.R

val View.bridgeWebView: com.briririo.bridgemodule.jsbridge.BSBridgeWebView
    get() = findViewById(R.id.bridgeWebView)
