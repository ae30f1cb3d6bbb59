/*
 * Builds request maps for adding, renaming and binding fingerprint devices and for door lock and
 * doorbell linkage. It forwards them to a FingerPrintDelegate, which is created over
 * FingerPrintHttpImpl in the static initializer. Each static method clears the shared
 * parameterMap, puts the current token from MKDataUtil under "token" and copies its arguments
 * under fixed keys. It then returns the Retrofit Call that the matching delegate method produces.
 * All of these methods write into one static map, so the instance passed to the delegate is the
 * same object that the next call clears and refills.
 */
package com.briririo.smarthome.network;

import com.briririo.api.lab.storage.MKDataUtil;
import com.briririo.smarthome.data.AegisBindStatusModel;
import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.DoorbellBindStatusModel;
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel;
import com.briririo.smarthome.data.FingerSettingItemModel;
import com.briririo.smarthome.data.QueryDbInfoModel;
import com.briririo.smarthome.network.delegate.FingerPrintDelegate;
import com.briririo.smarthome.network.impl.FingerPrintHttpImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class FingerPrintHttpHelper2 {
    static FingerPrintDelegate delegate = new FingerPrintDelegate(new FingerPrintHttpImpl());

    /**
     * Values are typed as String, so callers convert ids and switch flags before calling. HashMap
     * stores null values, so a null argument reaches the delegate as a null entry instead of
     * failing here.
     */
    static Map<String, String> parameterMap = new HashMap<>();

    public static Call<BaseTResp<String>> addFingerPrint(String mac, String nickName, String fbType, String fbId, String modelCode) {
        // Without this clear, keys from a previous request would stay in the map. For example,
        // fbId from addFingerPrint would still be present in a later checkDoorBellBindStatus
        // request.
        parameterMap.clear();
        // The token is fetched at each call rather than kept in a field, so a token refreshed
        // between calls is picked up.
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("mac",mac);
        parameterMap.put("nickName",nickName);
        parameterMap.put("fbType",fbType);
        parameterMap.put("fbId",fbId);
        parameterMap.put("modelCode",modelCode);
        return delegate.addFingerPrint(parameterMap);
    }

    public static Call<BaseTResp<String>> updateFbName(String pid,String fbName,String fbType) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("pid",pid);
        // The fbName argument is sent under the key nickName, the same key that addFingerPrint
        // uses for the initial name.
        parameterMap.put("nickName",fbName);
        parameterMap.put("fbType",fbType);
        return delegate.updateFbName(parameterMap);
    }

    public static Call<BaseTResp<String>> updateFbScope(String pid, String fbPid, String lockSwitch, String doorbellPid,
                                                        String defendedSwitch, String undefendedSwitch) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // The argument names do not match the keys: pid is sent as mac, fbPid as lockdevicePid and
        // doorbellPid as doorbellDevicePid.
        parameterMap.put("mac",pid);
        parameterMap.put("lockdevicePid",fbPid);
        parameterMap.put("lockSwitch",lockSwitch);
        parameterMap.put("doorbellDevicePid",doorbellPid);
        parameterMap.put("defendedSwitch",defendedSwitch);
        parameterMap.put("undefendedSwitch",undefendedSwitch);
        return delegate.updateFbScope(parameterMap);
    }

    public static Call<BaseTResp<FingerPrintScopeOfUseModel>> getFbScope(String pid, String fbPid, String lockSwitch,
                                                                         String doorbellPid, String defendedSwitch,
                                                                         String undefendedSwitch) {
        parameterMap.clear();
        // The request is built exactly like updateFbScope, with the same six keys including the
        // three switches, so the caller must pass every switch value even for a query.
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("mac",pid);
        parameterMap.put("lockdevicePid",fbPid);
        parameterMap.put("lockSwitch",lockSwitch);
        parameterMap.put("doorbellDevicePid",doorbellPid);
        parameterMap.put("defendedSwitch",defendedSwitch);
        parameterMap.put("undefendedSwitch",undefendedSwitch);
        return delegate.getFbScope(parameterMap);
    }

    public static Call<BaseTResp<String>> bindFingerPrint(String mac, String dFbId, String deviceId, String afbId
            , String fbType) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // The keys are filled by position: mac becomes fbMac, dFbId becomes lockMac, deviceId
        // becomes dbPid, afbId becomes lockPid and fbType becomes type.
        parameterMap.put("fbMac",mac);
        parameterMap.put("lockMac",dFbId);
        parameterMap.put("dbPid",deviceId);
        parameterMap.put("lockPid",afbId);
        parameterMap.put("type",fbType);
        return delegate.bindFingerPrint(parameterMap);
    }

    public static Call<BaseTResp<String>> bindLinkageLockByDoorbell(String deviceId, String afbId) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // Sends only the token, the doorbell id as dbPid and the lock id as lockPid.
        // unbindLinkageLockByDoorbell sends the same keys, so one pair of ids links and unlinks.
        parameterMap.put("dbPid", deviceId);
        parameterMap.put("lockPid", afbId);
        return delegate.bindLinkageLockByDoorbell(parameterMap);
    }

    public static Call<BaseTResp<String>> unbindLinkageLockByDoorbell(String pid,String afbId) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("dbPid", pid);
        parameterMap.put("lockPid", afbId);
        return delegate.unbindLinkageLockByDoorbell(parameterMap);
    }

    public static Call<BaseTResp<DoorbellBindStatusModel>> checkDoorBellBindStatus(String pid) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // A single doorbell id under dbPid selects the device whose binding status is returned.
        parameterMap.put("dbPid", pid);
        return delegate.checkDoorBellBindStatus(parameterMap);
    }

    public static Call<BaseTResp<String>> unbindFbDevice(String pid,String fbId,String lokDeviceId,String
            doorbellDeviceId,String fbType) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // Uses the same five keys as bindFingerPrint, by position. The third argument,
        // lokDeviceId, is sent as dbPid and the fourth, doorbellDeviceId, as lockPid.
        parameterMap.put("fbMac",pid);
        parameterMap.put("lockMac",fbId);
        parameterMap.put("dbPid",lokDeviceId);
        parameterMap.put("lockPid",doorbellDeviceId);
        parameterMap.put("type",fbType);
        return delegate.unbindFbDevice(parameterMap);
    }

    public static Call<BaseTResp<List<AegisBindStatusModel>>> checkLockBindStatus(String lockPids) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // The lockPids string is forwarded as given, with no splitting or validation here.
        parameterMap.put("lockPids",lockPids);
        return delegate.checkLockBindStatus(parameterMap);
    }

    public Call<BaseResult<String>> batchDelFb() {
        return null;
    }

    public Call<BaseResult<FingerSettingItemModel>> fbDeviceList() {
        return null;
    }

    public Call<BaseResult<String>> fbRestart() {
        return null;
    }

    public Call<BaseResult<QueryDbInfoModel>> queryDbInfoByMac() {
        return null;
    }

}
