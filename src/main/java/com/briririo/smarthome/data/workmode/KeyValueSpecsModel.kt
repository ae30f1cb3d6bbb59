package com.briririo.smarthome.data.workmode

import java.io.Serializable

/**
 * One choice of a work-mode setting: the value sent to the device (key) and the text shown for it
 * (value); isSelect marks the choice picked on screen.
 */
class KeyValueSpecsModel : Serializable {
    var key: Int? = null
    var value: String? = null
    var isSelect: Boolean = false

    override fun toString(): String {
        return "KeyValueSpecsModel(key=$key, value=$value, isSelect=$isSelect)"
    }
}
