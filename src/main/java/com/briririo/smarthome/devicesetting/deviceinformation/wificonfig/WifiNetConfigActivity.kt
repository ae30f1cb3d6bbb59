/*
 * Hosts the Wi-Fi network configuration flow: a navigation host whose destinations are a Wi-Fi
 * list, a configuration form, a "configuring" screen and fail and success screens. The activity
 * injects its ARouter extras in onCreate, then sets up the NavController in initData and reshapes
 * the shared toolbar on each destination change. Back presses from the toolbar and from the system
 * go through one routing method. That method finishes on the start screen, asks for confirmation
 * while configuring, and otherwise uses the default back handling.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils

class WifiNetConfigActivity : BaseActivity() {

    /**
     * Assigned in initData, so initTitle and checkBackUp must not run before it.
     */
    private lateinit var mNavController: NavController

    /**
     * Filled by ARouter.inject from the extra under this name, since field injection needs a
     * non-private lateinit property.
     */
    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    lateinit var pid: String

    override fun initDataBeforeView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the layout is set, so pid is set before any fragment in the nav
        // host is created.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_device_wifi_net_config)
    }

    override fun initData() {

        // The nav host lives in the layout set in onCreate, so this lookup only succeeds after
        // setContentView.
        mNavController = findNavController(R.id.navHostDeviceWifiNetConfigContainer)
        initTitle()
    }

    private fun initTitle() {
        // The double-bang throws if the base class has not supplied a toolbar.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.title = ""
        toolbarTitle?.text =
            getString(R.string.key_ipcSettings_wifi_network_configuration)
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.view_titleText_color
            )
        )
        setSupportActionBar(commonToolbar)

        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // Refresh only acts when the current fragment is the Wi-Fi list, and then reloads its
        // local networks; on other screens the tap does nothing.
        toolbarRightIcon?.setOnClickListener {
            val currentFragment = mCurrentFragment
            if (currentFragment is WifiListFragment) {
                currentFragment.getLocalWifiList()
            }
        }

        // Each branch first resets through initToolBarStatus, which hides the right icon, so only
        // the Wi-Fi list shows the refresh icon. Destinations not listed keep whatever toolbar
        // state was set before.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.wifiListFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =
                        getString(R.string.key_ipcSettings_wifi_list_title)
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_setting_device_network_refresh)
                }
                R.id.wifiNetworkConfigurationFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =
                        getString(R.string.key_ipcSettings_wifi_network_configuration)
                }
                R.id.wifiConfiguringFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =
                        getString(R.string.key_ipcSettings_wifi_network_configuration)
                }
                R.id.wifiConfigFailFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =
                        getString(R.string.key_ipcSettings_wifi_network_configuration)
                }
                R.id.wifiConfigSuccessFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =
                        getString(R.string.key_ipcSettings_wifi_network_configuration)
                }

            }
        }
    }

    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightIcon?.visibility = View.GONE
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * Shared by the toolbar arrow and the system back key. A null current destination falls
     * through to the default handling.
     */
    private fun checkBackUp() {
        val destinationId = mNavController.currentDestination?.id
        val startDestinationId = mNavController.graph.startDestination
        if (destinationId != null && destinationId == startDestinationId) {
            // Leaving the start destination closes the whole flow instead of popping an empty back
            // stack.
            finish()
        } else if (destinationId != null && destinationId == R.id.wifiConfiguringFragment) {
            // Ask for confirmation before leaving while configuration is in progress
            DialogUtils.showOkCancelDialog(
                this,
                getString(R.string.key_ipcSettings_wifi_wiat_for_configuration),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        // Confirming pops the configuring screen; the other button leaves the user
                        // where they are.
                        mNavController.navigateUp()
                    }

                    override fun leftButton() {

                    }

                })
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs on every teardown, overwriting the SSID stored through MKDataUtil.
        MKDataUtil.putWifiSSIDValue("")
    }
}
