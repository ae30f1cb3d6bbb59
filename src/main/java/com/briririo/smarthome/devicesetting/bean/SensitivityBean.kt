/*
 * Holds seven nullable byte fields, each null until set, with no checks on their values or on how
 * they relate.
 */
package com.briririo.smarthome.devicesetting.bean

class SensitivityBean {
    var type: Byte? = null
    var sensitivity: Byte? = null
    var enableRang: Byte? = null
    var sensitivityRang: Byte? = null
    var valueMin: Byte? = null
    var valueMax: Byte? = null
    var status: Byte? = null
    /**
     * Lists every field in declaration order and prints unset ones as null.
     */
    override fun toString(): String {
        return "SensitivityBean(type=$type, sensitivity=$sensitivity, enableRang=$enableRang, sensitivityRang=$sensitivityRang, valueMin=$valueMin, valueMax=$valueMax, status=$status)"
    }

}
