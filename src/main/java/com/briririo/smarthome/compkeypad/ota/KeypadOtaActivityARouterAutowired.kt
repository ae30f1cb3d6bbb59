/*
 * Fills KeypadOtaActivity's launch fields from its intent extras when the activity calls ARouter's
 * inject. The class name joins the activity name with the suffix ARouter uses to find the injector
 * for that call.
 */
package com.briririo.smarthome.compkeypad.ota

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.data.FirmwareUpdateResp

class `KeypadOtaActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up again on each inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a KeypadOtaActivity, or the cast throws ClassCastException.
        val substitute = target as KeypadOtaActivity
        substitute.pid = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
        // The field's current value is the default, so battery keeps -1 when the extra is absent.
        // The string and parcelable reads give null instead.
        substitute.battery = substitute.intent.getIntExtra("com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY", substitute.battery)
        substitute.mKeypadMac = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_MAC")
        // The sender must use these exact key strings; a different key leaves the field null.
        substitute.firmwareUpdateResp =
            substitute.intent.getParcelableExtra<FirmwareUpdateResp>("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL")
    }
}
