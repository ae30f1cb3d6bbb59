/*
 * Immutable holder of a tip string and an integer id, both set at construction.
 */
package com.briririo.smarthome.compadddevice.calibrate.bean

class CalibrateResourceBean(
    val calibrateStepTip: String,
    val calibrateSrcId: Int
)
