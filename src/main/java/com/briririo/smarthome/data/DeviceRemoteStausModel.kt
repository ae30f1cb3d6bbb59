/*
 * Holds a device's remote status as mutable fields, mostly nullable strings, plus lock, door and
 * battery ints with defaults; being Serializable, an instance can be passed or stored whole.
 * Module pairs a device id with a model code and, as an inner class, can only be built from an
 * outer instance.
 */
package com.briririo.smarthome.data

import java.io.Serializable

class DeviceRemoteStausModel : Serializable {
    var humi: String? = null  //本地湿度
    var temp: String? = null  //本地温度
    var leave: String? = null
    var busyLeave: String? = null
    var noreplyLeave: String? = null
    /**
     * Defaults to 2, so an instance whose status was never set reads as locked; doorStatus below
     * likewise defaults to closed.
     */
    var lockStatus: Int = 2 //门锁状态  1:锁开  2:锁关  3:锁止
    var doorStatus: Int = 2 //门状态  1:门开  2:门关
    /**
     * Stays -1 until assigned, which keeps an unreported battery apart from a real reading of 0.
     */
    var battery: Int = -1  //电量
    var version: String? = null   //当前版本
    var modules: String? = null //关联子设备
    var currentTime: String? = null //当前时间
    var mute: String? = null //静音和音量  1,高  2,关闭
    var fingerprintScene: String? = null //布防状态  0:撤防  1:布防
    var fingerprintecordedNumber: String ? = null //已录入指纹个数
    var passwordEnteredNumber: String? = null //已录入密码组数
    var validTemporaryPassword: String? = null //是否有有效的临时密码  0:无  1:有

    override fun toString(): String {
        return "DeviceRemoteStausModel(humi=$humi, temp=$temp, leave=$leave, busyLeave=$busyLeave, noreplyLeave=$noreplyLeave, lockStatus=$lockStatus, doorStatus=$doorStatus, battery=$battery, version=$version, modules=$modules, currentTime=$currentTime, mute=$mute, fingerprintScene=$fingerprintScene, fingerprintecordedNumber=$fingerprintecordedNumber, passwordEnteredNumber=$passwordEnteredNumber, validTemporaryPassword=$validTemporaryPassword)"
    }

    /**
     * The modules field above is a plain String, not a list of this type, so Module values are not
     * filled in through it.
     */
    inner class Module {
        // 设备唯一id
        var deviceId: String? = null
        // 型号代码
        var modelCode: String? = null

        override fun toString(): String {
            return "Module{deviceId='$deviceId', modelCode='$modelCode'}"
        }
    }
}
