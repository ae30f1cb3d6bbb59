/*
 * Copies the device PID string extra from a GatewayAddActivity's launching intent into its pid
 * field when ARouter injects that activity.
 */
package com.briririo.smarthome.compadddevice.gateway

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name
public class `GatewayAddActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GatewayAddActivity
    // getStringExtra returns null when the extra is absent, leaving pid null.
    substitute.pid = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
  }
}
