/*
 * Defines the contract for hooking native handlers into a BSBridgeWebView. Each method takes the
 * web view, sometimes a piece of native data (a Context, an AccountModel or a lock pid string),
 * and a block typed to receive a function name and a JsCall string. Only the dialog variant's
 * block also receives a BSCallBackFunction alongside those two strings.
 */
package com.briririo.bridgemodule.interf

import android.content.Context
import com.briririo.bridgemodule.bean.AccountModel
import com.briririo.bridgemodule.jsbridge.BSBridgeWebView
import com.briririo.bridgemodule.jsbridge.BSCallBackFunction

interface JsBridgeInterface {

    /**
     * History back method
     */
    fun callHistoryBackMethod(
        webView: BSBridgeWebView,
        block: (functionName: String, JsCall: String) -> Unit
    )


    /**
     * dialog async call method
     */
    fun registerDialogMethodByJsCall(
        webView: BSBridgeWebView,
        block: (functionName: String, JsCall: String, default: BSCallBackFunction) -> Unit
    )

    /**
     * Basis Java method
     */
    fun registerBasisJavaMethod(
        webView: BSBridgeWebView,
        block: (functionName: String, JsCall: String) -> Unit
    )

    /**
     * Encode  App Rnd method
     */
    fun registerEncodeRndMethod(
        webView: BSBridgeWebView, context: Context,
        block: (functionName: String, JsCall: String) -> Unit
    )


    /**
     * Account  method
     */
    fun registerAccountMethod(
        webView: BSBridgeWebView, account: AccountModel,
        block: (functionName: String, JsCall: String) -> Unit
    )


    /**
     * get Current LockPid Method
     */

    fun registerGetCurrentLockPidMethod(
        webView: BSBridgeWebView, pid: String,
        block: (functionName: String, JsCall: String) -> Unit
    )
}
