/*
 * Copies launch extras from a DeviceOtaUpdateActivity's intent into its fields when ARouter
 * injection runs. inject fetches the SerializationService, casts the target, then assigns pid, the
 * parcelable update detail and the two boolean flags; each boolean read falls back to the field's
 * current value when its extra is absent.
 */
package com.briririo.smarthome.devicesetting.ota

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `DeviceOtaUpdateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DeviceOtaUpdateActivity
        // pid is only assigned when the extra exists, so it otherwise stays uninitialized and a
        // later read of it throws.
        substitute.getIntent().getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")?.let { substitute.pid = it }
        substitute.firmwareUpdateResp = substitute.getIntent().getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL")
        substitute.mIsForce = substitute.getIntent().getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_OTA_UPGRADE_IS_FORCE", substitute.mIsForce)
        substitute.mIsSkipFromCloud = substitute.getIntent().getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_OTA_UPGRADE_IS_FORCE", substitute.mIsSkipFromCloud)
    }
}
