/*
 * Only the preset's pid is held, and it is null until set.
 */
package com.briririo.smarthome.data

/**
 * A saved preset position of a camera accessory, known by its pid.
 */
class PresetPosition {
    var pid: String? = null
}
