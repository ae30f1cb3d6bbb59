/*
 * Implements ARouter's ISyringe for SceneActivity. inject casts its argument and fills familyId
 * and sceneId from that activity's Intent extras, and ARouter's inject call in onCreate relies on
 * this.
 */
package com.briririo.smarthome.compfamily.scene

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SceneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if given anything other than a SceneActivity.
        val substitute = `object` as SceneActivity
        substitute.familyId = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id")
        substitute.sceneId = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.extra_data_scene_id")

    }
}
