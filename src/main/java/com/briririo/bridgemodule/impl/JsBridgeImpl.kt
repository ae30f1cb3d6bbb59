/*
 * Connects a bridge web view to native code by registering named JavaScript handlers and by
 * calling one handler on the page. Most handlers log the payload and pass it, with a type label,
 * to a caller-supplied block. That label is sometimes different from the handler name. A few
 * handlers answer the page directly through the callback function: with the account as JSON, a
 * lock PID, or an AES-CBC encrypted random value. encodeRND relies on getOfflineKey, which needs a
 * ticket with a MAC key before the page calls it.
 */
package com.briririo.bridgemodule.impl

import android.content.Context
import android.text.TextUtils
import com.briririo.base.userdata.BriririoFramework
import com.briririo.basic.encrypt.AesCbcUtil
import com.briririo.bridgemodule.bean.AccountModel
import com.briririo.bridgemodule.interf.JsBridgeInterface
import com.briririo.bridgemodule.jsbridge.BSBridgeWebView
import com.briririo.bridgemodule.jsbridge.BSCallBackFunction
import com.briririo.encrypt.EncryptUtil
import com.briririo.utils.HexUtil
import com.briririo.smarthome.utils.NormalUtil
import com.google.gson.Gson
import com.vlog.ViseLog
import org.json.JSONObject

class JsBridgeImpl : JsBridgeInterface {

    /**
     * Each handler here passes the raw payload string to block unchanged. None of them calls the
     * page's callback function.
     */
    override fun registerBasisJavaMethod(webView: BSBridgeWebView, block: (type: String, data: String) -> Unit) {

        webView.registerHandler("toast") { data, function ->
            ViseLog.i("toast log  = $data")
            block("toast", data)
        }

        webView.registerHandler("toggleScreenBtnShowOrHide") { data, function ->
            ViseLog.i("toggleScreenBtnShowOrHide log = $data")
            block("toggleScreenBtnShowOrHide", data)
        }

        webView.registerHandler("wakeUpDatePicker") { data, function ->
            ViseLog.i("wakeUpDatePicker log = $data")
            block("wakeUpDatePicker", data)
        }

        // 设置WEB页面标题
        webView.registerHandler("setTitle") { data, function ->
            ViseLog.i("setTitle log  = $data")
            // The block receives setWebTitle, not setTitle, so the receiving code must match on
            // that label.
            block("setWebTitle", data)
        }

        webView.registerHandler("navigateTo") { data, function ->
            ViseLog.i("navigateTo log = $data")
            block("navigateTo", data)
        }

        webView.registerHandler("openUrl") { data, function ->
            ViseLog.i("openUrl log = $data")
            // openUrl reaches the block as openWebSite, and openOfficialSite below reaches it as
            // openOfficialWebSite.
            block("openWebSite", data)
        }

        webView.registerHandler("openOfficialSite") { data, function ->
            ViseLog.i("openOfficialSite log = $data")
            block("openOfficialWebSite", data)
        }

        webView.registerHandler("openPromotionUrl") { data, function ->
            ViseLog.i("openPromotionUrl log = $data")
            block("openPromotionUrl", data)
        }

        webView.registerHandler("authorize") { data, function ->
            ViseLog.i("authorize log = $data")
            block("authorize", data)
        }

        webView.registerHandler("shareSimpleMessage") { data, function ->
            ViseLog.i("shareSimpleMessage log = $data")
            block("shareSimpleMessage", data)
        }
    }

    // 获取用户信息
    override fun registerAccountMethod(webView: BSBridgeWebView, account: AccountModel, block: (type: String, data: String) -> Unit) {
        webView.registerHandler("getUserInfo") { data, function ->
            ViseLog.i("getUserInfo log = $data")
            // The account object captured at registration is serialized on every call, so the
            // reply shows its field values at call time. The reply is sent before block runs.
            function.onCallBack(Gson().toJson(account))
            block("getUserInfo", data)
        }
    }

    // 返回上一个页面
    override fun callHistoryBackMethod(webView: BSBridgeWebView, block: (type: String, data: String) -> Unit) {
        // Sends an empty payload to the page's historyBack handler. The page's response arrives
        // later as it and is forwarded under the same label.
        webView.callHandler("historyBack", "") {
            block("historyBack", it)
        }
    }

    //  获取当前选择的锁PID
    override fun registerGetCurrentLockPidMethod(webView: BSBridgeWebView, pid: String, block: (type: String, data: String) -> Unit) {
        webView.registerHandler("getCurrentLockPid") { data, function ->
            function.onCallBack(pid)
            block("getLockPid", data)
        }
    }

    override fun registerEncodeRndMethod(webView: BSBridgeWebView, context: Context, block: (type: String, data: String) -> Unit) {

        // Expects JSON with a hex rnd and a Base64 offlineKey. The offline key is decoded and then
        // decrypted into a hex key string. That key encrypts the rnd bytes, and the hex ciphertext
        // is returned to the page. Any exception is caught and printed, and then no callback is
        // made.
        webView.registerHandler("encodeRND") { data, function ->
            ViseLog.i("encodeRND log  = $data")
            try {
                val jsonObject = JSONObject(data)
                ViseLog.i("rnd = ${jsonObject.getString("rnd")}")
                val offlineKeyJavaAESByteArray: ByteArray = NormalUtil.getFromBASE64(jsonObject.getString("offlineKey"))!!
                val mOfflineKey: String = getOfflineKey(offlineKeyJavaAESByteArray, context)

                val rndByteArray: ByteArray = HexUtil.decodeHex(jsonObject.getString("rnd"))
                val keyByteArray: ByteArray = HexUtil.decodeHex(mOfflineKey)
                // This IV comes from the same source getOfflineKey uses, so decrypting the key and
                // encrypting rnd share one IV.
                val ivByteArray: ByteArray = EncryptUtil.getInstance().getAegisLockKeyIV(context).toByteArray()
                val n1StringEncode: String = AesCbcUtil.encryptWithIvHexStr(rndByteArray, keyByteArray, ivByteArray, false)
                ViseLog.i("n1StringEncode = $n1StringEncode")
                function.onCallBack(n1StringEncode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every failure returns an empty string instead of throwing: a null array, no ticket, an empty
     * MAC key, or an empty decryption result.
     */
    private fun getOfflineKey(offlineKeyByteArray: ByteArray?, context: Context): String {
        if (offlineKeyByteArray == null) {
            ViseLog.e("OfflineKey is null")
            return ""
        }
        if (BriririoFramework.getInstance().ticket == null) {
            ViseLog.e("User information is null.")
            return ""
        }

        val macKey = BriririoFramework.getInstance().ticket.macKey
        val macKeyPadding: String
        if (TextUtils.isEmpty(macKey)) {
            ViseLog.e("MAC KEY is empty.")
            return ""
        } else {
            // The MAC key and the padding are joined and then parsed as hex below, so both parts
            // must be hex digits.
            macKeyPadding = macKey + EncryptUtil.getInstance().getAegisSessionKeyPadding(context)
        }

        val macKeyCharArray: CharArray = macKeyPadding.toCharArray()
        val macKeyByteArray: ByteArray = HexUtil.decodeHex(macKeyCharArray)
        val ivByteArray: ByteArray = EncryptUtil.getInstance().getAegisLockKeyIV(context).toByteArray()
        // The decrypted text is used as a hex key by encodeRND.
        val result: String? = AesCbcUtil.decrptStrWithPadding(offlineKeyByteArray, macKeyByteArray, ivByteArray)
        if (!TextUtils.isEmpty(result)) {
            return result!!
        } else {
            ViseLog.e("OfflineKey decrypt empty")
            return ""
        }
    }

    /**
     * The callback function goes to block, unlike the other registrations, so native code decides
     * when the page gets a reply and what it contains.
     */
    override fun registerDialogMethodByJsCall(webView: BSBridgeWebView, block: (type: String, data: String, function : BSCallBackFunction) -> Unit) {
        // 确认框
        webView.registerHandler("confirm") { data, function ->
            block("confirm", data, function)
        }

        // 提示框
        webView.registerHandler("alert") { data, function ->
            block("alert", data, function)
        }
    }
}
