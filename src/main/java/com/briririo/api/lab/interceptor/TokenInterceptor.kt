/*
 * Inspects each response after it arrives without consuming its body, and always returns the
 * original response. The whole body is buffered, and a cloned copy of the buffer is decoded as
 * text. An empty text body with a logged-in ticket re-registers the user, ota and store-authorize
 * domains in UrlConfig for later requests. A non-empty body is parsed as BaseResp, and code 505 or
 * 506 broadcasts an exit-to-login intent carrying the server's msg.
 */
package com.briririo.api.lab.interceptor

import android.content.Intent
import android.text.TextUtils

import com.briririo.api.lab.net.UrlConfig
import com.briririo.base.userdata.BriririoFramework
import com.briririo.smarthome.data.BaseResp
import com.google.gson.Gson
import com.vlog.ViseLog

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response

class TokenInterceptor : Interceptor {

    companion object {
        /**
         * This is the fallback charset when the response declares none.
         */
        private val UTF8 = Charset.forName("utf-8")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val response = chain.proceed(request)

        val responseBody = response.body

        if (responseBody == null) {
            ViseLog.e("responseBody is Empty")
            return response
        }

        val source = responseBody.source()
        // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's buffer. Reading
        // a clone of that buffer leaves the original bytes for the downstream consumer.
        source.request(Long.MAX_VALUE)

        val buffer = source.buffer

        var charset: Charset? = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            // charset(UTF8) returns the declared charset, or UTF8 when none is declared.
            charset = contentType.charset(UTF8)
        }
        if (charset == null) return response

        val bodyStr = buffer.clone().readString(charset)

        if (!isText(contentType)) {
            ViseLog.i("ContentType is not text")
            return response
        }

        if (TextUtils.isEmpty(bodyStr)) {
            ViseLog.e("bodyStr is empty")
            ViseLog.e("请求URL为：" + request.url.encodedPath)
            val tokenVo = BriririoFramework.getInstance().ticket
            if (tokenVo != null) {
                ViseLog.e("属于已登录的URL请求异常，重新填充url, 下次请求生效")
                // orEmpty() registers an empty string for any ticket field that is null.
                UrlConfig.addDomainUrl("user_domain", tokenVo.svr.orEmpty())
                UrlConfig.addDomainUrl("ota_domain", tokenVo.otaUrl.orEmpty())
                UrlConfig.addDomainUrl("store_authorize_domain", tokenVo.oauthUrl.orEmpty())
            }
            return response
        }

        //如果BaseResp中的code值等于505或者506，则发送广播退出到登录页
        var bResp: BaseResp? = null
        try {
            // A parse failure is only logged. bResp stays null, so the else branch logs the raw
            // body and returns.
            bResp = Gson().fromJson(bodyStr, BaseResp::class.java)
        } catch (e: Exception) {
            ViseLog.e(e.message)
        }

        if (bResp != null) {
            // Only these two codes trigger the broadcast, and the response itself is still
            // returned unchanged.
            if (bResp.code == 505 || bResp.code == 506) {
                val exitIntent = Intent()
                exitIntent.action = "com.briririo.smarthome.exit_to_login"
                exitIntent.putExtra("com.briririo.smarthome.extra_exit_to_login_msg", bResp.msg)
                UrlConfig.senBroadCast(exitIntent)
                return response
            }
        } else {
            ViseLog.i("bodyStr: $bodyStr")
            return response
        }

        return response
    }

    /**
     * 判断返回内容是否是文本的内容
     */
    private fun isText(mediaType: MediaType?): Boolean {
        // A missing content type is treated as text, so such bodies are still parsed.
        if (mediaType == null) return true
        return if (mediaType.type == "text") {
            true
        } else mediaType.subtype == "json"

    }
}
