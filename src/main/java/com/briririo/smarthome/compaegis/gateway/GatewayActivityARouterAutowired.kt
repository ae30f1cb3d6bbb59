/*
 * Injects routed arguments into GatewayActivity: it casts the target and copies the device pid
 * extra into pid, so it must run before pid is read.
 */
package com.briririo.smarthome.compaegis.gateway

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `GatewayActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any){
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than GatewayActivity makes this cast throw ClassCastException.
    val substitute: GatewayActivity = target as GatewayActivity
    // A missing extra leaves pid unset
    substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let { substitute.pid = it }

  }
}
