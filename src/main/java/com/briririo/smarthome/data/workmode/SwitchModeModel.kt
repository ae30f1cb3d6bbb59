/*
 * Carries a single nullable executeId string.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

class SwitchModeModel : Serializable {
    var executeId: String? = null
    /**
     * Prints executeId=null when unset.
     */
    override fun toString(): String {
        return "SwitchModeModel(executeId=$executeId)"
    }
}
