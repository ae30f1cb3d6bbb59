/*
 * A callback that forwards a record action to the activity's recordController.
 */
package com.briririo.smarthome.compliveview

class BaseLiveViewActivityRecordRef(private val activity:BaseLiveViewActivity):()->Unit
{
   override fun invoke()
   {
      activity.recordController()
   }

}
