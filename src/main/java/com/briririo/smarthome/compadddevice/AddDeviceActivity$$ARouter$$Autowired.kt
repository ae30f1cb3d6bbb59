/*
 * Copies the launching intent's string extras into the fields of an AddDeviceActivity when ARouter
 * injects it.
 */
package com.briririo.smarthome.compadddevice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the activity's extras
open class `AddDeviceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Casts target to AddDeviceActivity, so any other target throws ClassCastException.
     */
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =
            target as AddDeviceActivity
        // A missing select type or pid leaves the field's empty default in place.
        substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE")
            ?.let { substitute.selectType = it }
        substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
            ?.let { substitute.deviceModelPid = it }
        // These two are assigned directly, so a missing extra sets them to null.
        substitute.destinationUri =
            substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DESTINATION_URI")
        substitute.parentModelCode = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE")
    }
}
