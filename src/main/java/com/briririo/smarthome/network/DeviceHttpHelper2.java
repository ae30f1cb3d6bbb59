/*
 * Repeats the cloud-video requests of DeviceHttpHelper (play URL, AWS auth info, cloud delete)
 * through its own DeviceBusinessDelegate, and adds deleteEvent. Each method builds a fresh map
 * holding the session token read at call time and returns the delegate's Retrofit Call without
 * executing it here.
 */
package com.briririo.smarthome.network;

import com.briririo.base.userdata.BriririoFramework;
import com.briririo.smarthome.data.AWSAuthInfoModel;
import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.network.delegate.DeviceBusinessDelegate;
import com.briririo.smarthome.network.impl.DeviceHttpImpl;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class DeviceHttpHelper2 {
    /**
     * A separate delegate instance from the one in DeviceHttpHelper, built when this class is
     * initialized.
     */
    static DeviceBusinessDelegate delegate = new DeviceBusinessDelegate(new DeviceHttpImpl());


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
     * 查询aws认证信息的接口
     */
    public static Call<BaseTResp<AWSAuthInfoModel>> awsAuthInterface(String region){
        Map<String,String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("streamRegion",region);
        return delegate.awsAuthInterface(param);
    }


    /**
     * 批量的删除云端视频
     */
    public static Call<BaseTResp<String>> deleteCloudData(String pids) {
        Map<String, String> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("pids", pids);
        return delegate.deleteCloudData(param);
    }


    /**
     * 批量删除事件（local / cloud 标志指定删除本地或云端）
     */
    public static Call<BaseResult<Object>> deleteEvent(String pids, int local, int cloud) {
        // Declared as Map<String, Object> because local and cloud are ints, stored as boxed
        // Integer values next to the string token and pids.
        Map<String, Object> param = new HashMap<>();
        param.put("token", BriririoFramework.getInstance().getTicket().getToken());
        param.put("pids", pids);
        // Both flags are forwarded unchanged with no range check, so any int value reaches the
        // delegate.
        param.put("local", local);
        param.put("cloud", cloud);
        return delegate.deleteEvent(param);
    }
}
