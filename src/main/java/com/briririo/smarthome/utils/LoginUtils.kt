/*
 * Uses the current session's user info and the stored token to report login state and to build
 * user fields and server addresses. Whenever a field is null or empty, it falls back to a built-in
 * default. Each getter calls Session.getUserInfo again, so results follow whichever session is
 * current at call time, and most of them also log the whole user info record. The object itself
 * holds no state.
 */
package com.briririo.smarthome.utils

import android.content.Context
import android.text.TextUtils
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.base.userdata.BriririoFramework
import com.briririo.smarthome.Session
import com.vlog.ViseLog

object LoginUtils {
    /**
     * 是否登陆了
     */
    fun isLogin(context: Context): Boolean {
        val mToken = MKDataUtil.getToken()
        // Login is decided only by the stored token being non-null and non-empty; the session's
        // user info is not consulted here.
        return mToken != null && !TextUtils.isEmpty(mToken)
    }

    /**
     * 获取用户id
     */
    fun getUserID(): String? {
        val userInfo = Session.getUserInfo()
        ViseLog.i("userInfoResult = $userInfo")
        return userInfo?.uid
    }

    /**
     * 获取用户account
     */
    fun getUserAccount(context: Context): String? {
        val userInfo = Session.getUserInfo()
        ViseLog.i("userInfoResult = $userInfo")
        return userInfo?.account
    }

    /**
     * 获取用户国家ID
     */
    fun getUserCountryID(): String {
        val userInfo = Session.getUserInfo()
        ViseLog.i("userInfoResult = $userInfo")
        // A null user info or a null identity becomes "", so the result is never null; the branch
        // below returns the same value either way.
        val userCountryID = userInfo?.identity ?: ""
        return if (userCountryID.isEmpty()) {
            ""
        } else {
            userCountryID
        }
    }

    /**
     * 获取OTA升级URL
     */
    fun getOTABaseUrl(context: Context): String {
        val userInfo = Session.getUserInfo()
        ViseLog.i("userInfoResult = $userInfo")
        var otaBaseUrl = userInfo?.otaUrl ?: ""
        //如果为空就走这个
        val defaultServerUrl = "http://ota.vendor-cloud.example:4080/vendor-admin/ota/version/SmartCam-PT/010320/2/newest"
        // An empty or missing otaUrl falls back to the fixed default address; any other value is
        // returned unchanged.
        otaBaseUrl = if (otaBaseUrl.isEmpty()) defaultServerUrl else otaBaseUrl
        return otaBaseUrl
    }

    /**
     * 获取服务器站点
     */
    @JvmStatic
    fun getServerSite(): String {
        val userInfo = Session.getUserInfo()
        ViseLog.i("userInfoResult = $userInfo")
        var site = userInfo?.site ?: ""
        //如果为空就走这个
        val defaultServerUrl = "us"
        // For example, an empty site becomes "us", while a site of "eu" stays "eu".
        site = site.ifEmpty { defaultServerUrl }
        return site
    }

    /**
     * 静态资源Host
     */
    fun getStaticResHost(context: Context): String? {
        val userInfo = Session.getUserInfo()
        ViseLog.i("userInfoResult = $userInfo")
        var stringHost = userInfo?.staticUrl ?: ""
        if (stringHost.isEmpty()) {
            // A host is chosen only when staticUrl is empty: serverEnv 1 and 2 each pick their own
            // host, and any other value picks the default one.
            val apiHost = when (BriririoFramework.getInstance().serverEnv()) {
                1 -> "rdus.vendor-cloud.example"
                2 -> "rd.vendor-cloud.example"
                else -> "www.vendor-cloud.example"
            }
            stringHost = "https://$apiHost/smart-frontend"
            // The replace turns the path "smart-frontend" into "smart-res".
            stringHost = stringHost.replace("frontend", "res")
        }
        return stringHost
    }


    fun getServerFileBaseUrl(): String {
        val userInfo = Session.getUserInfo()
        val svr = userInfo?.svr
        return if (svr.isNullOrEmpty()) {
            "https://www.vendor-cloud.example/smart-global/api/file/download?filePath="
        } else {

            "${svr}api/file/download?filePath="
        }
    }

    /**
     * 获取服务器Host（去掉协议和路径部分）
     */
    fun getServerBaseHost(): String {
        val userInfo = Session.getUserInfo()
        val svr = userInfo?.svr
        if (userInfo == null || svr.isNullOrEmpty()) {
            return "www.vendor-cloud.example"
        }
        val substring: String =
            svr.replace("https://", "").replace("http://", "")

        val index = substring.indexOf("/")

        // The text before the first slash is kept, so "a.b/x/" yields "a.b", while an svr with no
        // slash after the scheme yields "".
        return if (index != -1) {
            substring.substring(0, index)
        } else {
            ""
        }
    }


}
