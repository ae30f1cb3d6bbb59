// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_faq_js_bridge: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_faq_js_bridge

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws without a view; the plugin returns null.
 */
val Fragment.faqWebView: com.briririo.bridgemodule.jsbridge.BSBridgeWebView
    get() = requireView().findViewById(R.id.faqWebView)
