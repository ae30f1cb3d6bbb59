/*
 * Gathers the BLE module's shared constants: action strings with their extra keys, name regexes
 * per device model, command-type codes, result and error codes, and service and characteristic
 * UUIDs. Everything is a compile-time constant except the UUIDs, which are parsed when the nested
 * UUID object is first accessed. Deprecated aliases carry the home-station values, so old and new
 * names compare equal.
 */
package com.briririo.blemodule.common

/**
 * BLE常量类
 */
object BleConst {

    /**
     * All action strings are distinct, so a receiver can tell events apart by string equality
     * alone.
     */
    const val FILTER_ACTION_BLE_SCAN_TIMEOUT = "com.briririo.action.ble.scan.failed"

    const val FILTER_ACTION_BLE_SCAN_FOUND = "com.briririo.action.ble.scan.found"

    const val FILTER_ACTION_BLE_NOT_CONNECT = "com.briririo.action.ble.not.connect"

    const val FILTER_ACTION_BLE_CONNECT_COMPLETE = "com.briririo.action.ble.connect.complete"

    /** 蓝牙接收数据变化 */
    const val FILTER_ACTION_BLE_DATA_CHANGE = "com.briririo.action.ble.data.change"

    /**
     * OTA数据变化
     */
    const val FILTER_ACTION_BLE_DATA_CHANGE_OTA = "com.briririo.action.ble.data.change.ota"

    /** 蓝牙写入异常 */
    const val FILTER_ACTION_BLE_WRITE_ERROR = "com.briririo.action.ble.write.error"

    /** 蓝牙准备就绪 */
    const val FILTER_ACTION_BLE_DATA_READY = "com.briririo.action.ble.data.ready"

    /** 蓝牙进入OTA状态 */
    const val FILTER_ACTION_BLE_OTA_FAILED = "com.briririo.action.ble.ota.ready"

    /** 蓝牙状态变化 */
    const val FILTER_ACTION_BLE_CONNECT_STATUS = "com.briririo.action.ble.connect.status"

    /** 蓝牙Error变化 */
    const val FILTER_ACTION_BLE_CONNECT_ERROR = "com.briririo.action.ble.connect.error"

    /**
     * Keys for extra values attached alongside the actions above; they lack the package prefix the
     * actions use.
     */
    const val ACTION_EXTRA_BLE_MAC = "action.extra.ble.mac"
    const val ACTION_EXTRA_BLE_NAME = "action.extra.ble.name"
    const val ACTION_EXTRA_BLE_STATUS = "action.extra.ble.status"
    const val ACTION_EXTRA_BLE_DATA = "action.extra.ble.data"
    const val ACTION_EXTRA_BLE_ERROR = "action.extra.ble.error"

    // 型号列表BLE规则
    const val BLE_NAME_RULE_LOCK = ".*DoorLock.*"
    /**
     * Patterns are full-match regexes with leading and trailing wildcards, so they act as
     * case-sensitive substring tests.
     */
    const val BLE_NAME_RULE_X1 = ".*Briririo.*"
    const val BLE_NAME_RULE_KEYPAD = ".*Keypad.*"
    /**
     * Any name matching this also matches BLE_NAME_RULE_KEYPAD, so a caller testing both must
     * check this rule first to tell the two apart.
     */
    const val BLE_NAME_RULE_KEYPAD_OTA = ".*KeypadR.*"
    const val BLE_NAME_RULE_HOME_STATION = ".*Station.*"

    /**
     * Holds the same string as BLE_NAME_RULE_HOME_STATION, so code still on this name matches the
     * same devices.
     */
    @Deprecated("Replace with BLE_NAME_RULE_HOME_STATION")
    const val BLE_NAME_RULE_MINI_BOX = BLE_NAME_RULE_HOME_STATION

    // 蓝牙操作类型
    const val COMMAND_TYPE_X1 = 0           // X1
    const val COMMAND_TYPE_AEGIS = 1        // Aegis
    const val COMMAND_TYPE_KEYPAD = 2       // 键盘
    const val COMMAND_TYPE_HOME_STATION = 3 // Home Station

    @Deprecated("Replace with COMMAND_TYPE_HOME_STATION")
    const val COMMAND_TYPE_MINI_BOX = COMMAND_TYPE_HOME_STATION

    // 蓝牙报错
    object ERROR_CODE {
        /**
         * Confirm results are one-byte values, while the data codes below are two-byte values.
         */
        const val RESULT_CONFIRM_ERROR_RESET = 0x00
        const val RESULT_CONFIRM_ERROR_BLOCK = 0x02
        const val RESULT_CONFIRM_ERROR_DEVICE_TEST = 0x08
        const val RESULT_CONFIRM_ERROR_DOOR_STATUS_ERROR = 0x0C
        const val RESULT_CONFIRM_ERROR_INSTALL_ERROR = 0x0D
        const val RESULT_CONFIRM_ERROR_DOOR_OPEN_ERROR = 0x12
        const val RESULT_CONFIRM_ERROR_CALIBRATE_BUSY = 0x13
        const val RESULT_CONFIRM_ERROR_NOT_CALIBRATE = 0x14
        const val RESULT_CONFIRM_ERROR_DOOR_OPENING = 0x15
        const val RESULT_CONFIRM_ERROR_DOOR_OPENED_LAST = 0x16
        /**
         * Bind error and success are adjacent values, 0x32CD and 0x32CE, and the cloud codes
         * continue the run to 0x32D1.
         */
        const val DATA_CODE_DEVICE_BIND_RESULT_ERROR = 0x32CD
        const val DATA_CODE_DEVICE_BIND_RESULT_SUCCESS = 0x32CE
        const val DATA_CODE_AEGIS_OFFLINE_KEY_RESPONSE = 0x32CF

        // 云端返回 临时报错
        const val DATA_CODE_NETWORK_ERROR = 0x32D0
        const val DATA_CODE_DATA_ERROR = 0x32D1
        /**
         * Equals RESULT_CONFIRM_ERROR_RESET (0x00), so a bare 0 cannot be told apart by value
         * alone.
         */
        const val RESULT_OK = 0
        const val RESULT_ERROR_UNKNOWN = -99999
        const val RESULT_DATA_ERROR = 1001
    }

    /**
     * UUID.fromString throws IllegalArgumentException on malformed text, which would fail the
     * object's initialization.
     */
    object UUID {
        /**
         * UUID_KEYPAD_SERVICE below holds this same value.
         */
        val UUID_SERVICE = java.util.UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val UUID_WIRTE = java.util.UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val UUID_NOTIFY = java.util.UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")

        // DFU
        val UUID_DFU_SERVICE = java.util.UUID.fromString("00060000-f8ce-11e4-abf4-0002a5d5c51b")
        val UUID_DFU_RW = java.util.UUID.fromString("00060001-f8ce-11e4-abf4-0002a5d5c51b")

        /** 键盘 */
        val UUID_KEYPAD_SERVICE = java.util.UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        /**
         * Keypad DFU service, notify and write differ only in their first field (ffc0, ffc1,
         * ffc2).
         */
        val UUID_KEYPAD_DFU_SERVICE = java.util.UUID.fromString("f000ffc0-0451-4000-b000-000000000000")
        val UUID_KEYPAD_NOTIFY = java.util.UUID.fromString("f000ffc1-0451-4000-b000-000000000000")
        val UUID_KEYPAD_WRITE = java.util.UUID.fromString("f000ffc2-0451-4000-b000-000000000000")
    }

    /** Aegis默认版本号 */
    const val AEGIS_DEFAULT_FIRMWARE_VERSION = 1

    /** 911246版本 */
    const val X1_FIRMWARE_VERSION_911246 = "v9.1.12.48"

}
