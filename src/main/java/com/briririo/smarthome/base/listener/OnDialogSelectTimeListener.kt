/*
 * Time-picker dialog callbacks; the right button hands over the PickerWheel to read.
 */
package com.briririo.smarthome.base.listener

import com.briririo.smarthome.base.wiget.PickerWheel

/**
 * description : dialog 点击确定回调接口
 */
interface OnDialogSelectTimeListener {
    fun leftButton()

    fun rightButton(mPickerwheel: PickerWheel)

}
