/*
 * Hosts the device-settings screens in one navigation host and keeps a shared toolbar in step with
 * whichever screen is showing. On creation, the intent extras are injected and the layout is set.
 * The device model for the given pid is then looked up in Session and handed to a
 * DeviceSettingViewModel held by this activity. Next, the navigation graph is inflated with its
 * start screen fixed and the toolbar is wired. A destination listener resets the toolbar and then
 * sets each screen's title and extra controls, while back presses are finished, blocked or passed
 * on according to the current destination.
 */
package com.briririo.smarthome.devicesetting

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.deviceinformation.wificonfig.WifiListFragment
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvResetImageParams
import com.briririo.smarthome.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceSettingActivity : BaseActivity() {

    /**
     * Set by the ARouter injector from the device pid intent extra, so it stays null when the
     * extra is absent and then no device model is looked up.
     */
    @JvmField
    var pid: String? = null

    @JvmField
    var fromLiveView: Boolean = false

    private var mDeviceModel_: DeviceModel? = null
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any use of pid, so the fields are filled by the time the later init steps
        // read them.
        ARouter.getInstance().inject(this)

        setContentView(R.layout.activity_device_setting)

    }

    override fun initDataBeforeView() {
        // A null pid or an unknown device leaves the model null, which the storage screen branch
        // below tolerates by skipping its title update.
        mDeviceModel_ = pid?.let { Session.getDeviceModelByPID(it) }
        val factory = InjectorUtil.getDeviceSettingFactory()
        // The provider is keyed to this activity, so any caller asking this activity's provider
        // for the same class receives this instance with the model already set.
        val deviceSettingViewModel = ViewModelProvider(this, factory)[DeviceSettingViewModel::class.java]
        deviceSettingViewModel.mDeviceModel = mDeviceModel_
    }

    override fun initData() {
        // Needs the layout holding navHostDeviceSettingContainer to be set already, otherwise
        // findNavController throws IllegalStateException.
        mNavController = findNavController(R.id.navHostDeviceSettingContainer)
        val graph = mNavController.navInflater.inflate(R.navigation.nav_graph_device_setting)
        // The start screen is fixed here in code, and handleBackPressed compares against it, so
        // changing it also changes which screen closes the activity on back.
        graph.startDestination = R.id.ipcDeviceSettingFragment
        mNavController.graph = graph
        // Must run after the graph is set, because initTitle registers a destination listener on
        // this NavController.
        initTitle()
    }

    private fun initTitle() {
        commonToolbar?.let {
            initToolBar(it)
        }
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.setTitle("")
        toolbarTitle?.setText(getString(R.string.key_ipcSettings_main_title))
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this@DeviceSettingActivity,
                R.color.view_titleText_color
            )
        )
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener {
            // Resets the toolbar before going back, so the right-side controls of the screen being
            // left are hidden.
            initToolBarStatus()
            onBackPressed()
        }
        toolbarRightIcon?.setOnClickListener {
            // The refresh icon is made visible only for x1WifiListFragment, and a tap does nothing
            // unless the current fragment is a WifiListFragment.
            if (mCurrentFragment is WifiListFragment) {
                (mCurrentFragment as WifiListFragment).getLocalWifiList()
            }
        }

        // NavController calls a newly added listener at once for the current destination, so the
        // start title is set here as well as by the setText call above.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            initToolBarStatus()
            // Restored on every change because deviceRebootFragment clears the navigation icon and
            // otherwise the next screen would have no back arrow.
            commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
            when (destination.id) {
                R.id.ipcDeviceSettingFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_main_title))
                R.id.faceIDDetailsFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_face_id))
                R.id.colorNightVisionFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_color_night_vision_title))
                R.id.imageParametersFragment -> {
                    // initToolBarStatus hides this control on every change, so it stays visible
                    // only while this screen is current.
                    toolbarRightTitle?.setVisibility(View.VISIBLE)
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_vision_control))
                    toolbarRightTitle?.setText(getString(R.string.key_ipcSettings_vision_control_reset_button_title))
                    // Replaces the listener on each visit, and each tap posts one
                    // EvResetImageParams on the default EventBus for its subscribers to react to.
                    toolbarRightTitle?.onClick {
                        EventBus.getDefault().post(EvResetImageParams())
                    }
                }
                R.id.lensSwitchFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_lens_subtitle))
                R.id.videoStandardFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_video_standard_subtitle))
                R.id.editVideoProgramFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_recording_schedule))
                R.id.sensitivitySettingFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_event_notification_sensitivity))
                R.id.timeIntervalFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_event_notification_time_interval))
                R.id.eventDetectOldFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_event_title))
                R.id.deviceNameFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_device_name))
                R.id.imageRotationFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_rotary_head_subtitle))
                R.id.otaUpdateFragment ->
                    commonToolbar?.setVisibility(View.GONE)
                R.id.outerDoorBellFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_outer_doorbell))
                R.id.outerDoorBellSafetyGuideline1Fragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_outer_doorbell))
                R.id.outerDoorBellSafetyGuideline2Fragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_outer_doorbell))
                R.id.outerDoorBellSafetyGuideline3Fragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_outer_doorbell))
                R.id.SDCardFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_sd_memory_card))
                R.id.talkVolumeFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_talk_volume_sub_title))
                R.id.updateDownloadFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_device_firmware_update))
                R.id.updateSettingFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_ota_update_setting_title))
                R.id.upgradeCompleteFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_device_firmware_update))
                R.id.wifiNetworkConfigurationFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_wifi_network_configuration))
                R.id.x1WifiListFragment -> {
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_wifi_list_title))
                    toolbarRightIcon?.setVisibility(View.VISIBLE)
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_setting_device_network_refresh)
                }
                R.id.pirLightFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_pir_light))
                R.id.wideDynamicFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_wide_dynamic_title))
                R.id.rangLampStatusFragment ->
                    toolbarTitle?.setText(getString(R.string.key_ipcSettings_state_light_switch_title))
                R.id.deviceRebootFragment ->{
                    toolbarTitle?.setText(getString(R.string.key_device_setting_restart_device))
                    // Removes the back arrow only while this screen is shown, and the next
                    // destination change puts it back.
                    commonToolbar?.navigationIcon = null
                }
                // For example, a model code of 011002 shows the graph label, any other code shows
                // the SD card string, and a null model or code leaves the previous screen's title
                // unchanged.
                R.id.storageMainFragment -> {
                    // these two model codes keep the navigation label as title
                    mDeviceModel_?.modelCode?.let { modelCode ->
                        when (modelCode) {
                            "011001",
                            "011002" ->
                                toolbarTitle?.setText(destination.label)
                            else -> toolbarTitle?.setText(getString(R.string.key_ipcSettings_sd_memory_card))
                        }
                    }
                }
                else -> {
                    // Screens not listed above fall back to the label given in the navigation
                    // graph, which may be null and then shows no title.
                    toolbarTitle?.setText(destination.label)
                }
            }
        }
    }

    /**
     * Puts the toolbar into a base state that every destination starts from, so per-screen changes
     * never leak into the next screen.
     */
    private fun initToolBarStatus() {
        commonToolbar?.setVisibility(View.VISIBLE)
        commonToolbar?.setTitle("")
        toolbarRightTitle?.setVisibility(View.GONE)
        toolbarRightIcon?.setVisibility(View.GONE)
    }

    /**
     * Returning true consumes the press, and returning false leaves it to the caller.
     */
    override fun handleBackPressed(): Boolean {
        when (mNavController.currentDestination?.id) {
            mNavController.graph.startDestination -> {
                // At the first settings screen, back closes the whole activity rather than popping
                // the graph.
                finish()
                return true
            }
            R.id.updateDownloadFragment -> {
                // While a firmware download screen is current, back only shows a notice and stays
                // on the screen.
                DialogUtils.showOkDialog(
                    this@DeviceSettingActivity, getString(R.string.key_ipcSettings_ota_firmwate_upgrading_tips),
                    getString(R.string.key_common_ok)
                )
                return true
            }
            else -> return false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
