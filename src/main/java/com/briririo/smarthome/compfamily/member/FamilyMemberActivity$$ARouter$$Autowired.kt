/*
 * Copies the launching intent's extras into a FamilyMemberActivity's fields when ARouter injects
 * it.
 */
package com.briririo.smarthome.compfamily.member

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FamilyMemberActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // familyId is assigned only when its extra is present and otherwise stays untouched.
        // fromLive falls back to its current value, which is false by default.
        val substitute = `object` as FamilyMemberActivity?

        substitute!!.intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID")?.let {
            substitute.familyId = it
        }
        substitute.fromLive =
            substitute.intent.getBooleanExtra(
                "com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_FAMILY_INVITE",
                substitute.fromLive
            )
    }
}
