/*
 * Holds the string constants used as lookup keys for stored values, grouped by feature:
 * notifications, updates, device features, cloud authorization, rating prompt, user center, auto
 * unlock, family and device lists, store and help URLs, and logging. Values that end in an
 * underscore read as prefixes, while the rest are complete keys. Because const val strings are
 * inlined into callers at compile time, changing a value means rebuilding every caller. Anything
 * already saved under the old string is then no longer found under the new one.
 */
package com.briririo.api.lab.storage.key

object MKKey {
    /**
     * The parentheses around the literal change nothing, and the value stays a compile-time
     * constant ending in an underscore.
     */
    const val MK_EVENT_NOTIFICATION_TAG: String = ("key_event_notification_tag_")
    const val MK_NOTIFICATION_CHANNEL_ID: String = "key_notification_channel_id"
    const val MK_NOTIFICATION_RING_NAME: String = "key_notification_ring_name"

    /**
     * Despite the MK_ID_ name prefix, this is a key value in MKKey, not a storage id from MKID.
     */
    const val MK_ID_STOP_LIVE_VIEW_TAG: String = "key_stop_live_view_tag_"

    /** 升级更新相关  */
    const val MK_ID_UPDATE_TAG: String = "key_udpate_tag_"
    /**
     * Lookups must use these constants rather than retyped strings so that the exact spelling of
     * the values matches.
     */
    const val MK_ID_UPDATE_LOG_TAG: String = "key_udpate_log_tag_"
    const val MK_ID_UPDATE_APP_TAG: String = "key_udpate_app_tag_"


    const val MK_GOOGLE_TOKEN: String = "key_google_token"
    /** 灯光设置  */
    const val MK_KEY_INDICATOR_LIGHT: String = ("MK_KEY_INDICATOR_LIGHT_")

    /** 设备功能属性  */
    const val MK_KEY_DEVICE_CAMERA_CONTROLLER_MAP: String = "key_device_camera_controller_map"
    /**
     * Like the indicator light key above, this value ends in an underscore and so reads as a
     * prefix rather than a whole key.
     */
    const val MK_DEVICE_FEATURES: String = ("MK_DEVICE_FEATURES_")

    /** 云存储授权信息  */
    const val MK_KEY_HOME_CLOUD_AWS_AUTH_TOKEN: String = "key_home_aws_auth_token"

    /** 云存储授权过期时间  */
    const val MK_KEY_HOME_CLOUD_AWS_AUTH_TIME: String = "key_home_aws_auth_time"
    const val MK_KEY_HOME_CLOUD_AWS_AUTH_MODEL: String = "key_home_aws_auth_model"

    /**
     * 最后一次播放评分页面时间
     *
     */
    const val MK_LAST_EVALUATE_TIME: String = "MK_LAST_EVALUATE_TIME"
    const val MK_LAST_EVALUATE_VERSION: String = "MK_LAST_EVALUATE_VERSION"

    const val MK_KEY_HOME_CURRENT_LANGUAGE: String = "key_home_current_language"
    const val MK_KEY_HOME_IS_PERSONAL_MODE: String = "key_home_is_personal_mode"


    /**
     * This value also ends in an underscore, unlike the neighbouring complete keys.
     */
    const val MK_ADD_DEVICE_LIST: String = ("MK_ADD_DEVICE_LIST_")

    /** 隐私协议  */
    const val MK_KEY_USER_PRIVACY: String = "MK_KEY_USER_PRIVACY"

    /**
     * 用户中心相关
     */
    const val MK_KEY_USER_CENTER_TOKEN: String = "key_user_center_token"
    const val MK_KEY_USER_CENTER_TOKEN_EXPIRE: String = "key_user_center_token_expire"

    const val MK_KEY_USER_CENTER_USER_INFO: String = "key_user_center_user_info"
    const val MK_KEY_USER_CENTER_FEED_BACK_TYPE_LIST: String =
        "key_user_center_feed_back_type_list"

    const val MK_KEY_USER_CENTER_GLOBAL_INFO: String = "key_user_center_global_info"
    const val MK_KEY_USER_CENTER_IS_SHOW_TABLET: String = "key_user_center_is_show_tablet"


    /** 事件列表引导提示 */
    const val MK_KEY_EVENT_LIST_LONG_PRESS_GUIDE: String =
        "MK_KEY_EVENT_LIST_LONG_PRESS_GUIDE"
    const val MK_KEY_AUTO_UNLOCK_OPEN: String = "key_home_auto_unlock_open"
    const val MK_KEY_AUTO_UNLOCK_UNLOCK_LIST: String = "key_home_auto_unlock_unlock_list"
    /**
     * The value leaves out the word SERVICE that the constant name carries, and only the value
     * matters to lookups.
     */
    const val MK_KEY_AUTO_UNLOCK_SERVICE_ON_START_CALL: String =
        "key_home_auto_unlock_on_start_call"
    const val MK_KEY_AUTO_UNLOCK_IS_AWAY_HOME: String = "key_home_auto_unlock_is_away_home"
    /**
     * The work id, last time, distance and geofence keys end in an underscore and read as
     * prefixes, unlike the auto-unlock keys above them.
     */
    const val MK_KEY_AUTO_UNLOCK_WORK_ID: String = "key_home_auto_unlock_work_id_"
    const val MK_KEY_AUTO_UNLOCK_LAST_TIME: String = "MK_KEY_AUTO_UNLOCK_LAST_TIME_"
    const val MK_KEY_AUTO_UNLOCK_DISTANCE: String = "MK_KEY_AUTO_UNLOCK_DISTANCE_"
    const val MK_KEY_AUTO_UNLOCK_GEOFENCE: String = "MK_KEY_AUTO_UNLOCK_GEOFENCE_"
    const val MK_KEY_USER_CENTER_COUNTRY_ID: String = "key_user_center_county_id"
    const val MK_KEY_USER_CENTER_COUNTRY_INFO: String = "key_user_center_country_info"
    const val MK_KEY_USER_CENTER_COUNTRY_INFO_LIST: String =
        "key_user_center_country_info_list"
    const val MK_KEY_USER_CENTER_COUNTRY_LANGUAGE_STATUS: String =
        "key_user_center_country_language_status"
    const val MK_KEY_USER_CENTER_HEADIMG_URL: String = "key_user_center_head_img_url"
    const val MK_KEY_USER_CENTER_REGION_LAST_LANG: String =
        "key_user_center_last_lang"
    const val MK_KEY_USER_CENTER_REGION_LAST_VERSION: String =
        "key_user_center_last_version"
    const val MK_KEY_HOME_FAMILY_LIST: String = "key_family_list"
    /**
     * The trailing 1 is part of the value, so a key without it addresses a different entry.
     */
    const val MK_KEY_HOME_CURRENT_FAMILY: String = "key_home_current_family1"
    const val MK_KEY_HOME_DEVICE_LIST: String = "key_home_device_list"
    const val MK_APP_START_TIME: String = "app_start_time"
    const val MK_APP_VERSION_INT: String = "app_version_int"
    /**
     * These four HOME constants carry the key_user_center_ prefix in their values, so the value,
     * not the name, decides which entry they address.
     */
    const val MK_KEY_HOME_STORE_URL: String = "key_user_center_store_url"
    const val MK_KEY_HOME_STORE_AUTH: String = "key_user_center_store_auth"
    const val MK_KEY_HOME_LOG_URL: String = "key_user_center_log_url"
    const val MK_KEY_HOME_FAQ_URL: String = "key_user_center_faq_url"
    const val MK_ID_DEVICE_SETTING_WIFI_SSID: String = "key_device_setting_wifi_ssid"

    /**
     * This group mixes prefixed keys (hard codec, debug enable) with whole keys (view enable, max
     * count).
     */
    const val MK_KEY_LOG_HARD_CODEC_INFO: String = ("MK_KEY_LOG_HARD_CODEC_INFO_")
    const val MK_KEY_LOG_DEBUG_ENABLE: String = ("MK_KEY_LOG_DEBUG_ENABLE_")
    const val MK_KEY_LOG_VIEW_ENABLE: String = "MK_KEY_LOG_VIEW_ENABLE"
    const val MK_KEY_LOG_MAX_COUNT: String = "MK_KEY_LOG_MAX_COUNT"

    /** AI检测能力列表  */
    const val MK_AI_ABILITY_LIST_TAG: String = ("key_ai_ability_list_tag_")
}
