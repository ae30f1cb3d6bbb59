/*
 * Wraps the device-settings endpoints of DeviceSettingService as suspend functions, one per remote
 * operation: face IDs, device naming and info, notifications and rings, preset positions,
 * invitations, cloud features and work modes. Callers reach one shared instance through
 * getInstance. Every method passes its arguments to the matching service method and returns
 * whatever the inherited await yields for that call; only one method copies its map first. Apart
 * from the single service object, no state is kept between calls, so the methods can be called in
 * any order.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.EventNotificationModel
import com.briririo.smarthome.data.EventNotificationRingModel
import com.briririo.smarthome.data.FaceRecognitionModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.InvitationResult
import com.briririo.smarthome.data.PresetPosition
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.data.workmode.ModeDataModel
import com.briririo.smarthome.data.workmode.SwitchModeModel
import com.briririo.smarthome.data.workmode.WorkModeListModel
import com.briririo.smarthome.data.workmode.WorkModeSpecsModel
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.DeviceSettingService

/**
 * The private constructor leaves getInstance as the only way to get an object, so all callers
 * share one service object.
 */
class DeviceSettingNetworkSource private constructor() : BaseNetworkSource() {

    companion object {

        /**
         * Stays null until the first getInstance call fills it.
         */
        private var network: DeviceSettingNetworkSource? = null

        fun getInstance(): DeviceSettingNetworkSource {
            // This unlocked check lets every call after the first return without taking the class
            // lock.
            if (network == null) {
                synchronized(DeviceSettingNetworkSource::class.java) {
                    // Checked again under the lock because another thread may have created the
                    // instance while this one waited; without this check two objects could be
                    // built.
                    if (network == null) {
                        network = DeviceSettingNetworkSource()
                    }
                }
            }
            // Non-null here, because either the outer check found an instance or the locked block
            // just assigned one.
            return network!!
        }

    }

    /**
     *  设置设备设置页面
     */
    private var mDeviceSettingService = ServiceCreator.create(DeviceSettingService::class.java)

    /**
     * Like the methods below it, this forwards the request map to the service method of the same
     * purpose and returns the result of await without looking at it, so any status check happens
     * in await or in the caller.
     */
    suspend fun faceIDDelete(requestMap: Map<String, String>): BaseTResp<String> {
        return await(mDeviceSettingService.faceIDDelete(requestMap))
    }

    suspend fun faceIDList(requestMap: Map<String, String>): BaseTResp<List<FaceRecognitionModel>> {
        return await(mDeviceSettingService.faceIDList(requestMap))
    }

    suspend fun faceIDUpdate(requestMap: Map<String, String>): BaseTResp<String> {
        return await(mDeviceSettingService.faceIDUpdate(requestMap))
    }

    suspend fun deleteDevice(requestMap: Map<String, String>): BaseTResp<String> {
        return await(mDeviceSettingService.deleteDevice(requestMap))
    }

    /**
     * Unlike the face ID calls, the device pid goes as its own argument next to the map, here and
     * in doDevNameSet and doQryDeviceInfo.
     */
    suspend fun updateDeviceShowStatus(pid:String,requestMap: Map<String, String>):BaseTResp<String>{
        return await(mDeviceSettingService.updateDeviceShowStatus(pid, requestMap))
    }

    suspend fun doDevNameSet(pid: String, requestMap: Map<String, String>): BaseTResp<String> {
        return await(mDeviceSettingService.doDevNameSet(pid, requestMap))
    }

    /**
     * The only method here that answers with BaseResult rather than BaseTResp. It is also the only
     * one that passes toMutableMap(), a fresh copy, so the service never receives the caller's
     * read-only map itself.
     */
    suspend fun setSlaveDeviceTempDisconnect(requestMap: Map<String, String>): BaseResult<String> {
        return await(mDeviceSettingService.setSlaveDeviceTempDisconnect(requestMap.toMutableMap()))
    }

    suspend fun doQryDeviceInfo(pid:String, requestMap: Map<String, String>): BaseTResp<DeviceModel> {
        return await(mDeviceSettingService.doQryDeviceInfo(pid, requestMap))
    }

    /**
     * The response is FirmwareUpdateResp itself, not wrapped in BaseTResp, and the model code goes
     * next to the map in place of a pid.
     */
    suspend fun doQryDevInfoAndCheckUpdate(modelCode: String,requestMap: Map<String, String>): FirmwareUpdateResp {
        return await(mDeviceSettingService.doQryDevInfoAndCheckUpdate(modelCode, requestMap))
    }

    /**
     * pid is nullable here and in updateNotificationIntervalUpdate, and it is forwarded as it is,
     * so a null reaches the service method unchanged.
     */
    suspend fun updateNotificationStatus(pid: String?, requestMap: Map<String, String>): BaseTResp<String> {
        return await(mDeviceSettingService.updateNotificationStatus(pid, requestMap))
    }

    suspend fun updateNotificationIntervalUpdate(pid: String?, requestMap: Map<String, String>): BaseTResp<String> {
        return await(mDeviceSettingService.updateNotificationIntervalUpdate(pid, requestMap))
    }

    suspend fun requestQueryPresetPosition(requestMap: Map<String, String>): BaseTResp<List<PresetPosition>> {
        return await(mDeviceSettingService.requestQueryPresetPosition(requestMap))
    }

    suspend fun requestDeletePresetPosition(requestMap: Map<String, String>): BaseTResp<String> {
        return await(mDeviceSettingService.requestDeletePresetPosition(requestMap))
    }

    suspend fun requestSavePresetPosition(requestMap: Map<String, String>): BaseTResp<String> {
        return await(mDeviceSettingService.requestSavePresetPosition(requestMap))
    }

    suspend fun requestInvitationList(requestMap: Map<String, String>):BaseTResp<List<InvitationResult>>{
        return await(mDeviceSettingService.requestInvitationList(requestMap))
    }
    suspend fun requestInvitationDelete(requestMap: Map<String, String>):BaseTResp<String>{
        return await(mDeviceSettingService.requestInvitationDelete(requestMap))
    }
    suspend fun requestInvitationSend(requestMap: Map<String, String>):BaseTResp<String>{
        return await(mDeviceSettingService.requestInvitationSend(requestMap))
    }

    suspend fun queryDoorbellMainInfo(requestMap: Map<String, String>):BaseTResp<DeviceRemoteStausModel>{
        return await(mDeviceSettingService.queryDoorbellMainInfo(requestMap))
    }

    suspend fun modifyDeviceInfo(queryEventRequestParam: Map<String, String>): BaseTResp<String> {
        return await(mDeviceSettingService.modifyDeviceInfo(queryEventRequestParam))
    }

    /**
     * The public name differs from the service's: this calls qryNotifications, and the ring
     * variants below call qryNotificationRing and setNotificationRing.
     */
    suspend fun getEventNotification(queryEventRequestParam: Map<String, String>): BaseTResp<EventNotificationModel> {
        return await(mDeviceSettingService.qryNotifications(queryEventRequestParam))
    }

    /**
     * Sends a whole EventNotificationModel rather than a string map, the same type that
     * getEventNotification returns inside its BaseTResp.
     */
    suspend fun setEventNotification(vo: EventNotificationModel): BaseTResp<String> {
        return await(mDeviceSettingService.setNotifications(vo))
    }

    suspend fun getEventNotificationRing(queryEventRequestParam: Map<String, String>): BaseTResp<EventNotificationRingModel> {
        return await(mDeviceSettingService.qryNotificationRing(queryEventRequestParam))
    }

    suspend fun setEventNotificationRing(requestMap: Map<String, String>): BaseTResp<String> {
        return await(mDeviceSettingService.setNotificationRing(requestMap))
    }

    suspend fun queryCloudFeatures(requestMap: Map<String, String>): BaseTResp<ProductFeatureModel> {
        return await(mDeviceSettingService.queryCloudFeatures(requestMap))
    }

    /**
     * 工作模式 - 获取设备属性名称定义
     */
    suspend fun getPropertySpecs(requestMap: Map<String, String>): BaseTResp<List<WorkModeSpecsModel>> {
        return await(mDeviceSettingService.getPropertySpecs(requestMap))
    }

    /**
     * 工作模式 - 获取用户创建的工作模式列表
     */
    suspend fun getWorkModeList(requestMap: Map<String, String>): BaseTResp<List<WorkModeListModel>> {
        return await(mDeviceSettingService.getWorkModeList(requestMap))
    }

    /**
     * 工作模式 - 存储工作模式数据
     */
    suspend fun saveMode(requestMap: Map<String, String>,body: ModeDataModel): BaseTResp<String> {
        // The only call here that sends both a query map and a ModeDataModel body.
        return await(mDeviceSettingService.saveMode(requestMap,body))
    }

    /**
     * 工作模式 - 设备切换工作模式
     */
    suspend fun switchMode(requestMap: Map<String, String>): BaseTResp<SwitchModeModel> {
        // The switch answers with a SwitchModeModel, while saveMode returns only a String payload.
        return await(mDeviceSettingService.switchMode(requestMap))
    }

}
