/*
 * Keeps an optional newVersion private, so toString is its only shown way out.
 */
package com.briririo.smarthome.eventbus

/**
 * 固件更新提醒
 */
class EvFirmwareUpdate(private var newVersion: String? = null) {

    override fun toString(): String {
        return "FirmwareUpdateEvent(newVersion=$newVersion)"
    }
}
