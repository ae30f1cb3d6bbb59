/*
 * Holds a second set of device-setting requests that mostly rebuild the same maps as
 * DeviceSettingHttpHelper and go through their own static DeviceSettingBusinessDelegate. Each
 * method builds a fresh map, usually starting with the token from MKDataUtil, and returns the
 * delegate's Call without running it. It also adds a combined-info lookup by pid, which sends no
 * token, and a leave-mode update that writes a small JSON string.
 */
package com.briririo.smarthome.network;

import android.text.TextUtils;

import com.briririo.api.lab.storage.MKDataUtil;
import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.DeviceCombineInfo;
import com.briririo.smarthome.data.DeviceModel;
import com.briririo.smarthome.data.DeviceRemoteStausModel;
import com.briririo.smarthome.data.EventNotificationModel;
import com.briririo.smarthome.data.FaceRecognitionModel;
import com.briririo.smarthome.data.FirmwareUpdateResp;
import com.briririo.smarthome.data.PresetPosition;
import com.briririo.smarthome.data.workmode.ModeDataModel;
import com.briririo.smarthome.data.workmode.SwitchModeModel;
import com.briririo.smarthome.network.delegate.DeviceSettingBusinessDelegate;
import com.briririo.smarthome.network.impl.DeviceSettingHttpImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * http 请求帮助类
 */
public class DeviceSettingHttpHelper2 {

    /**
     * This is a separate delegate instance from the one in DeviceSettingHttpHelper. Calls from the
     * two helpers share no delegate object, although both wrap a DeviceSettingHttpImpl.
     */
    static DeviceSettingBusinessDelegate delegate = new DeviceSettingBusinessDelegate(new DeviceSettingHttpImpl());

    public static Call<BaseTResp<DeviceRemoteStausModel>> queryDoorbellMainInfo(String deviceId) {
        // Sends the device id under "deviceId" along with the token; queryDeviceInfo below sends
        // the same request.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("deviceId", deviceId);
        return delegate.queryDoorbellMainInfo(map);
    }
    /**
     * doDevNameSet
     *
     * @param pid        pid
     * @param deviceName deviceName
     */
    public static Call<BaseTResp<String>> doDevNameSet(String pid, String deviceName) {
        // The pid is passed to the delegate on its own and is not placed in the map.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("deviceName", deviceName);
        return delegate.doDevNameSet(pid, map);
    }

    /**
     * updateDeviceShowStatus
     *
     * @param pid      pid
     * @param homepage 0不显示 1显示
     */
    public static Call<BaseTResp<String>> updateDeviceShowStatus(String pid, String homepage) {
        // The pid is sent both in the map and as a delegate argument; homepage is passed as given.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("pid", pid);
        map.put("homepage", homepage);
        return delegate.updateDeviceShowStatus(pid, map);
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
        // A null or empty email is sent as "", so the "email" key is always present; mobile below
        // follows the same rule. For example, mobile null gives "mobile" = "".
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


    public static Call<BaseTResp<DeviceCombineInfo>> getDeviceInfoByPid(String devicePid) {
        // No token is put in this map, unlike the other methods here, so only devicePid is sent
        // from this helper.
        Map<String, String> map = new HashMap<>();
        map.put("devicePid", devicePid);
        return delegate.getInfoByDevicePid(map);
    }

    /**
     * 存储预置位
     */
    public static Call<BaseTResp<String>> requestSavePresetPosition(String devicePid, String name) {
        // The preset is named by the caller's string and tied to the device through devicePid.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("devicePid", devicePid);
        map.put("name", name);
        return delegate.requestSavePresetPosition(map);
    }

    public static Call<BaseTResp<DeviceRemoteStausModel>> queryDeviceInfo(String deviceId) {
        // The map and the delegate method are the same as in queryDoorbellMainInfo above.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("deviceId", deviceId);
        return delegate.queryDoorbellMainInfo(map);
    }

    public static Call<BaseTResp<String>> modifyLeveMode(String deviceId, String leaveMode) {
        // A raw Map is used here. The info value is JSON built by string concatenation, so
        // leaveMode "0" gives {"leave":"0"}, with leaveMode inserted as-is.
        Map map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("deviceId", deviceId);
        map.put("info", "{\"leave\":\"" + leaveMode + "\"}");
        return delegate.modifyDeviceInfo(map);
    }
    /**
     * 设置通知
     */
    public static Call<BaseTResp<String>> setNotifications(EventNotificationModel model) {
        // The model goes to the delegate as is, with no token added in this method.
        return delegate.setNotifications(model);
    }

    public static Call<BaseTResp<EventNotificationModel>> qryNotifications(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("pid", pid);
        return delegate.qryNotifications(map);
    }
    /**
     * 删除人脸
     */
    public static Call<BaseTResp<String>> faceIDDelete(String itemId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        // The face id is sent under "oid", while faceIDUpdate uses "itemId" for its id.
        map.put("oid", itemId);
        return delegate.faceIDDelete(map);
    }

    /**
     * 更新人脸信息
     */
    public static Call<BaseTResp<String>> faceIDUpdate(String itemId, String name) {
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

    public static Call<BaseTResp<String>> updateNotificationStatus(String pid, String notification) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        // The pid is not in the map; it reaches the delegate as a separate argument.
        map.put("notification", notification);
        return delegate.updateNotificationStatus(pid, map);
    }

    public static Call<BaseTResp<String>> updateNotificationIntervalUpdate(String pid, String notifyInterval) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        map.put("notifyInterval", notifyInterval);
        return delegate.updateNotificationIntervalUpdate(pid, map);
    }


    public static Call<BaseTResp<List<PresetPosition>>> requestQueryPresetPosition(String devicePid) {
        // Presets are listed by devicePid, while deletion below names a single preset by "pid".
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
     * 保存模式数据
     */
    public static Call<BaseTResp<String>> saveMode(String lang, ModeDataModel data) {
        Map<String, String> map = new HashMap<>();
        // Only the token and lang go in the map; the mode data is passed alongside as its own
        // argument.
        map.put("token", MKDataUtil.getToken());
        map.put("lang", lang);
        return delegate.saveMode(map, data);
    }

    /**
     * 切换模式
     */
    public static Call<BaseTResp<SwitchModeModel>> switchMode(String lang, String modelCode, String modelVersion,
                                                              String devicePid, String modeId) {
        Map<String, String> map = new HashMap<>();
        // Sends modelVersion under a single key, with no deviceVersion copy.
        map.put("token", MKDataUtil.getToken());
        map.put("lang", lang);
        map.put("modelCode", modelCode);
        map.put("modelVersion", modelVersion);
        map.put("devicePid", devicePid);
        map.put("modeId", modeId);
        return delegate.switchMode(map);
    }

    /**
     * 设备断电
     *
     * @param slaveDevicePid 设备pid (设备是门铃，请传门铃和设备)
     */
    public static Call<BaseResult<String>> setSlaveDeviceTempDisconnect(String slaveDevicePid) {
        // The response type is BaseResult, not BaseTResp.
        Map<String, String> inputMap = new HashMap<>();
        inputMap.put("token", MKDataUtil.getToken());
        inputMap.put("slaveDevicePid", slaveDevicePid);
        return delegate.setSlaveDeviceTempDisconnect(inputMap);
    }

    public static Call<BaseTResp<DeviceModel>> doQryDeviceUpdateInfo(String pid) {
        // Sends the same request as doQryDeviceInfo in DeviceSettingHttpHelper: a token-only map
        // plus the pid as a separate argument.
        Map<String, String> map = new HashMap<>();
        map.put("token", MKDataUtil.getToken());
        return delegate.doQryDeviceInfo(pid, map);
    }
}
