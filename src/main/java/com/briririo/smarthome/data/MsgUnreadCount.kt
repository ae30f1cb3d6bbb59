package com.briririo.smarthome.data

/**
 * A count the cloud reports for a device: new events since the last look (api/ipcdata/getEventAddCount)
 * or unread doorbell messages (api/ipcdata/queryUnReadLeaveMessageCount). Shown as text on the live
 * view's "more" items.
 */
data class MsgUnreadCount(
    var count: String? = null
)
