/*
 * Two-button dialog callbacks; the right button also receives the entered text.
 */
package com.briririo.smarthome.base.listener

/**
 * description : dialog 点击确定回调接口
 */
interface OnDialogEditOkCancelListener {
    fun leftButton()

    fun rightButton(message: String)

}
