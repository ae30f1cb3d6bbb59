/*
 * Wraps a nullable ArrayList of KeyValueSpecsModel entries.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

class BoolSpecsModel : Serializable {
    var list: ArrayList<KeyValueSpecsModel>? = null
    /**
     * Equality stays identity-based, because only toString is overridden.
     */
    override fun toString(): String {
        return "BoolSpecsModel(list=$list)"
    }
}
