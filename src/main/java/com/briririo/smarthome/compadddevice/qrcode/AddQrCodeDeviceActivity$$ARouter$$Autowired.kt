/*
 * Fills AddQrCodeDeviceActivity.modelCode from the launching intent's string extra under the key
 * its @Autowired annotation names, when ARouter injection passes the activity in; any other object
 * fails the cast and throws.
 */
package com.briririo.smarthome.compadddevice.qrcode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddQrCodeDeviceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(obj: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = obj as AddQrCodeDeviceActivity
        substitute.modelCode = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE")
    }
}
