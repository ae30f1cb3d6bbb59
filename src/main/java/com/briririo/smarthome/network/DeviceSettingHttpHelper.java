/*
 * Builds the parameter maps for device-setting HTTP requests and passes them to one shared
 * delegate, returning the Retrofit Call it gives back. Most methods put a session token, read from
 * MKDataUtil at call time, into a fresh HashMap, then add the caller's arguments under the keys
 * the server expects. The calls cover face records, device name and visibility, firmware checks,
 * notifications, preset positions, invitations, work modes, feature groups and battery reports.
 * Some methods pass the device pid to the delegate as its own argument rather than in the map. No
 * method here runs the Call; the caller does that.
 */
package com.briririo.smarthome.network;

import android.text.TextUtils;

import com.briririo.api.lab.storage.MKDataUtil;
import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.BatteryReportAverageModel;
import com.briririo.smarthome.data.BatteryReportEveryDayModel;
import com.briririo.smarthome.data.BatteryReportSummaryModel;
import com.briririo.smarthome.data.DeviceModel;
import com.briririo.smarthome.data.DeviceRemoteStausModel;
import com.briririo.smarthome.data.EventNotificationModel;
import com.briririo.smarthome.data.EventNotificationRingModel;
import com.briririo.smarthome.data.FaceRecognitionModel;
import com.briririo.smarthome.data.FirmwareUpdateResp;
import com.briririo.smarthome.data.InvitationResult;
import com.briririo.smarthome.data.PresetPosition;
import com.briririo.smarthome.data.aiservice.ProductFeatureModel;
import com.briririo.smarthome.data.feature.GroupFeaturesModel;
import com.briririo.smarthome.data.workmode.ModeDataModel;
import com.briririo.smarthome.data.workmode.SwitchModeModel;
import com.briririo.smarthome.data.workmode.WorkModeListModel;
import com.briririo.smarthome.data.workmode.WorkModeSpecsModel;
import com.briririo.smarthome.network.delegate.DeviceSettingBusinessDelegate;
import com.briririo.smarthome.network.impl.DeviceSettingHttpImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * http 请求帮助类
 */
public class DeviceSettingHttpHelper {

    /**
     * Created once when the class loads and shared by every static method. It wraps a
     * DeviceSettingHttpImpl, so every request from this helper goes through that one delegate
     * instance.
     */
    static DeviceSettingBusinessDelegate delegate = new DeviceSettingBusinessDelegate(new DeviceSettingHttpImpl());

    /**
     * * 删除人脸
     */
    public static Call<BaseTResp<String>> faceIDDelete(String itemId) {
        // Each call builds a new map, so requests share no parameter state. The token is read
        // again on every call, so a token that changes between calls is picked up by the next one.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        // The face item id goes under the key "oid" here, while faceIDUpdate sends the same kind
        // of id under "itemId".
        map.put("oid", itemId);
        return delegate.faceIDDelete(map);
    }

    /**
     * * 更新人脸信息
     */
    public static Call<BaseTResp<String>> faceIDUpdate(String itemId, String name) {
        // The name is sent as given; nothing here checks it for null or empty.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("itemId", itemId);
        map.put("name", name);
        return delegate.faceIDUpdate(map);
    }

    /**
     * 人脸列表
     */
    public static Call<BaseTResp<List<FaceRecognitionModel>>> faceIDList(String devicePid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("devicePid", devicePid);
        return delegate.faceIDList(map);
    }

    /**
     * doDevDelete
     *
     * @param pid 删除设备
     */
    public static Call<BaseTResp<String>> deleteDevice(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("pid", pid);
        return delegate.deleteDevice(map);
    }

    /**
     * updateDeviceShowStatus
     *
     * @param pid      pid
     * @param homepage 0不显示 1显示
     */
    public static Call<BaseTResp<String>> updateDeviceShowStatus(String pid, String homepage) {
        // The pid goes both into the map and to the delegate as a separate argument. homepage is
        // sent as a string, per the javadoc "0" or "1", and is not checked here.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("pid", pid);
        map.put("homepage", homepage);
        return delegate.updateDeviceShowStatus(pid, map);
    }

    /**
     * doDevNameSet
     *
     * @param pid        pid
     * @param deviceName deviceName
     */
    public static Call<BaseTResp<String>> doDevNameSet(String pid, String deviceName) {
        // Unlike updateDeviceShowStatus, the pid is left out of the map and handed to the delegate
        // only as its own argument.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("deviceName", deviceName);
        return delegate.doDevNameSet(pid, map);
    }

    /**
     * 获取门铃信息
     */
    public static Call<BaseTResp<DeviceModel>> doQryDeviceInfo(String pid) {
        // The map holds only the token; the device is identified solely by the pid argument passed
        // to the delegate.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        return delegate.doQryDeviceInfo(pid, map);
    }

    /**
     * doQryDevInfoAndCheckUpdate
     */
    public static Call<FirmwareUpdateResp> doQryDevInfoAndCheckUpdate(String pid, String uid, String version, String lang, String email, String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("uid", uid);
        map.put("version", version);
        map.put("lang", lang);
        // TextUtils.isEmpty is true for null as well as "", so a null email is sent as "" and the
        // key is always present. For example, email null becomes "email" = "", while "a@b" passes
        // through unchanged. mobile is handled the same way below.
        if (TextUtils.isEmpty(email)) {
            map.put("email", "");
        } else {
            map.put("email", email);
        }
        if (TextUtils.isEmpty(mobile)) {
            map.put("mobile", "");
        } else {
            map.put("mobile", mobile);
        }
        return delegate.doQryDevInfoAndCheckUpdate(pid, map);
    }


    /**
     * The notification value is sent as the caller gives it, with the pid passed separately to the
     * delegate rather than in the map.
     */
    public static Call<BaseTResp<String>> updateNotificationStatus(String pid, String notification) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("notification", notification);
        return delegate.updateNotificationStatus(pid, map);
    }


    /**
     * Same shape as updateNotificationStatus, with the interval carried under "notifyInterval".
     */
    public static Call<BaseTResp<String>> updateNotificationIntervalUpdate(String pid, String notifyInterval) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("notifyInterval", notifyInterval);
        return delegate.updateNotificationIntervalUpdate(pid, map);
    }


    /**
     * Looks up presets by the device's pid under "devicePid"; the delete call below uses "pid" for
     * the preset itself.
     */
    public static Call<BaseTResp<List<PresetPosition>>> requestQueryPresetPosition(String devicePid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("devicePid", devicePid);
        return delegate.requestQueryPresetPosition(map);
    }

    public static Call<BaseTResp<String>> requestDeletePresetPosition(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("pid", pid);
        return delegate.requestDeletePresetPosition(map);
    }

    /**
     * Saves the camera's current position as a preset under the given name; the position itself is
     * not part of this map.
     */
    public static Call<BaseTResp<String>> requestSavePresetPosition(String devicePid, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("devicePid", devicePid);
        map.put("name", name);
        return delegate.requestSavePresetPosition(map);
    }

    public static Call<BaseTResp<List<InvitationResult>>> requestInvitationList(String devicePid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("devicePid", devicePid);
        return delegate.requestInvitationList(map);
    }


    /**
     * The id goes under the key "invationId" exactly as spelled, so the key must stay in that form
     * to match the server.
     */
    public static Call<BaseTResp<String>> requestInvitationDelete(String invationId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("invationId", invationId);
        return delegate.requestInvitationDelete(map);
    }


    /**
     * The invitee is named by the account string alone, alongside the device's pid.
     */
    public static Call<BaseTResp<String>> requestInvitationSend(String devicePid, String inviteeAccount) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("devicePid", devicePid);
        map.put("inviteeAccount", inviteeAccount);
        return delegate.requestInvitationSend(map);
    }

    public static Call<BaseTResp<DeviceRemoteStausModel>> queryDoorbellMainInfo(String deviceId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("deviceId", deviceId);
        return delegate.queryDoorbellMainInfo(map);
    }


    /**
     * Builds the same map as queryDoorbellMainInfo and goes through the same delegate method, so
     * both send one request.
     */
    public static Call<BaseTResp<DeviceRemoteStausModel>> queryDeviceInfo(String deviceId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("deviceId", deviceId);
        return delegate.queryDoorbellMainInfo(map);
    }

    public static Call<BaseTResp<String>> modifyDeviceInfo(String deviceId, String leaveMode) {
        // A raw Map is used here, so the values are not type-checked as strings. info is a JSON
        // text built by concatenation: leaveMode "1" gives {"leave":"1"}. leaveMode is spliced in
        // as-is without JSON escaping.
        Map map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("deviceId", deviceId);
        map.put("info", "{\"leave\":\"" + leaveMode + "\"}");
        return delegate.modifyDeviceInfo(map);
    }

    /**
     * The model is passed straight to the delegate with no token added here, so any token or
     * device id must already be in the model.
     */
    public static Call<BaseTResp<String>> setNotifications(EventNotificationModel model) {
        return delegate.setNotifications(model);
    }

    public static Call<BaseTResp<EventNotificationModel>> qryNotifications(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("pid", pid);
        return delegate.qryNotifications(map);
    }

    //查询事件通知铃声 Query event notification ringtone
    public static Call<BaseTResp<EventNotificationRingModel>> qryNotificationRing() {
        // Only the token is sent, so the ringtone read back belongs to the account rather than to
        // one device.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        return delegate.qryNotificationRing(map);
    }

    //设置事件通知铃声 Set event notification ringtone
    public static Call<BaseTResp<String>> setNotificationRing(String pushSound) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("pushSound", pushSound);
        return delegate.setNotificationRing(map);
    }


    // AI服务 AI service
    public static Call<BaseTResp<ProductFeatureModel>> queryCloudFeatures(String modelCode, String modelVersion,
                                                                          String devicePid, String firmwarePlatform, String lang) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());

        // The corp value is fixed to "Briririo" for every call, whatever the arguments.
        map.put("corp", "Briririo");
        // modelVersion is sent twice below, under "modelVersion" and "deviceVersion", so both keys
        // always carry the same value.
        map.put("lang", lang);
        map.put("modelCode", modelCode);
        map.put("modelVersion", modelVersion);
        map.put("deviceVersion", modelVersion);
        map.put("devicePid", devicePid);
        map.put("firmwarePlatform", firmwarePlatform);
        return delegate.queryCloudFeatures(map);
    }

    //模式属性规格 Work mode property specs
    public static Call<BaseTResp<List<WorkModeSpecsModel>>> getPropertySpecs(String modelCode, String modelVersion, String lang) {
        Map<String, String> map = new HashMap<>();
        // The same modelVersion-to-deviceVersion duplication as queryCloudFeatures is used here,
        // but there is no devicePid or corp.
        map.put("token", MKDataUtil.getToken());
        map.put("lang", lang);
        map.put("modelCode", modelCode);
        map.put("modelVersion", modelVersion);
        map.put("deviceVersion", modelVersion);

        return delegate.getPropertySpecs(map);
    }

    //模式列表 List of modes
    public static Call<BaseTResp<List<WorkModeListModel>>> getWorkModeList(String modelCode, String modelVersion, String lang, String devicePid) {
        // Matches getPropertySpecs and adds devicePid, so the list can be scoped to one device.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("lang", lang);
        map.put("modelCode", modelCode);
        map.put("modelVersion", modelVersion);
        map.put("deviceVersion", modelVersion);
        map.put("devicePid", devicePid);

        return delegate.getWorkModeList(map);
    }

    //保存模式数据 Save pattern data
    public static Call<BaseTResp<String>> saveMode(String lang, ModeDataModel data) {
        // The map carries only the token and lang; the mode data travels as a separate
        // ModeDataModel argument to the delegate.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("lang", lang);
        return delegate.saveMode(map, data);
    }

    //切换模式 switch mode
    public static Call<BaseTResp<SwitchModeModel>> switchMode(String lang, String modelCode, String modelVersion,
                                                              String devicePid, String modeId) {
        // Unlike the work-mode queries above, only "modelVersion" is sent here, with no
        // "deviceVersion" copy.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("lang", lang);
        map.put("modelCode", modelCode);
        map.put("modelVersion", modelVersion);
        map.put("devicePid", devicePid);
        map.put("modeId", modeId);
        return delegate.switchMode(map);
    }

    /**
     * 获取设备分组设置功能列表
     *
     * @param modelCode 设备 modelCode
     * @param modelVer  版本号
     * @param devicePid 设备 devicePid
     * @return 分组设置功能列表
     */
    public static Call<BaseTResp<GroupFeaturesModel>> getGroupFeatures(String modelCode, String modelVer, String devicePid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("modelCode", modelCode);
        // The modelVer argument is sent only under "deviceVersion"; there is no "modelVersion" key
        // in this request.
        map.put("deviceVersion", modelVer);
        map.put("devicePid", devicePid);
        return delegate.getSettingGroupFeature(map);
    }

    /**
     * 获取设备分组设置功能列表
     *
     * @param modelCode 设备 modelCode
     * @param modelVer  版本号
     * @param module    模块
     * @return 分组设置功能列表
     */
    public static Call<BaseTResp<GroupFeaturesModel>> getGroupFeaturesByModule(String modelCode, String modelVer, String module) {
        // Same as getGroupFeatures but scoped by module instead of by devicePid, and sent to a
        // different delegate method.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("modelCode", modelCode);
        map.put("deviceVersion", modelVer);
        map.put("module", module);
        return delegate.getSettingGroupFeatureByModule(map);
    }


    /**
     * 设备断电
     *
     * @param slaveDevicePid 设备pid (设备是门铃，请传门铃和设备)
     */
    public static Call<BaseResult<String>> setSlaveDeviceTempDisconnect(String slaveDevicePid) {
        // This call returns BaseResult rather than BaseTResp like the other methods here, so
        // callers read its response through a different wrapper type.
        Map<String, String> inputMap = new HashMap<>();
        inputMap.put("token", MKDataUtil.getToken());
        inputMap.put("slaveDevicePid", slaveDevicePid);
        return delegate.setSlaveDeviceTempDisconnect(inputMap);
    }


    /**
     * 获取电池上报数据接口
     */
    public static Call<BaseTResp<BatteryReportSummaryModel>> getSummaryAndToday(String devicePid) {
        // Takes only the device pid; the date range is applied by the two report methods below.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("devicePid", devicePid);
        return delegate.getReportSummaryAndToday(map);
    }
    public static Call<BaseTResp<BatteryReportAverageModel>> getReportAverage(String devicePid, String beginDate, String endDate) {
        // The beginDate and endDate arguments go under the keys "beginTime" and "endTime". Their
        // format is passed through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("devicePid", devicePid);
        map.put("beginTime", beginDate);
        map.put("endTime", endDate);
        return delegate.getReportAverage(map);
    }
    public static Call<BaseTResp<List<BatteryReportEveryDayModel>>> getReportEverydayList(String devicePid, String beginTime, String endTime) {
        // Same keys as getReportAverage, but the response is a list with one
        // BatteryReportEveryDayModel per entry.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("devicePid", devicePid);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        return delegate.getReportEverydayList(map);
    }
}
