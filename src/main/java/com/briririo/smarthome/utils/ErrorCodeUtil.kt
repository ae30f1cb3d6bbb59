/*
 * Maps a numeric device error code to a localized message read from the application context.
 */
package com.briririo.smarthome.utils

import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.bapplication.R

/**
 * Code -90 and every unlisted code share the same offline text; only 2 and -2011 get their own
 * strings.
 */
fun getErrorCodeDes(errorCode: Int):String{
    val des = when(errorCode){
        2 ->{
            BaseApplication.mAppContext.getString(R.string.key_ipcSettings_device_offline_tips)
        }
        -90 ->{
            BaseApplication.mAppContext.getString(R.string.key_common_info_device_offline)
        }
        -2011 ->{
            BaseApplication.mAppContext.getString(R.string.key_common_connect_failure)
        }//网络异常
        else ->{
            BaseApplication.mAppContext.getString(R.string.key_common_info_device_offline)
        }
    }
    return des
}
