/*
 * Holds one event label's fields, all nullable and null by default, and is Java Serializable.
 */
package com.briririo.smarthome.data.event

import java.io.Serializable

data class EventLabelBean(
    var resourceId: Int? = null,
    var name: String? = null,
    var code: String? = null,
    var pid: String? = null,
    var timeZone: Float? = null,
    var date: String? = null,
    var selected: Boolean? = null
) : Serializable
