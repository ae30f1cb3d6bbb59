/*
 * Carries two optional time zones and a live-stream flag that defaults to true.
 */
package com.briririo.smarthome.compliveview.data

import java.util.TimeZone

class TimeZoneNotifyBean {
    var timeZone: TimeZone? = null
    var isLiveStream: Boolean = true
    var currentDeviceTimeZone: TimeZone? = null
}
