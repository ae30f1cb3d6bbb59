/*
 * Hosts the firmware update screens for one device in a navigation host and keeps the toolbar and
 * back handling in step with the current destination. onCreate keeps the screen on and injects the
 * launch extras through ARouter before the layout is set. initData looks up the NavController, and
 * initTitle registers a destination listener that restyles the toolbar. The toolbar icon and the
 * system back button both go through checkBackUp.
 */
package com.briririo.smarthome.devicesetting.ota

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

class DeviceOtaUpdateActivity : BaseActivity() {

    /**
     * Set by ARouter injection from the launch intent; initDataBeforeView reads it and throws if
     * the extra was missing.
     */
    lateinit var pid: String

    /**
     * Stays null when Session has no model for pid.
     */
    private var mDeviceModel: DeviceModel? = null

    @JvmField
    var firmwareUpdateResp: FirmwareUpdateResp? = null

    /**
     * When true, closing the flow also opens the home route before finishing.
     */
    @JvmField
    var mIsForce: Boolean = false

    @JvmField
    var mIsSkipFromCloud: Boolean = false

    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_device_ota_update)
    }

    override fun initDataBeforeView() {
        Session.getDeviceModelByPID(pid)?.let {
            mDeviceModel = it
        }
    }

    override fun initData() {
        ViseLog.i(mIsForce)
        // Must be assigned before initTitle adds its listener and before any back press, because
        // checkBackUp reads it.
        mNavController = findNavController(R.id.navHostDeviceOtaUpdateContainer)
        initTitle()
    }

    private fun initTitle() {
        commonToolbar?.let {
            initToolBar(it)
        }
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_ipcSettings_device_firmware_update)
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }

        // Every branch first calls initToolBarStatus, which hides the right icon, so only the
        // otaUpdateFragment branch shows it again, as a shortcut to the update settings screen.
        mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            when {
                destination.id == R.id.otaUpdateFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_firmware_update)
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.liveview_setting)
                    toolbarRightIcon?.let {
                        it.setSafeOnClickListener {
                            mNavController.navigate(R.id.updateSettingFragment)
                        }
                    }
                }
                destination.id == R.id.updateDownloadFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_firmware_update)
                }
                destination.id == R.id.upgradeCompleteFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_firmware_update)
                }

                destination.id == R.id.updateSettingFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_firmware_update)
                }
            }
        }
    }

    /**
     * Shared reset applied before each destination's own styling.
     */
    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightIcon?.visibility = View.GONE
    }

    /**
     * Sends the system back button through the same rules as the toolbar navigation icon.
     */
    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        // Example: on the graph's start destination or the completion screen, back closes the
        // activity; on the download screen a dialog appears and the user stays; on any other
        // screen back is handled normally.
        val isStartDestination = mNavController.currentDestination?.id == mNavController.graph.getStartDestination();
        val currentId = mNavController.currentDestination?.id
        if (isStartDestination || currentId == R.id.upgradeCompleteFragment) {
            if (mIsForce) {
                // A forced upgrade also opens the home route before this activity finishes.
                ARouter.getInstance().build("/home/activity").navigation()
            }
            finish()
        } else {
            when (currentId) {
                // Leaving is not allowed while the firmware is being upgraded
                R.id.updateDownloadFragment -> {
                    DialogUtils.showOkDialog(this, getString(R.string.key_ipcSettings_ota_firmwate_upgrading_tips), getString(R.string.key_common_ok))
                }
                else -> {
                    // Remaining screens, such as updateSettingFragment, fall through to the
                    // default back handling.
                    super.onBackPressed()
                }
            }

        }
    }
}
