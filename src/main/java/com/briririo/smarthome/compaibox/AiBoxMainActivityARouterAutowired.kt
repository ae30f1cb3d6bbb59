/*
 * Copies intent extras into an AiBoxMainActivity. The PID is set only when its extra is present,
 * and destination keeps its current value when the extra is missing. The target is cast directly,
 * so any other type throws.
 */
package com.briririo.smarthome.compaibox

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AiBoxMainActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as AiBoxMainActivity
        target.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let { target.pid = it }
        target.destination = target.intent.getIntExtra("destination", target.destination)
    }
}
