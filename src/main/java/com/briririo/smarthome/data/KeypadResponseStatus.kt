/*
 * Holds a keypad response's status, msg, bleData and code, each null until assigned; toString
 * prints all four.
 */
package com.briririo.smarthome.data

import java.io.Serializable

class KeypadResponseStatus : Serializable{
    var status: Int? = null
    var msg: String? = null
    var bleData: String? = null
    var code: Int? = null

    override fun toString(): String {
        return "KeypadResponseStatus(status=$status, msg=$msg, bleData=$bleData, code=$code)"
    }
}
