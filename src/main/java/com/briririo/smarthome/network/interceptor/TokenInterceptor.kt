/*
 * Reads each response body without consuming it, so it can inspect server replies before they
 * reach the caller. The body is fully buffered and a clone is decoded, leaving the original bytes
 * for downstream parsing. An empty text body while a user and token are stored re-registers three
 * domain URLs from the stored user info. A parsable body whose code is 505 or 506 sends the
 * exit-to-login broadcast with the server message. Every path returns the original response
 * untouched.
 */
package com.briririo.smarthome.network.interceptor

import android.content.Intent
import android.text.TextUtils
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.data.BaseResp
import com.briririo.smarthome.data.UserInfoResult
import com.vlog.ViseLog
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import java.nio.charset.Charset

/**
 * @ClassName TokenInterceptor
 * @Description token检测
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        //处理请求
        val response = chain.proceed(request)

        //响应预处理
        val responseBody = response.body
        if (responseBody == null) {
            ViseLog.e("responseBody is Empty")
            return response
        }
        val source = responseBody.source()
        // Requesting Long.MAX_VALUE bytes pulls the whole body into the buffer.
        source.request(Long.MAX_VALUE)
        // Reading a clone of this buffer leaves the original unread for the caller.
        val buffer = source.buffer
        var charset = UTF8
        val contentType = responseBody.contentType()
        // The charset comes from the Content-Type when it names one; otherwise UTF-8 is used.
        if (contentType != null) {
            charset = contentType.charset(UTF8)
        }

        if (charset == null) {
            return response
        }

        //请求结果
        val bodyStr = buffer.clone().readString(charset)
        // The body has already been decoded at this point, but only text-like types go on to be
        // checked.
        if (!isText(contentType)) {
            ViseLog.i("ContentType is not text")
            return response
        }

        //请求结果为空
        if (TextUtils.isEmpty(bodyStr)) {
            ViseLog.e("bodyStr is empty")
            ViseLog.e("请求URL为：${request.url.encodedPath}")
            val userInfoResult =
                MKDataUtil.getUserInfo(UserInfoResult::class.java)
            // Domains are refreshed only when both stored user info and a token exist; each
            // missing URL is registered as an empty string.
            if (userInfoResult != null && MKDataUtil.getToken() != null) {
                ViseLog.e("属于已登录的URL请求异常，重新填充url, 下次请求生效")
                UrlConfig.addDomainUrl(
                    "user_domain",
                    userInfoResult.svr ?: ""
                )
                UrlConfig.addDomainUrl(
                    "ota_domain",
                    userInfoResult.otaUrl ?: ""
                )
                UrlConfig.addDomainUrl(
                    "store_authorize_domain",
                    userInfoResult.oauthUrl ?: ""
                )
            }

            return response
        }

        //判断结果是否为token失效提示
        val baseResponse = try {
            // Any JSON parse exception is logged and yields null, leaving the response unchanged.
            GsonUtil.gson().fromJson(bodyStr, BaseResp::class.java)
        } catch (e: Exception) {
            ViseLog.e(e.message)
            null
        }

        if (baseResponse == null) {
            ViseLog.i("bodyStr: $bodyStr")
            return response
        }

        //通知登录失效
        if (baseResponse.code == 505 || baseResponse.code == 506) {
            // The broadcast only notifies listeners; the response itself is still returned as
            // normal.
            val intent = Intent()
            intent.action = "com.briririo.smarthome.exit_to_login"
            intent.putExtra("com.briririo.smarthome.extra_exit_to_login_msg", baseResponse.msg)
            UrlConfig.senBroadCast(intent)
        }

        return response
    }

    private fun isText(mediaType: MediaType?): Boolean {
        if (mediaType == null) {
            return true
        }
        if (mediaType.type == "text") {
            return true
        }
        return mediaType.subtype == "json"
    }

    companion object {

        private val UTF8 = Charset.forName("utf-8")
    }
}
