/*
 * One nullable icon path, null until set; toString prints it.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

/**
 * Icon of a work mode, a path on the static resource host.
 */
class IconMapModel : Serializable {
    var icon: String? = null

    override fun toString(): String {
        return "IconMapModel(icon=$icon)"
    }
}
