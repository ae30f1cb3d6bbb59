/*
 * Works like the body action but matches the ability type given at construction. It hides the
 * loading indicator and opens AI recognition for the first matching ability.
 */
package com.briririo.smarthome.devicesetting

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.p2p.setting.bean.APP_AI_ABILITY

internal class IPCSettingFragmentDoCheckAiAbilityAction(
    private val fragment: IPCSettingFragment, private val type: Int
) : (List<APP_AI_ABILITY>) -> Unit {

    override fun invoke(response: List<APP_AI_ABILITY>) {
        fragment.closeProgressLoading()
        response.forEach {
            // An empty or non-matching list only closes the loading indicator.
            if (it.type.value.toInt() == type) {
                ARouter.getInstance().build("/ai_recognition/activity")
                    .withParcelable("EXTRA_AI_ABILITY", it)
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", fragment.mDeviceModel?.pid)
                    .navigation()
                return
            }
        }
    }
}
