/*
 * When ARouter injects a CheckFirmwareUpdateActivity, this reads the "mFromAddDeviceBean"
 * parcelable extra from its intent into mDevice. The cast throws if any other kind of target is
 * passed.
 */
package com.briririo.smarthome.compadddevice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `CheckFirmwareUpdateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CheckFirmwareUpdateActivity
        substitute.mDevice = substitute.getIntent().getParcelableExtra("mFromAddDeviceBean")
    }
}
