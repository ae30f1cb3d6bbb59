package com.briririo.api.lab.manager

import com.briririo.api.lab.BriririoHttp
import com.briririo.api.lab.net.api.BaseNetworkSource
import com.briririo.smarthome.network.api.DeviceSettingService
import com.briririo.smarthome.network.api.KeyPadService

/**
 * The constructor is private, so getInstance is the only way to get an instance, and both services
 * are created once for it.
 */
class KeyPadNetworkSource private constructor() : BaseNetworkSource() {

    private var keypadService = BriririoHttp.getInstance().create(KeyPadService::class.java)
    /**
     * Device name, show status and firmware check calls go through this second service, built by
     * the same BriririoHttp instance; all other calls use keypadService.
     */
    private var mDeviceSettingService = BriririoHttp.getInstance().create(DeviceSettingService::class.java)

    companion object {
        private var network: KeyPadNetworkSource? = null

        // Same double-checked creation as the other sources: the second check under the lock keeps
        // threads that passed the first check from building a second instance.
        fun getInstance(): KeyPadNetworkSource {
            if (network == null) {
                synchronized(KeyPadNetworkSource::class.java) {
                    if (network == null) {
                        network = KeyPadNetworkSource()
                    }
                }
            }
            // Nothing ever resets network to null, so the assertion holds once creation has run.
            return network!!
        }
    }

    /**
     * Each method below passes its map unchanged to the service call of the same name and returns
     * whatever await yields for it.
     */
    suspend fun queryPassThroughResult(requestParams: Map<String, String>) = await(
        keypadService.queryPassThroughResult(requestParams)
    )

    suspend fun sendDataToHub(requestParams: Map<String, String>) = await(
        keypadService.sendDataToHub(requestParams)
    )

    suspend fun addPassword(requestParams: Map<String, String>) = await(
        keypadService.addPassword(requestParams)
    )

    suspend fun queryPasswordList(requestParams: Map<String, String>) = await(
        keypadService.queryPasswordList(requestParams)
    )

    suspend fun getResponseStatusByMsgId(requestParams: Map<String, String>) = await(
        keypadService.getResponseStatusByMsgId(requestParams)
    )

    suspend fun sendAddTempPassword(requestParams: Map<String, String>) = await(
        keypadService.sendAddTempPassword(requestParams)
    )

    suspend fun sendAddPassword(requestParams: Map<String, String>) = await(
        keypadService.sendAddPassword(requestParams)
    )

    suspend fun sendFingerEnterCmd(requestParams: Map<String, String>) = await(
        keypadService.sendFingerEnterCmd(requestParams)
    )

    suspend fun resetGateway(requestParams: Map<String, String>) = await(
        keypadService.resetGateway(requestParams)
    )

    suspend fun getUnbindStatus(requestParams: Map<String, String>) = await(
        keypadService.getUnbindStatus(requestParams)
    )

    suspend fun unBindGatewayAndMac(requestParams: Map<String, String>) = await(
        keypadService.unBindGatewayAndMac(requestParams)
    )

    suspend fun addPasswordToHub(requestParams: Map<String, String>) = await(
        keypadService.addPasswordToHub(requestParams)
    )

    suspend fun manageFingerprintOrPassword(requestParams: Map<String, String>) = await(
        keypadService.manageFingerprintOrPassword(requestParams)
    )

    suspend fun queryFbInputProgress(requestParams: Map<String, String>) = await(
        keypadService.queryFbInputProgress(requestParams)
    )

    suspend fun sendMovesDownward(requestParams: Map<String, String>) = await(
        keypadService.sendMovesDownward(requestParams)
    )

    suspend fun updateOTAFlag(requestParams: Map<String, String>) = await(
        keypadService.updateOTAFlag(requestParams)
    )

    suspend fun getOTAFlag(requestParams: Map<String, String>) = await(
        keypadService.getOTAFlag(requestParams)
    )

    suspend fun sendEnterIntoOTA(requestParams: Map<String, String>) = await(
        keypadService.sendEnterIntoOTA(requestParams)
    )

    suspend fun sendQueryAndSetParamProperties(requestParams: Map<String, String>) = await(
        keypadService.sendQueryAndSetParamProperties(requestParams)
    )

    suspend fun mandatoryUnBindGatewayAndMac(requestParams: Map<String, String>) = await(
        keypadService.mandatoryUnBindGatewayAndMac(requestParams)
    )

    suspend fun queryKeypadInfo(requestParams: Map<String, String>) = await(
        keypadService.queryKeypadInfo(requestParams)
    )

    /**
     * 设置设备别名
     */
    suspend fun doDevNameSet(pid: String, requestMap: Map<String, String>) = await(
        mDeviceSettingService.doDevNameSet(pid, requestMap)
    )

    /**
     * 更新设备显示状态
     */
    suspend fun updateDeviceShowStatus(pid: String, requestMap: Map<String, String>) = await(
        mDeviceSettingService.updateDeviceShowStatus(pid, requestMap)
    )

    /**
     * 查询固件升级
     */
    suspend fun doQryDevInfoAndCheckUpdate(modelCode: String, requestMap: Map<String, String>) = await(
        mDeviceSettingService.doQryDevInfoAndCheckUpdate(modelCode, requestMap)
    )

    suspend fun updateHomeKeyFunction(requestParams: Map<String, String>) = await(
        keypadService.updateHomeKeyFunction(requestParams)
    )

    suspend fun getHomeKeyFunction(requestParams: Map<String, String>) = await(
        keypadService.getHomeKeyFunction(requestParams)
    )

    suspend fun addFingerPrint(requestParams: Map<String, String>) = await(
        keypadService.addFingerPrint(requestParams)
    )

    /**
     * Goes through keypadService, unlike the do-prefixed device setting calls above.
     */
    suspend fun doGetVerifyCodeReq(requestMap: Map<String, String>) = await(
        keypadService.doGetVerifyCodeReq(requestMap)
    )
}
