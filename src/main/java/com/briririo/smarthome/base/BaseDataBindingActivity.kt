/*
 * Base activity that applies the stored language before its context is attached and shares common
 * helpers with subclasses: view models, OK dialogs, keyboard hiding and a single loading HUD.
 * Listening for forced logout and for the home key only happens between onResume, which registers
 * both receivers, and onPause, which unregisters them. A logout broadcast clears the saved token
 * and opens the login route in a fresh task, passing on the broadcast's message extra. The HUD
 * lives in one field; each show first dismisses the previous one, and onStop dismisses it.
 */
package com.briririo.smarthome.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.broadcast.HomeWatcherReceiver
import com.briririo.smarthome.base.wiget.progressloading.KProgressHUD
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LanguageUtil
import com.kunminx.architecture.ui.page.DataBindingActivity
import com.vlog.ViseLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Coroutines launched from subclasses run in a main-thread MainScope, and onDestroy cancels that
 * scope's job, so they do not outlive the activity.
 */
abstract class BaseDataBindingActivity : DataBindingActivity(), CoroutineScope by MainScope() {

    /**
     * Created on first use and then reused, so repeated calls for the same class return the same
     * instance from this activity's ViewModelStore.
     */
    private var mActivityProvider: ViewModelProvider? = null
    /**
     * The one HUD this activity shows; the show methods replace it, while closeProgressLoading and
     * onStop only dismiss it.
     */
    private var progressDialog: KProgressHUD? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.navigationBarColor = resources.getColor(R.color.app_background_color)
    }

    override fun attachBaseContext(newBase: Context?) {
        // attachBaseContext runs before onCreate, so resources loaded later resolve against the
        // wrapped locale; a null or empty language keeps the system context unchanged.
        val language: String? = MKDataUtil.getCurrentLanguage()
        if (!TextUtils.isEmpty(language)) {
            super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    protected fun <T : ViewModel?> getActivityScopeViewModel(modelClass: Class<T>): T {
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(this)
        }
        return mActivityProvider!![modelClass]
    }

    /**
     * 以确认对话框显示提示内容（duration 未使用）
     */
    fun showTopToast(content: String?, duration: Long = 2000) {
        // A null content is shown as an empty message.
        DialogUtils.showOkDialog(this, content ?: "", getString(R.string.key_common_ok))
    }

    /**
     * 以确认对话框显示错误提示（duration 未使用）
     */
    fun showTopToastError(content: String?, duration: Long = 2000) {
        DialogUtils.showOkDialog(this, content ?: "", getString(R.string.key_common_ok))
    }

    fun hidSoftInput(view: View) {
        // setOnClickListener replaces any click listener the view already had.
        view.setOnClickListener {
            ViseLog.e("点击")
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
    }

    protected fun showProgressLoading(
        canCancelOnTouchOutside: Boolean = true,
        cancellable: Boolean? = true
    ) {
        // Posting to the UI thread lets background callers use this; on the UI thread the block
        // runs at once.
        runOnUiThread {
            progressDialog?.dismiss()

            // The old HUD is still dismissed above, but no new one is created once the activity is
            // finishing or destroyed.
            if (!isDestroyed && !isFinishing) {
                // A null cancellable is treated as true. A dim amount of 0 leaves the screen
                // behind the HUD undimmed.
                progressDialog =
                    KProgressHUD.create(this).setStyle(KProgressHUD.Style.BRIRIRIO_LOADING)
                        .setCancellable(false)
                        .setCanceledOnTouchOutside(canCancelOnTouchOutside)
                        .setCancellable(cancellable ?: true).setAnimationSpeed(2)
                        .setDimAmount(0f).show()
            }
        }
    }

    /**
     * Same as the overload, except that touch-outside cancelling is left at the HUD's own default.
     */
    protected fun showProgressLoading() {
        runOnUiThread {
            progressDialog?.dismiss()

            if (!isDestroyed && !isFinishing) {
                progressDialog =
                    KProgressHUD.create(this).setStyle(KProgressHUD.Style.BRIRIRIO_LOADING)
                        .setCancellable(true).setAnimationSpeed(2)
                        .setDimAmount(0f).show()
            }
        }
    }

    protected fun closeProgressLoading() {
        runOnUiThread {
            progressDialog?.dismiss()
        }
    }


    override fun onResume() {
        super.onResume()
        // Pairs with the unregister calls in onPause, so both receivers are active only while the
        // activity is resumed.
        registerLogout()
        registerHomeKeyReceiver(this)
    }

    override fun onPause() {
        super.onPause()
        // Each unregister has its own try block, so a failure in the first does not stop the
        // second; exceptions such as a receiver that is not registered are swallowed.
        try {
            unregisterReceiver(logoutReceiver)
        } catch (e : Exception)  {

        }
        try {
            unregisterHomeKeyReceiver(this)
        } catch (e : Exception)  {

        }
    }

    /**
     * 注册登出广播
     */
    private fun registerLogout() {
        val intentFilter = IntentFilter()
        // This action string must match the check in logoutReceiver.onReceive.
        intentFilter.addAction("com.briririo.smarthome.exit_to_login")
        // Not exported, so only broadcasts from this app's process can trigger the forced logout;
        // the flagged form exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(logoutReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(logoutReceiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        closeProgressLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * The token is cleared before navigating, so the login screen starts without a stored session.
     */
    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(content: Context?, intent: Intent) {
            if (intent.action == "com.briririo.smarthome.exit_to_login") {
                ViseLog.i("token过期或已在其他地方登陆")
                val associatedCause =
                    intent.getStringExtra("com.briririo.smarthome.extra_exit_to_login_msg")


                MKDataUtil.putToken(null)

                // NEW_TASK together with CLEAR_TASK removes the existing back stack. The message
                // extra may be null if the broadcast did not carry one.
                ARouter.getInstance().build("/login/activity").withAction("com.briririo.smarthome.exit_to_login")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .withString("com.briririo.smarthome.extra_exit_to_login_msg", associatedCause).navigation()


            }
        }
    }

    /**
     * A new receiver is created on each resume; unregister acts on the most recent one.
     */
    private var mHomeKeyReceiver: HomeWatcherReceiver? = null

    // 注册 home 键监听广播
    private fun registerHomeKeyReceiver(context: Context) {
        ViseLog.i("registerHomeKeyReceiver")
        mHomeKeyReceiver = HomeWatcherReceiver()
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the user presses home, among other cases.
        val homeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        context.registerReceiver(mHomeKeyReceiver, homeFilter)
    }

    // 解注册 home 键监听广播
    private fun unregisterHomeKeyReceiver(context: Context) {
        ViseLog.i("unregisterHomeKeyReceiver")
        // Skips unregistering when onPause comes before any registration.
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver)
        }
    }
}
