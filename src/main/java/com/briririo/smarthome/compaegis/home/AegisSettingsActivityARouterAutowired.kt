/*
 * Fills AegisSettingsActivity.pid from the intent's device pid string extra when ARouter's inject
 * is called in onCreate; a missing extra leaves pid unassigned. The target is cast directly, so
 * any other type throws.
 */
package com.briririo.smarthome.compaegis.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AegisSettingsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as AegisSettingsActivity
        activity.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
            ?.let { activity.pid = it }
    }
}
