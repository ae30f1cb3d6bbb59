/*
 * Handles the AI ability list returned for the body-detection entry. It hides the loading
 * indicator and then opens the AI recognition route with the first ability of the body type.
 */
package com.briririo.smarthome.devicesetting

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.enums.EVENT_PROPERTY

internal class IPCSettingFragmentBodyAction(private val fragment: IPCSettingFragment) : (List<APP_AI_ABILITY>) -> Unit {

    override fun invoke(response: List<APP_AI_ABILITY>) {
        fragment.closeProgressLoading()
        response.forEach {
            // type.value is converted to Int before the comparison.
            if (it.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value) {
                ARouter.getInstance().build("/ai_recognition/activity")
                    .withParcelable("EXTRA_AI_ABILITY", it)
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", fragment.mDeviceModel?.pid)
                    .navigation()
                // Returning here stops at the first match. If no ability matches, nothing opens
                // and only the loading indicator closes.
                return
            }
        }
    }
}
