/*
 * Implements KeyPadService by forwarding every method to the KeyPadService given at construction,
 * passing the parameter map through and returning the resulting Retrofit Call untouched. Nothing
 * is checked, changed or cached here, so each method behaves exactly as the wrapped service does,
 * including for empty or incomplete maps. The returned Call has not been sent. The caller must
 * execute or enqueue it, and because a Retrofit Call runs only once, a retry needs clone() or a
 * fresh call to the method.
 */
package com.briririo.smarthome.network.delegate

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
 * service is the only state and every override reads it without reassigning it; since the class
 * implements the interface it wraps, it can wrap any KeyPadService, including another
 * KeypadDelegate.
 */
class KeypadDelegate(private val service: KeyPadService) : KeyPadService {
    override fun sendSlaveSearchToGateway(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.sendSlaveSearchToGateway(parameter)
    }

    override fun queryFbInputProgress(parameter: Map<String, String>): Call<BaseTResp<KeypadFingerProgressModel>> {
        // Each invocation asks the wrapped service for a Call, so polling progress means calling
        // this method again rather than re-running a Call that has already run.
        return service.queryFbInputProgress(parameter)
    }

    override fun addPassword(parameter: Map<String, String>): Call<BaseResult<String>> {
        return service.addPassword(parameter)
    }

    override fun unBindGatewayAndMac(parameter: Map<String, String>): Call<BaseTResp<KeypadUnbindGateway>> {
        // Return types differ by method, with BaseTResp here and BaseResult for addPassword above;
        // the delegate keeps every declared type exactly, so swapping it for the wrapped service
        // changes nothing about what callers unwrap.
        return service.unBindGatewayAndMac(parameter)
    }

    override fun queryDeviceInfo(parameter: Map<String, String>): Call<BaseTResp<DeviceModel>> {
        return service.queryDeviceInfo(parameter)
    }

    override fun getUnbindStatus(parameter: Map<String, String>): Call<BaseResult<DeviceModel>> {
        return service.getUnbindStatus(parameter)
    }

    override fun resetGateway(parameter: Map<String, String>): Call<BaseResult<DeviceModel>> {
        return service.resetGateway(parameter)
    }

    override fun sendFingerEnterCmd(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.sendFingerEnterCmd(parameter)
    }

    override fun sendMovesDownward(parameter: Map<String, String>): Call<BaseTResp<KeypadMoveDownward>> {
        return service.sendMovesDownward(parameter)
    }

    override fun getResponseStatusByMsgId(parameter: Map<String, String>): Call<BaseTResp<KeypadResponseStatus>> {
        return service.getResponseStatusByMsgId(parameter)
    }

    override fun mandatoryUnBindGatewayAndMac(parameter: Map<String, String>): Call<BaseTResp<String>> {
        // This method and unBindGatewayAndMac are separate pass-throughs with different result
        // types; this class adds no fallback from one to the other, so the choice between them
        // rests with the caller.
        return service.mandatoryUnBindGatewayAndMac(parameter)
    }

    override fun doGetVerifyCodeReq(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.doGetVerifyCodeReq(parameter)
    }

    override fun addFingerPrint(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.addFingerPrint(parameter)
    }

    override fun checkBindStatus(parameter: Map<String, String>): Call<BaseTResp<KeypadCheckBindStatusBean>> {
        return service.checkBindStatus(parameter)
    }

    override fun queryPasswordList(parameter: Map<String, String>): Call<BaseTResp<List<KeypadQueryPasswordListModel>>> {
        // The list is neither filtered nor sorted here; it reaches the caller in whatever order
        // the response carries.
        return service.queryPasswordList(parameter)
    }

    override fun queryKeypadInfo(parameter: Map<String, String>): Call<BaseResult<KeypadDeviceInfoBean>> {
        return service.queryKeypadInfo(parameter)
    }

    override fun queryDoorbellInfo(parameter: Map<String, String>): Call<BaseTResp<DeviceRemoteStausModel>> {
        return service.queryDoorbellInfo(parameter)
    }

    override fun addPasswordToHub(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.addPasswordToHub(parameter)
    }

    override fun sendAddPassword(parameter: Map<String, String>): Call<BaseResult<String>> {
        return service.sendAddPassword(parameter)
    }

    override fun manageFingerprintOrPassword(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.manageFingerprintOrPassword(parameter)
    }

    override fun queryLockOfflineKey(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.queryLockOfflineKey(parameter)
    }

    override fun sendEnterIntoOTA(parameter: Map<String, String>): Call<BaseTResp<String>> {
        // No order among the OTA-related calls, such as sendEnterIntoOTA, getOTAFlag and
        // updateOTAFlag, is enforced here; any required sequence must be kept by the caller.
        return service.sendEnterIntoOTA(parameter)
    }

    override fun queryPassThroughResult(parameter: Map<String, String>): Call<BaseResult<KeypadResponseStatus>> {
        return service.queryPassThroughResult(parameter)
    }

    override fun getOTAFlag(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.getOTAFlag(parameter)
    }

    override fun updateOTAFlag(parameter: Map<String, String>): Call<BaseResult<String>> {
        return service.updateOTAFlag(parameter)
    }

    override fun sendQueryAndSetParamProperties(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return service.sendQueryAndSetParamProperties(parameter)
    }

    override fun sendAddTempPassword(parameter: Map<String, String>): Call<BaseResult<String>> {
        return service.sendAddTempPassword(parameter)
    }

    override fun getHomeKeyFunction(parameter: Map<String, String>): Call<BaseTResp<FingerPrintScopeOfUseModel>> {
        return service.getHomeKeyFunction(parameter)
    }

    override fun sendDataToHub(parameter: Map<String, String>): Call<BaseResult<String>> {
        return service.sendDataToHub(parameter)
    }

    override fun updateHomeKeyFunction(parameter: Map<String, String>): Call<BaseTResp<String>> {
        // Like every override above, this one adds no error handling, so an exception thrown by
        // the wrapped service's method propagates straight to the caller.
        return service.updateHomeKeyFunction(parameter)
    }
}
