/*
 * Menu action that opens the family member screen in invite mode for the current session family.
 */
package com.briririo.smarthome.compliveview

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session

internal class MoreSelectedFamilyInviteAction(private val activity: BaseLiveViewActivity) : (() -> Unit) {

    override fun invoke() {
        // Does nothing while no device model is loaded.
        activity.mDeviceModel?.let { device ->

            val sn = if (!TextUtils.isEmpty(device.gatewayPid)) {
                device.gatewayPid!!
            } else {
                device.pid
            }

            // Starting with request code 1 returns the family screen's result to this activity.
            ARouter.getInstance().build("/family_member/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID", Session.getCurrentFamilyId())
                    .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_FAMILY_INVITE", true)
                    .navigation(activity, 1)
        }
    }
}
