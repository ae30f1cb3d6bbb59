/*
 * Implements OnDialogOkListener with an empty rightButton, so pressing that button triggers no
 * extra action.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import com.briririo.smarthome.base.listener.OnDialogOkListener

/**
 * 加载数据失败OK监听
 */
class EventDetectOldFragmentDataLoadFailedOkListener internal constructor() : OnDialogOkListener {
    override fun rightButton() {
    }
}
