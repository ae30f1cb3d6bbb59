/*
 * Provides a KeyPadService by forwarding every call to a proxy of the same interface built from
 * BriririoHttp. None of the methods runs a request, checks the parameter map or reads a reply.
 * Each returns the proxy's Call for the caller to execute or enqueue. Methods written with
 * expression bodies and with block bodies behave the same way. Both of them forward one call and
 * return its result. The proxy in mService is the only state, and every method goes through it.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.KeypadCheckBindStatusBean
import com.briririo.smarthome.data.KeypadDeviceInfoBean
import com.briririo.smarthome.data.KeypadFingerProgressModel
import com.briririo.smarthome.data.KeypadMoveDownward
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.KeypadResponseStatus
import com.briririo.smarthome.data.KeypadUnbindGateway
import com.briririo.smarthome.network.api.KeyPadService
import retrofit2.Call

/**
 * Because the class implements the interface it forwards to, a caller holding a KeyPadService
 * cannot tell from behavior whether it has this wrapper or the proxy itself.
 */
class KeypadHttpImpl : KeyPadService {

    /**
     * The proxy is created as the object is constructed, so BriririoHttp.getInstance() must be
     * usable before the first KeypadHttpImpl is built.
     */
    private val mService = BriririoHttp.getInstance().create(KeyPadService::class.java)
    /**
     * Each Call returned here can be executed only once; a repeat needs clone() or another call to
     * this method.
     */
    override fun queryLockOfflineKey(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.queryLockOfflineKey(parameter)

    override fun sendSlaveSearchToGateway(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.sendSlaveSearchToGateway(parameter)

    /**
     * The reply carries a single DeviceModel in BaseTResp, while resetGateway and getUnbindStatus
     * further down carry DeviceModel in BaseResult.
     */
    override fun queryDeviceInfo(parameter: Map<String, String>): Call<BaseTResp<DeviceModel>> =
        mService.queryDeviceInfo(parameter)


    /**
     * The result has the same KeypadResponseStatus payload as getResponseStatusByMsgId, but inside
     * BaseResult rather than BaseTResp, so code that reads one cannot be reused unchanged for the
     * other.
     */
    override fun queryPassThroughResult(parameter: Map<String, String>): Call<BaseResult<KeypadResponseStatus>> =
        mService.queryPassThroughResult(parameter)

    override fun sendDataToHub(parameter: Map<String, String>): Call<BaseResult<String>> =
        mService.sendDataToHub(parameter)

    override fun addPassword(parameter: Map<String, String>): Call<BaseResult<String>> =
        mService.addPassword(parameter)

    override fun queryPasswordList(parameter: Map<String, String>): Call<BaseTResp<List<KeypadQueryPasswordListModel>>> =
        mService.queryPasswordList(parameter)

    override fun getResponseStatusByMsgId(parameter: Map<String, String>): Call<BaseTResp<KeypadResponseStatus>> =
        mService.getResponseStatusByMsgId(parameter)

    override fun sendAddTempPassword(parameter: Map<String, String>): Call<BaseResult<String>> =
        mService.sendAddTempPassword(parameter)

    override fun sendAddPassword(parameter: Map<String, String>): Call<BaseResult<String>> =
        mService.sendAddPassword(parameter)

    override fun sendFingerEnterCmd(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.sendFingerEnterCmd(parameter)

    override fun resetGateway(parameter: Map<String, String>): Call<BaseResult<DeviceModel>> =
        mService.resetGateway(parameter)

    override fun getUnbindStatus(parameter: Map<String, String>): Call<BaseResult<DeviceModel>> =
        mService.getUnbindStatus(parameter)

    /**
     * The plain unbind returns a KeypadUnbindGateway payload, while mandatoryUnBindGatewayAndMac
     * returns only a String payload.
     */
    override fun unBindGatewayAndMac(parameter: Map<String, String>): Call<BaseTResp<KeypadUnbindGateway>> =
        mService.unBindGatewayAndMac(parameter)

    override fun addPasswordToHub(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.addPasswordToHub(parameter)

    override fun manageFingerprintOrPassword(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.manageFingerprintOrPassword(parameter)

    /**
     * The progress comes back as a KeypadFingerProgressModel, so finding out how an enrollment is
     * going takes repeated calls, each with its own new Call.
     */
    override fun queryFbInputProgress(parameter: Map<String, String>): Call<BaseTResp<KeypadFingerProgressModel>> =
        mService.queryFbInputProgress(parameter)

    override fun sendMovesDownward(parameter: Map<String, String>): Call<BaseTResp<KeypadMoveDownward>> =
        mService.sendMovesDownward(parameter)

    /**
     * updateOTAFlag returns BaseResult and getOTAFlag returns BaseTResp, so writing and reading
     * the flag use different wrapper types.
     */
    override fun updateOTAFlag(parameter: Map<String, String>): Call<BaseResult<String>> =
        mService.updateOTAFlag(parameter)

    override fun getOTAFlag(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.getOTAFlag(parameter)

    override fun sendEnterIntoOTA(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.sendEnterIntoOTA(parameter)

    override fun sendQueryAndSetParamProperties(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.sendQueryAndSetParamProperties(parameter)

    override fun mandatoryUnBindGatewayAndMac(parameter: Map<String, String>): Call<BaseTResp<String>> =
        mService.mandatoryUnBindGatewayAndMac(parameter)

    override fun queryKeypadInfo(parameter: Map<String, String>): Call<BaseResult<KeypadDeviceInfoBean>> =
        mService.queryKeypadInfo(parameter)

    override fun queryDoorbellInfo(parameter: Map<String, String>): Call<BaseTResp<DeviceRemoteStausModel>> =
        mService.queryDoorbellInfo(parameter)

    override fun checkBindStatus(parameter: Map<String, String>): Call<BaseTResp<KeypadCheckBindStatusBean>> {
        return mService.checkBindStatus(parameter)
    }

    override fun updateHomeKeyFunction(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.updateHomeKeyFunction(parameter)
    }

    /**
     * The payload type is FingerPrintScopeOfUseModel, the same model that
     * FingerPrintService.getFbScope returns.
     */
    override fun getHomeKeyFunction(parameter: Map<String, String>): Call<BaseTResp<FingerPrintScopeOfUseModel>> {
        return mService.getHomeKeyFunction(parameter)
    }

    /**
     * FingerPrintService declares the same signature, but this call goes through the KeyPadService
     * proxy, so the two are separate request definitions.
     */
    override fun addFingerPrint(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.addFingerPrint(parameter)
    }

    override fun doGetVerifyCodeReq(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.doGetVerifyCodeReq(parameter)
    }

}
