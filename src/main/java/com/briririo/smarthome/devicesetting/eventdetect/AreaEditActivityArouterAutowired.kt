/*
 * Fills the activity's mDeviceModel from the Parcelable extra stored under "DEVICE_MODEL" in its
 * launching intent when ARouter injects it.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.data.DeviceModel

// ARouter finds this injector by its class name
class `AreaEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed anything other than an AreaEditActivity.
        val target = `object` as AreaEditActivity
        // A missing extra leaves mDeviceModel null.
        target.mDeviceModel = target.intent.getParcelableExtra<DeviceModel>("DEVICE_MODEL")
    }
}
