/*
 * Adds client-identification headers to every outgoing request and then passes the rebuilt request
 * down the chain. Requests whose path contains "/sdk/" get a signed header set. That set holds a
 * fresh nonce, a timestamp, and a sign computed by SignUtil from those two values and an app
 * secret read from the manifest meta-data. All other requests get fixed corp and appId values plus
 * the stored token instead. Both sets carry lang, appVersion, appPackage, platform "2", the OS
 * release and the device brand and model. header() replaces any existing header of the same name.
 */
package com.briririo.api.lab.interceptor

import android.content.pm.PackageManager
import android.os.Build

import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.common.SignUtil
import com.briririo.smarthome.common.AppUtil

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // If getPackageInfo returns null, toString() on the null yields the text "null". Any name
        // containing the base id, for example "com.briririo.smarthome.debug", is reported as the
        // base id.
        var pkName = AppUtil.getPackageInfo(UrlConfig.mApplication)?.packageName.toString()
        if (pkName.contains("com.briririo.smarthome"))
            pkName = "com.briririo.smarthome"

        val builder: Request.Builder
        //添加签名头
        if (request.url.encodedPath.contains("/sdk/")) {
            // This is seconds since the epoch, truncated to Int.
            val timestamp = (System.currentTimeMillis() / 1000).toInt()
            // The signature covers only nonce and timestamp, in that insertion order. The same two
            // values are also sent as headers.
            val map = LinkedHashMap<String, String>()
            val metaData = UrlConfig.mApplication.packageManager
                    .getApplicationInfo(UrlConfig.mApplication.packageName, PackageManager.GET_META_DATA).metaData
            // A missing secret entry gives null, which becomes an empty string when passed to
            // getSign.
            val secret = metaData.getString("com.briririo.smarthome.appsecret")

            val nonce = AppUtil.getRandomString(8)
            map["nonce"] = nonce
            map["timestamp"] = timestamp.toString()

            val sign = SignUtil.getSign(map, "utf-8", secret?: "")
            builder = request.newBuilder()
                    .header("lang", AppUtil.getLang(UrlConfig.mApplication))
                    .header("appVersion", AppUtil.getVersionName(UrlConfig.mApplication))
                    .header("nonce", nonce)
                    .header("appPackage", pkName)
                    .header("platform", "2")
                    .header("platformVersion", Build.VERSION.RELEASE)
                    .header("sign", sign)
                    .header("timestamp", timestamp.toString())
                    .header("mobileModelType", Build.BRAND + " " + Build.MODEL)

        } else {
            // Non-sdk requests are not signed; the token header is an empty string when MKDataUtil
            // has none.
            builder = request.newBuilder()
                    .header("lang", AppUtil.getLang(UrlConfig.mApplication))
                    .header("appVersion", AppUtil.getVersionName(UrlConfig.mApplication))
                    .header("appPackage", pkName)
                    .header("corp", "ExampleCorp")
                    .header("platform", "2")
                    .header("appId", "smart")
                    .header("platformVersion", Build.VERSION.RELEASE)
                    .header("mobileModelType", Build.BRAND + " " + Build.MODEL)
                    .header("token", MKDataUtil.getToken() ?: "")
        }
        return chain.proceed(builder.build())
    }
}
