/*
 * Handles the confirm button of a BaseDeviceSettingFragment's delete dialog, using the fragment's
 * model and view model to pick between a server delete and the fragment's unbindDevice.
 */
package com.briririo.smarthome.base

import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.vlog.ViseLog

/**
 * 设备设置删除设备按钮对话框点击事件
 */
class DeviceSettingDeleteDialogListener(
    private val isCallRemoveMethod: Boolean,
    private val fragment: BaseDeviceSettingFragment
) : OnDialogOkCancelListener {

    override fun rightButton() {

        // 如果只调删除后台接口
        // 或者该设备不需要发送清除设备指令给设备
        // 则直接请求服务器删除
        if (isCallRemoveMethod || !ModelCodeUtil.needSendUnbindCommandToDevice(fragment.mDeviceModel?.modelCode)) {
            fragment.showProgressLoading()
            ViseLog.i("--Remove device from server--")
            fragment.mDeviceModel?.pid?.let { fragment.mBaseDeviceSettingViewModel.deleteDevice(it) }
        } else {
            // 需要下发给设备指令
            fragment.unbindDevice()
        }
    }

    override fun leftButton() {
    }
}
