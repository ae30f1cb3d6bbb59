package com.briririo.smarthome.data

import java.io.Serializable

/**
 * Where a smart lock is, for auto-unlock: the geofence around it (radius in metres) and the
 * lock's position, all as the cloud sends them (strings); kept per lock pid on the phone.
 */
data class AegisLocationModel(
    var pid: String? = null,
    var radius: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var deviceName: String? = null
) : Serializable
