/*
 * Holds mutable event-detection state: the device, an optional sensitivity bean and a sensitivity
 * type that starts as IOContolRef.EVENT_PROPERTY_MOTIOM.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.bean.SensitivityBean

class EventDetectViewModel : BaseViewModel() {
    var mDeviceModel: DeviceModel? = null

    var mSensitivityBean: SensitivityBean? = null
    var mSensitivityType: Int = IOContolRef.EVENT_PROPERTY_MOTIOM

}
