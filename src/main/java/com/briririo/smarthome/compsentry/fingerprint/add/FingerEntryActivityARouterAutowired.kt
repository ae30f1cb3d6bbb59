/*
 * Copies two intent extras into FingerEntryActivity when ARouter injects it: the device PID, and
 * whether this is the normal kind of add.
 */
package com.briririo.smarthome.compsentry.fingerprint.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting FingerEntryActivity
class `FingerEntryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: FingerEntryActivity = o as FingerEntryActivity
        // pid is set only when the extra exists, while isNormal falls back to its current value,
        // which is true unless changed.
        target.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let {
            target.pid = it
        }
        target.isNormal = target.intent.getBooleanExtra(
            "com.briririo.smarthome.common.IntentKey.EXTRA_FINGERPRINT_ADD_TYPE", target.isNormal
        )
    }

}
