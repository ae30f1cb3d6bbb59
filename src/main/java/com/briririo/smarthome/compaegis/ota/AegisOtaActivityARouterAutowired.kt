/*
 * Fills an AegisOtaActivity's fields from its launch intent when ARouter's inject is called on it.
 * AegisOtaActivity.onCreate makes that call before initDataBeforeView reads the fields.
 */
package com.briririo.smarthome.compaegis.ota

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.data.FirmwareUpdateResp

class `AegisOtaActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AegisOtaActivity
        // pid is lateinit, so it is assigned only when the extra is present; without it, a later
        // read of pid throws.
        substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let {
            substitute.pid = it
        }
        // The other extras are assigned even when absent, which leaves them null.
        substitute.battery = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY")
        substitute.firmwareUpdateResp =
            substitute.intent.getParcelableExtra<FirmwareUpdateResp>("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL")
        substitute.deviceVersion = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.DEVICE_VERSION")
    }
}
