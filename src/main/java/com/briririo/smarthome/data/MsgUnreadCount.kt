package com.briririo.smarthome.data

/**
 * How many events of a device are unread (or new since the last look), as the cloud counts them.
 */
data class MsgUnreadCount(var count: String? = null)
