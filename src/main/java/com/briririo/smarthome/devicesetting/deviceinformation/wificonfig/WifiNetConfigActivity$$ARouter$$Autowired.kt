/*
 * Fills the fields of WifiNetConfigActivity that ARouter injects: on each injection the device pid
 * is copied from the activity's launching intent.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `WifiNetConfigActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // target must be a WifiNetConfigActivity; any other type fails this cast.
    val substitute = target as WifiNetConfigActivity
    // pid stays uninitialised when the caller sends none
    substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let {
      substitute.pid = it
    }
  }
}
