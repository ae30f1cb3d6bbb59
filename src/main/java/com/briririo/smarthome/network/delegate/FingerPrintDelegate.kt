/*
 * Implements FingerPrintService by passing every call, with its parameter map unchanged, to the
 * FingerPrintService given to the constructor, and returns that service's Retrofit Call as is. No
 * request is sent here. The caller gets a Call that has not run yet and must execute or enqueue
 * it. Because the class both implements and wraps the same interface, it can stand wherever a
 * FingerPrintService is expected, and its only state is deviceService.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.FingerSettingItemModel
import com.briririo.smarthome.data.QueryDbInfoModel
import com.briririo.smarthome.network.api.FingerPrintService
import retrofit2.Call

/**
 * deviceService is set once at construction and every override only reads it, so each result
 * depends entirely on the wrapped service.
 */
class FingerPrintDelegate(private val deviceService: FingerPrintService) : FingerPrintService {

    override fun fbDeviceList(parameter: Map<String, String>): Call<BaseResult<FingerSettingItemModel>> {
        // The map reaches the wrapped service untouched, so an empty map or a missing key is not
        // caught here; any problem shows up only when the returned Call runs.
        return deviceService.fbDeviceList(parameter)
    }

    override fun bindFingerPrint(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.bindFingerPrint(parameter)
    }

    override fun addFingerPrint(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.addFingerPrint(parameter)
    }

    override fun updateFbName(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.updateFbName(parameter)
    }

    override fun batchDelFb(parameter: Map<String, String>): Call<BaseResult<String>> {
        // The result is BaseResult here rather than BaseTResp, exactly as the interface declares;
        // the delegate keeps each method's declared type, so callers unwrap the same type
        // whichever implementation they hold.
        return deviceService.batchDelFb(parameter)
    }

    override fun unbindFbDevice(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.unbindFbDevice(parameter)
    }

    override fun queryDbInfoByMac(parameter: Map<String, String>): Call<BaseResult<QueryDbInfoModel>> {
        return deviceService.queryDbInfoByMac(parameter)
    }

    override fun bindLinkageLockByDoorbell(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.bindLinkageLockByDoorbell(parameter)
    }

    override fun unbindLinkageLockByDoorbell(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.unbindLinkageLockByDoorbell(parameter)
    }


    override fun checkLockBindStatus(parameter: Map<String, String>): Call<BaseTResp<List<AegisBindStatusModel>>> {
        return deviceService.checkLockBindStatus(parameter)
    }

    override fun checkDoorBellBindStatus(parameter: Map<String, String>): Call<BaseTResp<DoorbellBindStatusModel>> {
        return deviceService.checkDoorBellBindStatus(parameter)
    }

    override fun fbRestart(parameter: Map<String, String>): Call<BaseResult<String>> {
        return deviceService.fbRestart(parameter)
    }

    override fun getFbScope(parameter: Map<String, String>): Call<BaseTResp<FingerPrintScopeOfUseModel>> {
        return deviceService.getFbScope(parameter)
    }

    override fun updateFbScope(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.updateFbScope(parameter)
    }
}
