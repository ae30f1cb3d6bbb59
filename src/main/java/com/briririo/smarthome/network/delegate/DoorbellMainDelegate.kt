/*
 * Implements DoorbellMainService by forwarding each call, with its arguments, to the wrapped
 * service and returning that service's Call untouched, so nothing is sent until the caller
 * executes or enqueues the Call.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.MsgUnreadCount
import com.briririo.smarthome.network.api.DoorbellMainService

import retrofit2.Call

class DoorbellMainDelegate(private val service: DoorbellMainService) : DoorbellMainService {

    override fun modifyDeviceInfo(parameter: Map<String, String>): Call<BaseResult<String>> {
        return  service.modifyDeviceInfo(parameter)
    }
    /**
     * The only method here whose map values are Any rather than String, so values that are not
     * strings reach the wrapped service as given.
     */
    override fun queryUnReadMessageCount(parameter: Map<String, Any>): Call<BaseResult<MsgUnreadCount>> {
        return service.queryUnReadMessageCount(parameter)
    }

    override fun doQryDeviceInfo(
        pid: String,
        parameter: Map<String, String>
    ): Call<BaseResult<DeviceModel>> {
        return service.doQryDeviceInfo(pid, parameter)
    }

    /**
     * As in the settings delegate, this returns FirmwareUpdateResp directly rather than inside a
     * BaseResult.
     */
    override fun doQryDevInfoAndCheckUpdate(
        modelCode: String,
        parameter: Map<String, String>
    ): Call<FirmwareUpdateResp> {
        return service.doQryDevInfoAndCheckUpdate(modelCode, parameter)
    }

    override fun getDeviceInfo(parameter: Map<String, String>): Call<BaseResult<DeviceRemoteStausModel>> {
        return service.getDeviceInfo(parameter)
    }

    override fun wakeLowBatteryDevice(parameter: Map<String, String>): Call<BaseResult<String>> {
        return service.wakeLowBatteryDevice(parameter)
    }
}
