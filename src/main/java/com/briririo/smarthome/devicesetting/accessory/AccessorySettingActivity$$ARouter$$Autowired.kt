/*
 * Copies the device PID from the activity's launch intent into AccessorySettingActivity.pid when
 * ARouter injects it, and looks up ARouter's SerializationService first.
 */
package com.briririo.smarthome.devicesetting.accessory

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `AccessorySettingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is given any other kind of target.
    val substitute = target as AccessorySettingActivity
    // A missing extra leaves pid uninitialized
    substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let {
      substitute.pid = it
    }
  }
}
