/*
 * Static facade over the Aegis business layer: every public method first calls checkNull, then
 * forwards its arguments unchanged to one shared AegisBusinessDelegate and returns its result
 * where there is one. The delegate is created lazily around a new AegisBusinessImpl and kept for
 * the life of the class. Listener registrations and any state the delegate holds are therefore
 * shared by all callers. Methods send device commands, read values, feed parsed replies back in,
 * or hand back Retrofit Calls for server requests.
 */
package com.briririo.business.aegis;

import com.briririo.blemodule.listener.OnBleBusinessListener;
import com.briririo.blemodule.model.AegisDetailResp;
import com.briririo.blemodule.model.HubDetailResp;
import com.briririo.business.aegis.delegate.AegisBusinessDelegate;
import com.briririo.business.aegis.impl.AegisBusinessImpl;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.DeviceModel;
import com.briririo.smarthome.data.UnLockResultModel;

import retrofit2.Call;

public class AegisBusinessHelper {

    /**
     * Starts null and is set only in checkNull; every method goes through this one instance.
     */
    private static AegisBusinessDelegate aegisBusinessDelegate;

    /**
     * The listener is registered on the shared delegate, so it stays there until
     * unRegisterBusinessListener is called.
     */
    public static void registerBusinessListener(OnBleBusinessListener mOnBusinessListener) {
        checkNull();
        aegisBusinessDelegate.registerBusinessListener(mOnBusinessListener);
    }

    public static void unRegisterBusinessListener(OnBleBusinessListener mOnBusinessListener) {
        checkNull();
        aegisBusinessDelegate.unRegisterBusinessListener(mOnBusinessListener);
    }

    /**
     * Passes the device model on to the delegate's initOfflineKey.
     */
    public static void initializeKey(DeviceModel deviceModel) {
        checkNull();
        aegisBusinessDelegate.initOfflineKey(deviceModel);
    }

    public static void ownerLocalUnLockCommand() {
        checkNull();
        aegisBusinessDelegate.ownerLocalUnLockCommand();
    }

    public static void ownerLocalLockCommand() {
        checkNull();
        aegisBusinessDelegate.ownerLocalLockCommand();
    }

    public static void testMotorCommand() {
        checkNull();
        aegisBusinessDelegate.testMotorCommand();
    }

    public static void doRemoteUnlockTask() {
        checkNull();
        aegisBusinessDelegate.doRemoteUnlockTask();
    }

    /**
     * Returns the delegate's Retrofit Call for this transaction id; nothing in the helper executes
     * or enqueues it.
     */
    public static Call<BaseTResp<UnLockResultModel>> queryRemoteUnLockStatus(String transId) {
        checkNull();
        return aegisBusinessDelegate.queryRemoteUnLockStatus(transId);
    }

    public static void queryRemoteInfoStatus() {
        checkNull();
        aegisBusinessDelegate.queryRemoteInfoStatus();
    }

    public static void sendGetAegisDetailCommand() {
        checkNull();
        aegisBusinessDelegate.sendGetAegisDetailCommand();
    }

    public static void sendCalibrateCommand(int doorStatus) {
        checkNull();
        aegisBusinessDelegate.sendCalibrateCommand(doorStatus);
    }

    public static void keepHeartBeatCommand() {
        checkNull();
        aegisBusinessDelegate.keepHeartBeatCommand();
    }

    // 数据回填完成
    public static void onDataReady() {
        checkNull();
        aegisBusinessDelegate.onDataReady();
    }

    public static String getAegisVersion() {
        checkNull();
        return aegisBusinessDelegate.getVersion();
    }


    public static AegisDetailResp getAegisDetail() {
        checkNull();
        return aegisBusinessDelegate.getAegisDetail();
    }


    /**
     * Served by the delegate's getGatewayDetail, whose result is returned as a HubDetailResp.
     */
    public static HubDetailResp getHubDetail() {
        checkNull();
        return aegisBusinessDelegate.getGatewayDetail();
    }

    public static void sendGetGatewayWiFiListCommand() {
        checkNull();
        aegisBusinessDelegate.sendGetGatewayWiFiListCommand();
    }

    public static void sendGetGatewayCurrentWiFiCommand() {
        checkNull();
        aegisBusinessDelegate.sendGetGatewayCurrentWiFiCommand();
    }

    /**
     * Neither value is converted here, so passwordHex reaches the delegate exactly as given.
     */
    public static void sendSetGatewayWiFiAndPassword(String ssid, String passwordHex) {
        checkNull();
        aegisBusinessDelegate.sendSetGatewayWiFiAndPassword(ssid, passwordHex);
    }

    /**
     * This getter and the ones below return whatever the delegate reports at call time; the helper
     * caches nothing.
     */
    public static int getAegisBattery() {
        checkNull();
        return aegisBusinessDelegate.getBattery();
    }

    // 获取当前撞击灵敏度
    public static int getImpact() {
        checkNull();
        return aegisBusinessDelegate.getImpact();
    }

    public static int getAegisLockStatus() {
        checkNull();
        return aegisBusinessDelegate.getLockStatus();
    }

    public static int getAegisDoorStatus() {
        checkNull();
        return aegisBusinessDelegate.getDoorStatus();
    }

    /**
     * The parsed Object is handed on without any type check here, leaving any check to the
     * delegate.
     */
    public static void onParseAegisResp(Object parse) {
        checkNull();
        aegisBusinessDelegate.onParseAegisResp(parse);
    }

    public static void onParseGatewayResp(Object parse) {
        checkNull();
        aegisBusinessDelegate.onParseGatewayResp(parse);
    }

    /**
     * Unlike the two methods above, this also passes the command code that goes with the parsed
     * Object.
     */
    public static void onParseResp(int aegisBleCmd, Object parse) {
        checkNull();
        aegisBusinessDelegate.onParseResp(aegisBleCmd, parse);
    }

    /**
     * Like unPairGateway and removeAegis below, this returns the delegate's Call without running
     * the request.
     */
    public static Call<BaseTResp<String>> updateDeviceName(String name) {
        checkNull();
        return aegisBusinessDelegate.updateDeviceName(name);
    }

    public static void sendGetGatewayDetailCommand() {
        checkNull();
        aegisBusinessDelegate.sendGetGatewayDetailCommand();
    }

    public static Call<BaseTResp<String>> unPairGateway() {
        checkNull();
        return aegisBusinessDelegate.unPairGateway();
    }

    public static Call<BaseTResp<String>> removeAegis() {
        checkNull();
        return aegisBusinessDelegate.removeAegis();
    }

    public static void revertLockStatus() {
        checkNull();
        aegisBusinessDelegate.revertLockStatus();
    }

    public static void sendGetAutoLockCommand() {
        checkNull();
        aegisBusinessDelegate.sendGetAutoLockCommand();
    }

    /**
     * delay is not range-checked here, so any int, including 0, reaches the delegate together with
     * isOpen.
     */
    public static void sendSetAutoLockCommand(boolean isOpen, int delay) {
        checkNull();
        aegisBusinessDelegate.sendSetAutoLockCommand(isOpen, delay);
    }

    public static void sendSetImpactCommand(int impact) {
        checkNull();
        aegisBusinessDelegate.sendSetImpactCommand(impact);
    }

    public static void sendGetSoundParamsCommand() {
        checkNull();
        aegisBusinessDelegate.sendGetSoundParamsCommand();
    }

    /**
     * The string is forwarded as is; the helper does not check that it is valid hex.
     */
    public static void sendSetSoundParamsCommand(String hexValue) {
        checkNull();
        aegisBusinessDelegate.sendSetSoundParamsCommand(hexValue);
    }

    /**
     * On the first call from any method this builds the delegate; afterwards the null test fails
     * and the existing instance is reused.
     */
    private static void checkNull() {
        if (aegisBusinessDelegate == null) {
            aegisBusinessDelegate = new AegisBusinessDelegate(new AegisBusinessImpl());
        }
    }
}
