/*
 * Wraps device, binding, invitation and cloud-video requests: each static method turns its
 * arguments into request parameters and returns the Retrofit Call made by one shared
 * DeviceBusinessDelegate, without executing it here. Most methods build a fresh HashMap keyed by
 * the request's parameter names and put the session token read from BriririoFramework at the
 * moment of the call. getAllDeviceByType, getFamilyDevice and queryLockIsBind add no token. The
 * binding methods build the same maps as AddDeviceHttpHelper but go through this class's own
 * delegate.
 */
package com.briririo.smarthome.network;

import android.util.Base64;

import com.briririo.base.userdata.BriririoFramework;
import com.briririo.smarthome.data.AWSAuthInfoModel;
import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.DeviceModel;
import com.briririo.smarthome.data.SLFKAndOFKModel;
import com.briririo.smarthome.data.SlIsBindModel;
import com.briririo.smarthome.network.delegate.DeviceBusinessDelegate;
import com.briririo.smarthome.network.impl.DeviceHttpImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DeviceHttpHelper {
    /**
     * Built once at class initialization; every method below sends its request through this single
     * instance.
     */
    static DeviceBusinessDelegate delegate = new DeviceBusinessDelegate(new DeviceHttpImpl());

    /**
     * 获取所有设备列表
     */
    public static Call<BaseTResp<List<DeviceModel>>> getAllDeviceByType(String type,boolean invitationCountFlag){
        // Passes two separate arguments rather than a map, with the flag sent as a string, so true
        // becomes "1" and false becomes "0".
        return delegate.getAllDeviceByType(type, invitationCountFlag? "1" : "0");
    }

    /**
     * 个人设备列表
     */
    public static Call<BaseResult<List<DeviceModel>>> getPersonDevice(String type, boolean invitationCountFlag){
        Map<String,String> param = new HashMap<>();
        param.put("type",type);
        // Same boolean-to-string mapping as getAllDeviceByType: true gives "1", false gives "0".
        param.put("invitationCountFlag",invitationCountFlag? "1" : "0");
        param.put("token",BriririoFramework.getInstance().getTicket().getToken());
        return delegate.getPersonDevice(param);
    }

    /**
     * 获取家庭设备列表
     */
    public static Call<BaseResult<List<DeviceModel>>> getFamilyDevice(String familyId){
        Map<String,String> param = new HashMap<>();
        // Only familyId is put in the map, with no type or token key.
        param.put("familyId",familyId);
        return delegate.getFamilyDevice(param);
    }
    /**
     * 申请绑定SessionId
     */
    public static Call<BaseTResp<String>> getApplyBindSession(String familyId){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("familyId",familyId);
        return delegate.getApplyBindSession(param);
    }
    /**
     * 申请绑定SessionId（familyId 为空）
     */
    public static Call<BaseTResp<String>> getApplyBindSession(){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        // Puts familyId with an empty value instead of leaving the key out, so the map has the
        // same two keys as the one-argument overload.
        param.put("familyId","");
        return delegate.getApplyBindSession(param);
    }
    /**
     * 获取绑定结果（sessionId 以 Base64 编码传入）
     */
    public static Call<BaseTResp<DeviceModel>> getApplyBindResult(String sessionId){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        // android.util.Base64.decode throws IllegalArgumentException if sessionId is not valid
        // Base64. The decoded bytes become a String in the platform default charset, and that
        // decoded text, not the encoded input, is sent as sessionId.
        byte[] decode = Base64.decode(sessionId, Base64.DEFAULT);
        param.put("sessionId",new String(decode));
        return delegate.getApplyBindResult(param);
    }
    /**
     * 设置设备名
     */
    public static Call<BaseTResp<String>> setDeviceModelName(String deviceId,String deviceName){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("deviceName",deviceName);
        // deviceId goes to the delegate as its own argument and is not put in the map; only token
        // and deviceName are in the map.
        return delegate.setDeviceModelName(deviceId,param);
    }
    /**
     * 查询锁是否已绑定
     */
    public static Call<BaseTResp<SlIsBindModel>> queryLockIsBind(String mac){
        // Sends only the mac, with no parameter map or token.
        return delegate.queryLockIsBind(mac);
    }
    /**
     * 账户绑定设备
     */
    public static Call<BaseTResp<DeviceModel>> doBindDevice(String modelCode,String mac,String NBDeviceId,String name,String familyId){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("modelCode",modelCode);
        // The mac argument is stored under deviceId and NBDeviceId under gatewayDeviceId, so the
        // keys follow the request's names, not the method's parameter names.
        param.put("deviceId",mac);
        param.put("gatewayDeviceId",NBDeviceId);
        param.put("deviceName",name);
        param.put("familyId",familyId);
        return delegate.doBindDevice(param);
    }
    /**
     * 获取固件和离线密钥
     */
    public static Call<BaseTResp<SLFKAndOFKModel>> doGetFirmwareKeyAndOfflineKey(String mac, String lockSlaveType){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("mac",mac);
        // lockSlaveType is sent under the key plaintext.
        param.put("plaintext",lockSlaveType);
        return delegate.doGetFirmwareKeyAndOfflineKey(param);
    }
    /**
     * 处理邀请
     */
    public static Call<BaseTResp<String>> checkInvitation(String invitationId,String acceptFlag){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("invitationId",invitationId);
        // acceptFlag is passed through as given, with no conversion or check here.
        param.put("acceptFlag",acceptFlag);
        return delegate.checkInvitation(param);
    }

    /**
     * 查询aws认证信息的接口
     */
    public static Call<BaseTResp<AWSAuthInfoModel>> awsAuthInterface(String region){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("streamRegion",region);
        return delegate.awsAuthInterface(param);
    }

    /**
     * 根据pid获取云端playurl
     */
    public static Call<BaseTResp<String>> getCloudPlayerUrl(String pid){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("pid",pid);
        return delegate.getCloudPlayerUrl(param);
    }

    /**
     * 批量的删除云端视频
     */
    public static Call<BaseTResp<String>> deleteCloudData(String pids) {
        Map<String, String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        // pids is one string passed through unchanged; this method does no splitting or joining.
        param.put("pids", pids);
        return delegate.deleteCloudData(param);
    }
}
