/*
 * Builds the parameter maps for device binding requests and hands them to one shared
 * AddDeviceBusinessDelegate, returning its Retrofit Call without executing it here. Each method
 * makes a fresh HashMap, puts the session token read from BriririoFramework at the moment of the
 * call, adds its own keys, then calls the delegate method of the same name.
 */
package com.briririo.smarthome.network;

import android.util.Base64;

import com.briririo.base.userdata.BriririoFramework;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.DeviceModel;
import com.briririo.smarthome.network.delegate.AddDeviceBusinessDelegate;
import com.briririo.smarthome.network.impl.AddDeviceHttpImpl;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class AddDeviceHttpHelper {
    /**
     * Created once when the class is initialized and shared by all three static methods.
     */
    static AddDeviceBusinessDelegate delegate = new AddDeviceBusinessDelegate(new AddDeviceHttpImpl());

    /**
     * 账户绑定设备
     */
    public static Call<BaseTResp<DeviceModel>> doBindDevice(String modelCode,String mac,String NBDeviceId,String name,String familyId){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("modelCode",modelCode);
        param.put("deviceId",mac);
        param.put("gatewayDeviceId",NBDeviceId);
        param.put("deviceName",name);
        param.put("familyId",familyId);
        return delegate.doBindDevice(param);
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
     * 获取绑定结果（sessionId 以 Base64 编码传入）
     */
    public static Call<BaseTResp<DeviceModel>> getApplyBindResult(String sessionId){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        // An input that is not valid Base64 makes android.util.Base64.decode throw
        // IllegalArgumentException before the request is built; the decoded bytes become a String
        // in the platform default charset, and that text is what gets sent.
        byte[] decode = Base64.decode(sessionId, Base64.DEFAULT);
        param.put("sessionId",new String(decode));
        return delegate.getApplyBindResult(param);
    }
}
