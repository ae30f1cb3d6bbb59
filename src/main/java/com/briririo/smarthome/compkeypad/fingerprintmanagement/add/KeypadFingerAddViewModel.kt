/*
 * Holds the state for the fingerprint add flow: the normal-mode flag, the selected device model
 * and three mFb values, with mFbType starting at 1.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement.add

import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel

class KeypadFingerAddViewModel : BaseViewModel() {

    var mIsNormal = true
    var mDeviceModel: DeviceModel? = null
    var mFbID: Int? = null
    var mFbPId: String? = null
    var mFbType: Int = 1

}
