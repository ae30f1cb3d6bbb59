/*
 * Hosts the event-detection screens in a navigation graph and shares one EventDetectViewModel with
 * the base activity. The DeviceModel comes in through an intent extra and is passed to that view
 * model. The toolbar title follows each navigation destination. On every resume the activity
 * checks whether notifications are enabled, and if not it offers to open the system settings or
 * close the screen.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils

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

class EventDetectActivity : BaseActivity() {

    // 设备信息 Model
    private var mDeviceModel: DeviceModel? = null

    private lateinit var mNavController: NavController

    companion object {
        /**
         * 启动事件检测界面
         */
        fun startActivity(context: Context, deviceModel: DeviceModel?) {
            val intent = Intent(context, EventDetectActivity::class.java)
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", deviceModel)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detect)
    }

    override fun onResume() {
        super.onResume()
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showNotificationDialog()
        }
    }

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, scoped to this
     * activity.
     */
    private val mViewModel: EventDetectViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            EventDetectViewModel::class.java
        )
    }

    override fun initDataBeforeView() {
        // The cast to a non-null DeviceModel throws if the extra is missing, so callers must
        // always supply a device.
        mDeviceModel = intent?.getParcelableExtra<Parcelable>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel
        mBaseViewModel = mViewModel
        mViewModel.mDeviceModel = mDeviceModel
    }

    override fun initData() {
        // Requires the layout from onCreate, which contains navHostEventDetectContainer, to be
        // inflated already, and initTitle depends on mNavController being set here.
        mNavController = findNavController(R.id.navHostEventDetectContainer)

        initTitle()
    }

    private fun showNotificationDialog() {
        // The cancel button closes the activity and the OK button opens the notification settings.
        // Because onResume repeats the check, coming back from settings with notifications still
        // off shows the dialog again.
        DialogUtils.showOkCancelDialog(this,
            getString(R.string.key_ipcSettings_system_notification_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                    finish()
                }

                override fun rightButton() {
                    goToSetting()
                }
            })
    }

    private fun initTitle() {
        commonToolbar?.run {
            initToolBar(this)
        }
        commonToolbar?.run {
            setNavigationIcon(R.mipmap.common_back_yellow)
        }
        commonToolbar?.run {
            // The built-in title is cleared so that only the custom toolbarTitle view shows text.
            title = ""
        }
        toolbarTitle?.run {
            text = getString(R.string.key_ipcSettings_event_detect_title)
        }
        commonToolbar?.run {
            setTitleTextColor(ContextCompat.getColor(this@EventDetectActivity, R.color.view_titleText_color))
        }

        // 设置标题栏为 ActionBar
        setSupportActionBar(commonToolbar)

        commonToolbar?.run {
            setNavigationOnClickListener {
                checkBackUp()
            }
        }

        // mNavController 修改 label 相应修改 ToolBar 的 title
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)

            // 监听页面变化，动态修改界面标题
            if (!TextUtils.isEmpty(destination.label)) {
                toolbarTitle?.run {
                    text = destination.label
                }
            } else if (R.id.eventDetectFragment == destination.id) {
                toolbarTitle?.run {
                    text = getString(R.string.key_ipcSettings_event_detect_title)
                }
            } else if (R.id.sensitivityAudioFragment == destination.id) {
                toolbarTitle?.run {
                    text = getString(R.string.key_ipcSettings_event_sensitivity_label)
                }
            } else if (R.id.sensitivityAutoFragment == destination.id) {
                toolbarTitle?.run {
                    text = getString(R.string.key_ipcSettings_event_motion_scope)
                }
            } else if (R.id.eventDetectScopeFragment == destination.id) {
                toolbarTitle?.run {
                    text = getString(R.string.key_ipcSettings_event_motion_scope)
                }
            }
        }
    }

    private fun checkBackUp() {
        // Calls the superclass back handling directly, which pops the navigation stack or finishes
        // the activity.
        super.onBackPressed()
    }

    private fun goToSetting() {
        val intent = Intent()
        // Android 8.0 and later accept the package through EXTRA_APP_PACKAGE, while 5.0 to 7.1
        // expect "app_package" and "app_uid" extras. Older versions fall back to the app details
        // page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0-7.1
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", this.packageName)
            intent.putExtra("app_uid", this.applicationInfo.uid)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", this.packageName, null)
        }
        // Starts the settings screen in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        this.startActivity(intent)
    }
}
