/*
 * A coroutine block that runs the activity's interval timeline query controller in whatever scope
 * launches it.
 */
package com.briririo.smarthome.compliveview

import kotlinx.coroutines.CoroutineScope

class BaseLiveViewActivityIntervalQueryTimelineCoroutine(private val activity:BaseLiveViewActivity):suspend
(CoroutineScope)->Unit
{
   override suspend fun invoke(scope:CoroutineScope)
   {
      activity.intervalQueryTimeLineController()
   }

}
