/*
 * Logs a behavior entry for the device and opens the event center with query tag 1 and the device
 * pid. The id and the pid are null when mDeviceModel is null.
 */
package com.briririo.smarthome.compliveview

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.logsystem.helper.LogBehaviorHelper

class BaseLiveViewActivityOpenEventCenter(private val activity:BaseLiveViewActivity):()->Unit
{
   override fun invoke()
   {
      LogBehaviorHelper.getInstance().subBehavior("LIVE EVNET",activity.mDeviceModel?.deviceId)
      ARouter
         .getInstance()
         .build("/event_center/activity")
         .withInt("com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_QUERY_TAG",1)
         .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",activity.mDeviceModel?.pid)
         .navigation()
   }

}
