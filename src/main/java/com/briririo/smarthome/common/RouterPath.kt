/*
 * Holds ARouter path constants in nested objects; DeviceSetting gives the path of the install
 * guide screen.
 */
package com.briririo.smarthome.common

/**
 * ARouter paths grouped by module, for @Route annotations (see the generated route tables).
 */
object RouterPath {
    object DeviceSetting {
        const val INSTALL_GUIDE = "/install_guide/activity"
    }
}
