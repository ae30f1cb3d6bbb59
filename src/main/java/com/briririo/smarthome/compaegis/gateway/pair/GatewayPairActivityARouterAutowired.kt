/*
 * Copies the activity's intent extras into GatewayPairActivity's pid and aegisDetailResp fields
 * when ARouter injects into it.
 */
package com.briririo.smarthome.compaegis.gateway.pair

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.model.AegisDetailResp

// ARouter resolves this injector by its class name
class `GatewayPairActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GatewayPairActivity
        // pid is set only when the extra exists, leaving the lateinit field unset otherwise.
        substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let {
            substitute.pid = it
        }
        // Always assigned, so a missing extra leaves aegisDetailResp null.
        substitute.aegisDetailResp =
            substitute.intent.getParcelableExtra<AegisDetailResp>("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_DETAIL_MODEL")
    }
}
