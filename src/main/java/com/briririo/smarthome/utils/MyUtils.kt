/*
 * Keeps an app-wide identifier in the "sp_unique_info" SpCache store and strips non-digits from
 * version strings. The identifier is regenerated through AppUtil.getIMEI and written back whenever
 * the cached value fails its checks.
 */
package com.briririo.smarthome.utils

import android.content.Context
import android.text.TextUtils
import com.briririo.cache.SpCache
import com.briririo.smarthome.common.AppUtil
import java.util.regex.Pattern

object MyUtils {


    /**
     * 获取app唯一id，缓存值无效时重新生成并保存
     */
    fun getMyIMEI(context: Context): String {
        val spCache = SpCache(context, "sp_unique_info")
        var value = spCache.get("sp_value_uni", "")
        // A cached value is kept only if it is non-empty, exactly 32 characters long and free of
        // "-"; for example, a 36-character value fails the length check and is replaced and
        // stored.
        if (!TextUtils.isEmpty(value)) {
            if (value.length == 32) {
                if (value.contains("-")) {
                    value = AppUtil.getIMEI()
                    spCache.put("sp_value_uni", value)
                }
            } else {
                value = AppUtil.getIMEI()
                spCache.put("sp_value_uni", value)
            }
        } else {
            value = AppUtil.getIMEI()
            spCache.put("sp_value_uni", value)
        }
        return value
    }


    /**
     * 从app版本号中截取数字
     */
    fun getAppVersionInt(appVersion: String): String? {
        if (appVersion.isEmpty()) return null
        //过滤出数字
        var appVersionDistance: String = Pattern.compile("[^0-9]").matcher(appVersion).replaceAll("")
        appVersionDistance = appVersionDistance.trim()
        return appVersionDistance
    }

}
