/*
 * Copies the extras of InstallGuideActivity's launch intent into its fields when ARouter injects
 * it. pid, destination and mProcessType are each read under their own key, and each keeps its
 * current value when that key is absent.
 */
package com.briririo.smarthome.devicesetting.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `InstallGuideActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any other target, so this injector serves
    // InstallGuideActivity only.
    val substitute = target as InstallGuideActivity
    // each field keeps its default when the caller sends no value for it
    substitute.pid = substitute.intent.extras?.getString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", substitute.pid) ?: substitute.pid
    substitute.destination = substitute.intent.getIntExtra("destination", substitute.destination)
    substitute.mProcessType = substitute.intent.getIntExtra("processType", substitute.mProcessType)
  }
}
