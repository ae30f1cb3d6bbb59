/*
 * Holds time-zone and location details as a data class whose properties are all mutable, non-null
 * strings, even the offset and flag values.
 */
package com.briririo.smarthome.data

/**
 * Equality, hashing and copy() cover all seventeen properties, because each is a constructor
 * parameter.
 */
data class TimeInfoResp(
    var ip: String,
    var city: String,
    var region: String,
    var country: String,
    var loc: String,
    var dstOffset: String,
    var rawOffset: String,
    var status: String,
    var timeZoneId: String,
    var timeZoneName: String,
    var rawTimeZone: String,
    var dstFlag: String,
    var dstStart: String,
    var dstEnd: String,
    var appDisplay: String,
    var appDisplayId: String,
    var offset: String
)
