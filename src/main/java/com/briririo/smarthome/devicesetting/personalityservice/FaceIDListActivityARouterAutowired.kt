/*
 * Copies the intent extras into FaceIDListActivity's pid and flag fields; it runs when ARouter's
 * inject is called in that activity's onCreate.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FaceIDListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: FaceIDListActivity = `target` as FaceIDListActivity
        // pid is set only when the extra exists; otherwise it stays null.
        substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let { substitute.pid = it }
        // The field's current value is the default, so a missing extra leaves flag unchanged.
        substitute.flag = substitute.intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_FACE_ID_FROM_USER", substitute.flag)
    }
}
