/*
 * Decides from the model code whether a device's online status should be shown. Cameras always
 * show it. Smart locks show it only when they are not a guest's and either have a hub MAC or are
 * bound to a gateway or sentry in Session's device list. Keypads show it when a gateway in that
 * list shares their gatewayPid. Other models follow ModelCodeUtil. The two online checks only read
 * onlineFlag.
 */
package com.briririo.smarthome.utils

import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog

/**
 * 判断设备是否显示在线状态
 */
object DeviceOnlineUtil {

    /**
     * 判断设备是否显示在线状态
     */
    fun isDeviceOnlineShow(deviceModel: DeviceModel?): Boolean {

        // A null deviceModel passes a null model code into every ModelCodeUtil check below.
        if (ModelCodeUtil.Camera.isCameraDevice(deviceModel?.modelCode)) {
            return true
        }

        //门锁需要从绑定列表显示 判断 如果绑定了sentry Gateway 就显示在线状态，
        // 不然 虽然设备状态是在线 但是其显示是离线状态

        if (ModelCodeUtil.Camera.isSmartLock(deviceModel?.modelCode)) {

            // A guestFlag of 1 hides the status even if a hub MAC or binding exists, so the
            // guestFlag test on the next condition always holds there.
            if (deviceModel?.guestFlag == 1) {
                return false
            }

            if (!deviceModel?.hubMac.isNullOrEmpty() && deviceModel?.guestFlag != 1) {
                return true
            }

            // A null device list, or no matching binder, falls through to false.
            Session.getAllDevices()?.let {
                for (binder in it) {
                    // If the lock's pid is null, a gateway with a null gatewayPid would pass this
                    // equality; the non-empty check below stops that from counting as a binding.
                    if ((ModelCodeUtil.Camera.isGatewayDevice(binder.modelCode) && binder.gatewayPid == deviceModel?.pid)) {
                        if (!binder.gatewayPid.isNullOrEmpty()) {
                            ViseLog.i("门锁(${deviceModel?.deviceName})绑定了Gateway(${binder.deviceName})")
                            return true
                        }
                    }
                    if ((ModelCodeUtil.Camera.isSentryDevice(binder.modelCode)) && binder.lockPid == deviceModel?.pid) {
                        if (!binder.lockPid.isNullOrEmpty()) {
                            ViseLog.i("门锁(${deviceModel?.deviceName})绑定了Sentry(${binder.deviceName})")
                            return true
                        }
                    }
                }
            }
        } else if (ModelCodeUtil.Camera.isKeyPadDevice(deviceModel?.modelCode)) {
            Session.getAllDevices()?.let {
                for (binder in it) {
                    // Unlike locks, a keypad is matched by its own gatewayPid rather than its pid.
                    if (ModelCodeUtil.Camera.isGatewayDevice(binder.modelCode) && binder.gatewayPid == deviceModel?.gatewayPid) {
                        if (!binder.gatewayPid.isNullOrEmpty()) {
                            ViseLog.i("Keypad(${deviceModel?.deviceName})绑定了Gateway(${binder.deviceName})")
                            return true
                        }
                    }
                }
            }
        } else if (ModelCodeUtil.Function.isDeviceOnlineShow(deviceModel?.modelCode)) {
            return true
        }
        return false
    }

    /**
     * Returns false for a null model or for any onlineFlag other than 1.
     */
    fun isSmartLockOnline(aegisModel: DeviceModel?): Boolean {
        return aegisModel?.onlineFlag == 1
    }

    fun isKeyPadOnline(keyPadModel: DeviceModel?): Boolean {
        return keyPadModel?.onlineFlag == 1
    }
}
