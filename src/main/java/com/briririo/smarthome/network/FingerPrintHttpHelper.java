/*
 * Builds request maps for fingerprint device, door lock and doorbell linkage operations and
 * forwards them to a FingerPrintDelegate, which is created over FingerPrintHttpImpl when the class
 * loads. Each static method clears the shared parameterMap and stores the current token from
 * MKDataUtil under "token". It then puts its arguments under the keys that its delegate call
 * expects and returns the Retrofit Call that the delegate gives back. The clear at the start keeps
 * keys from an earlier request out of the next one, and the delegate receives the same map
 * instance every time.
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

public class FingerPrintHttpHelper {
    static FingerPrintDelegate delegate = new FingerPrintDelegate(new FingerPrintHttpImpl());

    /**
     * Values are typed as String, so callers convert switches and ids before calling. HashMap
     * accepts null values, so a null argument is stored under its key rather than rejected here.
     */
    static Map<String, String> parameterMap = new HashMap<>();

    public static Call<BaseTResp<String>> addFingerPrint(String mac, String nickName, String fbType, String fbId, String modelCode) {
        // Clearing matters because the methods use different key sets. Without the clear, a later
        // bindLinkageLockByDoorbell request would still carry fbId and nickName from this one.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("mac",mac);
        parameterMap.put("nickName",nickName);
        parameterMap.put("fbType",fbType);
        parameterMap.put("fbId",fbId);
        parameterMap.put("modelCode",modelCode);
        return delegate.addFingerPrint(parameterMap);
    }

    public static Call<BaseTResp<String>> updateFbScope(String pid, String fbPid, String lockSwitch, String
            doorbellPid, String defendedSwitch, String undefendedSwitch) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // The argument names differ from the keys sent: pid goes out as mac, fbPid as
        // lockdevicePid and doorbellPid as doorbellDevicePid.
        parameterMap.put("mac",pid);
        parameterMap.put("lockdevicePid",fbPid);
        parameterMap.put("lockSwitch",lockSwitch);
        parameterMap.put("doorbellDevicePid",doorbellPid);
        parameterMap.put("defendedSwitch",defendedSwitch);
        parameterMap.put("undefendedSwitch",undefendedSwitch);
        return delegate.updateFbScope(parameterMap);
    }

    public static Call<BaseTResp<FingerPrintScopeOfUseModel>> getFbScope(String pid, String fbPid, String lockSwitch, String
            doorbellPid, String defendedSwitch, String undefendedSwitch) {
        parameterMap.clear();
        // Sends the same six keys as updateFbScope, including the three switch values, so callers
        // must supply all six arguments even when they only read the scope.
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("mac",pid);
        parameterMap.put("lockdevicePid",fbPid);
        parameterMap.put("lockSwitch",lockSwitch);
        parameterMap.put("doorbellDevicePid",doorbellPid);
        parameterMap.put("defendedSwitch",defendedSwitch);
        parameterMap.put("undefendedSwitch",undefendedSwitch);
        return delegate.getFbScope(parameterMap);
    }

    public static Call<BaseTResp<String>> bindFingerPrint(String mac, String dFbId, String deviceId, String
            afbId, String fbType) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // The mapping is positional: mac is sent as fbMac, dFbId as lockMac, deviceId as dbPid,
        // afbId as lockPid and fbType as type.
        parameterMap.put("fbMac",mac);
        parameterMap.put("lockMac",dFbId);
        parameterMap.put("dbPid",deviceId);
        parameterMap.put("lockPid",afbId);
        parameterMap.put("type",fbType);
        return delegate.bindFingerPrint(parameterMap);
    }

    public static Call<BaseTResp<String>> bindLinkageLockByDoorbell(String deviceId, String afbId) {
        parameterMap.clear();
        // Only the token and the doorbell and lock ids are sent. unbindLinkageLockByDoorbell uses
        // the same two id keys, so one pair of ids serves both binding and unbinding.
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("dbPid",deviceId);
        parameterMap.put("lockPid",afbId);
        return delegate.bindLinkageLockByDoorbell(parameterMap);
    }

    public static Call<BaseTResp<String>> unbindLinkageLockByDoorbell(String pid,String afbId) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("dbPid",pid);
        parameterMap.put("lockPid",afbId);
        return delegate.unbindLinkageLockByDoorbell(parameterMap);
    }

    public static Call<BaseTResp<DoorbellBindStatusModel>> checkDoorBellBindStatus(String pid) {
        parameterMap.clear();
        // A single doorbell id under dbPid identifies the device whose bind status the delegate
        // call returns.
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("dbPid",pid);
        return delegate.checkDoorBellBindStatus(parameterMap);
    }

    public static Call<BaseTResp<String>> unbindFbDevice(String pid,String fbId,String lokDeviceId,String doorbellDeviceId,String type) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // Fills the same five keys as bindFingerPrint, by position. The third argument,
        // lokDeviceId, goes out as dbPid and the fourth, doorbellDeviceId, as lockPid.
        parameterMap.put("fbMac",pid);
        parameterMap.put("lockMac",fbId);
        parameterMap.put("dbPid",lokDeviceId);
        parameterMap.put("lockPid",doorbellDeviceId);
        parameterMap.put("type",type);
        return delegate.unbindFbDevice(parameterMap);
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

    public static Call<BaseTResp<String>> updateFbName(String pid, String nickName, String fbType) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // Here the device is keyed as pid, not as mac or fbMac as in the scope and bind calls.
        parameterMap.put("pid",pid);
        parameterMap.put("nickName",nickName);
        parameterMap.put("fbType",fbType);
        return delegate.updateFbName(parameterMap);
    }

    public static Call<BaseTResp<List<AegisBindStatusModel>>> checkLockBindStatus(String lockPids) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        // lockPids is forwarded as one string, with no splitting or checking here.
        parameterMap.put("lockPids",lockPids);
        return delegate.checkLockBindStatus(parameterMap);
    }
}
