/*
 * A reload-failure callback that passes the index, which may be null, to the activity's
 * failure-tips UI.
 */
package com.briririo.smarthome.compliveview

class BaseLiveViewActivityLiveViewReloadFailureRef(private val activity:BaseLiveViewActivity):(Int?)->Unit
{
   override fun invoke(index:Int?)
   {
      activity.commonLivePlayBackFailureTipsUi(index)
   }

}
