/*
 * Gives the app's screens a shared base. It applies the stored language before the context
 * attaches and runs the subclass hooks around setContentView. An optional view model's loading
 * state drives a loading indicator. A back press goes first to the current fragment, then to
 * handleBackPressed, then to the platform. While the screen is resumed it listens for a logout
 * broadcast and for closes of system dialogs. Permissions can be requested all at once from
 * permissions, or one at a time through mPermissions and onRequestPermissionsResult until a
 * callback reports the outcome.
 */
package com.briririo.smarthome.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.broadcast.HomeWatcherReceiver
import com.briririo.smarthome.base.listener.SafeClickListener
import com.briririo.smarthome.base.wiget.networkmonitor.util.NetworkStateUtils
import com.briririo.smarthome.base.wiget.progressloading.KProgressHUD
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LanguageUtil
import com.vlog.ViseLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Delegating CoroutineScope to MainScope lets subclasses call launch directly on the main
 * dispatcher, and the cancel() in onDestroy stops those jobs with the activity.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {


    /**
     * When non-null, its onBackPressed gets the first say in this activity's onBackPressed, and
     * returning true stops further handling.
     */
    var mCurrentFragment: BaseFragment? = null

    /**
     * Kept so showNetworkDialog can dismiss the previous dialog before it shows another, which
     * keeps repeated checks from stacking dialogs.
     */
    protected var networkDialog: MaterialDialog? = null
    /**
     * Holds at most one loading indicator, because both show paths dismiss the previous one before
     * creating a new one.
     */
    private var progressDialog: KProgressHUD? = null

    /**
     * Only read by requestPermissionsIfNecessary, so callers fill it before calling; it is
     * separate from mPermissions, which the one-at-a-time flow changes.
     */
    var permissions: MutableList<String> = mutableListOf()


    /**
     * These views are looked up on first access, so they must not be read before setContentView; a
     * layout without the id yields null, and lazy caches that null.
     */
    val commonToolbar by lazy {
        findViewById<Toolbar>(R.id.tbCommonToolbar)
    }
    val toolbarTitle by lazy {
        findViewById<TextView>(R.id.tvToolbarTitle)
    }
    val toolbarRightIcon by lazy {
        findViewById<ImageView>(R.id.ivToolbarRightIcon)
    }
    val toolbarRightTitle by lazy {
        findViewById<TextView>(R.id.tvToolbarRightContent)
    }
    val toolbarLeftIcon by lazy {
        findViewById<ImageView>(R.id.ivToolbarLeftIcon)
    }

    protected val toolbarRightSubIcon by lazy {
        findViewById<ImageView>(R.id.ivToolbarRightSubIcon)
    }

    protected val toolbarLeftSubTitle by lazy {
        findViewById<TextView>(R.id.tvToolbarTitleLeft)
    }

    /**
     * baseObserve reads this at the end of setContentView, so it must be assigned in
     * initDataBeforeView or initData for the loading indicator to follow it.
     */
    var mBaseViewModel: BaseViewModel? = null

    /**
     * Filled only by setContentViewWithDataBinding; plain setContentView leaves it null.
     */
    var mDataBinding: ViewDataBinding? = null

    /**
     * Runs inside setContentView before the layout is inflated, so no views exist yet.
     */
    abstract fun initDataBeforeView()
    /**
     * Runs after the layout is set, and on older platforms after the language is applied again,
     * but before baseObserve.
     */
    abstract fun initData()
    /**
     * Subclasses return true to consume a back press that no fragment handled; the default false
     * passes it to the platform.
     */
    open fun handleBackPressed(): Boolean = false

    /**
     * Wraps the incoming context with the stored language so resources resolve in it; a null or
     * empty stored language leaves the system locale in place.
     */
    protected override fun attachBaseContext(newBase: Context) {
        val language = MKDataUtil.getCurrentLanguage()
        if (!TextUtils.isEmpty(language)) {
            super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * The order matters: initDataBeforeView sees no views, initData sees the inflated layout, and
     * baseObserve runs last so it picks up a view model assigned in either hook.
     */
    override fun setContentView(layoutResID: Int) {
        initDataBeforeView()
        super.setContentView(layoutResID)
        window.navigationBarColor = resources.getColor(R.color.app_background_color)
        var currentLanguage = MKDataUtil.getCurrentLanguage()
        // Older platforms need the app language applied again after the view is set
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            LanguageUtil.changeAppLanguage(this, currentLanguage)
        }
        initData()
        baseObserve()
    }

    /**
     * DataBindingUtil.setContentView calls this activity's setContentView, so the hooks still run,
     * and mDataBinding is still null while they run.
     */
    open fun setContentViewWithDataBinding(layoutResID: Int) {
        mDataBinding =  DataBindingUtil.setContentView(this, layoutResID)
    }

    override fun onBackPressed() {
        var result = false
        mCurrentFragment?.run {
            result = this.onBackPressed()
        }
        if (!result) {
            if (!handleBackPressed()) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Clearing the title and turning off title display leaves room for the custom title views in
     * the layout, while the home button is shown as up.
     */
    open fun initToolBar(mToolbar: Toolbar?) {
        mToolbar?.run {
            title = ""
        }
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Shows a modal dialog with an OK button, not a timed toast; a null content becomes an empty
     * message.
     */
    fun showTopToast(content: String?, duration: Long = 2000) {
       DialogUtils.showOkDialog(this, content?:"",getString(R.string.key_common_ok))
    }
    fun showTopToastError(content: String?, duration: Long = 2000) {
        DialogUtils.showOkDialog(this, content?:"",getString(R.string.key_common_ok))
    }
    fun hideTopToast() {
    }

    /**
     * Wraps the lambda in SafeClickListener, so the click filtering defined there applies to it.
     */
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        val safeClickListener = SafeClickListener {
            onSafeClick(it)
        }
        setOnClickListener(safeClickListener)
    }

    /**
     * Gives every listed view the same listener; with no views it does nothing.
     */
    fun setOnViewClick(listener: View.OnClickListener,
                       vararg views: View) {
        for (view in views) {
            view.setOnClickListener(listener)
        }
    }

    /**
     * Does not hide the keyboard at once: it installs a click listener on view, and each click on
     * that view hides the keyboard for the view's window.
     */
    fun hidSoftInput(view: View) {
        view.setSafeOnClickListener {
            ViseLog.e("点击")
            val service = getSystemService(Context.INPUT_METHOD_SERVICE)
            if (service is InputMethodManager) {
                val inputMethodManager = service
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Requests the permissions in [permissions] that are not granted yet, or runs [block] when all are granted.
     */
    fun requestPermissionsIfNecessary(requestPermissionCode: Int, requestBlock: (() -> Unit)? = null,
                                      block: () -> Unit) {
        // Only missing permissions are collected, so the system dialog never asks again for ones
        // already granted.
        val requestPermissons = mutableListOf<String>()
        permissions.forEach {
            if (!isPermissionGranted(it))
            {
                requestPermissons.add(it)
            }
        }
        // requestBlock runs just before the system request, and block does not run after the user
        // answers, because the answers go to onRequestPermissionsResult; an empty permissions list
        // runs block at once.
        if (requestPermissons.isNotEmpty()) {
            requestBlock?.invoke()
            ActivityCompat.requestPermissions(this, requestPermissons.toTypedArray(),
                requestPermissionCode)
        } else {
            block()
        }
    }

    /**
     * Checks whether a permission has been granted.
     *
     * @param permission the permission to check
     * @return true if granted, otherwise false
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    // Shows or hides the loading indicator following the view model's loading state
    private fun baseObserve() {
        // With this activity as lifecycle owner, true shows the indicator and false closes it.
        mBaseViewModel?.isLoadingProgress()?.observe(this, androidx.lifecycle.Observer {
            if (it) {
                showProgressLoading()
            } else {
                closeProgressLoading()
            }
        })
    }


    /**
     * Posts to the UI thread so background work can call it; no new indicator is created once the
     * activity is finishing or destroyed.
     */
    protected fun showProgressLoading(canCancelOnTouchOutside: Boolean = true, cancellable: Boolean? = true) {
        runOnUiThread {
            progressDialog?.dismiss()
            if (!isDestroyed && !isFinishing) {
                progressDialog =KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.BRIRIRIO_LOADING)
                    .setCancellable(false)
                    .setCanceledOnTouchOutside(canCancelOnTouchOutside)
                    .setCancellable(cancellable ?: true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0f)
                    .show()
            }
        }

    }

    /**
     * Baseline form with a cancellable indicator and no touch-outside setting; baseObserve calls
     * this one, because Kotlin prefers the overload that needs no default arguments.
     */
    fun showProgressLoading() {
        runOnUiThread {
            progressDialog?.dismiss()
            if (!isDestroyed && !isFinishing) {
                progressDialog =KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.BRIRIRIO_LOADING)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0f)
                    .show()
            }
        }
    }

    /**
     * Dismisses the indicator but keeps the reference; a later show call dismisses it again before
     * replacing it.
     */
    fun closeProgressLoading() {
        runOnUiThread {
            progressDialog?.dismiss()
        }
    }

    /**
     * Opens the system details page for this package, where the user can change the app's
     * permissions by hand.
     */
    fun gotoSetPermission() {
        val intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.fromParts("package", getPackageName(), null))
        startActivity(intent)
    }

    /**
     * True between onResume and onPause, so other code can tell whether this screen is in the
     * foreground.
     */
    var isFront = false

    /**
     * Both receivers are registered on every resume and removed on pause, so their broadcasts are
     * only handled while this screen is in front.
     */
    override fun onResume() {
        super.onResume()
        this.isFront = true
        registerLogout()
        registerHomeKeyReceiver(this)
    }

    /**
     * Shows a dialog when no network is available.
     */
    protected fun showNetworkDialog() {
        // The old dialog is dismissed even when the network is back, so a call after reconnection
        // clears a stale warning without showing a new one.
        val hasNetWork = NetworkStateUtils.hasNetworkCapability(applicationContext)
        networkDialog?.dismiss()
        ViseLog.i("hasNetworkCapability $hasNetWork")
        if (!hasNetWork) {
            networkDialog = DialogUtils.showOkDialog(this,
               getString(R.string.key_common_error_network),
                getString(R.string.key_common_ok))
        }
    }


    override fun onPause() {
        super.onPause()
        this.isFront = false
        // Unregistering a receiver that is not registered throws IllegalArgumentException, and the
        // empty catch blocks keep onPause from failing.
        try {
            unregisterReceiver(logoutReceiver)
        }
        catch (e: Exception) {
        }
        try {
            unregisterHomeKeyReceiver(this)
        }
        catch (e: Exception) {
        }

    }

    override fun onStop() {
        super.onStop()
        // Dismissing here keeps the indicator from staying up while the screen is hidden.
        closeProgressLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    // Clears the token and returns to the login screen when the session ends
    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(content: Context?, intent: Intent) {
            // Checks the action again even though the filter only admits this one action.
            if (intent.action.equals("com.briririo.smarthome.exit_to_login")) {
                ViseLog.i("token过期或已在其他地方登陆")
                val msg = intent.getStringExtra("com.briririo.smarthome.extra_exit_to_login_msg")
                // The token is cleared before navigating, so the login screen opens with no
                // session.
                MKDataUtil.putToken(null)
                ARouter.getInstance().run {
                    // NEW_TASK together with CLEAR_TASK drops the whole back stack, so screens
                    // from the ended session cannot be reached with back; the message goes along
                    // under the same extra key.
                    build("/login/activity")
                        .withAction("com.briririo.smarthome.exit_to_login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withString("com.briririo.smarthome.extra_exit_to_login_msg", msg)
                        .navigation()
                }
            }
        }

    }


    private fun registerLogout() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.briririo.smarthome.exit_to_login")
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within the app;
        // the flagged form exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(logoutReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(logoutReceiver, intentFilter)
        }
    }

    /**
     * Registers the Home key receiver.
     */
    private var mHomeKeyReceiver: HomeWatcherReceiver? = null
    private fun registerHomeKeyReceiver(context: Context) {
        ViseLog.i("registerHomeKeyReceiver")
        // Each resume creates a fresh receiver and overwrites the reference, so unregistering in
        // onPause targets the one registered last.
        mHomeKeyReceiver = HomeWatcherReceiver()
        val homeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        context.registerReceiver(mHomeKeyReceiver, homeFilter)
    }

    /**
     * Unregisters the Home key receiver.
     */
    private fun unregisterHomeKeyReceiver(context: Context) {
        ViseLog.i("unregisterHomeKeyReceiver")
        mHomeKeyReceiver?.let {
            context.unregisterReceiver(it)
        }
    }

    /**
     * List used by the one-at-a-time flow: doCheckPermission removes granted entries, and
     * onRequestPermissionsResult removes denied ones when not forcing. The caller's list is stored
     * by reference, so the caller sees these removals.
     */
    var mPermissions: MutableList<String>? = null
    private var mPermissionRequestSuccessCallback: ((Boolean) -> Unit)? = null
    private var mPermissionRequestFailedCallback: ((String) -> Unit)? = null
    /**
     * When true, the first denial ends the flow through the failed callback. When false, denials
     * are dropped, and the success callback still gets true once the list is empty.
     */
    private var mForceGrant:Boolean = false

    /**
     * Stores the options and starts doCheckPermission; calling it again before a flow finishes
     * replaces the callbacks of the flow in progress.
     */
    fun checkPermission(
        forceGrant: Boolean,
        permissions: MutableList<String>,
        permissionRequestSuccessCallback: (Boolean) -> Unit,
        permissionRequestFailedCallback: (String) -> Unit,
    ) {
        permissions.forEach {
            ViseLog.d("---checkPermission:" + it + "----")
        }
        this.mForceGrant = forceGrant
        mPermissions = permissions
        mPermissionRequestSuccessCallback = permissionRequestSuccessCallback
        mPermissionRequestFailedCallback = permissionRequestFailedCallback
        doCheckPermission()
    }
    /**
     * Drops granted permissions and requests the remaining ones one at a time.
     */
    private fun doCheckPermission() {
        mPermissions?.run {
            var iterator = this.iterator()
            while (iterator.hasNext()){
                var permission = iterator.next()
                if (ContextCompat.checkSelfPermission(this@BaseActivity, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                    ViseLog.d("----permission:" + permission + " granted----")
                    iterator.remove()
                }
            }
            // Only the first remaining permission is asked for; with CAMERA and RECORD_AUDIO both
            // missing, CAMERA is asked first and RECORD_AUDIO waits for the next pass.
            if (this.size > 0) {
                ActivityCompat.requestPermissions(this@BaseActivity,
                    Array(1) { this[0] },
                    REQUEST_CODE_GENERAL_REQUEST)
            }
            else {
                ViseLog.d("已获得全部权限")
                // A list that is empty, or whose entries are all granted, reaches here without any
                // system dialog; a null mPermissions does nothing.
                mPermissionRequestSuccessCallback?.invoke(true)
            }
        }

    }


    /**
     * Handles the permission request result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code, such as one passed to requestPermissionsIfNecessary,
        // are left to super and to subclasses.
        if (requestCode != REQUEST_CODE_GENERAL_REQUEST) return
        for (i in grantResults.indices) {
            ViseLog.d("----permission:" + permissions[i] + " : " + grantResults[i] + "---")
            if(mForceGrant){
                if ((grantResults[i] != PackageManager.PERMISSION_GRANTED)) {
                    mPermissionRequestFailedCallback?.invoke(permissions[i] ?: "")
                    return
                }
            } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Removing the denied permission keeps doCheckPermission from asking for it again;
                // a granted one stays until doCheckPermission drops it on the next pass.
                mPermissions?.remove(permissions[i])
            }

        }
        // Only the last permission requested reaches here, so success depends on what remains in
        // mPermissions. When mForceGrant is false, a denied permission is dropped above so the
        // next pass moves on to the remaining ones.
        if (mPermissions.isNullOrEmpty()) {
            mPermissionRequestSuccessCallback?.invoke(true)
        }
        else {
            doCheckPermission()
        }
    }

}

/**
 * Request code that both doCheckPermission and onRequestPermissionsResult use, so results with
 * this code always go to the one-at-a-time flow.
 */
const val REQUEST_CODE_GENERAL_REQUEST = 999
