/*
 * Supplies a FingerPrintService by forwarding each call to a proxy of the same interface, which
 * BriririoHttp creates when the object is constructed. Every method passes its parameter map
 * through unchanged and returns the proxy's Call without running it. Results come back in either a
 * BaseResult or a BaseTResp wrapper, depending on the method.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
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
 * The class holds no state except the proxy, so it keeps no record of requests between calls.
 */
class FingerPrintHttpImpl : FingerPrintService {

    /**
     * Created when the object is constructed. Building this class therefore requires BriririoHttp to
     * be usable at that point.
     */
    private val mService = BriririoHttp.getInstance().create(FingerPrintService::class.java)
    /**
     * The map is forwarded as the same object, so changing it after this call but before the Call
     * runs may change what is sent.
     */
    override fun addFingerPrint(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.addFingerPrint(parameter)

    override fun updateFbScope(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.updateFbScope(parameter)

    override fun getFbScope(parameter: Map<String, String>): Call<BaseTResp<FingerPrintScopeOfUseModel>> =
        mService.getFbScope(parameter)

    override fun bindFingerPrint(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.bindFingerPrint(parameter)

    override fun bindLinkageLockByDoorbell(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.bindLinkageLockByDoorbell(parameter)

    override fun unbindLinkageLockByDoorbell(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.unbindLinkageLockByDoorbell(parameter)

    /**
     * queryDbInfoByMac wraps its model in BaseResult, while the status check below wraps its model
     * in BaseTResp, so each reply must be read through its own wrapper type.
     */
    override fun queryDbInfoByMac(parameter: Map<String, String>): Call<BaseResult<QueryDbInfoModel>> =
        mService.queryDbInfoByMac(parameter)

    override fun checkDoorBellBindStatus(parameter: Map<String, String>): Call<BaseTResp<DoorbellBindStatusModel>> =
        mService.checkDoorBellBindStatus(parameter)

    /**
     * Deleting in batch still takes a single string-to-string map, so several items must be packed
     * into string values by the caller.
     */
    override fun batchDelFb(parameter: Map<String, String>): Call<BaseResult<String>> =
        mService.batchDelFb(parameter)

    override fun fbDeviceList(parameter: Map<String, String>): Call<BaseResult<FingerSettingItemModel>> =
        mService.fbDeviceList(parameter)

    override fun fbRestart(parameter: Map<String, String>): Call<BaseResult<String>> =
        mService.fbRestart(parameter)

    override fun unbindFbDevice(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.unbindFbDevice(parameter)

    override fun updateFbName(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.updateFbName(parameter)

    /**
     * This is the only method in this class whose payload is a list, namely of
     * AegisBindStatusModel entries.
     */
    override fun checkLockBindStatus(parameter: Map<String, String>): Call<BaseTResp<List<AegisBindStatusModel>>> =
        mService.checkLockBindStatus(parameter)
}
