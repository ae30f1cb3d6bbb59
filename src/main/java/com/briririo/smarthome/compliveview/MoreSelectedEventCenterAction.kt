/*
 * Menu action that logs a LIVE MESSAGE behavior and opens the event center list route with query
 * tag 3 and the current device's pid.
 */
package com.briririo.smarthome.compliveview

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.logsystem.helper.LogBehaviorHelper

internal class MoreSelectedEventCenterAction(private val activity: BaseLiveViewActivity) : (() -> Unit) {

    override fun invoke() {
        // With no device model, both the logged id and the pid extra are null, but navigation
        // still happens.
        LogBehaviorHelper.getInstance().subBehavior("LIVE MESSAGE", activity.mDeviceModel?.deviceId)
        // 事件中心列表
        ARouter.getInstance().build("/event_center/activity")
                .withInt("com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_QUERY_TAG", 3)
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", activity.mDeviceModel?.pid)
                .navigation()
    }
}
