/*
 * Two-button dialog callbacks for the left and right button presses.
 */
package com.briririo.smarthome.base.listener

/**
 * 警告-取消-确认 选择器
 * */
interface OnDialogOkCancelListener {
    fun leftButton()

    fun rightButton()

}
