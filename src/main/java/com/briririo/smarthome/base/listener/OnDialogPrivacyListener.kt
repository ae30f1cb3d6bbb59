package com.briririo.smarthome.base.listener

/**
 * description : dialog 点击确定回调接口
 */
interface OnDialogPrivacyListener {
    fun leftButton()
    fun rightButton()
    //用户协议
    fun serverItemClick()
    //隐私策略点击回调
    fun privacyItemClick()
}
