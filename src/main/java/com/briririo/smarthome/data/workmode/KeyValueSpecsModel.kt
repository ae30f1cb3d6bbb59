/*
 * Mutable choice entry whose key and label start null.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

/**
 * A key and its label in a work mode setting's list of choices (enum or bool specs).
 */
class KeyValueSpecsModel : Serializable {
    var key: Int? = null
    var value: String? = null
    /**
     * Selection flag, false until set; it is serialized along with the entry.
     */
    var isSelect: Boolean = false

    override fun toString(): String {
        return "KeyValueSpecsModel(key=$key, value=$value, isSelect=$isSelect)"
    }
}
