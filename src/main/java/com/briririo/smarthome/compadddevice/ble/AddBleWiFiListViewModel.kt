/*
 * Declares a BaseViewModel subclass that adds no state or behavior.
 */
package com.briririo.smarthome.compadddevice.ble

import com.briririo.smarthome.base.BaseViewModel

class AddBleWiFiListViewModel : BaseViewModel() {


}
