/*
 * Reads the device extra from the launching Intent and stores it in
 * AlexWebViewActivity.mDeviceInfo. A router-driven injection step calls inject, and it must run
 * before the activity reads that field.
 */
package com.briririo.smarthome.devicesetting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.data.DeviceModel

/**
 * 为AlexWebViewActivity注入Intent中的设备信息
 */
class `AlexWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // The fetched SerializationService is stored here and nothing in inject reads it back; the
        // device extra is read directly as a Parcelable.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AlexWebViewActivity
        // When the Intent lacks this key, the field becomes null.
        substitute.mDeviceInfo =
            substitute.intent.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
    }
}
