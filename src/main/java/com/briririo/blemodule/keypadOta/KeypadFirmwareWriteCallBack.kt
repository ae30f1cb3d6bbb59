/*
 * Callbacks through which OTAKeypadHandler hands out each packet and reports progress and the end
 * of the update. The implementing screen writes the packets to the keypad.
 */
package com.briririo.blemodule.keypadOta

/**
 * What OTAKeypadHandler reports to the screen that runs the keypad's firmware update.
 */
interface KeypadFirmwareWriteCallBack {
    /** A block to write to the image block characteristic (UUID_KEYPAD_WRITE). */
    fun onOtaSendMessage(message: ByteArray?)

    /** The image header to write to the image identify characteristic (UUID_KEYPAD_NOTIFY). */
    fun onOtaNotifySendMessage(message: ByteArray?)

    /** fileLineNos of totalLines blocks are written. */
    fun onOtaProgress(fileLineNos: Float, totalLines: Float)

    fun onOtaDone()

    /**
     * Called once when the update stops on an error. By then the handler has already dropped the
     * image and stopped its timer.
     */
    fun onOtaError(error: String?)
}
