/*
 * Implements DeviceSettingService by holding another DeviceSettingService and forwarding every
 * call to it with the same arguments, returning the Call it gets back unchanged. No request is
 * sent here: a retrofit2 Call does nothing until the caller runs execute or enqueue on it, and one
 * Call can be run only once, so a retry needs clone or a new call to the method. The class keeps
 * no state besides the wrapped service and adds no headers or defaults to the parameter maps. It
 * therefore imposes no call order of its own, and any order the server needs, such as querying
 * before saving, is left to the caller.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.BatteryReportAverageModel
import com.briririo.smarthome.data.BatteryReportEveryDayModel
import com.briririo.smarthome.data.BatteryReportSummaryModel
import com.briririo.smarthome.data.DeviceCombineInfo
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.EventNotificationModel
import com.briririo.smarthome.data.EventNotificationRingModel
import com.briririo.smarthome.data.FaceRecognitionModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.InvitationResult
import com.briririo.smarthome.data.PresetPosition
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.data.workmode.ModeDataModel
import com.briririo.smarthome.data.workmode.SwitchModeModel
import com.briririo.smarthome.data.workmode.WorkModeListModel
import com.briririo.smarthome.data.workmode.WorkModeSpecsModel
import com.briririo.smarthome.network.api.DeviceSettingService

import retrofit2.Call

/**
 * Because this class is itself a DeviceSettingService, an instance can be passed anywhere that
 * interface is expected. The wrapped service is a val, so it is fixed for the life of the
 * delegate.
 */
class DeviceSettingBusinessDelegate (private val deviceService: DeviceSettingService): DeviceSettingService {

    /**
     * The query returns an EventNotificationModel, which is the same type setNotifications takes
     * as its argument, while the query itself is driven only by a string map.
     */
    override fun qryNotifications(parameter: Map<String, String>): Call<BaseTResp<EventNotificationModel>> {
        return deviceService.qryNotifications(parameter)
    }

    override fun setNotifications(parameter: EventNotificationModel): Call<BaseTResp<String>> {
        return deviceService.setNotifications(parameter)
    }
    /**
     * The ring query and ring setter both take plain string maps, unlike the notification setter
     * above, which takes a model.
     */
    override fun qryNotificationRing(parameter: Map<String, String>): Call<BaseTResp<EventNotificationRingModel>> {
        return deviceService.qryNotificationRing(parameter)
    }
    override fun setNotificationRing(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.setNotificationRing(parameter)
    }
    override fun queryDoorbellMainInfo(parameter: Map<String, String>): Call<BaseTResp<DeviceRemoteStausModel>> {
        return deviceService.queryDoorbellMainInfo(parameter)
    }

    /**
     * pid is a separate argument beside the map and is forwarded in the same position, so callers
     * fill it and the map independently.
     */
    override fun doQryDeviceInfo(
        pid: String,
        parameter: Map<String, String>
    ): Call<BaseTResp<DeviceModel>> {
        return deviceService.doQryDeviceInfo(pid, parameter)
    }

    /**
     * Returns FirmwareUpdateResp itself rather than a BaseTResp wrapper, so callers read its
     * result differently from the other queries here.
     */
    override fun doQryDevInfoAndCheckUpdate(
        modelCode: String,
        parameter: Map<String, String>
    ): Call<FirmwareUpdateResp> {
        return deviceService.doQryDevInfoAndCheckUpdate(modelCode, parameter)
    }


    override fun doDevNameSet(
        pid: String,
        parameter: Map<String, String>
    ): Call<BaseTResp<String>> {
        return deviceService.doDevNameSet(pid, parameter)
    }

    /**
     * The String payload of the response is handed back as is; this class does not read it to
     * decide success.
     */
    override fun deleteDevice(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.deleteDevice(parameter)
    }

    /**
     * An empty or absent list in the response reaches the caller unchanged, since nothing here
     * inspects the body.
     */
    override fun faceIDList(parameter: Map<String, String>): Call<BaseTResp<List<FaceRecognitionModel>>> {
        return deviceService.faceIDList(parameter)
    }

    override fun faceIDUpdate(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.faceIDUpdate(parameter)
    }

    override fun faceIDDelete(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.faceIDDelete(parameter)
    }

    override fun queryCloudFeatures(parameter: Map<String, String>): Call<BaseTResp<ProductFeatureModel>> {
        return deviceService.queryCloudFeatures(parameter)
    }

    /**
     * The query, save and delete preset methods each take only a string map, so the preset being
     * saved or deleted must be described entirely by the map's keys and values.
     */
    override fun requestQueryPresetPosition(parameter: Map<String, String>): Call<BaseTResp<List<PresetPosition>>> {
        return deviceService.requestQueryPresetPosition(parameter)
    }
    override fun requestSavePresetPosition(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.requestSavePresetPosition(parameter)
    }
    override fun requestDeletePresetPosition(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.requestDeletePresetPosition(parameter)
    }

    override fun requestInvitationSend(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.requestInvitationSend(parameter)
    }
    override fun requestInvitationList(parameter: Map<String, String>): Call<BaseTResp<List<InvitationResult>>> {
        return deviceService.requestInvitationList(parameter)
    }

    override fun requestInvitationDelete(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.requestInvitationDelete(parameter)
    }

    /**
     * pid is nullable here and in the interval update below, and a null is forwarded as is,
     * because this class does no check of its own.
     */
    override fun updateNotificationStatus(
        pid: String?,
        parameter: Map<String, String>
    ): Call<BaseTResp<String>> {
        return deviceService.updateNotificationStatus(pid, parameter)
    }
    override fun updateNotificationIntervalUpdate(
        pid: String?,
        parameter: Map<String, String>
    ): Call<BaseTResp<String>> {
        return deviceService.updateNotificationIntervalUpdate(pid, parameter)
    }

    /**
     * This setter returns BaseResult rather than the BaseTResp used by the other methods of this
     * class, so its response is read through a different wrapper type.
     */
    override fun setSlaveDeviceTempDisconnect(parameter: Map<String, String>): Call<BaseResult<String>> {
        return deviceService.setSlaveDeviceTempDisconnect(parameter)
    }

    override fun updateDeviceShowStatus(
        pid: String,
        parameter: Map<String, String>
    ): Call<BaseTResp<String>> {
        return deviceService.updateDeviceShowStatus(pid, parameter)
    }

    /**
     * The summary, average and everyday battery report queries each take only a string map and
     * differ only in the model they return, the last one a list.
     */
    override fun getReportSummaryAndToday(parameter: Map<String, String>): Call<BaseTResp<BatteryReportSummaryModel>> {
        return deviceService.getReportSummaryAndToday(parameter)
    }

    override fun getReportAverage(parameter: Map<String, String>): Call<BaseTResp<BatteryReportAverageModel>> {
        return deviceService.getReportAverage(parameter)
    }

    override fun getReportEverydayList(parameter: Map<String, String>): Call<BaseTResp<List<BatteryReportEveryDayModel>>> {
        return deviceService.getReportEverydayList(parameter)
    }

    override fun modifyDeviceInfo(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.modifyDeviceInfo(parameter)
    }

    override fun getInfoByDevicePid(parameter: Map<String, String>): Call<BaseTResp<DeviceCombineInfo>> {
        return deviceService.getInfoByDevicePid(parameter)
    }

    /**
     * Both group feature queries return the same GroupFeaturesModel and differ only in the service
     * method they reach.
     */
    override fun getSettingGroupFeature(parameter: Map<String, String>): Call<BaseTResp<GroupFeaturesModel>> {
        return deviceService.getSettingGroupFeature(parameter)
    }

    override fun getSettingGroupFeatureByModule(parameter: Map<String, String>): Call<BaseTResp<GroupFeaturesModel>> {
        return deviceService.getSettingGroupFeatureByModule(parameter)
    }

    override fun getPropertySpecs(parameter: Map<String, String>): Call<BaseTResp<List<WorkModeSpecsModel>>> {
        return deviceService.getPropertySpecs(parameter)
    }

    override fun getWorkModeList(parameter: Map<String, String>): Call<BaseTResp<List<WorkModeListModel>>> {
        return deviceService.getWorkModeList(parameter)
    }

    /**
     * saveMode is the only method here that sends a separate body object as well as a map, and
     * both are passed on in the same order.
     */
    override fun saveMode(
        parameter: Map<String, String>,
        body: ModeDataModel
    ): Call<BaseTResp<String>> {
        return deviceService.saveMode(parameter, body)
    }

    /**
     * Unlike the other setters here, the mode switch returns a SwitchModeModel payload instead of
     * a String.
     */
    override fun switchMode(parameter: Map<String, String>): Call<BaseTResp<SwitchModeModel>> {
        return deviceService.switchMode(parameter)
    }
}
