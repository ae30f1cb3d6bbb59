/*
 * Copies the device MAC address and PID string extras from the intent into
 * AutoLockCalibrateActivity when it calls ARouter inject. A missing extra leaves that field unset.
 */
package com.briririo.smarthome.compadddevice.calibrate

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按类名查找此注入类
class `AutoLockCalibrateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws ClassCastException if inject receives any other object.
        val activity = `object` as AutoLockCalibrateActivity
        activity.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS")
            ?.let { activity.macAddress = it }
        activity.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
            ?.let { activity.deviceModelPid = it }
    }
}
