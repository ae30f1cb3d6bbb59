/*
 * Holds a nullable message and status in a Serializable object.
 */
package com.briririo.smarthome.data

import java.io.Serializable

class UnLockResultModel : Serializable {
    var msg: String? = null
    var status: Int? = null
    /**
     * Quotes both values even though status is numeric, so status 1 prints as status='1' and a
     * null prints as null.
     */
    override fun toString(): String {
        return "UnLockResult{" +
                "msg='" + msg + '\'' +
                ", status='" + status + '\'' +
                '}'
    }
}
