/*
 * Copies launch extras from the intent onto an AiRecognitionActivity's public fields whenever
 * ARouter injection runs for it. The activity triggers this from onCreate.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.p2p.setting.bean.APP_AI_ABILITY

class `AiRecognitionActivity$$ARouter$$Autowired`:ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(any: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other object.
        val substitute = any as AiRecognitionActivity
        substitute.mPid = substitute.getIntent().getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
        substitute.aiAbilityFromSetting = substitute.getIntent().getParcelableExtra<APP_AI_ABILITY>("EXTRA_AI_ABILITY")
        // A missing extra keeps the field's current value, which is false by default.
        substitute.mFromAiTest = substitute.getIntent().getBooleanExtra("from_ai_test", substitute.mFromAiTest)

    }

}
