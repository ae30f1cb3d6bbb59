/*
 * Forwards keypad, gateway and device-setting requests from coroutines to two services built by
 * BriririoHttp, with one method per remote call. Each method returns whatever await() yields for
 * its call. Request data always travels as a String-to-String map. The three device-setting calls
 * also pass a leading pid or modelCode string ahead of that map. Beyond the two service handles
 * the class keeps no request state of its own, so the order of calls is left to the caller and the
 * server.
 */
package com.briririo.api.lab.manager

import com.briririo.api.lab.BriririoHttp
import com.briririo.api.lab.net.api.BaseNetworkSource
import com.briririo.smarthome.network.api.DeviceSettingService
import com.briririo.smarthome.network.api.KeyPadService

class KeyPadNetworkSource private constructor() : BaseNetworkSource() {

    /**
     * Built once when the singleton is constructed, so every keypad call shares this service
     * object, and the return types of the methods below are inferred from its calls.
     */
    private var keypadService = BriririoHttp.getInstance().create(KeyPadService::class.java)
    /**
     * Device name, show status and firmware check calls go through this second service, built by
     * the same BriririoHttp instance; all other calls use keypadService.
     */
    private var mDeviceSettingService = BriririoHttp.getInstance().create(DeviceSettingService::class.java)

    companion object {
        private var network: KeyPadNetworkSource? = null

        // Uses the same double-checked creation as CloudPlayNetworkSource. The inner null check
        // stops two threads that both passed the outer check from each building an instance.
        fun getInstance(): KeyPadNetworkSource {
            if (network == null) {
                synchronized(KeyPadNetworkSource::class.java) {
                    if (network == null) {
                        network = KeyPadNetworkSource()
                    }
                }
            }
            // The !! cannot throw here, because the block above assigns network whenever it was
            // null.
            return network!!
        }
    }

    /**
     * Each method below is a one-line pass-through: it gives the map to the same-named service
     * call and suspends on await(). Nothing here catches, so any exception from await() reaches
     * the caller.
     */
    suspend fun queryPassThroughResult(requestParams: Map<String, String>) = keypadService.queryPassThroughResult(requestParams).await()

    suspend fun sendDataToHub(requestParams: Map<String, String>) = keypadService.sendDataToHub(requestParams).await()

    suspend fun addPassword(requestParams: Map<String, String>) = keypadService.addPassword(requestParams).await()

    suspend fun queryPasswordList(requestParams: Map<String, String>) = keypadService.queryPasswordList(requestParams).await()

    suspend fun getResponseStatusByMsgId(requestParams: Map<String, String>) = keypadService.getResponseStatusByMsgId(requestParams).await()

    suspend fun sendAddTempPassword(requestParams: Map<String, String>) = keypadService.sendAddTempPassword(requestParams).await()

    suspend fun sendAddPassword(requestParams: Map<String, String>) = keypadService.sendAddPassword(requestParams).await()

    suspend fun sendFingerEnterCmd(requestParams: Map<String, String>) = keypadService.sendFingerEnterCmd(requestParams).await()

    suspend fun resetGateway(requestParams: Map<String, String>) = keypadService.resetGateway(requestParams).await()

    suspend fun getUnbindStatus(requestParams: Map<String, String>) = keypadService.getUnbindStatus(requestParams).await()

    suspend fun unBindGatewayAndMac(requestParams: Map<String, String>) = keypadService.unBindGatewayAndMac(requestParams).await()

    suspend fun addPasswordToHub(requestParams: Map<String, String>) = keypadService.addPasswordToHub(requestParams).await()

    suspend fun manageFingerprintOrPassword(requestParams: Map<String, String>) = keypadService.manageFingerprintOrPassword(requestParams).await()

    suspend fun queryFbInputProgress(requestParams: Map<String, String>) = keypadService.queryFbInputProgress(requestParams).await()

    suspend fun sendMovesDownward(requestParams: Map<String, String>) = keypadService.sendMovesDownward(requestParams).await()

    suspend fun updateOTAFlag(requestParams: Map<String, String>) = keypadService.updateOTAFlag(requestParams).await()

    suspend fun getOTAFlag(requestParams: Map<String, String>) = keypadService.getOTAFlag(requestParams).await()

    suspend fun sendEnterIntoOTA(requestParams: Map<String, String>) = keypadService.sendEnterIntoOTA(requestParams).await()

    suspend fun sendQueryAndSetParamProperties(requestParams: Map<String, String>) = keypadService.sendQueryAndSetParamProperties(requestParams).await()

    suspend fun mandatoryUnBindGatewayAndMac(requestParams: Map<String, String>) = keypadService.mandatoryUnBindGatewayAndMac(requestParams).await()

    suspend fun queryKeypadInfo(requestParams: Map<String, String>) = keypadService.queryKeypadInfo(requestParams).await()

    /**
     * 设置设备别名
     */
    suspend fun doDevNameSet(pid: String, requestMap: Map<String, String>) = mDeviceSettingService.doDevNameSet(pid, requestMap).await()

    /**
     * 更新设备显示状态
     */
    suspend fun updateDeviceShowStatus(pid: String, requestMap: Map<String, String>) = mDeviceSettingService.updateDeviceShowStatus(pid, requestMap).await()

    /**
     * 查询固件升级
     */
    suspend fun doQryDevInfoAndCheckUpdate(modelCode: String, requestMap: Map<String, String>) = mDeviceSettingService.doQryDevInfoAndCheckUpdate(modelCode, requestMap).await()

    /**
     * From here on the calls use keypadService again; only the three device-setting methods above
     * use the second service.
     */
    suspend fun updateHomeKeyFunction(requestParams: Map<String, String>) = keypadService.updateHomeKeyFunction(requestParams).await()

    suspend fun getHomeKeyFunction(requestParams: Map<String, String>) = keypadService.getHomeKeyFunction(requestParams).await()

    suspend fun addFingerPrint(requestParams: Map<String, String>) = keypadService.addFingerPrint(requestParams).await()

    /**
     * Its parameter is named requestMap rather than requestParams, but it is forwarded the same
     * way as the other keypad calls.
     */
    suspend fun doGetVerifyCodeReq(requestMap: Map<String, String>) = keypadService.doGetVerifyCodeReq(requestMap).await()
}
