/*
 * Adapts an optional block to a (Byte?) callback that ignores the byte; a null block does nothing.
 */
package com.briririo.smarthome.compliveview.doorbell

class DoorBellLiveViewActivityLiveViewReload2(
    private val block:(()->Unit)?
): (Byte?)->Unit{
    override fun invoke(p1: Byte?) {
        block?.invoke()
    }
}
