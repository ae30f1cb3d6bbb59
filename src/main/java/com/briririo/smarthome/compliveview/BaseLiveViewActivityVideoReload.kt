/*
 * A callback that asks the activity to reload the video.
 */
package com.briririo.smarthome.compliveview

class BaseLiveViewActivityVideoReload(private val activity:BaseLiveViewActivity):()->Unit
{
   override fun invoke()
   {
      activity.videoReload()
   }

}
