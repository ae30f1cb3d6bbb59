/*
 * Copies the device pid extra from the launching intent into a PresetPositionActivity when ARouter
 * injects it, which the activity triggers from onCreate.
 */
package com.briririo.smarthome.devicesetting.accessory

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PresetPositionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java) 
    // The cast throws ClassCastException for any other target type.
    val substitute = target as PresetPositionActivity
    // a missing extra leaves pid unset
    substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let { substitute.pid = it }
  }
}
