/*
 * Fills AiSettingFromLiveViewActivity's mPid from its launch Intent when ARouter injects; inject
 * must run after the activity has its intent.
 */
package com.briririo.smarthome.devicesetting.aiservice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `AiSettingFromLiveViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target fails here with a ClassCastException.
    val substitute = target as AiSettingFromLiveViewActivity
    // Keeps the current mPid when there are no extras or the key is missing.
    substitute.mPid = substitute.intent.extras?.getString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", substitute.mPid) ?: substitute.mPid
  }
}
