package com.briririo.logsystem.model

// 自动开锁日志
data class LogModelAutoUnlockSwitch (
    var tinyuid:String? =null,
    var deviceMac:String?,
    /**经度*/
    var longitude:String? =null,
    /**纬度*/
    var latitude:String? =null,
    /**设备型号*/
    var deviceVersion:String? =null,
    /**手机型号*/
    var deviceName:String? =null,
    /**是否打开蓝牙开关*/
    var isBluetoothEnable:String? =null,
    /**定位开关*/
    var isLocationEnable:String? =null,
    /**APP是否有后台权限*/
    var isBackGroundEnable:String? =null
)
