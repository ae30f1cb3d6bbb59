/*
 * Base fragment that inflates its layout through data binding and can keep that binding across
 * view recreation. The order is onCreateView, then bindView, then onViewCreated, then initData,
 * then observeProgressLoading. Subclasses set mBaseViewModel in initData so that the observer
 * registered right afterwards can see it. The view model's isLoadingProgress LiveData then shows
 * or closes a loading HUD held in progressDialog. The onStop, onDestroyView and onDestroy
 * callbacks close the HUD, remove the observer and cancel both coroutine scopes.
 */
package com.briririo.smarthome.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.listener.CallFragmentListener
import com.briririo.smarthome.base.listener.SafeClickListener
import com.briririo.smarthome.base.wiget.progressloading.KProgressHUD
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LanguageUtil
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Coroutines launched directly on the fragment run in the MainScope delegate, which uses the main
 * dispatcher. The onCall method from CallFragmentListener does nothing unless a subclass overrides
 * it.
 */
abstract class BaseFragment : Fragment(), CoroutineScope by MainScope(), CallFragmentListener {
    private var progressDialog: KProgressHUD? = null
    open var mBaseBinding: ViewDataBinding? = null
    /**
     * This flag is read only when enableCacheView is true, and it keeps initData from running
     * again on a reused binding.
     */
    var mInitialed = false
    /**
     * The first read must happen while the fragment is attached to an AppCompatActivity, and the
     * cast result is kept for the fragment's lifetime.
     */
    private val appCompatActivity: AppCompatActivity by lazy {
        activity as AppCompatActivity
    }
    /**
     * Separate from the MainScope delegate; both scopes are cancelled in onDestroy.
     */
    protected val scope = CoroutineScope(Job() + Dispatchers.Main)

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the job of the MainScope delegate, which stops coroutines launched on the
        // fragment itself.
        cancel()
        scope.cancel()
    }

    @SuppressLint("CheckResult")
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
         // Each click goes through SafeClickListener, which replaces any click listener already on
         // the view.
         setOnClickListener(SafeClickListener { onSafeClick(it) })
    }

    /**
     * The same for a view given as the first argument, as the fragments call it.
     */
    @JvmName("setSafeOnClickListenerOf")
    fun setSafeOnClickListener(view: View, onClick: (View) -> Unit) = view.setSafeOnClickListener(onClick)

    override fun onStop() {
        super.onStop()
        // Closes the HUD whenever the fragment leaves the started state, even if the view model
        // still reports loading.
        closeProgressLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        // The observer was registered with the activity as lifecycle owner, so it would outlive
        // the view. This call removes every isLoadingProgress observer owned by that activity.
        mBaseViewModel?.isLoadingProgress?.removeObservers(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With caching, only the first call inflates. Later calls reuse the old root and detach it
        // from its previous parent, because a view that still has a parent cannot be added to a
        // new one.
        if (enableCacheView()) {
            if (mBaseBinding == null) {
                mBaseBinding = bindView(inflater, container)
            } else {
                (mBaseBinding?.root?.parent as? ViewGroup)?.removeView(mBaseBinding?.root)
            }
        } else {
            mBaseBinding = bindView(inflater, container)
        }
        return mBaseBinding?.root
    }

    open fun bindView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater!!, layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // note when use cacheView
        var lang = MKDataUtil.getCurrentLanguage()
        // VERSION_CODES.N is API 24, so the saved language is applied again to the context on each
        // new view on API 24 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            LanguageUtil.changeAppLanguage(requireContext(), lang)
        }
        // With a cached view, initData runs only once. The progress observer is added for every
        // new view, which is why onDestroyView removes the observer.
        if (enableCacheView()) {
            if (!mInitialed) {
                initData()
                mInitialed = true
            }
            observeProgressLoading()
        } else {
            initData()
            observeProgressLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard 100 ms after resume. The isAdded check matters because requireContext
        // would throw if the fragment had been detached before the runnable ran.
        mBaseBinding?.root?.postDelayed({
            if (isAdded) {
                val methodManager = this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                methodManager?.hideSoftInputFromWindow(mBaseBinding?.root?.windowToken, 0)
            }
        },100)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A BaseActivity host records this fragment as its mCurrentFragment.
        if (appCompatActivity is BaseActivity) {
            (appCompatActivity as BaseActivity).mCurrentFragment = this
        }
    }

    /**
     * Subclasses return true to keep one binding for the fragment's lifetime.
     */
    open fun enableCacheView(): Boolean {
        return false
    }

    /**
     * This must be set before observeProgressLoading runs, which normally means inside initData;
     * if it is null, no loading observer is added.
     */
    open var mBaseViewModel: BaseViewModel? = null

    /**
     * fragment 接收返回键的点击事件
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    abstract fun initData()


    override fun onCall(type: Int) {

    }

    fun observeProgressLoading() {
        // A value of true replaces any current HUD with a new one, and false dismisses it.
        mBaseViewModel?.isLoadingProgress?.observe(requireActivity()) {
            if (it) {
                showProgressLoading()
            } else {
                closeProgressLoading()
            }
        }
    }

    fun showTopToast(content: String?) {
        // A null content is shown as an empty string in an OK dialog.
        DialogUtils.showOkDialog(appCompatActivity, content ?: "", appCompatActivity.getString(R.string.key_common_ok))
    }

    fun showTopToastError(content: String?, timeoutMs: Long? = 2000) {
        DialogUtils.showOkDialog(appCompatActivity, content ?: "", appCompatActivity.getString(R.string.key_common_ok))
    }

    fun hideTopToast() {

    }

    fun hidSoftInput(view: View) {
        if (view is EditText) {
            // This replaces any existing focus listener, and the keyboard hides once the EditText
            // loses focus.
            view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // 如果输入框没有焦点，隐藏键盘
                    val methodManager = this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    methodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        } else {
            // For other views, such as a background container, a click hides the keyboard instead.
            view.setSafeOnClickListener {
                var methodManager = this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                methodManager?.hideSoftInputFromWindow(view.windowToken, 0) // 强制隐藏键盘
            }
        }
    }


    /**
     * Any HUD already shown is dismissed first, so progressDialog refers to only the newest one. A
     * null cancellable counts as true. If the fragment is detached, requireActivity throws, and
     * the catch block only prints that exception.
     */
    fun showProgressLoading(canCancelOnTouchOutside: Boolean = false, cancellable: Boolean? = true) {
        try {
            requireActivity().runOnUiThread {
                progressDialog?.dismiss()
                progressDialog = KProgressHUD.create(requireContext())
                    .setStyle(KProgressHUD.Style.BRIRIRIO_LOADING)
                    .setCancellable(cancellable ?: true)
                    .setCanceledOnTouchOutside(canCancelOnTouchOutside)
                    .setAnimationSpeed(2)
                    .setDimAmount(0f)
                    .show()
                progressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This version has fixed settings (cancellable, not cancelled on outside touch) and is the one
     * the loading observer calls.
     */
    fun showProgressLoading() {
        try {
            requireActivity().runOnUiThread {
                progressDialog?.dismiss()
                progressDialog = KProgressHUD.create(requireContext())
                    .setStyle(KProgressHUD.Style.BRIRIRIO_LOADING)
                    .setCancellable(true)
                    .setCanceledOnTouchOutside(false)
                    .setAnimationSpeed(2)
                    .setDimAmount(0f)
                    .show()
                progressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    abstract fun layoutId(): Int

    fun closeProgressLoading() {
        // The local copy makes the posted runnable dismiss the HUD that was current at call time,
        // even if a newer one is created before it runs. The progressDialog field keeps its
        // reference after the dismiss.
        val dialog = progressDialog
        if (dialog != null) {
            try {
                requireActivity().runOnUiThread {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                ViseLog.e(e.toString())
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns an empty string when the fragment is not added, where requireActivity would throw.
     */
    protected fun getStringSafety(@StringRes stringRes: Int): String {
        return if (isAdded) {
            requireActivity().getString(stringRes)
        } else ""
    }
}
