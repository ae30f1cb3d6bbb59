/*
 * Base fragment that mirrors the activity helpers: view models scoped to the fragment or its host
 * activity, debounced clicks, OK dialogs, keyboard hiding and a single loading HUD. Coroutines run
 * in a MainScope that onDestroy cancels. On API 24 and below, the stored language is applied again
 * after the view is created. The HUD methods go through requireActivity().runOnUiThread inside try
 * blocks. If the fragment is not attached when they are called, they print the stack trace instead
 * of throwing.
 */
package com.briririo.smarthome.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.listener.SafeClickListener
import com.briririo.smarthome.base.wiget.progressloading.KProgressHUD
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LanguageUtil
import com.kunminx.architecture.ui.page.DataBindingFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseDataBindingFragment : DataBindingFragment(), CoroutineScope by MainScope() {

    /**
     * Both providers are created lazily. The fragment provider keeps this fragment's own
     * instances, while the activity provider uses mActivity, so fragments of the same activity
     * share those view models.
     */
    private var mFragmentProvider: ViewModelProvider? = null
    private var mActivityProvider: ViewModelProvider? = null


    private var progressDialog: KProgressHUD? = null


    protected fun <T : ViewModel?> getFragmentScopeViewModel(modelClass: Class<T>): T {
        if (mFragmentProvider == null) {
            mFragmentProvider = ViewModelProvider(this)
        }
        return mFragmentProvider!![modelClass]
    }

    protected fun <T : ViewModel?> getActivityScopeViewModel(modelClass: Class<T>): T {
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(mActivity)
        }
        return mActivityProvider!![modelClass]
    }

    /**
     * 设置带防抖功能的点击
     */
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val language: String? = MKDataUtil.getCurrentLanguage()
        // Runs only on API level N (24) or lower; a null language is passed to LanguageUtil as is.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            LanguageUtil.changeAppLanguage(requireContext(),language)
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
     * 以确认对话框显示提示内容
     */
    fun showTopToast(content: String?) {
        // requireActivity throws if the fragment is detached, and this call is not wrapped in try.
        DialogUtils.showOkDialog(
            requireActivity(),
            content ?: "",
            requireActivity().getString(R.string.key_common_ok)
        )
    }

    /**
     * 以确认对话框显示错误提示（timeoutMs 未使用）
     */
    fun showTopToastError(content: String?, timeoutMs: Long? = 2000) {
        DialogUtils.showOkDialog(
            requireActivity(),
            content ?: "",
            requireActivity().getString(R.string.key_common_ok)
        )
    }

    fun hidSoftInput(view: View) {
        // An EditText hides the keyboard when it loses focus; any other view hides it on a
        // debounced click.
        if (view is EditText) {
            view.onFocusChangeListener =
                View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                    if (!hasFocus) {
                        val inputManager =
                            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
        } else {
            view.setSafeOnClickListener {
                val inputManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.hideSoftInputFromWindow(
                    view.windowToken, 0
                )
            }
        }
    }

    fun showProgressLoading(
        canCancelOnTouchOutside: Boolean = false,
        cancellable: Boolean? = true
    ) {
        // The try block covers only the requireActivity call. The requireContext inside the
        // Runnable runs later on the UI thread, outside this try.
        try {
            requireActivity().runOnUiThread {
                progressDialog?.dismiss()
                // In this class touch-outside cancelling defaults to false, while in the activity
                // version it defaults to true; a null cancellable means true.
                progressDialog =
                    KProgressHUD.create(requireContext()).setStyle(KProgressHUD.Style.BRIRIRIO_LOADING)
                        .setCancellable(cancellable ?: true)
                        .setCanceledOnTouchOutside(canCancelOnTouchOutside)
                        .setAnimationSpeed(2).setDimAmount(0f).show()
                progressDialog?.show()
            }
        } catch (e : Exception)  {
            e.printStackTrace()
        }
    }

    fun showProgressLoading() {
        try {
            requireActivity().runOnUiThread {
                progressDialog?.dismiss()
                progressDialog =
                    KProgressHUD.create(requireContext()).setStyle(KProgressHUD.Style.BRIRIRIO_LOADING)
                        .setCancellable(true).setCanceledOnTouchOutside(false)
                        .setAnimationSpeed(2).setDimAmount(0f).show()
                progressDialog?.show()
            }
        } catch (e : Exception)  {
            e.printStackTrace()
        }

    }

    fun closeProgressLoading() {
        // Does nothing if no HUD was ever shown; otherwise it posts the dismiss to the UI thread.
        progressDialog?.apply {
            try {
                requireActivity().runOnUiThread(Runnable {
                    dismiss()
                })
            } catch (e : Exception)  {
                e.printStackTrace()
            }
        }
    }
}
