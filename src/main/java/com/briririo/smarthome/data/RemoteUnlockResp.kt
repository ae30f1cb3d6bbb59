/*
 * Wraps one nullable message ID, printed as is by toString.
 */
package com.briririo.smarthome.data

/**
 * Description: 远程解锁响应
 */
class RemoteUnlockResp(var msgId: String? = null) {
    override fun toString(): String {
        return "RemoteUnlockResp(msgId=$msgId)"
    }
}
