/*
 * Hosts the fingerprint-adding flow as a navigation host whose screens sit under two
 * activity-scoped view models: a general one, and one built from the device model. Intent extras
 * are injected first. Then initDataBeforeView resolves the device model from the PID and creates
 * the second view model, and initData wires up navigation and the toolbar. Toolbar and system back
 * presses share one check, which either confirms before leaving, closes outright, or steps back
 * one screen.
 */
package com.briririo.smarthome.compsentry.fingerprint.add

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.compsentry.fingerprint.repository.FingerPrintAddTUTKFactory
import com.briririo.smarthome.compsentry.fingerprint.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.HandlerUtil

class FingerEntryActivity : BaseActivity() {

    /**
     * Built lazily on first access with the factory from InjectorUtil.
     */
    private val mViewModel: FingerPrintAddViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFingerPrintAddFactory()).get(FingerPrintAddViewModel::class.java)
    }
    /**
     * Stays null until initDataBeforeView builds it, so the null-safe calls elsewhere do nothing
     * if that never ran.
     */
    private var mTUTKViewModel: FingerPrintAddTUTKViewModel? = null

    private lateinit var mNavController: NavController

    /**
     * Filled by ARouter injection from an intent extra; reading it before injection, or when the
     * extra was absent, throws.
     */
    lateinit var pid: String

    @JvmField
    var isNormal = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads pid or isNormal.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_finger_entry)
    }

    override fun initDataBeforeView() {
        val myPid = pid
        // A model found for the PID replaces the stored one; if none is found and none was stored,
        // the !! below throws.
        Session.getDeviceModelByPID(myPid)?.let {
            mViewModel.mDeviceModel = it
        }
        val myDeviceModel = mViewModel.mDeviceModel!!
        // The factory takes the device model, so that model must be resolved before this view
        // model is created.
        mTUTKViewModel = ViewModelProvider(this, FingerPrintAddTUTKFactory(myDeviceModel))
            .get(FingerPrintAddTUTKViewModel::class.java)

        mViewModel.mIsNormal = isNormal
    }

    override fun initData() {
        // Must come before initTitle, whose destination listener and the back handling both use
        // mNavController.
        mNavController = findNavController(R.id.navHostFingerEntryContainer)
        initTitle()
    }

    private fun initTitle() {
        initToolBar(commonToolbar)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_aegis_setting_fingerprint)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)

        commonToolbar?.setNavigationOnClickListener { checkBackUp() }
        // For the five listed screens, this makes the toolbar visible, hides the right icon and
        // restores the back icon and title; any other screen keeps whatever toolbar state it set.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            if ((destination.id == R.id.fingerAddProcessFragment) ||
                (destination.id == R.id.fingerSetNameFragment) ||
                (destination.id == R.id.fingerPrintOpenOrCloseAegisFragmentEntry) ||
                (destination.id == R.id.fingerSetFingerUseFragment) ||
                (destination.id == R.id.fingerPrintSecurityFragmentEntry)
            ) {
                initToolBarStatus()
                commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                toolbarTitle?.text = getString(R.string.key_aegis_setting_fingerprint)
            }
        }
    }

    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        // 隐藏右上角图标
        toolbarRightIcon?.visibility = View.GONE
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        val currentId = mNavController.currentDestination?.id
        val startId = mNavController.graph.startDestination
        // For example, on the start screen or the add-process screen a back press asks for
        // confirmation, on the finger-use screen it closes the activity, and on any other screen
        // it goes back one step.
        if ((currentId == startId) || (currentId == R.id.fingerAddProcessFragment)) {
            onExitDialog()
        } else if ((currentId == startId) || (currentId == R.id.fingerSetFingerUseFragment)) {
            finish()
        } else
            super.onBackPressed()
    }

    private fun onExitDialog() {
        DialogUtils.showOkCancelDialog(
            this, getString(R.string.key_fingerprint_add_back_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                }

                // Confirming shows loading, asks the device view model to leave the adding state
                // and then closes the activity; cancelling does nothing.
                override fun rightButton() {
                    showProgressLoading()
                    mTUTKViewModel?.exitFBStatus()
                    exitFingerAddTimer()
                }
            })
    }

    private fun exitFingerAddTimer() {
        // The activity closes one second after the exit request is made, whether or not that
        // request has finished by then.
        HandlerUtil.runOnUiThreadDelay({
            closeProgressLoading()
            this.finish()
        }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls destroy on the device view model, if it was ever created.
        mTUTKViewModel?.destroy()
    }
}
