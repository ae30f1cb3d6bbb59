/*
 * Nullable record whose generated equals, hashCode, copy and toString cover all five constructor
 * properties.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

data class AiEventBean(
    var subDeviceId:String? = null,
    var subDeviceCode:String? = null,
    var personName: String? = null,
    var personType:String? = null,
    var precision:Float?= null,
): Serializable {

}
