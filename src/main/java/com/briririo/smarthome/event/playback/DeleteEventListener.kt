/*
 * Dialog listener for playback deletion: the right button runs the activity's deleteEventControl,
 * and the left button does nothing.
 */
package com.briririo.smarthome.event.playback

import com.briririo.smarthome.base.listener.OnDialogOkCancelListener

/**
 * 视频回放页面删除提示弹窗
 */
private class DeleteEventListener(private val activity: CommonPlayBackActivity) :
    OnDialogOkCancelListener {
    override fun rightButton() {
        activity.deleteEventControl()
    }

    override fun leftButton() {}
}
