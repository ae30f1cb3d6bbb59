package com.briririo.smarthome.data.workmode

import java.io.Serializable

/**
 * The range a whole-number work-mode setting may take.
 */
class IntSpecsModel : Serializable {
    var min: Int? = null
    var max: Int? = null

    override fun toString(): String {
        return "IntSpecsModel(min=$min, max=$max)"
    }
}
