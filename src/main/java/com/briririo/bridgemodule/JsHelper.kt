/*
 * Registers Java handlers on a BSBridgeWebView through static entry points. Each public method
 * first ensures the shared delegate exists, then forwards the web view, any extra data (account,
 * pid or context) and the caller's block to the delegate method of the same name. The delegate
 * wraps JsBridgeImpl and lives in this singleton. It is created on first use and never replaced.
 */
package com.briririo.bridgemodule

import android.content.Context
import com.briririo.bridgemodule.bean.AccountModel
import com.briririo.bridgemodule.delegate.JsBridgeDelegate
import com.briririo.bridgemodule.impl.JsBridgeImpl
import com.briririo.bridgemodule.jsbridge.BSBridgeWebView
import com.briririo.bridgemodule.jsbridge.BSCallBackFunction

object JsHelper {

    /**
     * Stays null until the first public call. After that, every caller shares this one instance.
     */
    private var mDelegate: JsBridgeDelegate? = null

    /**
     * 注册交互基础方法, 通用型
     *
     * @param block (json, jsFunctionHandler) -> Unit
     */
    @JvmStatic
    fun registerBasisJavaMethod(
        webView: BSBridgeWebView,
        block: (json: String, jsFunctionHandler: String) -> Unit
    ) {
        checkJsBridgeDelegateNull()
        // The ?. only satisfies the nullable type. The check above has just set a non-null
        // delegate, and nothing resets it.
        mDelegate?.registerBasisJavaMethod(webView, block)
    }

    /**
     * 注册账号相关交互方法
     *
     * @param webView view
     * @param block (json, jsFunctionHandler) -> Unit
     */
    @JvmStatic
    fun registerAccountMethod(
        webView: BSBridgeWebView,
        account: AccountModel,
        block: (json: String, jsFunctionHandler: String) -> Unit
    ) {
        checkJsBridgeDelegateNull()
        mDelegate?.registerAccountMethod(webView, account, block)
    }

    /**
     * 注册 historyBack 回调
     */
    @JvmStatic
    fun callHistoryBackMethod(
        webView: BSBridgeWebView,
        block: (json: String, jsFunctionHandler: String) -> Unit
    ) {
        checkJsBridgeDelegateNull()
        mDelegate?.callHistoryBackMethod(webView, block)
    }

    /**
     * 注册获取当前锁 pid 的方法
     * @param webView
     * @param pid
     */
    @JvmStatic
    fun registerGetCurrentLockPidMethod(
        webView: BSBridgeWebView,
        pid: String,
        block: (json: String, jsFunctionHandler: String) -> Unit
    ) {
        checkJsBridgeDelegateNull()
        mDelegate?.registerGetCurrentLockPidMethod(webView, pid, block)
    }

    /**
     * 注册加密随机数方法到 js 端去
     *
     * @param webView webView
     * @param block (json, jsFunctionHandler) -> Unit
     */
    @JvmStatic
    fun registerEncodeRndMethod(
        webView: BSBridgeWebView,
        context: Context,
        block: (json: String, jsFunctionHandler: String) -> Unit
    ) {
        checkJsBridgeDelegateNull()
        mDelegate?.registerEncodeRndMethod(webView, context, block)
    }

    /**
     * 交互提示框方法, 通过 callBackFunction 回调
     * @param webView
     * @param block (json, jsFunctionHandler, callBackFunction) -> Unit
     */
    @JvmStatic
    fun registerDialogMethodByJsCall(
        webView: BSBridgeWebView,
        block: (json: String?, jsFunctionHandler: String?, callBackFunction: BSCallBackFunction) -> Unit
    ) {
        // Unlike the other blocks, this one gets nullable json and handler strings plus a
        // BSCallBackFunction for replying to JS.
        checkJsBridgeDelegateNull()
        mDelegate?.registerDialogMethodByJsCall(webView, block)
    }

    // 延迟创建委托, 首次调用时初始化
    @Synchronized
    private fun checkJsBridgeDelegateNull() {
        // @Synchronized makes this check-then-create atomic, so concurrent first calls cannot
        // build two delegates.
        if (mDelegate == null) {
            // JsBridgeDelegate forwards every JsBridgeInterface call to this JsBridgeImpl, so the
            // actual registration logic lives there.
            mDelegate = JsBridgeDelegate(JsBridgeImpl())
        }
    }
}
