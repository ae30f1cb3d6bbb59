/*
 * Holds a sensitivity bean, a device model and a sensitivity event type that starts at
 * IOContolRef.EVENT_PROPERTY_MOTIOM; it has no methods, so callers set and read these fields
 * directly.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition

import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.bean.SensitivityBean

class AiRecognitonSentryViewModel: BaseViewModel() {

    var sensitivityBean: SensitivityBean? = null

    var mDeviceModel: DeviceModel? = null

    var mSensitivityType = IOContolRef.EVENT_PROPERTY_MOTIOM

}
