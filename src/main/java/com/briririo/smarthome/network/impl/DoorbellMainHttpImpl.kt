/*
 * Implements DoorbellMainService by passing each call, with its arguments unchanged, to an
 * instance made by BriririoHttp.getInstance() when this class is constructed, and returning the
 * Call unexecuted. Results come wrapped in BaseResult, except the firmware check, which returns
 * FirmwareUpdateResp.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.MsgUnreadCount
import com.briririo.smarthome.network.api.DoorbellMainService
import retrofit2.Call

class DoorbellMainHttpImpl : DoorbellMainService {

    /**
     * This is created eagerly for each instance, so BriririoHttp must be usable before the class
     * is constructed.
     */
    private val mService =
        BriririoHttp.getInstance()
            .create(DoorbellMainService::class.java)

    /**
     * This is the only method here whose map takes Any values instead of String ones.
     */
    override fun queryUnReadMessageCount(
        parameter: Map<String, Any>
    ): Call<BaseResult<MsgUnreadCount>> {
        return mService.queryUnReadMessageCount(parameter)
    }

    override fun getDeviceInfo(parameter: Map<String, String>): Call<BaseResult<DeviceRemoteStausModel>> {
        return mService.getDeviceInfo(parameter)
    }

    override fun doQryDevInfoAndCheckUpdate(
        modelCode: String,
        parameter: Map<String, String>
    ): Call<FirmwareUpdateResp> {
        return mService.doQryDevInfoAndCheckUpdate(modelCode, parameter)
    }

    override fun doQryDeviceInfo(
        pid: String,
        parameter: Map<String, String>
    ): Call<BaseResult<DeviceModel>> {
        return mService.doQryDeviceInfo(pid, parameter)
    }

    override fun modifyDeviceInfo(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.modifyDeviceInfo(parameter)
    }

    override fun wakeLowBatteryDevice(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.wakeLowBatteryDevice(parameter)
    }


}
