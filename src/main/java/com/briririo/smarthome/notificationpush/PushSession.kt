/*
 * Process-wide companion state: push token type, token value, and whether the upload succeeded.
 */
package com.briririo.smarthome.notificationpush

/**
 * 存储推送相关信息和token
 */
class PushSession {
    companion object {
        /**
         * 厂商标记
         */
        var pushTokenType: String = ""

        /**
         * token
         */
        var pushTokenValue: String = ""

        var isUpdateSuccess = false
    }

}
