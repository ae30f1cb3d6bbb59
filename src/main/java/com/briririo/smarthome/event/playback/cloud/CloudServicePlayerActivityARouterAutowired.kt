/*
 * Copies the serializable playback-param extra into CloudServicePlayerActivity.requestParam when
 * the activity's ARouter inject call runs.
 */
package com.briririo.smarthome.event.playback.cloud

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.data.PlayBackParamBean

class `CloudServicePlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CloudServicePlayerActivity
        // A missing extra yields null, which sends initData to its separate-extras fallback.
        substitute.requestParam = substitute.intent.getSerializableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM") as PlayBackParamBean?
    }
}
