/*
 * Stores small pieces of app state as key/value entries across several named stores:
 * "user_center", "home", "aegis", "device_setting", "controller", "event_center" and
 * "aegis_auto_unlock". The object has no fields, so each method looks up its store by name through
 * ModuleMMKv on every call. Scalars and Parcelables go straight to MMkvUtil with a fixed key, plus
 * a default for reads. Lists are written as Gson JSON strings and parsed back into typed arrays on
 * read. A getter sees a value only when its setter used the exact same store name and key, and
 * several setters remove the key on null input instead of storing null.
 */
package com.briririo.api.lab.storage

import android.os.Parcelable
import android.text.TextUtils
import com.briririo.smarthome.data.CountryInfo
import com.briririo.storage.mmkv.MMkvUtil
import com.briririo.storage.module.ModuleMMKv
import com.google.gson.Gson
import com.vlog.ViseLog

/**
 * 本地缓存数据工具类，不放存于数据库的数据
 */
object MKDataUtil {

    /**
     * 读取用户账号信息
     */
    fun <T : Parcelable?> getUserInfo(tClass: Class<T>, defaultValue: T? = null): T? {
        // The caller supplies the concrete class so the stored Parcelable can be rebuilt as that
        // type. defaultValue is passed on as the fallback for this key in "user_center".
        return MMkvUtil.getInstance().getParcelable(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_user_info",
            tClass,
            defaultValue
        )
    }

    @JvmStatic
    fun putUserInfo(value: Parcelable?) {
        MMkvUtil.getInstance().putParcelable(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_user_info",
            value
        )
    }

    /**
     * 存储语言信息
     */
    fun putCountryLastLang(lang: String?) {
        // The last language and its version live under two separate keys, each written by its own
        // call. Nothing here keeps them in step, so a caller updating both must call
        // putCountryLastLang and putCountryLastVersion.
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_last_lang",
            lang
        )
    }

    /**
     * 存储语言信息版本
     */
    fun putCountryLastVersion(version: String?) {
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_last_version",
            version
        )
    }

    /**
     * 读取语言信息
     */
    fun getCountryLastLang(): String? {
        // Reads the language string written by putCountryLastLang from "user_center", passing an
        // empty-string default for a key that was never written.
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_last_lang",
            ""
        )
    }

    /**
     * 读取语言信息版本
     */
    fun getCountryLastVersion(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_last_version",
            ""
        )
    }

    /**
     * 读取国家地区信息
     */
    fun <T> getCountryInfoList(clazz: Class<Array<T>>): Array<T>? {
        // Gson needs a concrete array class because T is erased at runtime. A caller passes, for
        // example, Array<CountryInfo>::class.java and gets back an Array<CountryInfo>. Any
        // exception, such as malformed JSON, is printed and turned into a null result.
        return try {
            val mk = ModuleMMKv.getInstance().mmkv("user_center")
            // This getString call takes no default, and the Elvis operator returns null from the
            // whole function when the call yields null. So a key that was never stored, or was
            // removed, reads back as null rather than as an empty array.
            val countryInfo = MMkvUtil.getInstance().getString(mk, "key_user_center_country_info_list")
                ?: return null
            // Stored text "[]" parses to an empty array, which callers can tell apart from the
            // null of a missing key.
            Gson().fromJson(countryInfo, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 存储国家地区信息
     */
    fun <T> putCountryInfoList(countryList: List<T>?) {
        // Serialization or write failures are logged through ViseLog and swallowed, so the caller
        // gets no signal that the list was not saved.
        try {
            val mk = ModuleMMKv.getInstance().mmkv("user_center")
            // Only null clears the key. An empty list is still serialized to "[]", so a later
            // getCountryInfoList returns an empty array. putDeviceList and putFamilyList instead
            // treat an empty list like null.
            if (countryList == null) {
                MMkvUtil.getInstance().remove(mk, "key_user_center_country_info_list")
                return
            }
            val json = Gson().toJson(countryList)
            MMkvUtil.getInstance().putString(mk, "key_user_center_country_info_list", json)
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * 获取商店地址
     */
    fun getStoreUrl(): String? {
        // The store URL, store auth, FAQ URL and log URL keys begin with key_user_center_ but live
        // in the "home" store. They are therefore reachable only through "home", not through
        // "user_center".
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_user_center_store_url",
            ""
        )
    }

    /**
     * 设置商店地址
     */
    @JvmStatic
    fun putStoreUrl(storeUrl: String?) {
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_user_center_store_url",
            storeUrl
        )
    }

    /**
     * 获取商店鉴权
     */
    fun getStoreAuth(): Long {
        // Returns 0 when putStoreAuth has never written this key.
        return MMkvUtil.getInstance().getLong(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_user_center_store_auth",
            0
        )
    }

    /**
     * 设置商店鉴权
     */
    @JvmStatic
    fun putStoreAuth(storeAuth: Long?) {
        // storeAuth is forwarded as a nullable Long, with no null check here.
        MMkvUtil.getInstance().putLong(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_user_center_store_auth",
            storeAuth
        )
    }

    /**
     * 设置常见问题 URL
     */
    @JvmStatic
    fun putFAQUrl(faqUrl: String?) {
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_user_center_faq_url",
            faqUrl
        )
    }

    /**
     * 获取常见问题 URL
     */
    fun getFAQUrl(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_user_center_faq_url",
            ""
        )
    }

    /**
     * 设置调试日志 URL
     */
    fun putLogUrl(logUrl: String?) {
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_user_center_log_url",
            logUrl
        )
    }

    /**
     * 获取调试日志 URL
     */
    fun getLogUrl(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_user_center_log_url",
            ""
        )
    }

    /**
     * 获取用于应用中的 token
     */
    @JvmStatic
    fun getToken(): String? {
        // The token and its expiry are separate string entries in "user_center". Because the
        // expiry is kept as a string, any comparison with the current time has to parse it in the
        // caller.
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_token",
            ""
        )
    }

    /**
     * 设置用于应用中的 token
     */
    @JvmStatic
    fun putToken(token: String?) {
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_token",
            token
        )
    }

    /**
     * 获取用于应用中的 token过期时间
     */
    fun getTokenExpire(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_token_expire",
            ""
        )
    }

    /**
     * 设置用于应用中的 token过期时间
     */
    @JvmStatic
    fun putTokenExpire(tokenExpire: String?) {
        // Written independently of putToken, so a caller replacing the token must also update the
        // expiry itself to keep the pair consistent.
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_token_expire",
            tokenExpire
        )
    }

    /**
     * 读取设备列表
     */
    @JvmStatic
    fun <T> getDeviceList(clazz: Class<Array<T>>): Array<T>? {
        // Same pattern as getCountryInfoList, but in the "home" store under the device-list key. A
        // missing, removed or unparseable entry gives null.
        return try {
            val mk = ModuleMMKv.getInstance().mmkv("home")
            val deviceString = MMkvUtil.getInstance().getString(
                mk,
                "key_home_device_list"
            ) ?: return null
            Gson().fromJson(deviceString, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 存储设备列表
     */
    @JvmStatic
    fun <T> putDeviceList(deviceList: List<T>?) {
        try {
            val mk = ModuleMMKv.getInstance().mmkv("home")
            // Unlike putCountryInfoList, an empty list here removes the key just as null does.
            // Writing emptyList() and then calling getDeviceList therefore yields null, not an
            // empty array, and readers must treat null as "no devices".
            if (deviceList == null || deviceList.isEmpty()) {
                MMkvUtil.getInstance().remove(
                    mk,
                    "key_home_device_list"
                )
                return
            }
            val json = Gson().toJson(deviceList)
            MMkvUtil.getInstance().putString(
                mk,
                "key_home_device_list",
                json
            )
        } catch (e: Exception) {
            // If Gson throws before the write, the exception is logged and swallowed, and the
            // previously stored list stays in place.
            ViseLog.e(e.toString())
        }
    }

    /**
     * 读取家庭列表
     */
    fun <T> getFamilyList(clazz: Class<Array<T>>): Array<T>? {
        // Reads "key_family_list" from "home". The local deviceString holds family JSON here, and
        // the method returns null for missing, removed or unparseable data.
        return try {
            val mk = ModuleMMKv.getInstance().mmkv("home")
            val deviceString = MMkvUtil.getInstance().getString(
                mk,
                "key_family_list"
            ) ?: return null
            Gson().fromJson(deviceString, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 存储家庭列表
     */
    @JvmStatic
    fun <T> putFamilyList(familyList: List<T>?) {
        try {
            val mk = ModuleMMKv.getInstance().mmkv("home")
            // Empty and null lists both remove the key, so getFamilyList returns null afterwards
            // rather than an empty array.
            if (familyList == null || familyList.isEmpty()) {
                MMkvUtil.getInstance().remove(
                    mk,
                    "key_family_list"
                )
                return
            }
            val json = Gson().toJson(familyList)
            MMkvUtil.getInstance().putString(
                mk,
                "key_family_list",
                json
            )
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * 存储离线密码
     */
    fun <T : Parcelable?> putOfflineKey(macAddress: String, offlineKey: T?) {
        // The MAC address string itself is the key in the "aegis" store, with no prefix, so there
        // is one entry per address string.
        val mk = ModuleMMKv.getInstance().mmkv("aegis")
        // A null key value removes the entry instead of storing null. There is no try/catch here,
        // so exceptions from the store reach the caller, unlike putCurrentFamily.
        if (offlineKey == null) {
            MMkvUtil.getInstance().remove(mk, macAddress)
            return
        }

        MMkvUtil.getInstance().putParcelable(mk, macAddress, offlineKey)
    }

    /**
     * 读取离线密码
     */
    fun <T : Parcelable?> getOfflineKey(
        macAddress: String,
        tClass: Class<T>,
        parcelable: T? = null
    ): T? {
        // Must be called with exactly the same macAddress string that putOfflineKey used. Keys
        // compare as plain strings, so "AA:BB" and "aa:bb" are different entries.
        val mk = ModuleMMKv.getInstance().mmkv("aegis")
        return MMkvUtil.getInstance().getParcelable(mk, macAddress, tClass, parcelable)
    }

    /**
     * 存储个人属性模式
     */
    fun putPersonalMode(isPersonalMode: Boolean) {
        MMkvUtil.getInstance().putBoolean(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_is_personal_mode",
            isPersonalMode
        )
    }

    /**
     * 读取个人属性模式
     */
    fun isPersonalMode(): Boolean {
        // Returns false when the personal-mode flag was never stored.
        return MMkvUtil.getInstance().getBoolean(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_is_personal_mode",
            false
        )
    }

    /**
     * 存储当前家庭信息
     */
    fun <T : Parcelable?> putCurrentFamily(familyInfo: T?) {
        // The key ends in a trailing 1, and getCurrentFamily reads that same key, so the two must
        // change together. Null removes the entry, and failures are logged and swallowed.
        try {
            val mk = ModuleMMKv.getInstance().mmkv("home")
            if (familyInfo == null) {
                MMkvUtil.getInstance().remove(
                    mk,
                    "key_home_current_family1"
                )
                return
            }
            MMkvUtil.getInstance().putParcelable(
                mk,
                "key_home_current_family1",
                familyInfo
            )
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * 读取当前家庭信息
     */
    fun <T : Parcelable?> getCurrentFamily(
        tClass: Class<T>,
        parcelable: T? = null
    ): T? {
        // tClass must match the type stored by putCurrentFamily for the Parcelable to be rebuilt.
        // The parcelable argument is the fallback.
        return MMkvUtil.getInstance().getParcelable(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_current_family1",
            tClass,
            parcelable
        )
    }

    /**
     * 存储当前用户所在的国家
     */
    fun putUserCountyIdentity(country: String?) {
        // Stored in "user_center" under the county_id key; getUserCountyIdentity reads it back as
        // a string.
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_county_id",
            country
        )
    }

    /**
     * 获取当前用户所在的国家
     */
    fun getUserCountyIdentity(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_county_id",
            ""
        )
    }

    /**
     * 设置平板提示框是否显示
     */
    fun putShowTabletTips(isShowTabletTips: Boolean) {
        MMkvUtil.getInstance().putBoolean(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_is_show_tablet",
            isShowTabletTips
        )
    }

    /**
     * 是否显示平板提示框
     */
    fun isShowTabletTips(): Boolean {
        // Defaults to true, so the tablet tip reads as enabled until putShowTabletTips(false) is
        // stored.
        return MMkvUtil.getInstance().getBoolean(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_is_show_tablet",
            true
        )
    }

    /**
     * 存储全局信息
     */
    fun <T : Parcelable?> putGlobalInfo(globalInfo: T?) {
        // Same flow as putCurrentFamily, but in "user_center": null removes the global-info key,
        // and exceptions are logged through ViseLog without being rethrown.
        try {
            val mk = ModuleMMKv.getInstance().mmkv("user_center")
            if (globalInfo == null) {
                MMkvUtil.getInstance().remove(
                    mk,
                    "key_user_center_global_info"
                )
                return
            }
            MMkvUtil.getInstance().putParcelable(
                mk,
                "key_user_center_global_info",
                globalInfo
            )
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * 读取全局信息
     */
    fun <T : Parcelable?> getGlobalInfo(
        tClass: Class<T>,
        parcelable: T? = null
    ): T? {
        return MMkvUtil.getInstance().getParcelable(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_global_info",
            tClass,
            parcelable
        )
    }

    /**
     * 读取国家信息
     */
    fun <T : Parcelable?> getCountryInfo(
        tClass: Class<T>,
        parcelable: T? = null
    ): T? {
        // putCountryInfo writes only CountryInfo under this key, so tClass would be
        // CountryInfo::class.java to read back what it stored.
        return MMkvUtil.getInstance().getParcelable(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_country_info",
            tClass,
            parcelable
        )
    }

    /**
     * 设置国家信息
     */
    fun putCountryInfo(countryInfo: CountryInfo?) {
        // Null is forwarded to putParcelable rather than removing the key, unlike putGlobalInfo
        // and putCurrentFamily.
        MMkvUtil.getInstance().putParcelable(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_country_info",
            countryInfo
        )
    }

    /**
     * 读取国家修改状态
     */
    fun getCountryLanguageStatus(): String? {
        // Reads a string status from "user_center" that putCountryLanguageStatus writes, with an
        // empty-string default when unset.
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_country_language_status",
            ""
        )
    }

    /**
     * 设置国家修改状态
     */
    fun putCountryLanguageStatus(country: String?) {
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_country_language_status",
            country
        )
    }

    /**
     * 获取用户头像地址
     */
    fun getHeadImgUrl(): String? {
        // The avatar address is a plain string in "user_center", separate from the Parcelable
        // written by putUserInfo.
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_head_img_url",
            ""
        )
    }

    /**
     * 设置用户头像地址
     */
    fun putHeadImgUrl(imgUrl: String?) {
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_user_center_head_img_url",
            imgUrl
        )
    }

    /**
     * 读取 AWS授权
     */
    fun <T : Parcelable?> getAWSAuthModel(key: String,
                                          tClass: Class<T>,
                                          defaultValue: T? = null): T? {
        // The caller's key is appended with no separator: key "42" reads
        // "key_home_aws_auth_model42". The getter finds a model only when given the same key
        // string the setter used.
        return MMkvUtil.getInstance().getParcelable(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_aws_auth_model" + key,
            tClass,
            defaultValue
        )
    }

    /**
     * 设置 AWS授权
     */
    fun putAWSAuthModel(key: String, value: Parcelable?) {
        // Each distinct key gets its own entry in "home", and a null value is forwarded without
        // removing the entry.
        MMkvUtil.getInstance().putParcelable(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_aws_auth_model" + key,
            value
        )
    }

    /**
     * 获取 AWS授权时间戳
     */
    fun getAWSAuthTime(): Long {
        // A single timestamp shared by all AWS auth models, since this key has no per-model
        // suffix. Returns 0 when it has never been set.
        return MMkvUtil.getInstance().getLong(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_aws_auth_time",
            0
        )
    }

    /**
     * 设置 AWS授权时间戳
     */
    fun putAWSAuthTime(mTime: Long?) {
        MMkvUtil.getInstance().putLong(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_aws_auth_time",
            mTime
        )
    }

    /**
     * 获取 AWS鉴权token值
     */
    fun getAWSAuthToken(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_aws_auth_token",
            ""
        )
    }

    /**
     * 设置 AWS鉴权token值
     */
    fun putAWSAuthToken(imgUrl: String?) {
        // The imgUrl parameter carries the value written under the AWS auth token key in "home".
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_aws_auth_token",
            imgUrl
        )
    }

    /**
     * 读取当前切换的语言
     */
    fun getCurrentLanguage(): String? {
        // Kept in "home" under its own key, separate from the "user_center" entry read by
        // getCountryLastLang. The two can hold different values.
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_current_language",
            ""
        )
    }

    /**
     * 设置当前切换的语言
     */
    fun putCurrentLanguage(language: String?) {
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("home"),
            "key_home_current_language",
            language
        )
    }

    /**
     * 保存wifi的ssid值
     */
    fun putWifiSSIDValue(mSSID: String?) {
        // The SSID is a single string in the "device_setting" store, and each call replaces the
        // previous value under the same key.
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("device_setting"),
            "key_device_setting_wifi_ssid",
            mSSID
        )
    }

    /**
     * 读取wifi的ssid值
     */
    fun getWifiSSIDValue(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("device_setting"),
            "key_device_setting_wifi_ssid",
            ""
        )
    }

    /**
     * 读取 key 对应的日期
     */
    fun getTodayDate(key: String): String? {
        // The full key is "key_udpate_tag_" + key in "controller". The no-argument overload uses
        // "key_udpate_log_tag_" instead, so the two overloads never read each other's entry.
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("controller"),
            "key_udpate_tag_" + key,
            ""
        )
    }

    /**
     * 存储 key 对应的日期
     */
    @JvmStatic
    fun putTodayDate(key: String, date: String?) {
        // Writes under "key_udpate_tag_" + key, the same key the one-argument getTodayDate builds.
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("controller"),
            "key_udpate_tag_" + key, date
        )
    }

    /**
     * 读取上次关闭直播页面的时间
     */
    fun getStopLiveViewTimestamp(key: String): Long {
        // Returns 0 when no timestamp was stored for this key.
        return MMkvUtil.getInstance().getLong(
            ModuleMMKv.getInstance().mmkv("controller"),
            "key_stop_live_view_tag_" + key,
            0
        )
    }

    /**
     * 存储最后一次关闭直播页面的时间
     */
    fun putStopLiveViewTimestamp(key: String?, timeStamp: Long) {
         // key is nullable, and Kotlin string concatenation turns null into the text "null". So
         // putStopLiveViewTimestamp(null, t) writes "key_stop_live_view_tag_null", which
         // getStopLiveViewTimestamp("null") reads.
         MMkvUtil.getInstance().putLong(
            ModuleMMKv.getInstance().mmkv("controller"),
             "key_stop_live_view_tag_" + key,
             timeStamp
        )
    }

    /**
     * 存储 google token
     */
    fun putGoogleToken(token: String?) {
        // Kept in "user_center" under its own key, separate from the entry used by putToken.
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_google_token",
            token
        )
    }

    /**
     * 读取 google token
     */
    fun getGoogleToken(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_google_token",
            ""
        )
    }

    /**
     * 存储通知 id
     */
    fun putNotificationChannelId(channelID: String?) {
        // Stores the channel id string in "user_center"; getNotificationChannelId returns an
        // empty-string default when unset.
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_notification_channel_id",
            channelID
        )
    }

    /**
     * 读取通知 id
     */
    fun getNotificationChannelId(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_notification_channel_id",
            ""
        )
    }

    /**
     * 存储通知铃声
     */
    fun putNotificationRing(ring: String?) {
        // The ring name is a plain string, read back by getNotificationRing from the same store
        // and key.
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_notification_ring_name",
            ring
        )
    }

    /**
     * 读取通知铃声
     */
    fun getNotificationRing(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "key_notification_ring_name",
            ""
        )
    }

    /**
     * 获取应用启动的次数
     */
    fun getAppStartTime(): Int {
        // Defaults to 1, not 0, so a count that was never written reads as 1. setAppStartTime
        // stores whatever count the caller passes, so incrementing is up to the caller.
        return MMkvUtil.getInstance().getInt(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "app_start_time",
            1
        )
    }

    /**
     * 设置应用启动的次数
     */
    fun setAppStartTime(appStartTime: Int) {
        MMkvUtil.getInstance().putInt(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "app_start_time",
            appStartTime
        )
    }

    /**
     * 更新应用版本 int
     */
    fun setVersionInt(version: Int) {
        MMkvUtil.getInstance().putInt(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "app_version_int",
            version
        )
    }

    /**
     * 获取应用版本 int
     */
    fun getVersionInt(): Int {
        // Returns 0 when setVersionInt has never run, which a caller can compare against the
        // current version.
        return MMkvUtil.getInstance().getInt(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "app_version_int",
            0
        )
    }

    /**
     * The last evaluate time and last evaluate version are independent entries in "user_center",
     * each defaulting to 0 when unset.
     */
    fun getLastEvaluateTime(): Long {
        return MMkvUtil.getInstance().getLong(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "MK_LAST_EVALUATE_TIME",
            0
        )
    }

    fun setLastEvaluateTime(time: Long) {
        MMkvUtil.getInstance().putLong(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "MK_LAST_EVALUATE_TIME",
            time
        )
    }

    /**
     * Returns false until setPrivacy(true) has been stored.
     */
    fun getPrivacy(): Boolean {
        return MMkvUtil.getInstance().getBoolean(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "MK_KEY_USER_PRIVACY",
            false
        )
    }

    fun setPrivacy(isAgree: Boolean) {
        MMkvUtil.getInstance().putBoolean(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "MK_KEY_USER_PRIVACY",
            isAgree
        )
    }

    /**
     * Stored separately from setLastEvaluateTime, so recording both needs two calls.
     */
    fun setLastEvaluateVersion(lastEvaluateVersion: Int) {
        MMkvUtil.getInstance().putInt(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "MK_LAST_EVALUATE_VERSION",
            lastEvaluateVersion
        )
    }

    fun getLastEvaluateVersion(): Int {
        return MMkvUtil.getInstance().getInt(
            ModuleMMKv.getInstance().mmkv("user_center"),
            "MK_LAST_EVALUATE_VERSION",
            0
        )
    }

    /**
     * 读取意见反馈列表
     */
    @JvmStatic
    fun <T> getFeedbackTypeList(clazz: Class<Array<T>>): Array<T>? {
        // Same flow as getCountryInfoList, in "user_center" under the feedback-type key. A missing
        // or unparseable entry gives null.
        return try {
            val mk =
                ModuleMMKv.getInstance().mmkv("user_center")
            val deviceString = MMkvUtil.getInstance().getString(
                mk, "key_user_center_feed_back_type_list"
            ) ?: return null
            Gson().fromJson(deviceString, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 存储意见反馈列表
     */
    @JvmStatic
    fun <T> putFeedbackTypeList(deviceList: List<T>?) {
        try {
            val mk =
                ModuleMMKv.getInstance().mmkv("user_center")
            // Only null removes the key. An empty list is stored as "[]", as in
            // putCountryInfoList. The deviceList parameter holds feedback types here.
            if (deviceList == null) {
                MMkvUtil.getInstance().remove(
                    mk,
                    "key_user_center_feed_back_type_list"
                )
                return
            }
            val json = Gson().toJson(deviceList)
            MMkvUtil.getInstance().putString(
                mk,
                "key_user_center_feed_back_type_list",
                json
            )
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }


    /**
     * 设置开发者日志开启关闭
     */
    fun setLogViewEnable(enable:Boolean) {
        // Writes through the handle returned by mmkv(...) rather than through MMkvUtil.
        // getLogViewEnable reads through the same handle and key, so the pair stays consistent.
        ModuleMMKv.getInstance().mmkv("device_setting")
            .putBoolean("MK_KEY_LOG_VIEW_ENABLE",enable)
    }

    /**
     * 获取开发者日志开启关闭
     */
    fun getLogViewEnable():Boolean {
        // Returns false when the flag was never set.
        return ModuleMMKv.getInstance().mmkv("device_setting")
            .getBoolean("MK_KEY_LOG_VIEW_ENABLE",false)
    }

    fun getLastLiveHomeTime(pid: String?):Long{
        // TextUtils.isEmpty is true for both null and an empty pid, so both return 0 without
        // touching the store. For example, pid "p1" reads "MK_KEY_AUTO_UNLOCK_LAST_TIME_p1" from
        // "aegis_auto_unlock".
        if (TextUtils.isEmpty(pid)){
            return 0
        }
        return MMkvUtil.getInstance().getLong(
            ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"),
            "MK_KEY_AUTO_UNLOCK_LAST_TIME_"+pid,
            0
        )
    }

    fun setLastLiveHomeTime(pid: String?, time: Long){
        // A null or empty pid is ignored silently, so nothing is written and a later
        // getLastLiveHomeTime returns 0.
        if (TextUtils.isEmpty(pid)){
            return
        }
        MMkvUtil.getInstance().putLong(
            ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"),
            "MK_KEY_AUTO_UNLOCK_LAST_TIME_"+pid,
            time
        )
    }

    /**
     * Defaults to true, so the long-press guide counts as enabled until putEventListGuide(false)
     * is stored.
     */
    fun getEventListGuideTip(): Boolean {
        return MMkvUtil.getInstance().getBoolean(
            ModuleMMKv.getInstance().mmkv("event_center"),
            "MK_KEY_EVENT_LIST_LONG_PRESS_GUIDE",true)
    }

    @JvmStatic
    fun putEventListGuide(enableShow: Boolean){
        MMkvUtil.getInstance().putBoolean(
            ModuleMMKv.getInstance().mmkv("event_center"),
            "MK_KEY_EVENT_LIST_LONG_PRESS_GUIDE",
            enableShow)
    }

    /**
     * 读取检测更新更新文件日志的日期
     */
    fun getTodayDate(): String? {
        // A fixed key with no caller suffix, distinct from both "key_udpate_tag_" + key and
        // "key_udpate_app_tag_".
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("controller"),
            "key_udpate_log_tag_",
            ""
        )
    }

    /**
     * 设置检测更新更新日志
     */
    fun putTodayDate(date: String?) {
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("controller"),
            "key_udpate_log_tag_",
            date
        )
    }

    /**
     * 设置检测更新更新app的日期
     */
    fun putAppUpdateDate(date: String?) {
        // The app-update date has its own key in "controller", so it is tracked separately from
        // the log-update date.
        MMkvUtil.getInstance().putString(
            ModuleMMKv.getInstance().mmkv("controller"),
            "key_udpate_app_tag_",
            date
        )
    }

    /**
     * 读取检测更新更新app的日期
     */
    fun getAppUpdateDate(): String? {
        return MMkvUtil.getInstance().getString(
            ModuleMMKv.getInstance().mmkv("controller"),
            "key_udpate_app_tag_",
            ""
        )
    }
    
    /**
     * The URL itself is the key in the "home" store and shares that namespace with the fixed keys
     * above. Returns 0L when no time is stored for the URL.
     */
    fun getSnapshotSaveTime(url: String): Long {
        return MMkvUtil.getInstance().getLong(
            ModuleMMKv.getInstance().mmkv("home"),
            url, 0L
        )
    }

    @JvmStatic
    fun putSnapshotSaveTime(url: String, time: Long?) {
        // time is a nullable Long forwarded unchanged, and the URL is used verbatim as the key, so
        // reads must pass the identical string.
        MMkvUtil.getInstance().putLong(
            ModuleMMKv.getInstance().mmkv("home"),
            url, time
        )
    }
}
