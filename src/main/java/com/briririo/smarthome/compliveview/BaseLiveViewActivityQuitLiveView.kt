/*
 * Leaves the live view by running the snapshot controller first, then tearing down the view model,
 * then finishing the activity.
 */
package com.briririo.smarthome.compliveview

class BaseLiveViewActivityQuitLiveView(private val activity:BaseLiveViewActivity):()->Unit
{
   override fun invoke()
   {
      activity.run{
         this.quitLiveViewSnapshotController()
         this.mLiveViewModel?.destroyLiveViewActivity()
         this.finish()
      }
   }

}
