/*
 * Builds, encrypts and later reads back a state token for the Alexa app, and turns the query of an
 * incoming Uri into a web page link. generateState makes "Android.<millis><random>&esp=<esp>",
 * encrypts it with the common AES key and IV, then swaps URL-unsafe characters.
 * parseAlexToBriririoAppLink undoes those steps in reverse order, checks the embedded time and
 * copies the esp part into the link. Both directions must use the same key, IV and character
 * mapping, or the state is left out of the link.
 */
package com.briririo.smarthome.devicesetting.alex

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.briririo.api.lab.net.UrlConfig
import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.p2p.tutk.ApiP2pCmdApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog
import java.security.SecureRandom

/**
 * alexa app's package name
 */
private const val ALEXA_PACKAGE_NAME = "com.amazon.dee.app"

/**
 * 开始跳转的alexa版本
 */
private const val REQUIRED_MINIMUM_VERSION_CODE = 866607211

class AlexViewModel : BaseViewModel() {

    /**
     * 将Alexa传过来的参数解析为完整的链接
     * @param uri transfer alexa's info to url
     * @param context Context
     */
    fun parseAlexToBriririoAppLink(uri: Uri, context: Context): String {
        ViseLog.i("--AlexaToBriririoAppLink:$uri")

        // Every query parameter except "state" is copied into the link, with its value URL
        // encoded.
        val url = StringBuilder(LoginUtils.getStaticResHost(context).toString() + "third-party-integrations/index.html?")

        val keys = uri.queryParameterNames

        for (key in keys) {

            if (key != "state") {
                url.append(key).append("=").append(Uri.encode(uri.getQueryParameter(key))).append("&")
            } else {
                // A state that fails to decode, decrypt or parse is logged and skipped, so the
                // link is still built, only without esp.
                val stateBefore = uri.getQueryParameter(key) ?: continue
                try {
                    val decodeState = decodeBase64(stateBefore)
                    ViseLog.i("--base64 decode：$stateBefore")

                    //解密后的state
                    val decryptState = decryptState(decodeState)
                    ViseLog.i("--decrypt state：$decryptState")

                    //校验state中的时间戳
                    val stateValid = stateValid(decryptState)
                    // Appends the text after the first '&' of the decrypted state, for example
                    // "esp=ABC", as it stands.
                    if (stateValid) {
                        //有效,将esp参数加入链接中
                        url.append(getEsp(decryptState)).append("&")
                    }
                } catch (e: Exception) {
                    ViseLog.e(e)
                }
            }
        }
        // Fixed parameters go last, and every earlier parameter ends with '&', so theme=dark
        // closes the query without a trailing separator.
        url.append("lang=${AppUtil.getLang(UrlConfig.mApplication)}&")
            .append("timestamp=${System.currentTimeMillis()}&")
            .append("theme=dark")
        return url.toString()
    }

    /**
     * 检查手机上是否有Alexa并且版本支持deeplink
     * @return true 存在并且版本支持可以跳转
     */
    fun doesAlexaAppInstalledAndSupportAppLink(context: Context): Boolean {
        try {
            val packageInfo = context.packageManager.getPackageInfo(ALEXA_PACKAGE_NAME, 0)
            // On API 28 and up, the installed version must be strictly above
            // REQUIRED_MINIMUM_VERSION_CODE; on older releases any installed version counts. A
            // missing package throws NameNotFoundException and the method returns false.
            return if (Build.VERSION.SDK_INT >= 28) {
                packageInfo.longVersionCode > REQUIRED_MINIMUM_VERSION_CODE
            } else {
                packageInfo != null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ViseLog.e(e.message)
        }
        return false
    }

    /**
     * 生成state
     *
     * @param esp esp addr
     * @return state
     */
    fun generateState(esp: String): String {
        val random = SecureRandom()
        // stateValid later reads the 13 digits that follow "Android." as the millisecond time; the
        // random digits come after them, before '&'.
        val mIdentify = "Android." + System.currentTimeMillis() + java.lang.Math.abs(random.nextLong())
        val state = "${mIdentify}&esp=$esp"
        val encrypt = encryptState(state)
        ViseLog.i("--生成state：$encrypt")
        val base64state = encodeBase64(encrypt)
        ViseLog.i("--Base64State：$base64state")
        return base64state
    }

    /**
     * 加密state
     * @return 加密后的state
     */
    private fun encryptState(state: String): String {
        // Uses the same key and IV as decryptState, so only states made this way decrypt.
        return AesUtil.encryptWithIvHexStr(
            state,
            EncryptUtil.getInstance().getCommonKey(ApiP2pCmdApplication.getApplication()),
            EncryptUtil.getInstance().getCommonKeyIV(ApiP2pCmdApplication.getApplication()),
            true
        )
    }

    /**
     * 解密state
     * @return 解密后的state
     */
    private fun decryptState(state: String): String {
        return AesUtil.decryptWithIVHexStr(
            state,
            EncryptUtil.getInstance().getCommonKey(ApiP2pCmdApplication.getApplication()),
            EncryptUtil.getInstance().getCommonKeyIV(ApiP2pCmdApplication.getApplication()),
            true
        )
    }

    /**
     * Swaps '+', '/' and '=' for '.', '_' and '-' so the encrypted text can sit in a URL query;
     * decodeBase64 must stay its exact inverse.
     */
    private fun encodeBase64(source: String): String {
        return source.replace("+", ".").replace("/", "_").replace("=", "-")
    }

    private fun decodeBase64(source: String): String {
        return source.replace(".", "+").replace("_", "/").replace("-", "=")
    }

    private fun stateValid(stateDecrypt: String): Boolean {
        // For "Android.<millis><random>&esp=X", start points just past the first '.' and end
        // points at the first '&'. At least 13 characters must lie between them.
        val start = stateDecrypt.indexOf(".") + 1  //state中"."的下标
        val end = stateDecrypt.indexOf("&")        //state中"&"的下标
        //判断时间戳是否有效
        if (start < 0 || end < start || end - start < 13) {
            ViseLog.i("--state的时间戳无效--")
            return false
        }
        val timeStamp = stateDecrypt.substring(start, end)
        val timeStampOriginal = timeStamp.substring(0, 13)
        // If those 13 characters are not a number, time stays 0 and the age check below rejects
        // the state.
        var time: Long = 0
        try {
            time = timeStampOriginal.toLong()
        } catch (e: Exception) {
        }

        ViseLog.i("--timeStampOriginal:$timeStampOriginal")

        //判断时间戳是否过期
        if (System.currentTimeMillis() - time > 3600000) {
            ViseLog.i("--state过期,时间戳：$time--")
            return false
        }
        ViseLog.i("--state有效,时间戳：$time--")
        return true
    }

    /**
     * 解析出esp参数
     * @return "&"之后的esp参数
     */
    private fun getEsp(stateDecrypt: String): String? {
        // Returns everything after the first '&', including the "esp=" key.
        val start = stateDecrypt.indexOf("&") + 1  //state中"&"的下标
        if (start < 0) {
            return null
        }
        val result = stateDecrypt.substring(start)
        ViseLog.i("--esp:$result")
        return result
    }
}
