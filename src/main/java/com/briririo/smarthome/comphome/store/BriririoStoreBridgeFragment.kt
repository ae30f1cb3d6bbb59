/*
 * Shows a store web page in a bridge WebView and runs an authorization handshake between that page
 * and the backend through the view model. The page calls the "authorize" handler with JSON: the
 * dialog text is cached in fields and the parameters are sent to the view model's check request.
 * Results come back through two observed LiveData values. An "exec" action loads the returned URL,
 * and an "ask" action opens a consent dialog whose buttons send an accept or refuse authorize
 * request, which returns through the second observer.
 */
package com.briririo.smarthome.comphome.store

import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseBridgeWebViewFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.comphome.home.HomeActivity
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.google.gson.Gson
import com.vlog.ViseLog

/**
 *
 * class describe：商店
 **/
class BriririoStoreBridgeFragment : BaseBridgeWebViewFragment() {

    /**
     * Created on first use with the factory from InjectorUtil and scoped to this fragment, so both
     * LiveData values live as long as the fragment, not just its view.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getUserCenterFactory()).get(
            BriririoStoreViewModel::class.java
        )
    }

    //地址
    private var mStoreUrl: String? = null

    //权限值
    private var mStoreAuth: Long = 0

    private var mTitle: String? = null //标题

    private var mSubTitle: String? = null //副标题

    private var mContent: MutableList<String>? = null //权限详细列表

    /**
     * Assigned only when the page sends authorizationParams, right before the check request. The
     * consent dialog can only follow a check result, so this field is set by the time either
     * dialog button reads it.
     */
    private lateinit var authorizeParamsModel: AuthorizeParamsModel

    /**
     * The WebView is cleared and destroyed along with the fragment's view, after the base class
     * has handled its own teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mWebView?.removeAllViews()
        mWebView?.destroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // JavaScript is switched off while the fragment is hidden or has no store URL. Each time
        // the fragment is shown again, JavaScript is switched back on and the store URL is
        // reloaded from the start.
        if (hidden || TextUtils.isEmpty(mStoreUrl)) {
            mWebView?.settings?.javaScriptEnabled = false
        } else {
            mWebView?.settings?.javaScriptEnabled = true
            //加载h5
            mWebView?.loadUrl(mStoreUrl) {
                ViseLog.i("data = $it")
            }
        }
    }


    override fun initData() {
        super.initData()
        mStoreUrl = MKDataUtil.getStoreUrl()
        mStoreAuth = MKDataUtil.getStoreAuth()
        ViseLog.i("mStoreUrl = $mStoreUrl")
        ViseLog.i("mStoreAuth = $mStoreAuth")
        // The suffix is added before the first loadUrl, so the page's first request already
        // carries it. For example, an agent ending in "Mobile Safari/537.36" becomes "Mobile
        // Safari/537.36 MicroIot/1.0.0".
        if (mStoreAuth == 1L) {
            mWebView?.settings?.userAgentString =
                mWebView?.settings?.userAgentString + " MicroIot/1.0.0"
        }

        //加载h5
        showProgressLoading()
        mWebView?.loadUrl(mStoreUrl) {
            ViseLog.i("data = $it")
        }
        jsCallJavaMethod()
        // The observers are bound to viewLifecycleOwner, so they stop with the view and are
        // attached again on the next initData.
        observe()
    }

    /**
     * @method js调用java
     */
    private fun jsCallJavaMethod() {
        mWebView?.registerHandler("authorize") { data, function ->
            ViseLog.i("authorize log = $data")
            // Title, subtitle and content are only overwritten when present, so values from an
            // earlier call stay in use when a later call leaves them out.
            val bean: AuthorizeDataModel = Gson().fromJson(data, AuthorizeDataModel::class.java)
            ViseLog.i("AuthorizeDataModel = $bean")

            if (bean.title != null) {
                mTitle = bean.title
            }
            if (bean.subtitle != null) {
                mSubTitle = bean.subtitle
            }
            if (bean.content != null) {
                mContent = bean.content
            }

            // Without authorizationParams no request is sent, and the call only updates the cached
            // dialog text.
            if (bean.authorizationParams != null) {
                authorizeParamsModel = bean.authorizationParams
                mViewModel.checkAuthInterface(bean.authorizationParams)
            }
        }
    }


    override fun onPageStartedCallback(view: WebView?, url: String?, favicon: Bitmap?) {
        showProgressLoading()
    }

    override fun onPageFinishedCallback(view: WebView?, url: String?) {
        closeProgressLoading()
    }

    override fun onReceivedErrorCallback(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

    private fun observe() {
        checkAuthInterfaceObserve()

        authorizeInterfaceObserve()
    }

    private fun authorizeInterfaceObserve() {
        mViewModel.authorizeInterfaceMD.observe(viewLifecycleOwner) { bean ->
            bean?.let {
                closeProgressLoading()
                // Resetting the value to null stops a new observer from acting on the same result
                // again, and the null is ignored by the let above.
                mViewModel.authorizeInterfaceMD.postValue(null)
                if ("0" == bean.code) {
                    // Only the exec action with a non-empty info loads info as a URL. Any other
                    // successful action is ignored here.
                    if (!TextUtils.isEmpty(bean.data?.action) && ACTION_EXEC == bean.data?.action && !TextUtils.isEmpty(
                            bean.data?.info
                        )
                    ) {
                        mWebView?.loadUrl(bean.data?.info) {
                            ViseLog.i("data = $it")
                        }
                    }
                } else {
                    //提示用户
                    showTopToast(bean.msg)
                }
            }
        }
    }

    private fun checkAuthInterfaceObserve() {
        mViewModel.checkAuthInterfaceMD.observe(viewLifecycleOwner) { bean ->
            bean?.let {
                closeProgressLoading()
                mViewModel.checkAuthInterfaceMD.postValue(null)
                if ("0" == bean.code) {
                    //成功
                    if (!TextUtils.isEmpty(bean.data?.action) && ACTION_EXEC == bean.data?.action && !TextUtils.isEmpty(
                            bean.data?.info
                        )
                    ) {

                        mWebView?.loadUrl(bean.data?.info) {
                            ViseLog.i("data = $it")
                        }
                    }
                    // If the page never sent content, no dialog is shown, and the progress
                    // indicator has already been closed.
                    if (ACTION_ASK == bean.data?.action) {
                        //需授权，弹窗
                        mContent?.let { ct ->
                            onStoreAuth(mTitle ?: "", mSubTitle ?: "", ct)
                        }
                    }
                } else {
                    //提示用户
                    showTopToast(bean.msg)
                }
            }
        }
    }

    /**
     * @method js调用java，对话
     */
    private fun onStoreAuth(title: String, contentExplain: String, content: MutableList<String>) {
        DialogUtils.showStoreAuthorizeDialog(
            requireContext(),
            title,
            contentExplain,
            content,
            object : OnDialogOkCancelListener {
                // Sends acceptance, and the response is handled by authorizeInterfaceObserve.
                override fun rightButton() {
                    showProgressLoading()
                    mViewModel.authorizeInterface(authorizeParamsModel, ACTION_ACCEPT)
                }

                // Refusing opens the home activity's menu and then sends the refusal with the same
                // saved parameters.
                override fun leftButton() {
                    (activity as HomeActivity).openMenu()
                    showProgressLoading()
                    mViewModel.authorizeInterface(authorizeParamsModel, ACTION_REFUSE)
                }
            })
    }

    /**
     * The exec and ask values are matched against the action returned by the server, and the
     * accept and refuse values are sent to it.
     */
    companion object {
        private const val ACTION_EXEC = "exec" //直接请求链接url

        private const val ACTION_ASK = "ask"
        private const val ACTION_REFUSE = "refuse"
        private const val ACTION_ACCEPT = "accept"
    }

}
