/*
 * Builds the notification channel ID for a push message by joining a category prefix from
 * PushConstantValue with a random suffix that MKDataUtil keeps once created. Device alerts pick
 * the ring or event prefix by alarm type, and every other message gets the "other" prefix.
 */
package com.briririo.smarthome.notificationpush

import com.alibaba.android.arouter.utils.TextUtils
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.data.PushParameterBean
import com.briririo.smarthome.notificationpush.PushConstantValue.NOTIFICATION_EVENT_CHANNEL_ID
import com.briririo.smarthome.notificationpush.PushConstantValue.NOTIFICATION_OTHER_CHANNEL_ID
import com.briririo.smarthome.notificationpush.PushConstantValue.NOTIFICATION_RING_CHANNEL_ID
import com.briririo.smarthome.notificationpush.PushConstantValue.PUSH_CATEGORY_DEVICE_ALERT
import com.briririo.smarthome.utils.NormalUtil

class PushChannelUtil {
    companion object {
        /**
         * Example: a DeviceAlert bean with alarmType "60" and stored suffix S gives
         * "briririo_ring_notification_" + S, while a LockEvent bean gives
         * "briririo_other_notification_" + S.
         */
        fun filterChannelID(bean: PushParameterBean): String {
            var notificationCode = MKDataUtil.getNotificationChannelId()
            if (TextUtils.isEmpty(notificationCode)) {
                // Made only once, when nothing is stored yet. Example: "briririo_ring_notification_"
                // plus an 8-character suffix.
                notificationCode = NormalUtil.getRandomNumbersAndLetters(8)
                // Storing the suffix makes later calls reuse it, so the same kind of message
                // always maps to the same channel ID.
                MKDataUtil.putNotificationChannelId(notificationCode)
            }

            // This default stands for every category except DeviceAlert, and also for a
            // DeviceAlert whose alarm type is neither "60" nor "10".
            var channelID = NOTIFICATION_OTHER_CHANNEL_ID + notificationCode
            if (bean.category == PUSH_CATEGORY_DEVICE_ALERT) {
                channelID = when (bean.alarmType) {
                    "60" -> NOTIFICATION_RING_CHANNEL_ID + notificationCode
                    "10" -> NOTIFICATION_EVENT_CHANNEL_ID + notificationCode
                    else -> NOTIFICATION_OTHER_CHANNEL_ID + notificationCode
                }
            }
            return channelID
        }
    }
}
