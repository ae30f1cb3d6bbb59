/*
 * Hosts the older event-detection settings screens. It reads a DeviceModel from its launch intent
 * into an EventDetectViewModel, finds the navigation controller, and sets up a toolbar whose icon
 * and title follow the current destination. Back presses from the toolbar or the system close the
 * activity at the graph's start destination and otherwise go to the inherited handling. On each
 * resume it checks that notifications are enabled and, if they are not, offers to open the system
 * notification settings or leave.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import java.util.Objects

class EventDetectOldActivity : BaseActivity() {
    /**
     * Set in initData. checkBackUp and the destination listener need it, so back handling before
     * initData would throw for an uninitialized lateinit.
     */
    private lateinit var mNavController: NavController
    private var mDeviceModel: DeviceModel? = null

    /**
     * Created on first access and held through ViewModelProvider for this activity, so the same
     * instance outlives configuration changes.
     */
    private val mViewModel: EventDetectViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(
            EventDetectViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detect_old)
        ViseLog.i("onCreate ： 事件侦测---旧版本页面")

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so after coming back from the settings screen the check repeats
        // and the dialog shows again while notifications stay off.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showNotificationDialog()
        }
    }


    override fun initDataBeforeView() {
        // Throws NullPointerException with the given message when the extra is absent, for example
        // after startActivity was called with a null deviceModel.
        mDeviceModel = Objects.requireNonNull(
            intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE"),
            "null cannot be cast to non-null type com.briririo.smarthome.data.DeviceModel"
        )
        // Hands the same view model instance to the base class and stores the device on it.
        mBaseViewModel = mViewModel
        mViewModel.mDeviceModel = mDeviceModel
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostEventDetectOldContainer)
        initTitle()
    }

    private fun initTitle() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_ipcSettings_event_detect_title)
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(this, R.color.view_titleText_color)
        )
        setSupportActionBar(commonToolbar)
        //toolbar 导航栏点击事件
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        //根据目的fragment修改toolbar标题
        mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.eventDetectOldFragment -> {
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_event_detect_title)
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
                else -> {}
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

    private fun checkBackUp() {

        //在起始页时关闭页面，否则返回上一页
        var startDestinationId =
            mNavController.currentDestination?.id == mNavController.graph.startDestination
        if (startDestinationId) {
            this.finish()
        } else {
            super.onBackPressed()
        }
    }
    /**
     * 弹出通知权限对话框
     */
    private fun showNotificationDialog() {
        DialogUtils.showOkCancelDialog(
            this,
            getString(R.string.key_ipcSettings_system_notification_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                //退出界面
                override fun leftButton() {
                    finish()
                }

                //跳转到通知权限界面
                override fun rightButton() {
                    goToSetting()
                }

            })
    }
    private fun goToSetting(){
        val intent = Intent()
        // API 26 and up use the platform package extra. API 21 to 25 pass the package name and uid
        // under plain string keys. Older versions open the app's details page through a package
        // URI.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.1
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        } else {
            // 其他
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

    }

    companion object {
        /**
         * Stores deviceModel under the same key that initDataBeforeView reads. A null model is
         * accepted here but makes the new activity throw on startup.
         */
        fun startActivity(
            context: Context, deviceModel: DeviceModel?
        ) {
            val intent = Intent(context, EventDetectOldActivity::class.java)
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", deviceModel)
            context.startActivity(intent)
        }
    }
}
