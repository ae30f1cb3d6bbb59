/*
 * Hosts a navigation graph of recording and notification setting screens and keeps one shared
 * toolbar in step with it. onCreate fills pid through ARouter and then inflates the layout.
 * initData then looks up the NavController and wires the toolbar. A destination listener resets
 * the toolbar and sets the title for each known screen. Both the toolbar arrow and the system back
 * button go through checkBackUp, which finishes the activity at the graph's start destination.
 */
package com.briririo.smarthome.devicesetting.notification.videoandnotification

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.deviceinformation.wificonfig.WifiListFragment

class VideoAndNotificationActivity : BaseActivity() {

    /**
     * Set by ARouter.getInstance().inject in onCreate from the intent extra with this key. Because
     * it is lateinit, reading it when the extra was absent throws.
     */
    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    lateinit var pid: String
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_device_video_and_notification)
    }

    override fun initData() {
        // findNavController looks up the nav host view by id, so the layout set in onCreate must
        // already be in place when this runs.
        mNavController = findNavController(R.id.navHostDeviceVideoAndNotificationContainer)
        initTitle()
    }

    override fun initDataBeforeView() {
    }

    private fun initTitle() {
        // The !! throws if commonToolbar is null here, while the lines after it tolerate null.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_ipcSettings_recording_type_titile)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // Only a WifiListFragment reacts to the right icon. initToolBarStatus hides this icon on
        // every destination handled below.
        toolbarRightIcon?.setOnClickListener {
            if (mCurrentFragment is WifiListFragment) {
                (mCurrentFragment as WifiListFragment).getLocalWifiList()
            }
        }
        // Runs on each destination change. Ids not listed here leave the toolbar exactly as the
        // previous screen set it.
        mNavController.addOnDestinationChangedListener { _: NavController,
                                                         destination: NavDestination, arguments: Bundle? ->
            when (destination.id) {

                R.id.videoAndNotificationFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =
                        getString(R.string.key_ipcSettings_recording_type_titile)
                }
                R.id.sensitivitySettingFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =
                        getString(R.string.key_ipcSettings_event_notification_sensitivity)
                }
                R.id.timeIntervalFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =
                        getString(R.string.key_ipcSettings_event_notification_time_interval)
                }
            }
        }
    }

    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightIcon?.visibility = View.GONE
    }

    /**
     * Routing back through checkBackUp makes the start destination close the activity instead of
     * leaving an empty host.
     */
    override fun onBackPressed() {
        checkBackUp()
    }

    // Closes the screen at the start destination, otherwise goes back one step.
    private fun checkBackUp() {
        val currentDestinationId: Int? = mNavController.currentDestination?.id
        // A null current destination never equals the start id, so it falls through to the default
        // back handling.
        if (currentDestinationId == mNavController.graph.startDestination) {
            finish()
        } else {
            // Calls the superclass directly, skipping this class's override, so it cannot loop
            // back into checkBackUp.
            super.onBackPressed()
        }
    }
}
