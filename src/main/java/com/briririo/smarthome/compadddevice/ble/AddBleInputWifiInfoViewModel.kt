/*
 * Empty BleViewModel subclass that adds no members or behavior.
 */
package com.briririo.smarthome.compadddevice.ble

import com.briririo.smarthome.base.BleViewModel

class AddBleInputWifiInfoViewModel : BleViewModel()
