/*
 * Fills KeypadFingerPrintActivity.pid from the launching intent's device pid extra when ARouter
 * injects it, after first looking up ARouter's SerializationService.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KeypadFingerPrintActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null;

    /**
     * Throws if target is null or is not a KeypadFingerPrintActivity, because of the hard cast
     * below.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java);
        // A missing extra leaves pid uninitialized
        (target as KeypadFingerPrintActivity).intent.getStringExtra(
            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID"
        )?.let { target.pid = it };
    }
}
