package com.briririo.smarthome.compaegis.gateway.update

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.smarthome.data.FirmwareUpdateResp

class `GatewayUpdateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GatewayUpdateActivity
        substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let {
            substitute.pid = it
        }
        substitute.hubDetailResp =
            substitute.intent.getParcelableExtra<HubDetailResp>("com.briririo.smarthome.common.IntentKey.EXTRA_GATEWAY_HUP_STATUS")
        substitute.firmwareUpdateResp =
            substitute.intent.getParcelableExtra<FirmwareUpdateResp>("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL")
    }
}
