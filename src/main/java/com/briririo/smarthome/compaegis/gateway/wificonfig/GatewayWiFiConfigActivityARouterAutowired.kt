/*
 * Copies the device pid and gateway detail extras from the launch intent onto
 * GatewayWiFiConfigActivity when ARouter injects it in onCreate.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.model.AegisDetailResp

class `GatewayWiFiConfigActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        `object` as GatewayWiFiConfigActivity
        // Each field is assigned only when its extra is present; a missing extra leaves that
        // lateinit property unset.
        `object`.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let { `object`.pid = it }
        `object`.intent.getParcelableExtra<AegisDetailResp>("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_DETAIL_MODEL")?.let { `object`.aegisDetailResp = it }
    }
}
