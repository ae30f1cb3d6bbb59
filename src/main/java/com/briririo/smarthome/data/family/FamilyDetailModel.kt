/*
 * Groups everything shown for one family: its info, members, devices and scenes. Each is nullable
 * and mutable, and the class is not parcelable; it only prints via toString.
 */
package com.briririo.smarthome.data.family

import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.scene.Scene

class FamilyDetailModel constructor(
    var familyInfo: FamilyModel? = null,
    var memberList: MutableList<FamilyMemberModel>? = null,
    var deviceList: MutableList<DeviceModel>? = null,
    var sceneList: MutableList<Scene>? = null
) {
    override fun toString(): String {
        return "FamilyDetailModel(familyInfo=$familyInfo, memberList=$memberList, deviceList=$deviceList, sceneList=$sceneList)"
    }
}
