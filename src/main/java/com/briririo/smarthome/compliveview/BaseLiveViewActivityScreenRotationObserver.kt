/*
 * Forwards each status of the system auto-rotation switch to the activity's observer method.
 */
package com.briririo.smarthome.compliveview

class BaseLiveViewActivityScreenRotationObserver(private val activity:BaseLiveViewActivity):(Boolean)->Unit
{
   override fun invoke(status:Boolean)
   {
      activity.systemScreenAutoRotationSwitchStatusObserve(status)
   }

}
