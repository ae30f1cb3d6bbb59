/*
 * Pairs mode identity fields with a nested WorkModeModel in modeData; toString embeds that model's
 * own string.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

class ModeDataModel : Serializable {
    var corp: String? = null
    var devicePid: String? = null
    /**
     * This is the only non-null field, and it reads 0 if never assigned.
     */
    var modeId: Int = 0
    var modelCode: String? = null
    var modelVersion: String? = null
    var modeData: WorkModeModel? = null

    override fun toString(): String {
        return "ModeDataModel(corp=$corp, devicePid=$devicePid, modeId=$modeId, modelCode=$modelCode, modelVersion=$modelVersion, modeData=$modeData)"
    }
}
