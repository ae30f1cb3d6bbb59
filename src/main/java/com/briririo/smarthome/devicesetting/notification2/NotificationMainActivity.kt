/*
 * Hosts the event-notification settings screens, whose layout holds a navigation host, and shares
 * one EventNotificationViewModel for the device passed in through startActivity.
 * initDataBeforeView reads the device from the intent and hands it to the view model. initData
 * then gets the navigation controller, and initTitle wires the toolbar to it. On every resume the
 * activity checks whether the app may post notifications; if not, it asks the user to either open
 * the system settings or leave.
 */
package com.briririo.smarthome.devicesetting.notification2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils

/**
 *Desc:通知设置主页面
 */
class NotificationMainActivity :BaseActivity() {
    /**
     * Created lazily with the factory from InjectorUtil on first access, which is in
     * initDataBeforeView; ViewModelProvider keeps the instance for this activity across
     * configuration changes.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getEventNotificationFactory()).get(
            EventNotificationViewModel::class.java)
    }
    private lateinit var mNavController: NavController
    private lateinit var mDeviceModel:DeviceModel

    companion object{
        /**
         * The extra key must match the one read in initDataBeforeView; a null device is accepted
         * here but makes the cast there throw.
         */
        fun startActivity(context: Context,deviceModel: DeviceModel?) {
            val intent = Intent(context, NotificationMainActivity::class.java)
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE",deviceModel)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_notification_main)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so after the user comes back from the settings screen the check
        // repeats, and the dialog reappears while notifications are still off.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showNotificationDialog()
        }
    }

    override fun initDataBeforeView() {
        // Precondition: the extra must be present, because casting a null result to the non-null
        // DeviceModel throws.
        mDeviceModel = intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel
        val baseViewModel:BaseViewModel = mViewModel
        // Gives BaseActivity the same view model instance through mBaseViewModel.
        mBaseViewModel = baseViewModel
        mViewModel.mDeviceModel = mDeviceModel
    }

    override fun initData() {
        // Must be assigned before initTitle runs, because initTitle registers a destination
        // listener on it.
        mNavController = findNavController(R.id.navHostNotificationContainer)
        initTitle()
    }

    private fun showNotificationDialog() {
        val msg =
            getString(R.string.key_ipcSettings_system_notification_tips)
        val leftText = getString(R.string.key_common_cancel)
        val rightText = getString(R.string.key_common_ok)
        DialogUtils.showOkCancelDialog(
            this,
            msg,
            leftText,
            rightText,
            object : OnDialogOkCancelListener {
                // Cancel closes this activity instead of letting the user stay while notifications
                // are disabled.
                override fun leftButton() {
                    finish()
                }

                override fun rightButton() {
                    goToSetting()
                }
            })
    }

    private fun goToSetting() {
        val localIntent = Intent()
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //android 8.0引导
            // Both branches set the app notification settings action. API 26 and up also pass the
            // package under the platform extra key, while app_package and app_uid below are added
            // on every version.
            localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else { //8.0以下的跳转
            localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        }
        localIntent.putExtra("app_package", packageName)
        localIntent.putExtra("app_uid", applicationInfo.uid)
        // Starts the settings screen in a new task; the check in onResume repeats when the user
        // returns.
        localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(localIntent)
    }

    private fun initTitle() {
        commonToolbar?.run { initToolBar(this) }
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_ipcSettings_event_notification_title)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this,R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // Every destination change replaces the initial yellow back icon with the black one. Only
        // the main and interval fragments set a title; any other destination keeps the previous
        // one.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
            when {
                destination.id == R.id.eventNotificationMainFragment -> {
                    toolbarTitle?.text =getString(R.string.key_ipcSettings_event_notification_title)
                }
                (destination.id == R.id.eventNotificationIntervalFragment) -> {
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_event_notification_time_interval)
                }
            }
        }
    }

    private fun checkBackUp() {
        super.onBackPressed()
    }
}
