/*
 * Finishes the activity hosting the given settings fragment when the dialog's confirm button is
 * pressed.
 */
package com.briririo.smarthome.base

import com.briririo.smarthome.base.listener.OnDialogOkListener

/**
 * 销毁设备SettingFragmentDialog回调
 */
class DeviceSettingFinishListener(private val fragment : BaseDeviceSettingFragment) :OnDialogOkListener{

    override fun rightButton() {
        fragment.requireActivity().finish()
    }
}
