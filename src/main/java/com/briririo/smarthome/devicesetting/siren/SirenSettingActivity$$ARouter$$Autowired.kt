/*
 * Injects SirenSettingActivity's pid from its launching intent when the activity calls ARouter
 * inject in onCreate.
 */
package com.briririo.smarthome.devicesetting.siren

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `SirenSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type makes this cast throw ClassCastException.
        val substitute: SirenSettingActivity = target as SirenSettingActivity
        // Sets pid to null when the intent has no such extra.
        substitute.pid = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    }
}
