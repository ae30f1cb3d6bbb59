/*
 * Callbacks that report either a complete text message or an error code with text.
 */
package com.briririo.blemodule.listener

interface OnReaderListener {
    fun onDataComplete(message: String)
    fun onDataError(errorCode: Int, message: String)
}
