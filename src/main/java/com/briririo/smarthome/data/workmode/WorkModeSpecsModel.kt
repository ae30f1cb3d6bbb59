/*
 * Describes one spec entry: identifier and type strings plus one optional specs object per kind
 * (enum, bool, text, int); nothing here ties type to which specs object is filled.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

class WorkModeSpecsModel : Serializable {
    var identifier: String? = null
    var type: String? = null
    var siren: Int? = null
    var enumSpecs: EnumSpecsModel? = null
    var boolSpecs: BoolSpecsModel? = null
    var textSpecs: TextSpecsModel? = null
    var intSpecs: IntSpecsModel? = null

    override fun toString(): String {
        return "WorkModeSpecsModel(identifier=$identifier, type=$type, siren=$siren, enumSpecs=$enumSpecs, boolSpecs=$boolSpecs, textSpecs=$textSpecs, intSpecs=$intSpecs)"
    }
}
