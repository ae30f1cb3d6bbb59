/*
 * Pairs a DeviceModel with a mutable checked flag that starts false unless given.
 */
package com.briririo.smarthome.compfamily.adddevice

import com.briririo.smarthome.data.DeviceModel

class AddItem(var isCheck: Boolean = false,var deviceModel: DeviceModel)
