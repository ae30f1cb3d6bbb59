/*
 * Groups logging identifiers into three nested objects: Code holds integer result codes, Command
 * holds plain-text labels naming each logged operation, and Type holds integer categories banded
 * by hundreds. All are const, so they can be used as when branches. Several values repeat those in
 * LogConstant, such as the codes 101 to 105 and labels like "AEGIS OTA".
 */
package com.briririo.logsystem

object LogCmd {
    /**
     * Response outcomes are 0 for success, 1 for error and -1 for ANR.
     */
    object Code {
        const val RESP_OK: Int = 0
        const val RESP_ERROR: Int = 1
        const val RESP_ANR: Int = -1
    }

    object Command {
        const val COMMAND_SDK_INIT: String = "SDK INIT"
        const val COMMAND_HARD_CODEC_INFORMATION: String = "HARD CODEC INFORMATION"
        const val COMMAND_NETWORK_INFORMATION: String = "NETWORK INFORMATION"
        const val COMMAND_IOTC_CREATE: String = "IOTC CREATE"
        const val COMMAND_AV_CREATE: String = "AV CREATE"
        const val COMMAND_P2P_MODE: String = "P2P MODE"
        const val COMMAND_CLOUD_VIDEO: String = "CLOUD VIDEO"
        const val COMMAND_LIVE_VIDEO: String = "LIVE VIDEO"
        const val COMMAND_LOCAL_VIDEO: String = "LOCAL VIDEO"
        /**
         * This label joins the three video labels with OR. It parallels the Type value 603, which
         * is commented as including local, live and cloud.
         */
        const val COMMAND_VIDEO_ALL: String = "LOCAL VIDEO OR CLOUD VIDEO OR LIVE VIDEO"
        const val COMMAND_BLE_CONNECT: String = "BLE CONNECT"
        const val COMMAND_AUTO_UNLOCK_BLE: String = "AUTO UNLOCK BLE"
        const val COMMAND_AUTO_UNLOCK_BLE_SEARCH: String = "AUTO UNLOCK BLE SEARCH"
        const val COMMAND_AUTO_UNLOCK_BLE_CONNECT: String = "AUTO UNLOCK BLE CONNECT"
        const val COMMAND_AUTO_UNLOCK_SERVICE: String = "AUTO UNLOCK SERVICE"
        const val COMMAND_AUTO_UNLOCK_AREA: String = "AUTO UNLOCK AREA"
        const val COMMAND_AUTO_UNLOCK_RESULT: String = "AUTO UNLOCK RESULT"
        const val COMMAND_LOCK_CALIBRATION: String = "LOCK CALIBRATION"
        const val COMMAND_AEGIS_OTA: String = "AEGIS OTA"
        const val COMMAND_KEYPAD_OTA: String = "KEYPAD OTA"
        const val COMMAND_GATEWAY_CONFIG: String = "GATEWAY CONFIG"
        const val COMMAND_GATEWAY_PARI: String = "GATEWAY PAIR"
        const val COMMAND_LOCAL_FACE_ID: String = "LOCAL FACE ID"
        const val _COMMAND_HARD_CODEC: String = "HARD CODEC"
        const val _COMMAND_AEGIS_HOME: String = "AEGIS HOME"
        const val _COMMAND_IPC_OTA: String = "IPC OTA"
        const val _COMMAND_LIVE_VIDEO_DOT: String = "LIVE VIDEO DOT"
    }

    /**
     * Bands are 1xx for TUTK and P2P setup, 3xx for adding a device, 4xx for aegis, 5xx for keypad
     * OTA, 6xx for video, 7xx for network and codec information, 8xx for face ID and 9xx for IPC
     * OTA.
     */
    object Type {
        const val TYPE_TUTK_INIT: Int = 101
        const val TYPE_IOTC_CREATE: Int = 102
        const val TYPE_AV_CREATE: Int = 103
        const val TYPE_P2P_CONNECT_MODE: Int = 104
        const val TYPE_P2P_COMMAND: Int = 105
        const val _TYPE_HARD_CODEC: Int = 106

        /*add Device*/
        const val TYPE_ADD_DEVICE: Int = 301

        /*video*/
        const val TYPE_IPC_LOCAL_VIDEO: Int = 601
        const val TYPE_IPC_CLOUD_VIDEO: Int = 602
        const val TYPE_IPC_VIDEO_ALL: Int = 603 /*include local, live and cloud*/
        /**
         * TYPE_IPC_LIVE_VIDEO and _TYPE_IPC_LIVE_VIDEO_DOT share the value 605, so a received 605
         * cannot tell them apart.
         */
        const val TYPE_IPC_LIVE_VIDEO: Int = 605
        const val _TYPE_IPC_LIVE_VIDEO_DOT: Int = 605 /*The data will be published when the point location*/

        /*hard codec*/
        const val TYPE_NETWORK_INFORMATION: Int = 701
        const val TYPE_HARD_CODEC_INFORMATION: Int = 702

        /*aegis AutoUnlock BLE*/
        const val TYPE_AEGIS_AUTO_UNLOCK_SERVICE: Int = 401
        const val TYPE_AEGIS_AUTO_UNLOCK_AREA: Int = 402
        const val TYPE_AEGIS_AUTO_UNLOCK_BUSINESS: Int = 403
        const val TYPE_AEGIS_SETTING_BUSINESS: Int = 404
        const val TYPE_AEGIS_OTA_BUSINESS: Int = 405
        const val _TYPE_AEGIS_HOME_BUSINESS: Int = 406
        const val _TYPE_GATEWAY_PAIR_BUSINESS: Int = 407
        const val _TYPE_GATEWAY_NETWORK_CONFIG_BUSINESS: Int = 408

        /*face id*/
        const val TYPE_FACE_ID: Int = 801

        /*keypad ota*/
        const val TYPE_KEYPAD_OTA_BUSINESS: Int = 501

        /*ipc ota*/
        const val _TYPE_IPC_OTA_BUSINESS: Int = 901
    }
}
