/*
 * Builds parameter maps for event queries and favorite updates and passes them to an
 * EventCenterDelegate, which is created over EventCenterHttpImpl when the class loads. Each method
 * returns the Retrofit Call that the delegate gives back. queryEvent fills a new map on every
 * call. updateCollectionStatus reuses the static parameterMap and adds the session token.
 * deletePhotosById forwards the caller's map unchanged, and unlike the two static methods it needs
 * an instance.
 */
package com.briririo.smarthome.network;

import com.briririo.base.userdata.BriririoFramework;
import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.CloudPhotoQueryResult;
import com.briririo.smarthome.data.EventInfoBean;
import com.briririo.smarthome.data.EventListModel;
import com.briririo.smarthome.data.MsgUnreadCount;
import com.briririo.smarthome.network.delegate.EventCenterDelegate;
import com.briririo.smarthome.network.impl.EventCenterHttpImpl;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class EventCenterHttpHelper2 {
    static EventCenterDelegate delegate = new EventCenterDelegate(new EventCenterHttpImpl());
    /**
     * Used by updateCollectionStatus. The delegate receives this same instance, which the next
     * call clears and refills.
     */
    static Map<String, Object> parameterMap = new HashMap<>();

    public static Call<BaseResult<EventListModel>> queryEvent(String queryDate, String pageSize, String pageCurrent, String sortDate, Map<String,Object> requestParamsMap) {
        // This local map shadows the static field, so queryEvent neither reads nor changes the
        // shared map.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("queryDate", queryDate);
        parameterMap.put("pageSize", pageSize);
        parameterMap.put("pageCurrent", pageCurrent);
        parameterMap.put("sortDate", sortDate);
        // The extras go in after the four fixed keys, so a duplicate key wins: a pageSize argument
        // of "20" plus an extra pageSize of "50" sends "50". The guard skips putAll on null, which
        // HashMap rejects with a NullPointerException.
        if (requestParamsMap != null && !requestParamsMap.isEmpty()) {
            parameterMap.putAll(requestParamsMap);
        }
        return delegate.queryEvent(parameterMap);
    }

    public static Call<BaseTResp<String>> updateCollectionStatus(String pid, String cloudFavorite) {
        // The map is cleared first so that keys from an earlier call are not sent again.
        parameterMap.clear();
        // The token is read from the framework ticket at each call instead of being held here.
        parameterMap.put("token", BriririoFramework.getInstance().getTicket().getToken());
        parameterMap.put("pid",pid);
        parameterMap.put("cloudFavorite",cloudFavorite);
        // Both favorite flags are set from the same cloudFavorite value.
        parameterMap.put("localFavorite",cloudFavorite);
        return delegate.updateCollectionStatus(parameterMap);
    }
    public Call<BaseResult<MsgUnreadCount>> queryEventNewAddCount(String deviceId) {
        return null;
    }

    public Call<BaseResult<Object>> deleteEvent() {
        return null;
    }

    public Call<BaseResult<EventListModel>> queryEventWithTag() {
        return null;
    }

    public Call<BaseResult<Object>> updateReadStatus() {
        return null;
    }

    public Call<BaseResult<String>> deletePhotosById(Map<String, String> requestParamsMap) {
        return delegate.deletePhotosById(requestParamsMap);
    }

    public Call<BaseResult<Object>> updateReadStatusByType() {
        return null;
    }

    public Call<BaseResult<CloudPhotoQueryResult>> getIpcSnapshots() {
        return null;
    }

    public Call<BaseResult<EventInfoBean>> queryAIEventDuration() {
        return null;
    }

    public Call<BaseResult<EventInfoBean>> queryEventDuration() {
        return null;
    }
}
