/*
 * Forwards keypad, device-setting and gateway requests to three service objects, one suspend
 * method per remote call, each returning what await() yields for that call. Keypad calls take
 * read-only Maps, while the device-setting and gateway calls take MutableMaps, and the
 * device-setting ones also take a pid or model code as a separate first argument. Results come
 * wrapped as BaseResult or BaseTResp depending on the method, except the firmware check, which
 * returns a FirmwareUpdateResp directly. A single instance from getInstance holds all three
 * services, so they are created once and shared by every caller.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.KeypadDeviceInfoBean
import com.briririo.smarthome.data.KeypadFingerProgressModel
import com.briririo.smarthome.data.KeypadMoveDownward
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.KeypadResponseStatus
import com.briririo.smarthome.data.KeypadUnbindGateway
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.AegisService
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.DeviceSettingService
import com.briririo.smarthome.network.api.KeyPadService

class KeyPadNetworkSource private constructor() : BaseNetworkSource() {

    /**
     * Handles every method that takes a plain Map, from pass-through and password calls to the OTA
     * flags and the home-key function.
     */
    private var keypadService = ServiceCreator.create<KeyPadService>()

    /**
     * Used only by doDevNameSet, updateDeviceShowStatus and doQryDevInfoAndCheckUpdate.
     */
    private var mDeviceSettingService = ServiceCreator.create<DeviceSettingService>()

    /**
     * Used only by the three gateway methods: starting an update, polling its progress and
     * requesting a verify code.
     */
    private var mAegisService = ServiceCreator.create<AegisService>()



    /**
     * Returns a KeypadResponseStatus in a BaseResult, while getResponseStatusByMsgId returns the
     * same model in a BaseTResp; the two come from separate service calls.
     */
    suspend fun queryPassThroughResult(requestParams: Map<String, String>): BaseResult<KeypadResponseStatus>{
        return keypadService.queryPassThroughResult(requestParams).await()
    }

    suspend fun sendDataToHub(requestParams: Map<String, String>): BaseResult<String>{
        return keypadService.sendDataToHub(requestParams).await()
    }

    suspend fun addPassword(requestParams: Map<String, String>): BaseResult<String>{
        return keypadService.addPassword(requestParams).await()
    }

    suspend fun queryPasswordList(requestParams: Map<String, String>): BaseTResp<List<KeypadQueryPasswordListModel>>{
        return keypadService.queryPasswordList(requestParams).await()
    }

    suspend fun getResponseStatusByMsgId(requestParams: Map<String, String>): BaseTResp<KeypadResponseStatus>{
        return keypadService.getResponseStatusByMsgId(requestParams).await()
    }

    suspend fun sendAddTempPassword(requestParams: Map<String, String>): BaseResult<String> {
        return keypadService.sendAddTempPassword(requestParams).await()
    }

    suspend fun sendAddPassword(requestParams: Map<String, String>): BaseResult<String> {
        return keypadService.sendAddPassword(requestParams).await()
    }

    suspend fun sendFingerEnterCmd(requestParams: Map<String, String>): BaseTResp<String> {
        return keypadService.sendFingerEnterCmd(requestParams).await()
    }

    /**
     * resetGateway and getUnbindStatus both return a DeviceModel in a BaseResult;
     * unBindGatewayAndMac returns a KeypadUnbindGateway in a BaseTResp, and
     * mandatoryUnBindGatewayAndMac only a String.
     */
    suspend fun resetGateway(requestParams: Map<String, String>): BaseResult<DeviceModel> {
        return keypadService.resetGateway(requestParams).await()
    }

    suspend fun getUnbindStatus(requestParams: Map<String, String>): BaseResult<DeviceModel> {
        return keypadService.getUnbindStatus(requestParams).await()
    }

    suspend fun unBindGatewayAndMac(requestParams: Map<String, String>) : BaseTResp<KeypadUnbindGateway> {
        return keypadService.unBindGatewayAndMac(requestParams).await()
    }

    suspend fun addPasswordToHub(requestParams: Map<String, String>): BaseTResp<String> {
        return keypadService.addPasswordToHub(requestParams).await()
    }

    suspend fun manageFingerprintOrPassword(requestParams: Map<String, String>): BaseTResp<String> {
        return keypadService.manageFingerprintOrPassword(requestParams).await()
    }

    suspend fun queryFbInputProgress(requestParams: Map<String, String>): BaseTResp<KeypadFingerProgressModel> {
        return keypadService.queryFbInputProgress(requestParams).await()
    }

    suspend fun sendMovesDownward(requestParams: Map<String, String>): BaseTResp<KeypadMoveDownward> {
        return keypadService.sendMovesDownward(requestParams).await()
    }

    /**
     * The OTA flag is written with updateOTAFlag, which yields a BaseResult, and read with
     * getOTAFlag, which yields a BaseTResp of String.
     */
    suspend fun updateOTAFlag(requestParams: Map<String, String>) : BaseResult<String> {
        return keypadService.updateOTAFlag(requestParams).await()
    }

    suspend fun getOTAFlag(requestParams: Map<String, String>) : BaseTResp<String> {
        return keypadService.getOTAFlag(requestParams).await()
    }

    suspend fun sendEnterIntoOTA(requestParams: Map<String, String>): BaseTResp<String> {
        return keypadService.sendEnterIntoOTA(requestParams).await()
    }

    suspend fun sendQueryAndSetParamProperties(requestParams: Map<String, String>): BaseTResp<String> {
        return keypadService.sendQueryAndSetParamProperties(requestParams).await()
    }

    suspend fun mandatoryUnBindGatewayAndMac(requestParams: Map<String, String>) : BaseTResp<String> {
        return keypadService.mandatoryUnBindGatewayAndMac(requestParams).await()
    }

    suspend fun queryKeypadInfo(requestParams: Map<String, String>): BaseResult<KeypadDeviceInfoBean> {
        return keypadService.queryKeypadInfo(requestParams).await()
    }


    /**
     * SevenPlus(Keypad、Doorbell
     * 设备信息相关接口
     * **/
    suspend fun doDevNameSet(pid: String, requestMap: MutableMap<String, String>): BaseTResp<String> {
        // pid goes to the service as its own argument next to the map, not as an entry inside it.
        return mDeviceSettingService.doDevNameSet(pid, requestMap).await()
    }

    suspend fun updateDeviceShowStatus(pid: String, requestMap: MutableMap<String, String>): BaseTResp<String> {
        return mDeviceSettingService.updateDeviceShowStatus(pid, requestMap).await()
    }

    suspend fun doQryDevInfoAndCheckUpdate(modelCode: String,requestMap: MutableMap<String, String>): FirmwareUpdateResp {
        return mDeviceSettingService.doQryDevInfoAndCheckUpdate(modelCode,requestMap).await()
    }


    /**
     * 网关相关接口
     * **/
    suspend fun doStartGatewayUpdate(requestMap: MutableMap<String, String>): BaseTResp<String> {
        return mAegisService.doStartGatewayUpdate(requestMap).await()
    }

    /**
     * Progress comes back as an Int inside the BaseTResp; each call makes one request, so
     * following an update means calling this again.
     */
    suspend fun doCheckGatewayUpdateProgress(requestMap: MutableMap<String, String>): BaseTResp<Int> {
        return mAegisService.doCheckGatewayUpdateProgress(requestMap).await()
    }

    suspend fun doGetVerifyCodeReq(requestMap: MutableMap<String, String>): BaseTResp<String> {
        return mAegisService.doGetVerifyCodeReq(requestMap).await()
    }

    suspend fun updateHomeKeyFunction(requestParams: Map<String, String>): BaseTResp<String> {
        return keypadService.updateHomeKeyFunction(requestParams).await()
    }

    /**
     * The home-key function is read back as a FingerPrintScopeOfUseModel, the same model
     * FingerPrintNetworkSource.getFbScope returns.
     */
    suspend fun getHomeKeyFunction(requestParams: Map<String, String>): BaseTResp<FingerPrintScopeOfUseModel> {
        return keypadService.getHomeKeyFunction(requestParams).await()
    }

    companion object {
        private var network: KeyPadNetworkSource? = null

        fun getInstance(): KeyPadNetworkSource {
            // The outer check skips the lock once the instance exists; the inner check under the
            // class lock keeps two threads that both saw null from each building a
            // KeyPadNetworkSource. The field is only ever set to a new object, so the `!!` below
            // finds it set.
            if (network == null) {
                synchronized(KeyPadNetworkSource::class.java) {
                    if (network == null) {
                        network = KeyPadNetworkSource()
                    }
                }
            }
            return network!!
        }
    }
}
