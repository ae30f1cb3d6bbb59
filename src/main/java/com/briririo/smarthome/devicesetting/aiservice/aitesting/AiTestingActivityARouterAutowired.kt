/*
 * Copies intent extras into AiTestingActivity's fields when ARouter injects it. The device comes
 * from the parcelable extra, and the process type keeps its current value when no int extra is
 * present.
 */
package com.briririo.smarthome.devicesetting.aiservice.aitesting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name
open class `AiTestingActivity$$ARouter$$Autowired` : ISyringe {
    // Fields
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        val substitute = target as AiTestingActivity
        substitute.mDeviceModel = substitute.intent.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        substitute.mProcessType = substitute.intent.getIntExtra("processType", substitute.mProcessType)
    }
}
