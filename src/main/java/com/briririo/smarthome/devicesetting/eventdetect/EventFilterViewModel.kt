/*
 * ViewModel built from a DeviceModel that adds no members to BaseViewModel.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel

class EventFilterViewModel(deviceModel: DeviceModel) : BaseViewModel()
