package com.briririo.smarthome.data.family

import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.scene.Scene

/**
 * Holds a family's info with its members, devices and scenes; every part may be null when absent.
 */
class FamilyDetailModel constructor(
    var familyInfo: FamilyModel? = null,
    var memberList: List<FamilyMemberModel>? = null,
    var deviceList: List<DeviceModel>? = null,
    var sceneList: List<Scene>? = null
) {
    override fun toString(): String {
        return "FamilyDetailModel(familyInfo=$familyInfo, memberList=$memberList, deviceList=$deviceList, sceneList=$sceneList)"
    }
}
