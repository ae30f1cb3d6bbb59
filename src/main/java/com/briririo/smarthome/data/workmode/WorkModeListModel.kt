/*
 * Describes one mode entry: identity fields, a nested WorkModeModel, two Boolean flags, and
 * language and icon maps; every field is nullable and starts null.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

class WorkModeListModel : Serializable {

    var modeId: Int? = null
    var modelCode: String? = null
    var modelVersion: String? = null
    var versionCode: Long? = null
    var modeData: WorkModeModel? = null
    /**
     * For both flags, null is distinct from false.
     */
    var checked: Boolean? = null
    var editFlag: Boolean? = null

    //语言
    var langMap: LangMapModel? = null

    //图标
    var iconMap: IconMapModel? = null

    override fun toString(): String {
        return "WorkModeListModel(modeId=$modeId, modelCode=$modelCode, modelVersion=$modelVersion, versionCode=$versionCode, modeData=$modeData, checked=$checked, editFlag=$editFlag, langMap=$langMap, iconMap=$iconMap)"
    }
}
