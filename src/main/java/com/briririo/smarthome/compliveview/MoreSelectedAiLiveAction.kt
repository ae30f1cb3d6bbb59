/*
 * Menu action that logs a LIVE AI behavior for the current device, then opens the AI live view
 * route with the device model as a parcelable extra.
 */
package com.briririo.smarthome.compliveview

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.logsystem.helper.LogBehaviorHelper

internal class MoreSelectedAiLiveAction(private val activity: BaseLiveViewActivity) : (() -> Unit) {

    override fun invoke() {
        LogBehaviorHelper.getInstance().subBehavior("LIVE AI", activity.mDeviceModel?.deviceId)
        ARouter.getInstance().build("/ai_live_view/activity")
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", activity.mDeviceModel)
                .navigation()
    }
}
