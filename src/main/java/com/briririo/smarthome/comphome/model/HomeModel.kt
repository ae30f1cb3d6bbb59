/*
 * Holds the device list response and the family info response side by side, so callers get both
 * from one object.
 */
package com.briririo.smarthome.comphome.model

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.family.HomeFamilyInfo

class HomeModel {
    var deviceList: BaseTResp<List<DeviceModel>>
    var homeFamilyInfo: BaseTResp<List<HomeFamilyInfo>>


    constructor(deviceList: BaseTResp<List<DeviceModel>>,
    homeFamilyInfo: BaseTResp<List<HomeFamilyInfo>>){
        this.deviceList = deviceList
        this.homeFamilyInfo = homeFamilyInfo
    }

}
