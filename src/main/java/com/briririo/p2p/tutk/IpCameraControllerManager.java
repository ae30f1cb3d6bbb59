/*
 * Keeps one IpCameraControllerWrapper per endpoint device id in a process-wide singleton. The
 * create overloads store the device's identifiers in fields and build a wrapper only when the id
 * has no entry yet, so repeated calls for one id return the same wrapper. The lookup method reads
 * the cache and can rebuild the entry for the most recently created device after clearAll emptied
 * it. Wrappers get ApiP2pCmdApplication.getApplication(), so init is expected to have run first,
 * otherwise they receive null.
 */
package com.briririo.p2p.tutk;

import android.text.TextUtils;

import com.briririo.common.ModelCodeUtil;
import com.briririo.p2p.setting.CommandWrapBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class IpCameraControllerManager {
    /**
     * Keys are endpoint device ids. The synchronized map guards single calls, while the
     * synchronized methods keep each containsKey-then-put sequence atomic.
     */
    private final Map<String, IpCameraControllerWrapper> cameraControllerWrapperMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile IpCameraControllerManager ipCameraCacheControllerInstance = null;

    /**
     * Identifiers from the last create call. They are overwritten on every create, even when the
     * entry exists, and clearAll leaves them alone, which is what lets the lookup rebuild that
     * device's wrapper.
     */
    private String mEndPointDeviceId;
    private String mMasterDeviceId;
    private String mMasterDevicePid;
    private String mEndPointDeviceMac;
    private String mEndPointDeviceModelCode;

    private IpCameraControllerManager() {
    }

    public static IpCameraControllerManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (ipCameraCacheControllerInstance == null) {
            synchronized (IpCameraControllerManager.class) {
                if (ipCameraCacheControllerInstance == null) {
                    ipCameraCacheControllerInstance = new IpCameraControllerManager();
                }
            }
        }
        return ipCameraCacheControllerInstance;
    }

    public synchronized IpCameraControllerWrapper getIpCameraControllerWrapperByDeviceId(String deviceId) {
        // Example: create for "A", then clearAll, then lookup "A" rebuilds and returns a new
        // wrapper; lookup "B" in the same state leaves the map unchanged and returns null.
        if (!cameraControllerWrapperMap.containsKey(deviceId) && deviceId != null && TextUtils.equals(deviceId, mEndPointDeviceId)) {
            // The entry is rebuilt from the fields stored by the last create call only when they
            // belong to deviceId; otherwise the returned value is null.
            addDeviceToCache(mEndPointDeviceId, mMasterDeviceId, mMasterDevicePid, mEndPointDeviceMac, mEndPointDeviceModelCode);
        }
        return cameraControllerWrapperMap.get(deviceId);
    }

    @Deprecated
    public synchronized IpCameraControllerWrapper createIpCameraControllerWrapperByDeviceId(String deviceId, String masterDeviceId, String masterDevicePid, String bindedDeviceMac, String channelDeviceModelCode) {
        mEndPointDeviceId = deviceId;
        mMasterDeviceId = masterDeviceId;
        mMasterDevicePid = masterDevicePid;
        mEndPointDeviceMac = bindedDeviceMac;
        mEndPointDeviceModelCode = channelDeviceModelCode;
        // An existing wrapper is kept as is; new mac or model code values only update the fields.
        if (!cameraControllerWrapperMap.containsKey(deviceId)) {
            addDeviceToCache(deviceId, masterDeviceId, masterDevicePid, bindedDeviceMac, channelDeviceModelCode);
        }
        return cameraControllerWrapperMap.get(deviceId);
    }

    public synchronized IpCameraControllerWrapper createIpCameraControllerWrapperByDeviceId(CommandWrapBean commandWrapBean) {
        mEndPointDeviceId = commandWrapBean.getEndpointDeviceId();
        mEndPointDeviceMac = commandWrapBean.getEndpointDeviceMac();
        mEndPointDeviceModelCode = commandWrapBean.getEndpointDeviceModelCode();
        mMasterDeviceId = commandWrapBean.getMasterDeviceId();
        mMasterDevicePid = commandWrapBean.getMasterDevicePid();

        // mEndPointDeviceId was just set from the bean, so the check, the put in addDeviceToCache
        // and the return all use the bean's endpoint id.
        if (!cameraControllerWrapperMap.containsKey(mEndPointDeviceId)) {
            addDeviceToCache(commandWrapBean);
        }
        return cameraControllerWrapperMap.get(mEndPointDeviceId);
    }

    /**
     * Description: 设备添加到缓存中。 （这个方法会添加一个IpCameraControllerWrapper）。
     *
     * @param deviceId 设备id号
     * @param masterDeviceId 主设备Id号
     * @param masterDevicePid 主设备PID号
     * @param bindedDeviceMac 设备mac地址
     * @param channelDeviceModelCode 设备型号
     */
    @Deprecated
    private void addDeviceToCache(String deviceId, String masterDeviceId, String masterDevicePid, String bindedDeviceMac, String channelDeviceModelCode) {
        //有主设备的低功耗设备或者存储设备，传入mac和型号
        boolean isDirectConnect = !(TextUtils.isEmpty(masterDeviceId) && TextUtils.isEmpty(masterDevicePid)) && ModelCodeUtil.Camera.INSTANCE.isLowPowerDevice(channelDeviceModelCode)
                || ModelCodeUtil.Camera.INSTANCE.isStorageDevice(channelDeviceModelCode);

        // Because && binds tighter than ||, isDirectConnect means (at least one master field
        // non-empty and a low-power model) or a storage model. Examples: empty master id and pid
        // with a storage model is direct, and the same with a low-power model is not.
        if (isDirectConnect) {
            cameraControllerWrapperMap.put(deviceId, new IpCameraControllerWrapper(ApiP2pCmdApplication.getApplication(), bindedDeviceMac, channelDeviceModelCode));
        } else {
            // Non-direct devices get an empty mac and model code, whatever the arguments held.
            cameraControllerWrapperMap.put(deviceId, new IpCameraControllerWrapper(ApiP2pCmdApplication.getApplication(), "",""));
        }
    }

    /**
     * Description: 设备添加到缓存中。 （这个方法会添加一个IpCameraControllerWrapper）。
     */
    private void addDeviceToCache(CommandWrapBean commandWrapBean) {
        // Puts without a check and would replace an existing entry; each caller runs a containsKey
        // check first.
        cameraControllerWrapperMap.put(commandWrapBean.getEndpointDeviceId(), new IpCameraControllerWrapper(ApiP2pCmdApplication.getApplication(), commandWrapBean));
    }


    /**
     * Description: 清除所有
     */
    public synchronized void clearAll() {
        // Only the map is emptied; the remembered fields stay, so the last created device can
        // still be rebuilt by the lookup.
        cameraControllerWrapperMap.clear();
    }

    public synchronized void clearById(String deviceId) {
    }
}
