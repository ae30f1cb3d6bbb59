/*
 * Prepares the live view for leaving and opens device settings. It requests a video snapshot,
 * updates two activity flags, hides the device health list if it is shown, and then routes to the
 * settings screen with the pid and two entry flags.
 */
package com.briririo.smarthome.compliveview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter

class BaseLiveViewActivityOpenDeviceSetting(private val activity:BaseLiveViewActivity):()->Unit
{
   override fun invoke()
   {
      activity.run{
         this.mLiveViewModel?.videoSnapShot(true)
         val value=this.mLiveViewModel?.openVoiceIntercomLiveData?.value
         val controlCmd=value?.controlCmd
         // enableReOpenVoiceIntercom is cleared only when there is no intercom value or its
         // command byte is 1 or 2. Otherwise it keeps its current value.
         if(value==null||controlCmd==2.toByte()||controlCmd==1.toByte())
         {
            this.enableReOpenVoiceIntercom=false
         }
         this.enableDisconnect=false
         if(this.findViewById<RecyclerView>(R.id.rcvCommonVideoDeviceHealthContainerList).visibility==View.VISIBLE)
         {
            this.findViewById<RecyclerView>(R.id.rcvCommonVideoDeviceHealthContainerList).visibility=View.GONE
         }
         ARouter
            .getInstance()
            .build("/device_setting/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",this.mDeviceModel?.pid)
            .withBoolean("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TO_DEVICE_SETTING",true)
            .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_DEVICE_SETTING",true)
            .navigation()
      }

   }

}
