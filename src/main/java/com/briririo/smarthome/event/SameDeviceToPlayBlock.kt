/*
 * Passes "local" to the block, if one is given, at once and with no delay.
 */
package com.briririo.smarthome.event

internal class SameDeviceToPlayBlock(private val block: ((String) -> Unit)?) : () -> Unit {
    override fun invoke() {
        block?.invoke("local")
    }
}
