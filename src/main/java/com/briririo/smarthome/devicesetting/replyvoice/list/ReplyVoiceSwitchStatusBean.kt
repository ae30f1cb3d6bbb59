/*
 * Holds the result of one quick-reply switch change.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

/**
 * Outcome of setting a quick-reply switch on the device: whether the device accepted it, and the
 * switch status that was asked for.
 */
class ReplyVoiceSwitchStatusBean {
    /**
     * The result stays false with status 0 until the fields are set.
     */
    var success: Boolean = false
    var status: Byte = 0
}
