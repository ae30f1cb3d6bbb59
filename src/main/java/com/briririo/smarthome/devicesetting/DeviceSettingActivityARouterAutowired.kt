/*
 * Copies DeviceSettingActivity's launch-intent extras into its pid and fromLiveView fields when
 * ARouter injects into the activity.
 */
package com.briririo.smarthome.devicesetting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired"
class `DeviceSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as DeviceSettingActivity
        substitute.pid = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
        // Passing the field's current value as the default keeps it false when the extra is
        // absent.
        substitute.fromLiveView = substitute.intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_DEVICE_SETTING", substitute.fromLiveView)
    }
}
