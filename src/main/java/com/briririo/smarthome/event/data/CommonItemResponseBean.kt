/*
 * Data class holding four optional values that all default to null; it is Serializable, so it can
 * be passed through Java serialization.
 */
package com.briririo.smarthome.event.data

import java.io.Serializable

data class CommonItemResponseBean(
    var pid: String?=null,
    var queryTag: String?=null,
    var code: String? = null,
    var position: Int? = null,
) : Serializable
