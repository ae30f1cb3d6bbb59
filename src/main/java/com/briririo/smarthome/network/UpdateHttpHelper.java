/*
 * Each UpdateHttpHelper instance creates an UpdateDelegate over UpdateHttpImpl. checkAppUpdate
 * declares a Call typed directly by AppUpdate, while getGlobalCountry wraps GlobalInfo in
 * BaseResult.
 */
package com.briririo.smarthome.network;

import com.briririo.smarthome.data.AppUpdate;
import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.GlobalInfo;
import com.briririo.smarthome.network.delegate.UpdateDelegate;
import com.briririo.smarthome.network.impl.UpdateHttpImpl;

import retrofit2.Call;

/**
 * @Description: app版本更新相关网络请求的接口
 */
public class UpdateHttpHelper {

    /**
     * The delegate is per instance, so every new helper constructs its own UpdateHttpImpl.
     */
    UpdateDelegate delegate = new UpdateDelegate(new UpdateHttpImpl());


    public  Call<AppUpdate> checkAppUpdate() {

        return null;
    }

    public  Call<BaseResult<GlobalInfo>> getGlobalCountry(final String globalCountry) {

        return null;
    }
}
