/*
 * Builds the parameters for the log-service HTTP calls and forwards them to a
 * BriririoLogHttpDelegate that wraps a BriririoLogHttpImpl. The two credential methods put the
 * current session token under the key "token" in a new map. The first returns an RxJava Flowable,
 * and the second returns a Retrofit Call that the caller executes or enqueues. The two save
 * methods pass their argument to the delegate unchanged.
 */
package com.briririo.logsystem.helper;

import com.briririo.base.userdata.BriririoFramework;
import com.briririo.logsystem.bean.CommitLogReqParam;
import com.briririo.logsystem.delegate.BriririoLogHttpDelegate;
import com.briririo.logsystem.impl.BriririoLogHttpImpl;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.LogReqModel;
import com.briririo.smarthome.data.aws.AWSTempAuth;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class BriririoLogHttpHelper {
    private final BriririoLogHttpDelegate mDelegate;

    public BriririoLogHttpHelper() {
        // Each helper builds its own delegate, so helpers share no state through this field.
        mDelegate = new BriririoLogHttpDelegate(new BriririoLogHttpImpl());
    }

    /**
     * 获取AWS临时上传日志的权限
     */
    public Flowable<BaseTResp<AWSTempAuth>> getAWSTempAuth() {
        Map<String, String> map = new HashMap<>();
        // The token is read on every call, so the ticket current at that moment is used; a null
        // ticket from getTicket() makes this line throw.
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        return mDelegate.getAWSTempAuth(map);
    }

    /**
     * 获取AWS临时上传日志的权限2
     */
    public Call<BaseTResp<AWSTempAuth>> getAWSTempAuth2() {
        Map<String, String> map = new HashMap<>();
        // Same parameter map as getAWSTempAuth; only the returned wrapper type differs.
        map.put("token", BriririoFramework.getInstance().getTicket().getToken());
        return mDelegate.getAWSTempAuth2(map);
    }

    /**
     * 新的返回信息地址
     */
    public Flowable<BaseTResp<String>> saveLog(CommitLogReqParam commitLogReqParam) {
        return mDelegate.saveLog(commitLogReqParam);
    }

    /**
     * 老的地址
     */
    public Flowable<BaseTResp<String>> saveLogWithOldUrl(List<LogReqModel<Map<String,String >>> logReqModel) {
        return mDelegate.saveLogWithOldUrl(logReqModel);
    }

}
