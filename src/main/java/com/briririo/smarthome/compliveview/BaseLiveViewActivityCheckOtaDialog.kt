/*
 * Handles the confirm button of an optional firmware-update dialog on the live view. It shows
 * loading and stops the live stream, and only in the stop callback does it hide loading and open
 * the OTA settings screen with the device pid and the update details.
 */
package com.briririo.smarthome.compliveview

import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.FirmwareUpdateResp

class BaseLiveViewActivityCheckOtaDialog(
   private val activity:BaseLiveViewActivity
,private val resp:FirmwareUpdateResp):OnDialogOkCancelListener
{
   override fun rightButton()
   {
      activity.run{
         this.showVideoLoading()
         this.mLiveViewModel?.stopLiveView{
            this.dismissVideoLoading()
            ARouter
               .getInstance()
               .build("/device_setting_ota/activity")
               .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",this.mDeviceModel?.pid)
               .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL",resp as Parcelable)
               .navigation()
         }
      }
   }

   // Cancel leaves the live view as it is and does nothing.
   override fun leftButton()
   {
   }
}
