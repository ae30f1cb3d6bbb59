package com.briririo.smarthome.base.listener

/**
 * description : dialog 点击确定回调接口
 */
interface OnDialogOkListener {
    /**
     * Single-button dialog, so only the right button is reported.
     */
    fun rightButton()

}
