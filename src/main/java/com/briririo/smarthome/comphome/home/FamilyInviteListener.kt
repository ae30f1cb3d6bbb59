/*
 * Button handler for the family-invite dialog. Cancel does nothing, and confirm reopens the home
 * activity route with the family-invite flag set to true.
 */
package com.briririo.smarthome.comphome.home

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener

class FamilyInviteListener : OnDialogOkCancelListener {

    /**
     * Cancel performs no action, so the dialog simply closes.
     */
    override fun leftButton() {

    }

    override fun rightButton() {
        ARouter.getInstance().build("/home/activity")
            .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_HOME_FAMILY_INVITE", true)
            .navigation()
    }

}
