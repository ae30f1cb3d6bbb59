/*
 * Pairs a DeviceModel with a selection flag for the candidate list.
 */
package com.briririo.smarthome.compadddevice.gateway

import com.briririo.smarthome.data.DeviceModel

class SelectAegisModel (
    var isSelect:Boolean = false,
    var deviceModel: DeviceModel
)
