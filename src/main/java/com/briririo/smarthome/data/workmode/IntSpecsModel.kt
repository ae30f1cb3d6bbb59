/*
 * Both bounds are nullable and start null; nothing here checks that min is at most max.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

/**
 * Range of a numeric work mode setting.
 */
class IntSpecsModel : Serializable {
    var min: Int? = null
    var max: Int? = null

    override fun toString(): String {
        return "IntSpecsModel(min=$min, max=$max)"
    }
}
