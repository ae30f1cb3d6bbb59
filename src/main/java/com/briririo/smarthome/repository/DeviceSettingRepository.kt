/*
 * Provides device-settings operations as suspend functions for coroutine callers. These cover face
 * records, device deletion and naming, push and ring settings, preset positions, invitation codes,
 * cloud features and work modes. Each method passes its arguments unchanged to the matching method
 * of the one DeviceSettingNetworkSource it was built with. It returns that result as is, after
 * moving the call onto Dispatchers.IO so it runs off the caller's thread. The class keeps no state
 * besides that source, and because the constructor is private, callers get the shared instance
 * through getInstance.
 */
package com.briririo.smarthome.repository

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
import com.briririo.smarthome.manager.DeviceSettingNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置中心仓库层
 */
class DeviceSettingRepository private constructor(private val network: DeviceSettingNetworkSource) {

    /**
     * 删除人脸
     */
    suspend fun faceIDDelete(requestMap: Map<String, String>): BaseTResp<String> {
        // withContext suspends the caller until the block finishes on the IO dispatcher and
        // returns the block's last value, here the network response. An exception thrown by the
        // network call is rethrown to the caller instead of a BaseTResp being returned. Every
        // method below repeats this pattern.
        return withContext(Dispatchers.IO) {
            // The request map goes through untouched, so the caller must build its keys and
            // values.
            network.faceIDDelete(requestMap)
        }
    }

    /**
     * 获取人脸列表
     */
    suspend fun faceIDList(requestMap: Map<String, String>): BaseTResp<List<FaceRecognitionModel>> {
        return withContext(Dispatchers.IO) {
            network.faceIDList(requestMap)
        }
    }

    /**
     * 更新人脸
     */
    suspend fun faceIDUpdate(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.faceIDUpdate(requestMap)
        }
    }

    /**
     * 删除设备
     */
    suspend fun deleteDevice(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.deleteDevice(requestMap)
        }
    }

    /**
     * 更新设备显示状态
     */
    suspend fun updateDeviceShowStatus(pid: String, requestMap: Map<String, String>): BaseTResp<String> {
        // Methods that take pid pass it as a separate argument next to the map, unlike the face,
        // preset and invitation calls, which take only a map.
        return withContext(Dispatchers.IO) {
            network.updateDeviceShowStatus(pid, requestMap)
        }
    }

    /**
     * 修改设备昵称
     */
    suspend fun doDevNameSet(pid: String, requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.doDevNameSet(pid, requestMap)
        }
    }

    /**
     * 查询单个设备详细信息
     */
    suspend fun doQryDeviceInfo(pid: String, requestMap: Map<String, String>): BaseTResp<DeviceModel> {
        return withContext(Dispatchers.IO) {
            network.doQryDeviceInfo(pid, requestMap)
        }
    }
    /**
     * Unlike its neighbours, this returns FirmwareUpdateResp directly rather than inside a
     * BaseTResp wrapper, and it is addressed by model code instead of pid.
     */
    suspend fun doQryDevInfoAndCheckUpdate(modelCode: String, requestMap: Map<String, String>): FirmwareUpdateResp {
        return withContext(Dispatchers.IO) {
            network.doQryDevInfoAndCheckUpdate(modelCode,requestMap)
        }
    }

    /**
     * 推送设置
     */
    suspend fun updateNotificationStatus(pid: String, requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.updateNotificationStatus(pid, requestMap)
        }
    }

    /**
     * 推送间隔设置
     */
    suspend fun updateNotificationIntervalUpdate(pid: String, requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.updateNotificationIntervalUpdate(pid, requestMap)
        }
    }

    /**
     * 查询预设位
     */
    suspend fun requestQueryPresetPosition(requestMap: Map<String, String>): BaseTResp<List<PresetPosition>> {
        return withContext(Dispatchers.IO) {
            network.requestQueryPresetPosition(requestMap)
        }
    }

    /**
     * 删除预设位
     */
    suspend fun requestDeletePresetPosition(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.requestDeletePresetPosition(requestMap)
        }
    }

    /**
     * 保存预设位
     */
    suspend fun requestSavePresetPosition(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.requestSavePresetPosition(requestMap)
        }
    }

    /**
     * 查询邀请码-已邀请
     */
    suspend fun requestInvitationList(requestMap: Map<String, String>): BaseTResp<List<InvitationResult>> {
        return withContext(Dispatchers.IO) {
            network.requestInvitationList(requestMap)
        }
    }

    /**
     * 查询邀请码--删除邀请码
     */
    suspend fun requestInvitationDelete(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.requestInvitationDelete(requestMap)
        }
    }

    /**
     * 查询邀请码--生成邀请码
     */
    suspend fun requestInvitationSend(requestMap: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.requestInvitationSend(requestMap)
        }
    }

    /**
     * Doorbell 首页数据
     */
    suspend fun queryDoorbellMainInfo(requestMap: Map<String, String>): BaseTResp<DeviceRemoteStausModel> {
        return withContext(Dispatchers.IO) {
            network.queryDoorbellMainInfo(requestMap)
        }
    }

    /**
     * 修改设备信息
     */
    suspend fun modifyDeviceInfo(requestParam: Map<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) {
            network.modifyDeviceInfo(requestParam)
        }
    }

    /**
     * 门铃事件通知配置
     */
    suspend fun setNotification(vo: EventNotificationModel): BaseTResp<String>{
        // Only this setter sends a whole EventNotificationModel object, while its read counterpart
        // qryNotification takes a plain map and returns that model inside BaseTResp.
        return withContext(Dispatchers.IO){
            network.setEventNotification(vo)
        }
    }

    suspend fun qryNotification(requestParam:Map<String, String>): BaseTResp<EventNotificationModel>{
        return withContext(Dispatchers.IO){
            network.getEventNotification(requestParam)
        }
    }

    /**
     * Ring settings use a map in both directions: this call reads an EventNotificationRingModel,
     * and setNotificationRing below writes with key-value pairs.
     */
    suspend fun qryNotificationRing(requestParam: Map<String, String>):BaseTResp<EventNotificationRingModel>{
        return withContext(Dispatchers.IO){
            network.getEventNotificationRing(requestParam)
        }
    }

    suspend fun setNotificationRing(requestParam: Map<String, String>):BaseTResp<String>{
        return withContext(Dispatchers.IO){
            network.setEventNotificationRing(requestParam)
        }
    }

    ///////////////////////////AI服务///////////////////////////
    suspend fun queryCloudFeatures(requestParam: Map<String, String>): BaseTResp<ProductFeatureModel>{
        // The product's cloud feature description comes back as ProductFeatureModel, and the
        // repository neither inspects nor caches it.
        return withContext(Dispatchers.IO){
            network.queryCloudFeatures(requestParam)
        }
    }


    /////////////////////////workMode模式配置/////////////////////////////
    /**
     * 获取工作模式属性规格
     */
    suspend fun getPropertySpecs(requestParam: Map<String, String>): BaseTResp<List<WorkModeSpecsModel>>{
        return withContext(Dispatchers.IO){
            network.getPropertySpecs(requestParam)
        }
    }

    /**
     *获取工作模式列表
     */
    suspend fun getWorkModeList(requestParam: Map<String, String>):BaseTResp<List<WorkModeListModel>>{
        return withContext(Dispatchers.IO){
            network.getWorkModeList(requestParam)
        }
    }

    /**
     * 保存工作模式
     */
    suspend fun saveMode(requestParam: Map<String, String>,body:ModeDataModel):BaseTResp<String>{
        // This is the only call that sends both a parameter map and a ModeDataModel body, and it
        // forwards them in that order.
        return withContext(Dispatchers.IO){
            network.saveMode(requestParam,body)
        }
    }

    /**
     * 切换工作模式
     */
    suspend fun switchMode(requestParam: Map<String, String>):BaseTResp<SwitchModeModel>{
        // Unlike saveMode, this call returns its result as SwitchModeModel instead of String.
        return withContext(Dispatchers.IO){
            network.switchMode(requestParam)
        }
    }


    companion object {
        /**
         * Holds the repository once it has been created. Nothing here resets it, so it stays for
         * the rest of the process.
         */
        private var instance: DeviceSettingRepository? = null
        /**
         * The first call builds the repository around the given network source, and every later
         * call returns that same instance and ignores its argument. Example: getInstance(a)
         * followed by getInstance(b) both yield the repository wrapping a.
         */
        fun getInstance(network: DeviceSettingNetworkSource) =
            instance ?: synchronized(DeviceSettingRepository::class.java) {
                // The second null check inside the lock stops a thread that was waiting on the
                // lock from building another instance after one has already been stored.
                instance ?: DeviceSettingRepository(network)
                    .also { instance = it }
            }
    }
}
