/*
 * Copies the device pid string from the launching intent into VideoAndNotificationActivity.pid
 * when ARouter injects the activity. A missing extra leaves pid unset, and a null target throws at
 * the !! cast use.
 */
package com.briririo.smarthome.devicesetting.notification.videoandnotification

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoAndNotificationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoAndNotificationActivity?
        substitute!!.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let {
            substitute.pid = it
        }
    }
}
