/*
 * Copies values from the intent that started a DoorBellLiveViewActivity into its fields: inject
 * casts the target, then reads the device pid string and the ring push flag from the intent
 * extras.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DoorBellLiveViewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DoorBellLiveViewActivity
        substitute.pid = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
        // The field's current value is the default, so the field keeps that value when the intent
        // has no such extra.
        substitute.ringPushEvent = substitute.intent.getBooleanExtra("com.briririo.smarthome.common.EXTRA_RING_PUSH_MESSAGE", substitute.ringPushEvent)
    }
}
