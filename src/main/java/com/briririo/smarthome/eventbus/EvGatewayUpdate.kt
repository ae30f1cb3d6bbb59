/*
 * Carries a required pid and an optional newVersion; toString prints only newVersion.
 */
package com.briririo.smarthome.eventbus

/**
 * 固件更新提醒
 */
class EvGatewayUpdate(
    var pid: String,
    var newVersion: String? = null
) {

    override fun toString(): String {
        return "EvGatewayUpdate(newVersion=$newVersion)"
    }
}
