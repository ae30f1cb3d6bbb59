/*
 * Every request to this factory returns a new ReplyVoiceListViewModel built on the device it was
 * given.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the quick-reply voice list view model for one device.
 */
class ReplayFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReplyVoiceListViewModel(mDeviceModel) as T
    }
}
