/*
 * Buttons for the push-message dialog. Cancel does nothing, and confirm routes to the push
 * dispatch screen with the received push string attached as an extra.
 */
package com.briririo.smarthome.comphome.home

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener

/**
 * 推送消息弹窗的按钮监听，确认后跳转到推送分发页面
 */
class PushNotificationOpenListener(val receivePushString: String) : OnDialogOkCancelListener {
    override fun leftButton() {

    }

    /**
     * The constructor's string is passed under the push-message key.
     */
    override fun rightButton() {
        ARouter.getInstance()
            .build("/push_dispense/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_PUSH_MESSAGE", receivePushString)
            .navigation()
    }

}
