/*
 * Gives each instance its own DoorbellMainDelegate over DoorbellMainHttpImpl. All five methods
 * here take no arguments and return null rather than a Call, so callers get null from every
 * method.
 */
package com.briririo.smarthome.network;

import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.DeviceModel;
import com.briririo.smarthome.data.DeviceRemoteStausModel;
import com.briririo.smarthome.data.FirmwareUpdateResp;
import com.briririo.smarthome.data.MsgUnreadCount;
import com.briririo.smarthome.network.delegate.DoorbellMainDelegate;
import com.briririo.smarthome.network.impl.DoorbellMainHttpImpl;

import retrofit2.Call;

/**
 * http 请求帮助类
 *
 */
public class DoorbellMainHttpHelper {
    /**
     * This is an instance field, unlike the static delegates in the other helpers, so each helper
     * object creates its own delegate.
     */
    DoorbellMainDelegate delegate = new DoorbellMainDelegate(new DoorbellMainHttpImpl());

    public Call<BaseResult<MsgUnreadCount>> queryUnReadMessageCount() {
        return null;
    }

    public Call<BaseResult<DeviceModel>> doQryDeviceInfo() {
        return null;
    }

    public Call<FirmwareUpdateResp> doQryDevInfoAndCheckUpdate() {
        return null;
    }

    public Call<BaseResult<DeviceRemoteStausModel>> getDeviceInfo() {
        return null;
    }

    public Call<BaseResult<String>> modifyDeviceInfo() {
        return null;
    }
}
