/*
 * Holds the shared string keys and values of the push flow: keys for the fields of a push payload,
 * the category values that PushDispenseActivity and PushChannelUtil compare against, and the
 * prefixes and group IDs of notification channels. Everything is a compile-time constant except
 * the scheme URI and the intent action, which are set when the object is first used.
 */
package com.briririo.smarthome.notificationpush

import android.content.Intent
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.utils.PackageUtil

object PushConstantValue {
    /**
     * The push payload keys below are plain names; they must match the field names of incoming
     * push data character for character.
     */
    const val PUSH_SCHEME_PARAMETER_TOKEN = "token"  //消息接收方（deviceToken）
    const val PUSH_SCHEME_PARAMETER_CATEGORY = "category"
    const val PUSH_SCHEME_PARAMETER_TITLE = "title"  //消息内容通知标题
    const val PUSH_SCHEME_PARAMETER_BODY = "body"  //消息内容通知内容
    const val PUSH_SCHEME_PARAMETER__PID = "pid"  //租户ID
    const val PUSH_SCHEME_PARAMETER_BEGIN_TIME = "beginTime" //开始播放后的offset,
    const val PUSH_SCHEME_PARAMETER_DURATION_TIME = "durtTime" //播放结束的offset
    const val PUSH_SCHEME_PARAMETER_DEVICE_PID = "devicePid" //设备唯一标识码
    const val PUSH_SCHEME_PARAMETER_GATEWAY_PID = "gatewayPid" //网关唯一标识码
    const val PUSH_SCHEME_PARAMETER_END_POINT_PID = "endpointPid" //网关端点唯一标识码
    const val PUSH_SCHEME_PARAMETER_OCCUR_TIME = "occurTime" //消息触发的时间
    const val PUSH_SCHEME_PARAMETER_ALARM_TYPE = "alarmType" //消息类型
    const val PUSH_SCHEME_PARAMETER_SOUND = "sound"
    const val PUSH_SCHEME_PARAMETER_MEDIA_URL = "mediaUrl"  //视频url
    const val PUSH_SCHEME_PARAMETER_FAMILY_ID = "familyId" //家庭ID
    const val PUSH_SCHEME_PARAMETER_OFFSET = "offset" // 播放视频时间点

    const val PUSH_SCHEME_PARAMETER_FILE_PATH = "filePath"

    /**
     * Evaluated once, when the object is first accessed, so BaseApplication.mAppContext must
     * already be set by then. It is a var, so any code may replace it at runtime.
     */
    var PUSH_SCHEME_INTENT_DATA =
        "push_scheme://" + PackageUtil.getPackageName(BaseApplication.mAppContext) + "/message_notify_dispense?"

    /**
     * ACTION_VIEW goes together with the push_scheme URI above to form a view intent for the
     * message_notify_dispense path.
     */
    var PUSH_SCHEME_INTENT_ACTION = Intent.ACTION_VIEW


    /**
     * external push message type
     */
    const val PUSH_CATEGORY_FCM = "fcm"
    const val PUSH_CATEGORY_ALI = "ali"
    const val PUSH_CATEGORY_UNI_INFORM = "uniInform"
    const val PUSH_CATEGORY_SOS_INFORM = "sosInform"

    /**
     * inner push message type
     */
    const val PUSH_CATEGORY_REMOTE_LOGIN = "RemoteLogin"
    const val PUSH_CATEGORY_DEVICE_SHARE = "DeviceShare"
    const val PUSH_CATEGORY_SHARE_CANCELED = "ShareCanceled"
    const val PUSH_CATEGORY_FAMILY_MEMBER_REMOVE = "familyMemberRemove"
    const val PUSH_CATEGORY_FAMILY_DISMISS = "familyDismiss"
    const val PUSH_CATEGORY_FAMILY_MEMBER_INVITE = "familyMemberInvite"
    const val PUSH_CATEGORY_FAMILY_DEVICE_REMOVE = "familyDeviceRemove"
    const val PUSH_CATEGORY_DEVICE_INACTIVE = "DeviceInactive"
    const val PUSH_CATEGORY_DEVICE_ALERT = "DeviceAlert"
    const val PUSH_CATEGORY_LOCK_EVENT = "LockEvent"
    /**
     * Incoming categories are compared to this value verbatim, so its spelling has to stay exactly
     * as it is.
     */
    const val PUSH_CATEGORY_DEVICE_LOW_BATTERY = "DeviceLowBattary"
    const val PUSH_CATEGORY_AI_ANALYSIS_RESULT = "AiAnalysisResult"

    /**
     * Group IDs for grouping channels; unlike the channel IDs below, they get no suffix.
     */
    const val NOTIFICATION_CHANNEL_GROUP_ID_NORMAL = "briririo_channel_group_id_normal"
    const val NOTIFICATION_CHANNEL_GROUP_ID_AUTO_UNLOCK = "briririo_channel_group_id_auto_unlock"

    /**
     * Each channel prefix ends in an underscore because PushChannelUtil appends the stored
     * per-install suffix straight after it.
     */
    const val NOTIFICATION_RING_CHANNEL_ID = "briririo_ring_notification_"
    const val NOTIFICATION_EVENT_CHANNEL_ID = "briririo_event_notification_"
    const val NOTIFICATION_OTHER_CHANNEL_ID = "briririo_other_notification_"
    const val NOTIFICATION_AUTO_UNLOCK_CHANNEL_ID = "briririo_auto_unlock_notification_"
}
