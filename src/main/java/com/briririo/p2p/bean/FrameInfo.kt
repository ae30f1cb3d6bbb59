/*
 * Mutable holder filled field by field after a frame is received; until then numbers are zero and
 * dataBuffer is empty.
 */
package com.briririo.p2p.bean

/**
 * One received video frame with the fields of its frame header; status is the receive result
 * (negative values are SDK errors, the data is then not usable).
 */
class FrameInfo {
    var status: Int = 0
    var dataBuffer: ByteArray = ByteArray(0)
    var frameSize: Int = 0
    var codecId: Short = 0
    var frameType: Byte = 0
    var resolution: Byte = 0
    var frameTimestamp: Int = 0
    var timeZone: Int = 0
    var liveFlag: Byte = 0
    var battery: Byte = 0
    var chargeFlag: Byte = 0
    var onlineNum: Byte = 0
    var camIndex: Byte = 0
}
