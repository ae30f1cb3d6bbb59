/*
 * Builds a query string from a parameter map and signs it as the MD5 of that string followed by a
 * secret.
 */
package com.briririo.smarthome.common

import android.text.TextUtils
import com.briririo.cipher.MD5
import java.io.UnsupportedEncodingException

object SignUtil {
    /**
     * Keeps the map's own iteration order, with no sorting, and drops null or empty values: {a=1,
     * b=, c=3} gives a=1&c=3, and an empty map gives an empty string.
     */
    fun getParamString(paramMap: Map<String, String>): String {
        if (paramMap.isEmpty()) {
            return ""
        }
        val paramBuf = StringBuffer()
        val keys: List<String> = java.util.ArrayList<String>(paramMap.keys)
        for (i in keys.indices) {
            val key = keys[i]
            val value = paramMap[key]
            if (!TextUtils.isEmpty(value)) {
                // Checking the buffer avoids a leading & when the first keys were skipped.
                if (i != 0 && paramBuf.isNotEmpty()) {
                    paramBuf.append("&")
                }
                paramBuf.append(key).append("=").append(value)
            }
        }
        return paramBuf.toString()
    }

    fun getSign(
        paramMap: Map<String, String>,
        charset: String?, secret: String
    ): String {
        val query = getParamString(paramMap)
        return doSign(query, secret, charset)
    }

    private fun doSign(text: String, key: String, charset: String?): String {
        val paramStr = text + key
        var signEncode = ""
        // If the MD5 call throws, the stack trace is printed and an empty sign is returned.
        try {
            signEncode = MD5.getMD5(paramStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return signEncode
    }

    private fun getContentBytes(content: String, charset: String?): ByteArray {
        return if (charset == null || "" == charset) {
            content.toByteArray()
        } else try {
            content.toByteArray(charset(charset))
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }
}
