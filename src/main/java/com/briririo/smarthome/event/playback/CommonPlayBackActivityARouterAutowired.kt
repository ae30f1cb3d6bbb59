/*
 * Fills the fields of a CommonPlayBackActivity from the intent that launched it. inject casts the
 * target, then copies the serializable playback request and the device pid out of the extras,
 * using their full key strings.
 */
package com.briririo.smarthome.event.playback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.data.PlayBackParamBean

/**
 * Injects the ARouter intent extras into [CommonPlayBackActivity].
 * ARouter looks this class up by its name.
 */
class `CommonPlayBackActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        this.serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is given any other target type. A missing extra leaves
        // requestParam or pid null.
        val substitute = target as CommonPlayBackActivity
        substitute.requestParam =
            substitute.intent.getSerializableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM") as PlayBackParamBean?
        substitute.pid =
            substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    }
}
