/*
 * A reader contract: messages are fed in with add, reset with clear, and released with destroy.
 */
package com.briririo.blemodule.data.interf

interface DataReaderInterface {
    fun add(message: String)
    fun clear()
    fun destroy()
}
