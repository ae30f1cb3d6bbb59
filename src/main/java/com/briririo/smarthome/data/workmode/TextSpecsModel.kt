/*
 * Holds one nullable Int, length, and keeps the default toString.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

class TextSpecsModel : Serializable {
    var length:Int? = null
}
