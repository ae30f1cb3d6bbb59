/*
 * Gives AddDeviceService a concrete class by passing each device-binding call, with its arguments
 * unchanged, to an AddDeviceService instance obtained from BriririoHttp when the class is
 * constructed. Nothing is sent here: each method returns the Call, and the caller must execute or
 * enqueue it.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.network.api.AddDeviceService
import retrofit2.Call

class AddDeviceHttpImpl : AddDeviceService {

    /**
     * Created once per instance when the class is constructed, from whatever
     * BriririoHttp.getInstance() returns at that moment.
     */
    private val mService =
        BriririoHttp.getInstance().create(AddDeviceService::class.java)

    override fun doBindDevice(requestParams: Map<String, String>): Call<BaseTResp<DeviceModel>> {
        return mService.doBindDevice(requestParams)
    }

    override fun getApplyBindSession(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.getApplyBindSession(requestParams)
    }

    override fun getApplyBindResult(requestParams: Map<String, String>): Call<BaseTResp<DeviceModel>> {
        return mService.getApplyBindResult(requestParams)
    }


}
