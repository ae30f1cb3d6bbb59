/*
 * Copies the device PID and load-type string extras from a KeypadSettingActivity's intent into its
 * fields when ARouter injects it.
 */
package com.briririo.smarthome.compkeypad

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KeypadSettingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as KeypadSettingActivity
    // pid is assigned only when the extra exists, so without it the lateinit stays unset;
    // mLoadType is always overwritten and becomes null when absent.
    substitute.getIntent().getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let {
      substitute.pid = it
    }
    substitute.mLoadType = substitute.getIntent().getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_LOAD_TYPE")
  }
}
