/*
 * Single-method sink for outgoing data strings, and the signature allows null.
 */
package com.briririo.blemodule.data.interf

interface ISendData {
    fun send(data: String?)
}
