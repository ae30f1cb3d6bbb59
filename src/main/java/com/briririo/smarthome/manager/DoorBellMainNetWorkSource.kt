/*
 * Exposes doorbell calls as suspend functions on one shared instance, reached through instance:
 * unread message count, device status and info, firmware check, info edits, low-battery wake and
 * cloud features. Most methods go to DoorbellMainService. queryCloudFeatures alone uses a second
 * service object, a DeviceSettingService. Each method returns whatever the inherited await yields
 * for its call.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.MsgUnreadCount
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.DeviceSettingService
import com.briririo.smarthome.network.api.DoorbellMainService

class DoorBellMainNetWorkSource private constructor() : BaseNetworkSource() {

    companion object {

        private var network: DoorBellMainNetWorkSource? = null

        val instance: DoorBellMainNetWorkSource
            get() {
                // Double-checked creation: the outer check skips the lock once the object exists,
                // and the inner one stops two racing threads from each building an object.
                if (network == null) {
                    synchronized(DoorBellMainNetWorkSource::class.java) {
                        if (network == null) {
                            network = DoorBellMainNetWorkSource()
                        }
                    }
                }
                return network!!
            }
    }

    private val doorBellMainService = ServiceCreator.create(DoorbellMainService::class.java)
    /**
     * A separate DeviceSettingService object, used only by queryCloudFeatures.
     */
    private var mDeviceSettingService = ServiceCreator.create(DeviceSettingService::class.java)

    /**
     * The only method here that takes Map<String, Any>, so its values need not be strings.
     */
    suspend fun queryUnReadMessageCount(queryEventRequestParam: Map<String, Any>): BaseResult<MsgUnreadCount> {
        return await(doorBellMainService.queryUnReadMessageCount(queryEventRequestParam))
    }

    /**
     * Calls getDeviceInfo and gets the status model wrapped in BaseResult, whereas
     * queryDoorbellMainInfo in DeviceSettingNetworkSource returns the same model type in
     * BaseTResp.
     */
    suspend fun queryDeviceInfo(queryEventRequestParam: Map<String, String>): BaseResult<DeviceRemoteStausModel> {
        return await(doorBellMainService.getDeviceInfo(queryEventRequestParam))
    }

    /**
     * 获取设备版本信息 并且返回是否有升级版本
     */
    suspend fun doQryDevInfoAndCheckUpdate(modelCode: String, requestMap: Map<String, String>) : FirmwareUpdateResp {
        return await(doorBellMainService.doQryDevInfoAndCheckUpdate(modelCode, requestMap))
    }

    /**
     * Takes a MutableMap and answers with BaseResult<DeviceModel>, whereas the method of the same
     * name in DeviceSettingNetworkSource returns BaseTResp.
     */
    suspend fun doQryDeviceInfo(pid: String, requestMap: MutableMap<String, String>): BaseResult<DeviceModel> {
        return await(doorBellMainService.doQryDeviceInfo(pid, requestMap))
    }

    suspend fun modifyDeviceInfo(queryEventRequestParam: Map<String, String>): BaseResult<String> {
        return await(doorBellMainService.modifyDeviceInfo(queryEventRequestParam))
    }

    /**
     * Returns BaseTResp rather than the BaseResult of the other methods here, matching the same
     * call in DeviceSettingNetworkSource.
     */
    suspend fun queryCloudFeatures(requestMap: Map<String, String>):BaseTResp<ProductFeatureModel> {
        return await(mDeviceSettingService.queryCloudFeatures(requestMap))
    }

    suspend fun wakeLowBatteryDevice(requestMap: Map<String, String>): BaseResult<String> {
        return await(doorBellMainService.wakeLowBatteryDevice(requestMap))
    }

}
