/*
 * Carries a code and a message as non-null, mutable strings, compared by value.
 */
package com.briririo.smarthome.data

data class TimezoneListResp(
    var code: String,
    var msg: String,
)
