/*
 * Collects the string keys used to put and read extras on Android Intents and Bundles, with a few
 * Int codes and version strings kept alongside them. Every member is a const val, so Kotlin and
 * Java callers copy the value in at compile time, and a changed value only reaches code that is
 * rebuilt. A sender and a receiver agree on an extra only through the exact text, not the
 * constant's name. Two constants with the same text are therefore interchangeable, and two with
 * different text never are, whatever their names suggest.
 */
package com.briririo.smarthome.common

object IntentKey {
    /**
     * Most keys carry this object's fully qualified name as a prefix, which keeps them apart from
     * extras that other components put into the same Intent under shorter names.
     */
    const val INTENT_KEY_TITLE = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE"

    const val INTENT_KEY_GO_BACK = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_GO_BACK"
    const val INTENT_KEY_URL = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL"

    /**
     * GALLERY_TYPE and EXTRA_GALLERY_TYPE hold the same text, "GALLERY_TYPE", so a value put under
     * either one is read back under the other.
     */
    const val GALLERY_TYPE = "GALLERY_TYPE"
    const val EXTRA_GALLERY_TYPE = "GALLERY_TYPE"

    /**
     * The cloud-play keys each describe one field of the same cloud clip, and each is read on its
     * own. For any key that was not put, Intent getters return null or the caller's default.
     */
    const val INTENT_KEY_CLOUD_PLAY_STREAM_NAME = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_STREAM_NAME" //  云视频播放存储名字
    const val INTENT_KEY_CLOUD_PLAY_STREAM_REGION = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_STREAM_REGION"
    const val INTENT_KEY_CLOUD_PLAY_STREAM_URI_FLAG = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_STREAM_URI_FLAG" // ds云视频播放flag
    const val INTENT_KEY_CLOUD_PLAY_STREAM_TYPE = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_STREAM_TYPE"
    const val INTENT_KEY_CLOUD_PLAY_SUSTAIN_TIME = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_SUSTAIN_TIME" // 云视频持续时间
    const val INTENT_KEY_CLOUD_PLAY_OCCUR_TIME = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_OCCUR_TIME" // 云视频开始时间

    const val INTENT_KEY_TO_DEVICE_SETTING = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_TO_DEVICE_SETTING"
    const val EXTRA_BIND_STATUS_MODEL = "com.briririo.smarthome.common.IntentKey.EXTRA_BIND_STATUS_MODEL"


    /**
     * The snapshot, service-day, favourite and alarm-type keys add details of that same clip. A
     * receiver finds each one only if the sender put it.
     */
    const val INTENT_KEY_CLOUD_SNAPSHOT_URL = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_SNAPSHOT_URL" // 云视频封面
    const val INTENT_KEY_CLOUD_PLAY_CLOUD_DAYS =
        "com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_CLOUD_DAYS" // 云视频服务天数
    const val INTENT_KEY_CLOUD_EVENT_FAVORITE_STATUS =
        "com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_EVENT_FAVORITE_STATUS" // 云视频收藏状态
    const val INTENT_KEY_CLOUD_ALARM_TYPE = "com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_ALARM_TYPE" // 云视频警告类型

    // keypad


    const val EXTRA_KEYPAD_MAC = "com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_MAC"
    const val EXTRA_PASSWORD = "com.briririo.smarthome.common.IntentKey.EXTRA_PASSWORD"
    const val EXTRA_ACCOUNT = "com.briririo.smarthome.common.IntentKey.EXTRA_ACCOUNT"
    const val EXTRA_ACCESSORY = "com.briririo.smarthome.common.IntentKey.EXTRA_ACCESSORY"
    const val EXTRA_DESTINATION_URI = "com.briririo.smarthome.common.IntentKey.EXTRA_DESTINATION_URI"


    //***************** event center ***************************************************

    //单次查询标签
    const val EXTRA_EVENT_CENTER_QUERY_TAG = "com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_QUERY_TAG"
    //只要只要查询云端标签（消息中心）
    const val EXTRA_EVENT_CENTER_QUERY_ONLY_CLOUD = "com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_QUERY_ONLY_CLOUD"

    //摄像机点播 默认选择云端或本地
    const val EXTRA_EVENT_CENTER_DEFAULT_QUERY_CLOUD_OR_LOCAL = "com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_DEFAULT_QUERY_CLOUD_OR_LOCAL"


    const val EXTRA_PUSH_MESSAGE = "com.briririo.smarthome.common.IntentKey.EXTRA_PUSH_MESSAGE"


    const val EXTRA_HOME_FAMILY_INVITE = "com.briririo.smarthome.common.IntentKey.EXTRA_HOME_FAMILY_INVITE"
    const val EXTRA_LIVE_TO_FAMILY_INVITE = "com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_FAMILY_INVITE"


    const val EXTRA_KEYPAD_NORMAL_FP = "com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_NORMAL_FP"
    const val EXTRA_KEYPAD_LOAD_TYPE = "com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_LOAD_TYPE"

    /**
     * The three scene keys end in lowercase text, unlike most keys here. They match only with
     * exactly that spelling.
     */
    const val EXTRA_DATA_SCENE_ID = "com.briririo.smarthome.common.IntentKey.extra_data_scene_id"
    const val EXTRA_DATA_IS_NEW_SCENE = "com.briririo.smarthome.common.IntentKey.extra_data_is_new_scene"
    const val EXTRA_DATA_SCENE_FAMILY_ID = "com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id"

    //video program
    const val EXTRA_VIDEO_PROGRAM_LIST = "com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_LIST"
    const val EXTRA_VIDEO_PROGRAM_INDEX = "com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_INDEX"
    /**
     * This key uses the package name "common." rather than the "IntentKey." prefix, so it sits
     * outside the usual naming pattern.
     */
    const val INTENT_SCENE_DETAIL = "com.briririo.smarthome.common.intent_scene_detail"
    const val EXTRA_SETTING_REMOVE = "com.briririo.smarthome.common.IntentKey.EXTRA_SETTING_REMOVE"


    const val EXTRA_NORMAL_FP = "com.briririo.smarthome.common.IntentKey.EXTRA_NORMAL_FP"
    const val EXTRA_FINGERPRINT_ADD_TYPE = "com.briririo.smarthome.common.IntentKey.EXTRA_FINGERPRINT_ADD_TYPE"
    const val EXTRA_ADD_EXIT_NOT_FINISH = "com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH"

    const val EXTRA_USER_CENTER_NICKNAME = "com.briririo.smarthome.common.IntentKey.EXTRA_USER_CENTER_NICKNAME"
    /**
     * This is not an extra name but an Int request code. Request codes passed through a
     * FragmentActivity must fit in the low 16 bits, and 6000 is below 65536, so it does.
     */
    const val EXTRA_USER_CENTER_NICKNAME_REQUEST_CODE = 6000
    const val EXTRA_USER_CENTER_NICKNAME_BACK_TO_MAIN = "com.briririo.smarthome.common.IntentKey.EXTRA_USER_CENTER_NICKNAME_BACK_TO_MAIN"


    /**
     * The text ends in EXTRA_FAMILY_ID although the constant is named EXTRA_FAMILY_PID. The text
     * is what pairs sender and receiver.
     */
    const val EXTRA_FAMILY_PID = "com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID"

    //pid
    const val EXTRA_DEVICE_PID = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID"

    const val EXTRA_DEVICE = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE"

    const val EXTRA_DEVICE_ID = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_ID"

    const val EXTRA_DEVICE_MAC_ADDRESS = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS"

    const val EXTRA_GET_DEVICE_INFO = "com.briririo.smarthome.common.IntentKey.EXTRA_GET_DEVICE_INFO"

    /**
     * The text does not begin with the "com.briririo.smarthome.common.IntentKey." prefix used by
     * its neighbours. A key built by hand from that prefix would not match it, so go through the
     * constant.
     */
    const val EXTRA_USER_ID = "com.briririo.smarthome.common.IntentKty.extra.userid"


    const val EXTRA_DEVICE_NAME = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_NAME"

    const val EXTRA_DEVICE_VERSION = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_VERSION"

    const val EXTRA_DEVICE_TYPE = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_TYPE"

    const val EXTRA_DEVICE_MODEL_CODE = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE"

    const val EXTRA_REGSION = "com.briririo.smarthome.common.IntentKey.EXTRA_REGSION"

    /**
     * This is a bare, unqualified key. Any other code that writes an extra named processType into
     * the same Intent uses the same slot.
     */
    const val EXTRA_PROCESS_TYPE = "processType"

    //通用门铃
    const val EXTRA_GALLERY_PHOTO_FILENAME = "com.briririo.smarthome.common.EXTRA_GALLERY_PHOTO_FILENAME"
    const val EXTRA_GALLERY_FROM_LIVEVIEW = "com.briririo.smarthome.common.EXTRA_GALLERY_FROM_LIVEVIEW"
    const val EXTRA_GALLERY_FROM_PLAYBACK = "com.briririo.smarthome.common.EXTRA_GALLERY_FROM_PLAYBACK"
    const val EXTRA_LIVE_VIEW_SNAPSHOT_PATH = "com.briririo.smarthome.common.EXTRA_LIVE_VIEW_SNAPSHOT_PATH"
    const val EXTRA_PLAY_BACK_RECORD_PATH = "com.briririo.smarthome.common.EXTRA_PLAY_BACK_RECORD_PATH"
    const val EXTRA_RING_PUSH_MESSAGE = "com.briririo.smarthome.common.EXTRA_RING_PUSH_MESSAGE"
    /**
     * The two COMMON playback keys carry DOORBELL in their text. A receiver must look up that
     * text, not a COMMON spelling.
     */
    const val EXTRA_COMMON_PLAYBACK_EVENT_COLLECTION = "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_COLLECTION"
    const val EXTRA_COMMON_PLAYBACK_EVENT_PID = "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID"
    const val EXTRA_DOORBELL_PLAYBACK_PARAM = "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM"
    const val EXTRA_GALLERY_LIST = "com.briririo.smarthome.common.IntentKey.EXTRA_GALLERY_LIST"
    const val EXTRA_GALLERY_CURRENT_INDEX = "com.briririo.smarthome.common.IntentKey.EXTRA_GALLERY_CURRENT_INDEX"
    /**
     * EXTRA_DOORBELL_REPLY_VOICE_TYPE and EXTRA_REPLY_VOICE_TYPE have different text, so they name
     * two separate extras.
     */
    const val EXTRA_DOORBELL_REPLY_VOICE_TYPE = "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_TYPE"
    const val EXTRA_REPLY_VOICE_TYPE = "com.briririo.smarthome.common.IntentKey.extra_reply_voice_type"
    /**
     * The text ends in DEVICE_VERSION but is not the same string as EXTRA_DEVICE_VERSION, so the
     * two are separate extras.
     */
    const val EXTRA_VERSION = "com.briririo.smarthome.common.IntentKey.DEVICE_VERSION"
    const val EXTRA_HUB_DETAIL = "com.briririo.smarthome.common.IntentKey.HUB_DETAIL"
    const val EXTRA_NOTIFICATION = "com.briririo.smarthome.common.IntentKey.EXTRA_NOTIFICATION"
    const val EXTRA_NOTIFICATION_NEW = "com.briririo.smarthome.common.IntentKey.EXTRA_NOTIFICATION_NEW"

    const val EXTRA_EVENT_CONDITION_FILTER = "com.briririo.smarthome.common.IntentKey.extra_event_condition_filter"
    const val EXTRA_EVENT_CONDITION_FILTER_FROM_FRAGMENT = "com.briririo.smarthome.common.IntentKey.extra_event_condition_filter_from_fragment"
    const val EXTRA_EVENT_CONDITION_FILTER_DEVICE_SHOW = "com.briririo.smarthome.common.IntentKey.extra_event_condition_filter_device_show"


    const val EXTRA_IMAGE_VIEWER_URL = "com.briririo.smarthome.common.IntentKey.EXTRA_IMAGE_VIEWER_URL"
    const val EXTRA_FILE = "com.briririo.smarthome.common.IntentKey.EXTRA_FILE"
    const val EXTRA_VIDEO_PROGRAM_ITEM = "com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_ITEM"
    const val EXTRA_IS_FORCEUPGRADE = "com.briririo.smarthome.common.IntentKey.EXTRA_IS_FORCEUPGRADE"
    const val EXTRA_DOORBELL_REPLY_VOICE_LIST = "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LIST"
    const val EXTRA_DOORBELL_REPLY_VOICE_LENGTH = "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_LENGTH"

    const val EXTRA_DOORBELL_REPLY_VOICE_REFRESH = "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_REPLY_VOICE_REFRESH"

    const val EXTRA_CLOUD_SERVICE_SKIP_TO_OTA = "com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SKIP_TO_OTA"
    const val EXTRA_CLOUD_SERVICE_STREAM_HOURS = "com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_STREAM_HOURS"
    const val EXTRA_CLOUD_SERVICE_SHORTCUT = "com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SHORTCUT"

    //引入aegis功能锁的版本
    const val SUPPORT_AEGIS_VERSION = "V2.1.4.0"


    /**
     * The constant name reads FORM while its text reads FROM. Both ends must use the constant to
     * get matching keys.
     */
    const val EXTRA_AUTO_UNLOCK_FORM_PERMISSION = "com.briririo.smarthome.common.IntentKey.EXTRA_AUTO_UNLOCK_FROM_PERMISSION"
    const val EXTRA_SHOW_AUTO_UNLOCK_TIPS = "com.briririo.smarthome.common.IntentKey.EXTRA_SHOW_AUTO_UNLOCK_TIPS"
    const val EXTRA_AEGIS_UPDATE_DETAIL = "com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL"
    const val EXTRA_ADD_DEVICE_DEVICE_MODEL = "com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL"
    const val EXTRA_ADD_DEVICE_SELECT_TYPE = "com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE"
    const val EXTRA_ADD_KEYPAD_FROM_AEGIS_SETTING = "com.briririo.smarthome.common.IntentKey.EXTRA_ADD_KEYPAD_FROM_AEGIS_SETTING"
    const val EXTRA_AEGIS_DETAIL_MODEL = "com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_DETAIL_MODEL"
    /**
     * This key carries a result code as an extra, and the two Int constants below are the codes it
     * carries.
     */
    const val EXTRA_ACTIVITY_RESULT_CODE_KEY = "com.briririo.smarthome.common.IntentKey.EXTRA_ACTIVITY_RESULT_CODE"
    const val EXTRA_IS_OPEN_AEGIS = "com.briririo.smarthome.common.IntentKey.EXTRA_IS_OPEN_AEGIS"
    const val EXTRA_FACE_ID_FROM_USER = "com.briririo.smarthome.common.IntentKey.EXTRA_FACE_ID_FROM_USER"
    /**
     * These are Int values, not extra names. 2 and 1 differ from each other and from
     * Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so a receiver can tell all four apart.
     */
    const val EXTRA_ACTIVITY_RESULT_CODE_FRESHEN = 2
    const val EXTRA_ACTIVITY_RESULT_CODE_CLOSE = 1

    //引入键盘录指纹的版本
    const val SUPPORT_FINGER_USE_KEYPAD_VERSION = "V1.0.3.1"


    //ai智纽定义

    const val EXTRA_AI_ABILITY = "EXTRA_AI_ABILITY"
    /**
     * EXTRA_AI_ABILITY, EXTRA_AI_BOX_STORAGE_TYPE and EXTRA_AI_TYPE are bare names, while this one
     * is qualified. Keys with different text always name different extras.
     */
    const val EXTRA_AI_SERVICE_PRODUCT_FEATURE = "com.briririo.smarthome.common.IntentKey.EXTRA_AI_SERVICE_PRODUCT_FEATURE"
    const val EXTRA_AI_BOX_STORAGE_TYPE = "EXTRA_AI_BOX_STORAGE_TYPE"
    /**
     * The text follows a different package path than the other keys, but it is still only a key
     * string.
     */
    const val EXTRA_AI_BOX_STORAGE_INFO = "com.briririo.smarthome.compaibox.entity.Memory_Card_Info"

    /**
     * This is a bare lowercase key and is shared with any other extra that uses the same text.
     */
    const val EXTRA_FROM_AI_TEST = "from_ai_test"
    const val EXTRA_WORK_MODE_BACK_INSTALL_GUIDE = "com.briririo.smarthome.common.IntentKey.EXTRA_WORK_MODE_BACK_INSTALL_GUIDE"
    const val EXTRA_LIVE_TO_DEVICE_SETTING = "com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_DEVICE_SETTING"

    /**
     * Like SUPPORT_AEGIS_VERSION and SUPPORT_FINGER_USE_KEYPAD_VERSION, this is a "V"-prefixed
     * dotted version string, not an extra key.
     */
    const val SUPPORT_GATEWAY_VERSION = "V1.0.2.0"

    /**
     * The ACTION_ constants share the key prefix. Where they are set as an Intent's action, they
     * are compared against getAction() rather than read from the extras.
     */
    const val ACTION_GATEWAY_ADD = "com.briririo.smarthome.common.IntentKey.ACTION_GATEWAY_ADD"
    const val ACTION_SINGLE_TAP_TO_GATEWAY = "com.briririo.smarthome.common.IntentKey.ACTION_SINGLE_TAP_TO_GATEWAY"
    const val EXTRA_GATEWAY_HUP_STATUS = "com.briririo.smarthome.common.IntentKey.EXTRA_GATEWAY_HUP_STATUS"
    const val ACTION_ADD_DEVICE_TO_CALIBRATE = "com.briririo.smarthome.common.IntentKey.ACTION_ADD_DEVICE_TO_CALIBRATE"
    const val EXTRA_BATTERY = "com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY"

    const val EXTRA_AI_TYPE = "EXTRA_AI_TYPE"

    const val EXTRA_OTA_UPGRADE_IS_FORCE = "com.briririo.smarthome.common.IntentKey.EXTRA_OTA_UPGRADE_IS_FORCE"

    /**
     * This is a lowercase key, so it must be read with the same casing.
     */
    const val EXTRA_NETWORK_STATUS_FROM_EVENT_CENTER = "com.briririo.smarthome.common.IntentKey.extra_network_status_from_event_center"


    /**
     * EXTRA_IS_NORMAL_FP, EXTRA_NORMAL_FP and EXTRA_KEYPAD_NORMAL_FP all have different text, so
     * they are three separate extras.
     */
    const val EXTRA_IS_NORMAL_FP = "com.briririo.smarthome.common.IntentKey.EXTRA_IS_NORMAL_FP"

    // The gateway of the current family, handed to the add-device flow from the home screen.
    const val EXTRA_GATEWAY_SN = "com.briririo.smarthome.common.IntentKey.EXTRA_GATEWAY_SN"
    const val EXTRA_GATEWAY_PRODUCT_MODEL = "com.briririo.smarthome.common.IntentKey.EXTRA_GATEWAY_PRODUCT_MODEL"

    // Whether a screen was opened from the user centre.
    const val EXTRA_IS_USER_CENTER = "com.briririo.smarthome.common.IntentKey.EXTRA_IS_USER_CENTER"

}
