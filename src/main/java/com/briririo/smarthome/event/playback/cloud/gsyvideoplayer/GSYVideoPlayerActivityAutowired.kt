/*
 * Fills the playback activity's requestParam from the serializable extra in its launching intent
 * when ARouter injects autowired fields.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.data.PlayBackParamBean

// Looked up by ARouter through its class name.
class `GSYVideoPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast lets the next line reach the activity's fields; any other target type throws
        // ClassCastException.
        target as GSYVideoPlayerActivity
        // An absent extra makes requestParam null through the nullable cast.
        target.requestParam = target.intent.getSerializableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM") as PlayBackParamBean?
    }
}
