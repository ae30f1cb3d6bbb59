/*
 * Wraps the keypad, family and device request services in one lazily created shared instance, so
 * callers get it through getInstance rather than a constructor. Each suspend method takes its
 * request parameters, makes the matching service call, hands that call to the inherited await and
 * returns its result as BaseTResp or BaseResult. The only state is the three service objects
 * created when the instance is built, and the class itself imposes no order on the calls.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.api.RequestMangerImpl
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.KeypadCheckBindStatusBean
import com.briririo.smarthome.data.ProductDictModel
import com.briririo.smarthome.data.SLFKAndOFKModel
import com.briririo.smarthome.data.SlIsBindModel
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.DeviceService
import com.briririo.smarthome.network.api.FamilyService
import com.briririo.smarthome.network.api.KeyPadService

/**
 * function : 添加设备接口请求管理类
 */
class AddDeviceNetworkSource private constructor() : BaseNetworkSource(), RequestMangerImpl {

    companion object {
        private var network: AddDeviceNetworkSource? = null

        /**
         * The outer null check skips the lock once the instance exists. The inner check runs while
         * the class lock is held and stops two threads that both saw null from each building an
         * instance.
         */
        fun getInstance(): AddDeviceNetworkSource {
            if (network == null) {
                synchronized(AddDeviceNetworkSource::class.java) {
                    if (network == null) {
                        network = AddDeviceNetworkSource()
                    }
                }
            }
            // Non-null here because every path above leaves network assigned.
            return network!!
        }
    }

    /**
     * These services are created once for each instance by ServiceCreator, and since getInstance
     * hands out one instance, every caller shares these three.
     */
    private var deviceService = ServiceCreator.create(DeviceService::class.java)
    private var keyPadService = ServiceCreator.create(KeyPadService::class.java)
    private var familyService = ServiceCreator.create(FamilyService::class.java)

    /////////////////////////////////////////////////// 请求接口实现  ///////////////////////////////////////////////////////


    ////////////////////////////////////////////////// keyPadService/////////////////////////////////////////////////////////

    suspend fun queryLockOfflineKey(requestParams: Map<String, String>): BaseTResp<String> = await(
        keyPadService.queryLockOfflineKey(requestParams)
    )

    suspend fun sendSlaveSearchToGateway(requestParams: Map<String, String>): BaseTResp<String> = await(
        keyPadService.sendSlaveSearchToGateway(requestParams)
    )

    suspend fun queryDeviceInfo(requestParams: Map<String, String>): BaseTResp<DeviceModel> = await(
        keyPadService.queryDeviceInfo(requestParams)
    )

    suspend fun queryDoorbellDeviceInfo(requestParams: Map<String, String>): BaseTResp<DeviceRemoteStausModel> = await(
        keyPadService.queryDoorbellInfo(requestParams)
    )

    /**
     * Unlike its neighbours, this goes through the family service and returns BaseResult rather
     * than BaseTResp.
     */
    suspend fun addDeviceToFamily(parameterMap: Map<String, String>): BaseResult<String> = await(
        familyService.addDeviceToFamily(parameterMap)
    )

    suspend fun checkBindStatus(requestParams: Map<String, String>): BaseTResp<KeypadCheckBindStatusBean>
            = await(keyPadService.checkBindStatus(requestParams))

    ///////////////////////////////////////////////////deviceService///////////////////////////////////////////////////////////

    suspend fun getProductList(appVersion: String, gatewayType: String, parentModelCode: String?): BaseTResp<List<ProductDictModel>> = await(
        if (parentModelCode != null) {
            // A null parentModelCode selects the two-argument overload, so the value is left out
            // of the request entirely; for example, getProductList(v, g, null) ends up calling
            // deviceService.getProductList(v, g).
            deviceService.getProductList(appVersion, gatewayType, parentModelCode)
        } else {
            deviceService.getProductList(appVersion, gatewayType)
        }
    )

    suspend fun getApplyBindSession(parameterMap: HashMap<String, String>): BaseTResp<String> = await(
        deviceService.getApplyBindSession(parameterMap)
    )

    suspend fun getApplyBindResult(parameterMap: HashMap<String, String>): BaseTResp<DeviceModel> = await(
        deviceService.getApplyBindResult(parameterMap)
    )

    suspend fun setDeviceModelName(pid: String, parameterMap: HashMap<String, String>): BaseTResp<String> = await(
        deviceService.setDeviceModelName(pid, parameterMap)
    )

    /**
     * The MAC address is passed straight to the service as its only argument, with no parameter
     * map built.
     */
    suspend fun queryLockIsBind(macAddress: String): BaseTResp<SlIsBindModel> = await(
        deviceService.queryLockIsBind(macAddress)
    )

    suspend fun getFirmwareKeyAndOfflineKey(parameterMap: HashMap<String, String>)
            : BaseTResp<SLFKAndOFKModel> = await(deviceService.doGetFirmwareKeyAndOfflineKey(parameterMap))

    suspend fun doBindDevice(parameterMap: HashMap<String, String>): BaseTResp<DeviceModel> = await(
        deviceService.doBindDevice(parameterMap)
    )


    override fun cancel() {
    }

}
