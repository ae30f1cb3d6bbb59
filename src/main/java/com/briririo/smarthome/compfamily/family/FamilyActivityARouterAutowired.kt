/*
 * Copies the family id extra from the launching intent into FamilyActivity.familyId when ARouter
 * injects that activity.
 */
package com.briririo.smarthome.compfamily.family

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name "<target>$$ARouter$$Autowired"
class `FamilyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast fails with ClassCastException for any other object.
        val substitute = `object` as FamilyActivity
        val familyId = substitute.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID")
        // When the extra is absent, the lateinit property is left unset.
        if (familyId != null) {
            substitute.familyId = familyId
        }
    }
}
