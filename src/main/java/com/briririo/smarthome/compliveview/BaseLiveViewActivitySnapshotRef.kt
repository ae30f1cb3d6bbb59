/*
 * A callback that forwards a snapshot action to the activity's videoSnapshotController.
 */
package com.briririo.smarthome.compliveview

class BaseLiveViewActivitySnapshotRef(private val activity:BaseLiveViewActivity):()->Unit
{
   override fun invoke()
   {
      activity.videoSnapshotController()
   }

}
