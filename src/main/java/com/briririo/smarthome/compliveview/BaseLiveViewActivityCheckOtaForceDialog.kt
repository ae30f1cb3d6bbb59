/*
 * Confirms a forced firmware update from a dialog with only an OK button. It shows loading and
 * stops the live stream, and in the stop callback it hides loading and opens the OTA settings
 * screen with the pid, the update details and a force flag.
 */
package com.briririo.smarthome.compliveview

import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.data.FirmwareUpdateResp

class BaseLiveViewActivityCheckOtaForceDialog(
   private val activity:BaseLiveViewActivity
,private val resp:FirmwareUpdateResp):OnDialogOkListener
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
               .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_OTA_UPGRADE_IS_FORCE",true)
               .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL",resp as Parcelable)
               .navigation()
         }
      }
   }

}
