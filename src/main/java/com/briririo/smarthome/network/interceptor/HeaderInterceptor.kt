/*
 * Adds common headers to each outgoing request that passes through this OkHttp interceptor,
 * choosing between two header sets by URL path. Paths containing "/sdk/" get a signed set built
 * from a fresh nonce, a seconds timestamp and an app secret read from manifest metadata. All other
 * paths get fixed identity headers plus the stored login token. Both sets share language, version,
 * package and platform values, and the request then continues down the chain.
 */
package com.briririo.smarthome.network.interceptor

import android.content.pm.PackageManager
import android.os.Build
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.common.SignUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 公共请求配置
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder
        // If getPackageInfo yields null, the safe call gives null and toString turns it into the
        // text "null", which is then sent unchanged.
        val packageNameRef = AppUtil.getPackageInfo(UrlConfig.mApplication)?.packageName.toString() //包名
        // Any variant package is collapsed to the base name, e.g. "com.briririo.smarthome.debug"
        // becomes "com.briririo.smarthome".
        val packageName = if (packageNameRef.contains("com.briririo.smarthome")) {
            "com.briririo.smarthome"
        } else {
            packageNameRef
        }

        val request = chain.request()
        //判断是否有需要签名校验的数据接口
        if (request.url.encodedPath.contains("/sdk/")) {
            // The timestamp is in whole seconds, e.g. 1700000000123 ms becomes 1700000000, stored
            // as Int.
            val timestamp = (System.currentTimeMillis() / 1000).toInt()
            val packageInfo = UrlConfig.mApplication.packageManager
                .getApplicationInfo(
                    UrlConfig.mApplication.packageName,
                    PackageManager.GET_META_DATA
                )
            val appsecret = packageInfo.metaData.getString("com.briririo.smarthome.appsecret")
            val nonce = AppUtil.getRandomString(8)
            // LinkedHashMap keeps insertion order, so nonce precedes timestamp when SignUtil walks
            // the map.
            val parameter: MutableMap<String, String> = LinkedHashMap()
            parameter["nonce"] = nonce
            parameter["timestamp"] = timestamp.toString()
            // A missing metadata entry signs with an empty secret instead of failing.
            val sign = SignUtil.getSign(parameter, "utf-8", appsecret?:"")
            // Because header() replaces existing values, these override any same-named headers the
            // caller set; the sent nonce and timestamp are exactly the signed ones.
            builder = request.newBuilder()
                .header("lang", AppUtil.getLang(UrlConfig.mApplication)) //语言
                .header("appVersion", AppUtil.getVersionName(UrlConfig.mApplication))
                .header("nonce", nonce)
                .header("appPackage", packageName)
                .header("platform", "2")
                .header("sign", sign)
                .header("timestamp", timestamp.toString())
                .header("mobileModelType", "${Build.BRAND} ${Build.MODEL} ${Build.VERSION.RELEASE}")
        } else {
            // The token falls back to an empty string, so the header is present even when logged
            // out.
            builder = request.newBuilder()
                .header("lang", AppUtil.getLang(UrlConfig.mApplication)) //语言
                .header("appVersion", AppUtil.getVersionName(UrlConfig.mApplication))
                .header("appPackage", packageName)
                .header("corp", "Briririo")
                .header("platform", "2")
                .header("appId", "smart")
                .header(
                    "token",
                    MKDataUtil.getToken() ?: ""
                )
        }

        return chain.proceed(builder.build())
    }
}
