/*
 * Holds the ring table used by the adapter and by name lookup. RING_KEYS and RING_RES are parallel
 * lists read by the same index, and getRingName turns a stored key into a localized display name.
 */
package com.briririo.smarthome.comphome.appsetting.ringnotification

import android.content.Context
import com.briririo.smarthome.comphome.R

object RingsConst {

    /**
     * Index 0 is the system default, and the adapter plays the device's default notification sound
     * for that position instead of RING_RES[0].
     */
    val RING_KEYS: MutableList<String> = mutableListOf(
        "default", "bike_ride", "bird_song", "bubble", "bulb", "cowbell", "doorbell", "honk_honk"
    )

    val RING_RES = mutableListOf(
        R.raw.bike_ride,
        R.raw.bike_ride,
        R.raw.birdsong,
        R.raw.bubble,
        R.raw.bulb,
        R.raw.cowbell,
        R.raw.doorbell,
        R.raw.honk_honk
    )

    /**
     * The key is compared with each RING_KEYS entry in order; for example, "bulb" matches index 4
     * and gives the bulb string. A key not in the list falls back to the same system-default
     * string as "default".
     */
    fun getRingName(context: Context, key: String): String {
        return if (key == RING_KEYS[0]) {
            context.getString(R.string.key_ipcSettings_reply_system_default)
        } else if (key == RING_KEYS[1]) {
            context.getString(R.string.key_userCenter_info_notification_ring_bike_ride)
        } else if (key == RING_KEYS[2]) {
            context.getString(R.string.key_userCenter_info_notification_ring_bird_song)
        } else if (key == RING_KEYS[3]) {
            context.getString(R.string.key_userCenter_info_notification_ring_bubble)
        } else if (key == RING_KEYS[4]) {
            context.getString(R.string.key_userCenter_info_notification_ring_bulb)
        } else if (key == RING_KEYS[5]) {
            context.getString(R.string.key_userCenter_info_notification_ring_cowbell)
        } else if (key == RING_KEYS[6]) {
            context.getString(R.string.key_userCenter_info_notification_ring_doorbell)
        } else if (key == RING_KEYS[7]) {
            context.getString(R.string.key_userCenter_info_notification_ring_honk_honk)
        } else {
            context.getString(R.string.key_ipcSettings_reply_system_default)
        }
    }

}
