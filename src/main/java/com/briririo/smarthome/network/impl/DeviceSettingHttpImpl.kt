/*
 * Implements DeviceSettingService by passing each call to mService, a DeviceSettingService created
 * through BriririoHttp when this object is built, and returning the resulting Call without reading
 * or changing it. The methods span face IDs, device name and visibility, firmware checks,
 * notification settings, preset positions, invitations, work modes, feature groups and battery
 * reports. Every one is a one-line pass-through, so argument checking, error handling and
 * threading belong to mService and to whoever executes the returned Call. The only state an
 * instance holds is mService.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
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

class DeviceSettingHttpImpl : DeviceSettingService {

    /**
     * One proxy per DeviceSettingHttpImpl instance, obtained at construction from
     * BriririoHttp.getInstance().
     */
    private val mService =
        BriririoHttp.getInstance()
            .create(DeviceSettingService::class.java)

    /**
     * The face-ID methods forward parameter as given. Nothing here checks for required keys, so an
     * empty map is sent as is.
     */
    override fun faceIDDelete(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.faceIDDelete(parameter)
    }

    override fun faceIDUpdate(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.faceIDUpdate(parameter)
    }

    override fun faceIDList(parameter: Map<String, String>): Call<BaseTResp<List<FaceRecognitionModel>>> {
        return mService.faceIDList(parameter)
    }

    override fun deleteDevice(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.deleteDevice(parameter)
    }

    /**
     * The device pid is passed separately from the other fields. Both go to mService, which
     * decides how pid is placed in the request.
     */
    override fun updateDeviceShowStatus(
        pid: String,
        parameter: Map<String, String>
    ): Call<BaseTResp<String>> {
        return mService.updateDeviceShowStatus(pid, parameter)
    }

    override fun doDevNameSet(
        pid: String,
        parameter: Map<String, String>
    ): Call<BaseTResp<String>> {
        return mService.doDevNameSet(pid, parameter)
    }

    override fun doQryDeviceInfo(
        pid: String,
        parameter: Map<String, String>
    ): Call<BaseTResp<DeviceModel>> {
        return mService.doQryDeviceInfo(pid, parameter)
    }

    /**
     * This call is keyed by modelCode rather than pid. Unlike the other methods here, it returns
     * FirmwareUpdateResp directly instead of a BaseTResp wrapper, so callers read the update
     * result from that type.
     */
    override fun doQryDevInfoAndCheckUpdate(
        modelCode: String,
        parameter: Map<String, String>
    ): Call<FirmwareUpdateResp> {
        return mService.doQryDevInfoAndCheckUpdate(modelCode, parameter)
    }

    /**
     * Unlike doDevNameSet and doQryDeviceInfo, this pid is nullable. A null pid is forwarded
     * without a check, and mService decides how it is encoded.
     */
    override fun updateNotificationStatus(
        pid: String?,
        parameter: Map<String, String>
    ): Call<BaseTResp<String>> {
        return mService.updateNotificationStatus(pid, parameter)
    }

    /**
     * This method shares the nullable pid of updateNotificationStatus and forwards a null value
     * the same way.
     */
    override fun updateNotificationIntervalUpdate(
        pid: String?,
        parameter: Map<String, String>
    ): Call<BaseTResp<String>> {
        return mService.updateNotificationIntervalUpdate(pid, parameter)
    }

    /**
     * Preset-position query, delete and save all take a plain string map, so the position being
     * affected is identified only by its entries.
     */
    override fun requestQueryPresetPosition(parameter: Map<String, String>): Call<BaseTResp<List<PresetPosition>>> {
        return mService.requestQueryPresetPosition(parameter)
    }

    override fun requestDeletePresetPosition(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.requestDeletePresetPosition(parameter)
    }

    override fun requestSavePresetPosition(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.requestSavePresetPosition(parameter)
    }

    override fun requestInvitationList(parameter: Map<String, String>): Call<BaseTResp<List<InvitationResult>>> {
        return mService.requestInvitationList(parameter)
    }

    override fun requestInvitationDelete(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.requestInvitationDelete(parameter)
    }

    override fun requestInvitationSend(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.requestInvitationSend(parameter)
    }

    override fun queryDoorbellMainInfo(parameter: Map<String, String>): Call<BaseTResp<DeviceRemoteStausModel>> {
        return mService.queryDoorbellMainInfo(parameter)
    }

    override fun modifyDeviceInfo(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.modifyDeviceInfo(parameter)
    }

    /**
     * The sole argument is a typed EventNotificationModel rather than a string map.
     * qryNotifications below returns the same type, so a value read there can be edited and passed
     * back here.
     */
    override fun setNotifications(parameter: EventNotificationModel): Call<BaseTResp<String>> {
        return mService.setNotifications(parameter)
    }

    override fun qryNotifications(parameter: Map<String, String>): Call<BaseTResp<EventNotificationModel>> {
        return mService.qryNotifications(parameter)
    }

    override fun qryNotificationRing(parameter: Map<String, String>): Call<BaseTResp<EventNotificationRingModel>> {
        return mService.qryNotificationRing(parameter)
    }

    override fun setNotificationRing(parameter: Map<String, String>): Call<BaseTResp<String>> {
        return mService.setNotificationRing(parameter)
    }

    override fun queryCloudFeatures(parameter: Map<String, String>): Call<BaseTResp<ProductFeatureModel>> {
        return mService.queryCloudFeatures(parameter)
    }

    override fun getPropertySpecs(parameter: Map<String, String>): Call<BaseTResp<List<WorkModeSpecsModel>>> {
        return mService.getPropertySpecs(parameter)
    }

    override fun getWorkModeList(parameter: Map<String, String>): Call<BaseTResp<List<WorkModeListModel>>> {
        return mService.getWorkModeList(parameter)
    }

    /**
     * Two parts go to mService: parameter as the string map and body as a ModeDataModel. The
     * signature requires both to be non-null.
     */
    override fun saveMode(
        parameter: Map<String, String>,
        body: ModeDataModel
    ): Call<BaseTResp<String>> {
        return mService.saveMode(parameter, body)
    }

    override fun switchMode(parameter: Map<String, String>): Call<BaseTResp<SwitchModeModel>> {
        return mService.switchMode(parameter)
    }

    /**
     * This result is wrapped in BaseResult. The other methods of this class use BaseTResp, or
     * FirmwareUpdateResp for the firmware check.
     */
    override fun setSlaveDeviceTempDisconnect(
        parameter: Map<String, String>
    ): Call<BaseResult<String>> {
        return mService.setSlaveDeviceTempDisconnect(parameter)
    }

    /**
     * This method and getSettingGroupFeatureByModule below both return GroupFeaturesModel and
     * differ only in which mService method they call. The keys in parameter must therefore suit
     * the method chosen.
     */
    override fun getSettingGroupFeature(parameter: Map<String, String>): Call<BaseTResp<GroupFeaturesModel>> {
        return mService.getSettingGroupFeature(parameter)
    }

    override fun getSettingGroupFeatureByModule(parameter: Map<String, String>): Call<BaseTResp<GroupFeaturesModel>> {
        return mService.getSettingGroupFeatureByModule(parameter)
    }

    override fun getInfoByDevicePid(parameter: Map<String, String>): Call<BaseTResp<DeviceCombineInfo>> {
        return mService.getInfoByDevicePid(parameter)
    }

    /**
     * The three battery-report methods from here on each forward the same kind of string map and
     * differ only in result type: a summary, an average, and a list of BatteryReportEveryDayModel
     * entries.
     */
    override fun getReportSummaryAndToday(parameter: Map<String, String>): Call<BaseTResp<BatteryReportSummaryModel>> {
        return mService.getReportSummaryAndToday(parameter)
    }

    override fun getReportAverage(parameter: Map<String, String>): Call<BaseTResp<BatteryReportAverageModel>> {
        return mService.getReportAverage(parameter)
    }

    override fun getReportEverydayList(parameter: Map<String, String>): Call<BaseTResp<List<BatteryReportEveryDayModel>>> {
        return mService.getReportEverydayList(parameter)
    }


}
