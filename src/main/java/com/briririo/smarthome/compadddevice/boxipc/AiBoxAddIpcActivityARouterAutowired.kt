/*
 * Copies the launch intent's extras into AiBoxAddIpcActivity's fields when ARouter injects the
 * activity in onCreate.
 */
package com.briririo.smarthome.compadddevice.boxipc

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting the activity's extras
public class `AiBoxAddIpcActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: AiBoxAddIpcActivity = target as AiBoxAddIpcActivity
    // The select-type extra becomes the binding code and defaults to an empty string; a missing
    // PID extra leaves mAiBoxPid null.
    substitute.mBindingDeviceModelCode = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE") ?: ""
    substitute.mAiBoxPid = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
  }
}
