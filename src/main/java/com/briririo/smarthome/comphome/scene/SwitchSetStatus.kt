/*
 * Fields start as position 0, status -1 and enable 0, so an answer that is never filled in does
 * not read as done.
 */
package com.briririo.smarthome.comphome.scene

/**
 * The answer to switching an automatic scene on or off: the row's position, the server's code
 * (status, 0 = done) and message, and the enable value that was asked for.
 */
class SwitchSetStatus {
    var position: Int = 0
    var status: Int = -1
    var enable: Int = 0
    var msg: String? = null
}
