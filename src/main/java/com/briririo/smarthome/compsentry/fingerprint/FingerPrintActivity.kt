/*
 * Hosts a navigation graph of fingerprint screens and keeps one shared toolbar matched to
 * whichever screen is showing. initDataBeforeView takes a DeviceModel from the launching intent.
 * initData finds the NavController before initTitle registers a destination listener on it, so
 * that order must hold. The toolbar's navigation icon and the system back key both end in
 * checkBackUp, which reads the same controller.
 */
package com.briririo.smarthome.compsentry.fingerprint

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.data.DeviceModel

class FingerPrintActivity() : BaseActivity() {
    private lateinit var mNavController: NavController
    /**
     * Stays null when the intent lacks the device extra.
     */
    private var mDeviceModel: DeviceModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fingerprint)
    }

    override fun initDataBeforeView() {
        intent?.let {
            // The extra key is a literal string, so the sender must put the device under exactly
            // this text.
            it.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")?.let { device ->
                mDeviceModel = device
            }
        }
    }

    override fun initData() {
        // mNavController is lateinit; until this runs, initTitle and checkBackUp would throw when
        // they read it.
        mNavController = this.findNavController(R.id.navHostFingerPrintContainer)
        initTitle()
    }

    private fun initTitle() {
        // The !! throws if the layout gave no toolbar; the later calls use safe calls instead.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.setTitle("")
        toolbarTitle?.setText(getString(R.string.key_aegis_setting_fingerprint))
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener { checkBackUp() }
        // The listener also runs at once for the current destination, so the first screen gets its
        // title; destinations not listed here leave the toolbar as it was.
        mNavController.addOnDestinationChangedListener { _, destination, arguments ->
            when (destination.id) {
                R.id.fingerPrintSettingMainFragment,
                R.id.fingerPrintOperateFragment,
                R.id.fingerPrintBindFragment,
                R.id.fingerPrintOpenOrCloseAegisFragment,
                R.id.sentryBindAegisFragment,
                    -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.setText(getString(R.string.key_aegis_setting_fingerprint))
                }
                R.id.fingerPrintSecurityFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.setText(getString(R.string.key_fingerprint_security_naviTitle))
                }
            }
        }
    }

    /**
     * Clearing the toolbar's own title leaves only toolbarTitle visible, and the right icon is
     * hidden on every listed screen.
     */
    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.setTitle("")
        toolbarRightIcon?.visibility = View.GONE
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    // Closes the activity on the graph's start destination, otherwise goes back one step
    private fun checkBackUp() {
        val latestId = mNavController.currentDestination?.id
        val startId = mNavController.graph.startDestination
        if (latestId != startId) {
            super.onBackPressed()
        } else {
            finish()
        }
    }
}
