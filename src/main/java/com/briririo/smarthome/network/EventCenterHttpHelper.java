/*
 * Builds request parameters for the event center and hands them to one static EventCenterDelegate.
 * queryEvent merges fixed paging fields with optional filter entries. updateCollectionStatus
 * refills a shared static map on each call. deletePhotosById forwards the caller's map unchanged.
 * The remaining methods return null.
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

/**
 * http 请求帮助类
 */
public class EventCenterHttpHelper {

    static EventCenterDelegate delegate = new EventCenterDelegate(new EventCenterHttpImpl());

    public static Call<BaseResult<EventListModel>> queryEvent(String queryDate, String pageSize, String pageCurrent, String sortDate, Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>();
        // Paging values go in first and no token is added here. Filters merged by putAll
        // afterwards replace any entry with the same key; for example, a filter map holding
        // "pageSize" = "50" overrides the pageSize argument.
        params.put("queryDate", queryDate);
        params.put("pageSize", pageSize);
        params.put("pageCurrent", pageCurrent);
        params.put("sortDate", sortDate);
        // A null or empty filter map is skipped, so the request then carries only the four fixed
        // keys.
        if (map != null && !map.isEmpty()) {
            params.putAll(map);//筛选参数
        }

        return delegate.queryEvent(params);
    }

    public Call<BaseResult<EventListModel>> queryEventWithTag() {
        return null;
    }

    public Call<BaseResult<EventInfoBean>> queryEventDuration() {
        return null;
    }

    public Call<BaseResult<EventInfoBean>> queryAIEventDuration() {
        return null;
    }

    public Call<BaseResult<Object>> deleteEvent() {
        return null;
    }

    /**
     * This one static map is shared by every call to updateCollectionStatus, and the same instance
     * is handed to the delegate each time.
     */
    static Map<String, Object> parameterMap = new HashMap<>();

    public static Call<BaseTResp<String>> updateCollectionStatus(String pid, String cloudFavorite) {
        // Clearing first drops the previous call's entries, so the map holds only this call's four
        // keys.
        parameterMap.clear();
        // The token comes from BriririoFramework here, not from MKDataUtil as in the device setting
        // helpers.
        parameterMap.put("token", BriririoFramework.getInstance().getTicket().getToken());
        parameterMap.put("pid", pid);
        parameterMap.put("cloudFavorite", cloudFavorite);
        // localFavorite is given the same value as cloudFavorite, so both flags are always sent
        // equal.
        parameterMap.put("localFavorite", cloudFavorite);
        return delegate.updateCollectionStatus(parameterMap);
    }

    public Call<BaseResult<String>> deletePhotosById(Map<String, String> map) {

        // The caller's map is passed as is: no token or other key is added here, so the caller
        // must supply everything.
        return delegate.deletePhotosById(map);
    }

    public Call<BaseResult<MsgUnreadCount>> queryEventNewAddCount(String eventType) {
        return null;
    }

    public Call<BaseResult<Object>> updateReadStatus() {
        return null;
    }

    public Call<BaseResult<Object>> updateReadStatusByType() {
        return null;
    }

    public Call<BaseResult<CloudPhotoQueryResult>> getIpcSnapshots() {
        return null;
    }
}
