/*
 * Mutable holder for a timeline event result plus no-SD and timeout flags.
 */
package com.briririo.smarthome.event.playback.timeline

class TimeLineEventBean<T> {
    var noSdFlag: Byte? = null

    var timeLinePositionInfoList: T? = null
    var timeOutParse = false

}
