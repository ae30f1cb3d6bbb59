package com.briririo.logsystem

/**
 * Command codes and message strings for log records; several repeat values from LogCmd.
 */
object LogConstant {

    /**tutk start*/
    const val CMD_TYPE_TUTK_SDK_INIT: Int = 101
    /**
     * Values 101 to 105 match the connection codes in LogCmd.Type.
     */
    const val CMD_TYPE_TUTK_CREATE_SESSSION: Int = 102
    const val CMD_TYPE_TUTK_CREATE_CHANNEL_ID: Int = 103
    const val CMD_TYPE_TUTK_P2P_MODE: Int = 104
    const val CMD_TYPE_TUTK_P2P_COMMAND: Int = 105
    /*tutk end*/

    /*add Device*/
    const val CMD_TYPE_ADD_DEVICE: Int = 301
    /*server api*/
    const val CMD_TYPE_SERVER_API: Int = 202


    /*video start*/

    const val CMD_CLOUD_REPLAY: String = "replay"
    /*playback cloud*/
    const val CMD_VIDEO_FRAME_DROP: String = "PLAYBACK_CLOUD_EVENT_VIDEO_FRAME_DROP" //vidoe loss issue packet
    const val CMD_VIDEO_EVENT_OUT_OF_DATE: String = "PLAYBACK_CLOUD_EVENT_OUT_OF_DATE" //event expired

    //playback abnormal
    const val CMD_VIDEO_PLAYBACK_NOT_FINISHED: String = "PLAYBACK EVENT NOT FINISHED" //event not playing completely
    const val CMD_VIDEO_PLAYBACK_PARAM_ERROR: String = "PLAYBACK PARAM ERROR" // video playback URL parsing error
    const val CMD_VIDEO_PLAYBACK_VIDEO_ERROR: String = "PLAYBACK VIDEO ERROR" // video playback error
    const val CMD_VIDEO_PLAYBACK_ERROR_UNKNOWN: String = "PLAYBACK ERROR UNKNOWN" // video playback unknown error
    const val CMD_VIDEO_PLAYBACK_LENS_OFF: String = "PLAYBACK LENS OFF" // video playback lens off
    const val CMD_VIDEO_PLAYBACK_NO_RECORD: String = "PLAYBACK NO RECORD WHEN EVENT HAPPEN" //No video recording when an event occurs

    /*live*/
    const val CMD_VIDEO_LIVE_ERROR_UNKNOWN: String = "LIVE ERROR UNKNOWN" // live unknown error
    const val CMD_VIDEO_LIVE_LENS_OFF: String = "LIVE LENS OFF" // live lens off

    /*public*/
    const val CMD_VIDEO_DEVICE_OFFLINE: String = "DEVICE OFF LINE" //The device is off the network
    const val CMD_VIDEO_APP_NETWORK_ERROR: String = "APP NETWORK ERROR" //app network error
    const val CMD_VIDEO_NO_SD_CARD: String = "NO SD CARD ERROR"  //sd not inserted and lost
    /*video end*/

    /*aegis start*/
    const val CMD_TYPE_APP_AEGIS_CALIBRATE: String = "109"
    const val CMD_TYPE_APP_AUTO_UNLOCK_AREA: String = "107"
    const val CMD_TYPE_APP_AUTO_UNLOCK: String = "108"
    const val CMD_TYPE_APP_AUTO_UNLOCK_SERVICE: String = "106"
    const val CMD_TYPE_APP_AEGIS_OTA: String = "111"
    const val CMD_TYPE_NETWORK_STATE: String = "113"
    const val CMD_TYPE_VIDEO_PLAY: String = "110"
    /**
     * The only entry in this group whose value is a word rather than a number.
     */
    const val CMD_TYPE_CLOUD_STORE: String = "CloudStore"
    /*aegis end*/

    /*keypad start*/
    const val CMD_KEYPAD_OTA_FLAG: String = "KEYPAD OTA"
    /*keypad end*/
    const val CMD_AEGIS_OTA: String = "AEGIS OTA"
    /**
     * Has the same value as LogCmd COMMAND_LOCK_CALIBRATION, so both names produce the same log
     * entry.
     */
    const val CMD_AEGIS_CALIBRATE: String = "LOCK CALIBRATION"

    const val CMD_AUTO_UNLOCK_SERVICE: String = "AUTO UNLOCK SERVICE"
    const val CMD_AUTO_UNLOCK_AREA: String = "AUTO UNLOCK AREA"

    const val CMD_AUTO_UNLOCK_BLE_SEARCH: String = "AUTO UNLOCK BLE SEARCH"
    const val CMD_AUTO_UNLOCK_BLE_CONNECT: String = "AUTO UNLOCK BLE CONNECT"
    const val CMD_AUTO_UNLOCK_BLE: String = "AUTO UNLOCK BLE"
    const val CMD_AUTO_UNLOCK_RESULT: String = "AUTO UNLOCK RESULT"

    /* hard codec */
    const val CMD_NETWORK_INFORMATION: String = "NETWORK INFORMATION"//wifi information
}
