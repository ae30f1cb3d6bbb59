/*
 * Names the SharedPreferences files, the keys inside them and the keys of an in-memory cache as
 * compile-time string constants, using the prefix scheme described in the header comment. A stored
 * value can be read back only under the exact text it was written with. Renaming a constant is
 * therefore harmless, but changing its text leaves earlier stored values unread.
 */
package com.briririo.smarthome.common

/**
 * SPNAME_* 表示后面为SharedPreferences 文件名称
 * SPVALUE_* 表示为文件中内容的key或后面这个内容的value
 * MCACHE_*  表示为MCache的key
 */

object PreferKey {

    const val SPNANME_COUNTRY_LIST = "sp_country_list"
    const val SPVALUE_COUNTRY_LIST_VERSION = "sp_country_list_version"
    const val SPVALUE_COUNTRY_LIST_LASTLANG = "sp_country_list_lastlang"
    const val SPVALUE_LOGIN_COUNTRY = "spvalue_login_country"

    //userinfo
    const val SPNAME_USERINFO_ACCOUNT = "sp_userinfo_account"
    /**
     * Stored values are found by this exact text, including its "sp_vlaue" spelling, so the text
     * cannot change without losing saved data.
     */
    const val SPVALUE_STR_USERINFO_ACCOUNT = "sp_vlaue_account"
    const val SPVALUE_STR_USERINFO_COUNTRYID = "sp_vlaue_countryid"
    const val SPVALUE_STR_USERINFO_COUNTRYCODE = "sp_vlaue_countrycode"
    /**
     * The two country-name keys contain a double underscore, which is part of the key they match.
     */
    const val SPVALUE_STR_USERINFO_COUNTRYEN_NAME = "sp_vlaue__countryen_name"
    const val SPVALUE_STR_USERINFO_COUNTRYZH_NAME = "sp_vlaue__countryzh_name"
    const val SPVALUE_STR_USERINFO_PAD_TIPS = "sp_vlaue_pad_tips"
    const val SPVALUE_OAUTH_URL = "sp_vlaue_oauthUrl"
    const val SPVALUE_TOKEN = "sp_vlaue_token"

    const val SPNAME_COUNTRY_INFO = "spname_country_info"

    const val SPNAME_USERINFO = "sp_userinfo"
    const val SPVALUE_USERINFO = "sp_value_userinfo"

    const val SPNAME_IMEI = "sp_unique_info"
    const val SPVALUE_IMEI = "sp_value_uni"

    const val SPNAME_MOTION = "sp_motion"
    const val SPVALUE_MOTION = "sp_value_motion"

    const val SPVALUE_SERVER_SITE = "sp_server_site"
    const val SPVALUE_SERVER_URL = "sp_server_host"
    const val SPVALUE_RES_URL = "sp_res_url"
    const val SPVALUE_OTA_URL = "sp_ota_url"

    const val SPNAME_SL_FOKEY = "sp_sl_frimwarekey_offlinekey"

    const val SP_FIRMWARE_NAME = "firmwar_update_auto"
    const val SP_FIRMWARE_VALUE = "firmwar_update_auto_value"

    /**
     * SPVALUE_EXPIRE and MCACHE_EXPIRE have different text, so the persisted expiry and the cached
     * expiry are separate entries.
     */
    const val SPVALUE_EXPIRE = "sp_value_expire"



    //country key or list
    const val MCACHE_COUNTRY = "mcache_country"
    const val MCACHE_TOKEN = "mcache_token"
    const val MCACHE_EXPIRE = "mcache_expire"
    const val MCACHE_USERINFO = "mcache_userinfo"
    const val MCACHE_COUNTRY_LIST_VERSION = "mcache_country_list_version"

    /**
     * Its KEY_ prefix fits none of the three prefixes listed in the header comment.
     */
    const val KEY_PRO_HTTP_TIMEOUT = "pro_http_timeout"

    // 个人模式的持久化
    const val SPVALUE_PERSONAL_MODE = "sp_personal_mode"
}
