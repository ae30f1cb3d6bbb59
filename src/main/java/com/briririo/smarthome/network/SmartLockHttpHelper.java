/*
 * Builds form parameters for smart-lock, doorbell-binding and gateway requests, and returns the
 * Retrofit Call from one static SmartLockDelegate over SmartLockHttpImpl without executing it.
 * Each method creates its own HashMap, puts the token from the BriririoFramework ticket plus its
 * own keys, and passes the map to the matching delegate method. Since no map is shared, Calls
 * built one after another each keep their own parameters, unlike the single reused map in
 * KeypadHttpHelper. The log requests also add the tinyuid from the same ticket.
 */
package com.briririo.smarthome.network;

import com.briririo.base.userdata.BriririoFramework;
import com.briririo.smarthome.data.AegisBindDbModel;
import com.briririo.smarthome.data.AegisLocationModel;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.DeviceRemoteStausModel;
import com.briririo.smarthome.data.OfflineKeyModel;
import com.briririo.smarthome.data.SlLogListResp;
import com.briririo.smarthome.data.UnLockResultModel;
import com.briririo.smarthome.network.delegate.SmartLockDelegate;
import com.briririo.smarthome.network.impl.SmartLockHttpImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 *  桥接辅助类
 */

public class SmartLockHttpHelper {

    /**
     * The delegate is private and static, created once at class load and used by every method.
     */
    private static SmartLockDelegate delegate = new SmartLockDelegate(new SmartLockHttpImpl());


    /**
     *
     * @param devicePid String 设备ID
     * @param latitude String 纬度
     * @param longitude String 经度
     * @param radius String 半径
     *
     * @Description:保存门锁具体位置
     */
    public static Call<BaseTResp<String>> saveDeviceLocation(String devicePid, String latitude,
                                                            String longitude, String radius) {
        // A fresh map per call means this Call's parameters cannot be changed by a later request.
        Map<String, String> map = new HashMap<>();
        // The token comes from the framework ticket, not from MKDataUtil as in KeypadHttpHelper.
        // If getTicket() returned null, this line would throw NullPointerException before any
        // request is built.
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        map.put("devicePid", devicePid);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        // Latitude, longitude and radius are sent as the caller's strings, with no parsing or unit
        // conversion.
        map.put("radius", radius);
        return delegate.saveDeviceLocation(map);
    }

    /**
     * @param devicePid UUID 门锁设备PID
     * @Description: 获取地理位置信息
     */
    public static Call<BaseTResp<AegisLocationModel>> queryDeviceLocation(String devicePid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        map.put("devicePid", devicePid);
        return delegate.queryDeviceLocation(map);
    }


    /**
     * @param devicePids String 唯一ID
     * @param utcStartTimestamp String UTC格式时间戳 开始时间
     * @param utcEndTimestamp String UTC格式时间戳 结束时间*/
    public static Call<BaseTResp<SlLogListResp>> queryUnlockLog(String devicePids,
                                                                String utcStartTimestamp,
                                                                String utcEndTimestamp,
                                                                String pageSize,
                                                                String pageCurrent) {
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        // The key here is plural (devicePids), while deleteUnlockLog sends the singular devicePid.
        // pageSize and pageCurrent are passed as given, so paging starts at whatever index the
        // caller supplies.
        map.put("devicePids", devicePids);
        // The ticket is fetched again for tinyuid, so both values come from the ticket current at
        // build time.
        map.put("tinyuid", BriririoFramework.getInstance().getTicket().getTinyuid());
        map.put("utcStartTimestamp", utcStartTimestamp);
        map.put("utcEndTimestamp", utcEndTimestamp);
        map.put("pageSize", pageSize);
        map.put("pageCurrent", pageCurrent);
        return delegate.queryUnlockLog(map);
    }


    /**
     *
     * @param devicePid UUID 设备pid
     * @param utcStartTimestamp UTC格式时间戳 开始时间
     * @param utcEndTimestamp UTC格式时间戳 结束时间
     *
     * @Description: 删除开锁记录
     */
    public static Call<BaseTResp<String>> deleteUnlockLog(String devicePid,
                                                          String utcStartTimestamp,
                                                          String utcEndTimestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        map.put("devicePid", devicePid);
        map.put("tinyuid", BriririoFramework.getInstance().getTicket().getTinyuid());
        // The deletion window uses the same two timestamp keys as queryUnlockLog, passed
        // unchanged.
        map.put("utcStartTimestamp", utcStartTimestamp);
        map.put("utcEndTimestamp", utcEndTimestamp);
        return delegate.deleteUnlockLog(map);
    }

    /**
     *
     * @param pid UUID 设备pid
     * @param deviceVersion String 老的设备版本号
     * 升级到云端最新的固件版本
     */
    public static Call<BaseTResp<String>> updateFirmwareVersion(final String pid,
                                                                String deviceVersion) {
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        // This request names the key "pid" rather than devicePid; deviceVersion carries the
        // version the device reports now.
        map.put("pid", pid);
        map.put("deviceVersion", deviceVersion);
        return delegate.updateFirmwareVersion(map);
    }


    /**
     * @param deviceId String  设备ID
     * @Description: 获取Aegis的远程数据
     */
    public static Call<BaseTResp<DeviceRemoteStausModel>> getAegisRemoteInfo(String deviceId ){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        map.put("deviceId", deviceId);
        // Exactly these three fields are requested as one comma-separated string. Reading another
        // remote field means appending its name here.
        map.put("fields", "lockStatus,doorStatus,battery");
        return delegate.getAegisRemoteInfo(map);
    }

    /**
     * @param lockPids String 门锁的deviceId
     * @Description: 根据门锁的Id查询是否绑定门灯呼叫
     */
    public static Call<BaseTResp<List<AegisBindDbModel>>>  qryIsBindDoorbell(String lockPids){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        // lockPids is sent as a single string and the reply is a list of AegisBindDbModel, one per
        // bound record.
        map.put("lockPids", lockPids);
        return delegate.qryIsBindDoorbell(map);
    }


    /**
     * @param dbPid String 门灯的deviceId
     * @Description: 根据门灯的Id查询是否绑定门锁
     */
    public static Call<BaseTResp<AegisBindDbModel>>  qryIsBindLock(String dbPid){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        // Given one doorbell pid, the reply is a single AegisBindDbModel, not a list.
        map.put("dbPid", dbPid);
        return delegate.qryIsBindLock(map);
    }



    /**
     * @param msgId====设备消息ID
     * @param devicePid===" 设备pid
     * @Description: 获取远程开关锁门结果
     */
    public static Call<BaseTResp<UnLockResultModel>> doGetRemoteUnLockResult(String devicePid
    ,String msgId){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        map.put("devicePid", devicePid);
        map.put("msgId", msgId);
        return delegate.doGetRemoteUnLockResult(map);
    }


    /**
     * @param devicePid====String 网关deviceId
     * @Description: 解绑网关
     */
    public static Call<BaseTResp<String>> doUnPairGateway(String devicePid){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        // Only the token and devicePid are sent to unpair the gateway.
        map.put("devicePid", devicePid);
        return delegate.doUnPairGateway(map);
    }


    /**
     * 保存更改过的动作值
     * @param devicePid 设备DeviceId
     * @param actionType 动作值key
     * @param actionValue 动作值value
     */
    public static Call<BaseTResp<String>>   saveActionValue(String  devicePid,String actionType,String actionValue){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        map.put("devicePid", devicePid);
        // actionType and actionValue form a key and value pair saved under devicePid.
        // getActionValue reads it back using the same devicePid and actionType keys.
        map.put("actionType", actionType);
        map.put("actionValue", actionValue);
        return delegate.saveActionValue(map);
    }

    /**
     * 获取用户设置过的动作值。        当多次设置某个pid下的某个actionType只会保存最近的一次保存的。
     * @param devicePid 设备DeviceId
     * @param actionType 动作值key
     * @Description: 获取一个保存的动作值
     */
    public static Call<BaseTResp<String>>   getActionValue(String  devicePid,String actionType){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        map.put("devicePid", devicePid);
        map.put("actionType", actionType);
        return delegate.getActionValue(map);
    }


    /**
     *
     * @param deviceId===设备DeviceId
     * @param url===http
     * @param modelCode===设备modelCode
     * @param fileVersion===文件版本号
     * @param fileSize===文件大小单位:字节
     * @Description: 开始子设备OTA升级
     */
    public static Call<BaseTResp<String>>   doStartGatewayUpdate(String  deviceId,String modelCode
            ,String url,String fileSize,String fileVersion){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        map.put("deviceId", deviceId);
        map.put("url", url);
        map.put("fileSize", fileSize);
        map.put("modelCode", modelCode);
        map.put("fileVersion", fileVersion);
        return delegate.doStartGatewayUpdate(map);
    }

    /**
     * @param deviceId===设备DeviceId
     * @param modelCode ==项目型号
     */
    public static Call<BaseTResp<Integer>>   doCheckGatewayUpdateProgress(String deviceId
    ,String modelCode){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        map.put("deviceId", deviceId);
        map.put("url", deviceId);
        return delegate.doCheckGatewayUpdateProgress(map);
    }

    /**
     * @Description: 获取解绑验证码
     */
    public static Call<BaseTResp<String>>   doGetVerifyCodeReq(){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        // The only fixed value is the code type "sendUnbindCode"; nothing identifies a device.
        map.put("codeType", "sendUnbindCode");
        return delegate.doGetVerifyCodeReq(map);
    }

    /**
     * @param devicePid 设备pid
     * @param deviceId 设备DeviceId
     * @Description: 获取Aegis离线密钥
     */
    public static Call<BaseTResp<OfflineKeyModel>>   doGetAegisOfflineKey(String devicePid
    ,String deviceId){
        Map<String, String> map = new HashMap<>();
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        map.put("devicePid", devicePid);
        map.put("deviceId", deviceId);
        // This helper's name differs from the delegate method it calls, getAegisOfflineKey. It
        // sends both devicePid and deviceId.
        return delegate.getAegisOfflineKey(map);
    }



}
