/*
 * Fills KeypadSetPropertiesActivity.pid from the launching intent's string extra under the key its
 * @Autowired annotation names, when ARouter injection passes the activity in; any other object
 * fails the cast and throws.
 */
package com.briririo.smarthome.compadddevice.keypad

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KeypadSetPropertiesActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(obj: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = obj as KeypadSetPropertiesActivity
        substitute.pid = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    }
}
