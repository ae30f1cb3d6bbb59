/*
 * Pairs an executeKey with a msgId, both nullable and null until set; toString prints both.
 */
package com.briririo.smarthome.data

import java.io.Serializable

class KeypadUnbindGateway : Serializable{
    var executeKey: String? = null
    var msgId: String? = null
    override fun toString(): String {
        return "KeypadUnbindGateway(executeKey=$executeKey, msgId=$msgId)"
    }
}
