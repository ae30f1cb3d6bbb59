/*
 * Copies the PID string extra from the launching intent into LensSwitchActivity's pid when ARouter
 * injects it, and leaves pid unset when the extra is absent.
 */
package com.briririo.smarthome.devicesetting.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LensSwitchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override  fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if target is not a LensSwitchActivity.
    val substitute = target as LensSwitchActivity
    // 未传入时保持未初始化
    substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let {
      substitute.pid = it
    }
  }
}
