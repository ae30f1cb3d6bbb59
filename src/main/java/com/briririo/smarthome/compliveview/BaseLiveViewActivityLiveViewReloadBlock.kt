/*
 * A reload callback that ignores the command byte and runs the optional block if one was given.
 */
package com.briririo.smarthome.compliveview

class BaseLiveViewActivityLiveViewReloadBlock(private val block:(()->Unit)?):(Byte?)->Unit
{
   override fun invoke(cmd:Byte?)
   {
      block?.invoke()
   }

}
