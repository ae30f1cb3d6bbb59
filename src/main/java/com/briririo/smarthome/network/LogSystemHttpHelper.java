/*
 * Each helper instance creates a LogSystemDelegate over LogSystemHttpImpl; its two methods declare
 * Retrofit Calls wrapped in BaseResult and BaseTResp.
 */
package com.briririo.smarthome.network;

import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.network.delegate.LogSystemDelegate;
import com.briririo.smarthome.network.impl.LogSystemHttpImpl;

import retrofit2.Call;

public class LogSystemHttpHelper {

    /**
     * The delegate is per instance, not static, so each new LogSystemHttpHelper builds its own
     * implementation.
     */
    LogSystemDelegate delegate = new LogSystemDelegate(new LogSystemHttpImpl());


    public  Call<BaseResult<String>> uploadLogs() {

        return null;
    }

    public  Call<BaseTResp<String>> requestDeleteScene() {

        return null;
    }

}
