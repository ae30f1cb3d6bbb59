/*
 * Copies the go-back flag, URL and title from a WebViewActivity's launching intent into its fields
 * when ARouter injects it.
 */
package com.briririo.smarthome.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        target as WebViewActivity
        // The current isGoBack is the default, so a missing extra keeps it, whereas a missing URL
        // or title extra sets that field to null.
        target.isGoBack = target.intent.getBooleanExtra(
            "com.briririo.smarthome.common.IntentKey.INTENT_KEY_GO_BACK", target.isGoBack
        )
        target.mUrl = target.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL")
        target.mTitle = target.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE")
    }
}
