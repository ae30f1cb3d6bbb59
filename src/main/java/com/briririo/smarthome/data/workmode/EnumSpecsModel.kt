/*
 * Same shape as BoolSpecsModel: one nullable ArrayList of KeyValueSpecsModel entries.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

class EnumSpecsModel : Serializable {
    var list: ArrayList<KeyValueSpecsModel>? = null
    /**
     * Prints list=null while list is unset.
     */
    override fun toString(): String {
        return "EnumSpecsModel(list=$list)"
    }
}
