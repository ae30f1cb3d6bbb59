/*
 * Hosts the keypad settings screens in one navigation graph and keeps a shared toolbar matched to
 * the current screen. ARouter injection fills the PID and load type from the intent, and the
 * device model comes from Session or from an intent parcelable. The load type picks the start
 * destination, and both back paths go through checkBackUp. Each resume asks the view model for the
 * OTA flag, and a "1" reply sets the shared OTA flag and offers an update dialog.
 */
package com.briririo.smarthome.compkeypad

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.logsystem.helper.LogKeyPadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils

class KeypadSettingActivity : BaseActivity() {

    /**
     * Assigned in initData; checkBackUp and the destination listener read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mNavController: NavController

    /**
     * Set only by inject when the intent carries this extra; initDataBeforeView and the OTA log
     * read it, and reading it while unset throws.
     */
    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    lateinit var pid: String

    @JvmField
    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_LOAD_TYPE")
    var mLoadType: String? = null

    companion object {
        //功能类型：1常规功能 2防劫持功能
        const val FUNCTION_TYPE_COMMON = "1"
        const val FUNCTION_TYPE_ANTI_HIJACKING = "2"
        const val FUNCTION_TYPE_INVALID = "0"

        //登录密码管理 1: 常用密码，2: 临时密码
        const val PASSWORD_TYPE_COMMON = "1"
        const val PASSWORD_TYPE_TEMPORARY = "2"
        const val PASSWORD_TYPE_EXPIRED = "3"

        const val OPERATE_TYPE_MODIFY = "1"
        const val OPERATE_TYPE_REMOVE = "2"

        const val DATA_TYPE_FINGER = "1"
        const val DATA_TYPE_COMMON_PWD = "2"
        const val DATA_TYPE_TEMPORARY_PWD = "3"

        //是否OTA模式
        var IS_OTA_MODEL = false
    }

    /**
     * Built lazily with the InjectorUtil factory on first use, which is onResume or initData.
     */
    private val mViewModel: KeypadSettingViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getKeypadSettingFactory()).get(KeypadSettingViewModel::class.java)
    }

    /**
     * Null until initDataBeforeView; onResume then sends empty strings for model code and device
     * ID, and initData finishes the activity if it is still null.
     */
    var mDeviceModel: DeviceModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only injection assigns pid and mLoadType, so this must run before either is read.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_keypad_setting)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume so the flag reflects only the reply to this request; the
        // observer sets it back to true when that reply is "1".
        IS_OTA_MODEL = false
        mViewModel.getOTAFlag(mDeviceModel?.modelCode ?: "", mDeviceModel?.deviceId ?: "")

    }

    override fun initDataBeforeView() {
        // When both sources exist the intent parcelable wins because it is assigned second, e.g. a
        // PID found in Session plus an EXTRA_DEVICE parcelable leaves the parcelable as the model.
        Session.getDeviceModelByPID(pid)?.let { mDeviceModel = it }
        intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")?.let {
            mDeviceModel = intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")!!
        }
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostKeypadSettingContainer)
        val inflater = mNavController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph_keypad_setting)
        // Example: "temporary_password" starts on the temporary password list, so back there
        // closes the activity instead of returning to the main settings screen.
        when (mLoadType) {
            "normal_password" -> graph.startDestination = R.id.pwdManagementListFragment
            "temporary_password" -> graph.startDestination = R.id.temporaryPwdListFragment
            else -> graph.startDestination = R.id.keypadSettingFragment
        }
        // The graph is set before initTitle adds its listener; a listener added while a
        // destination is current is called at once, so the toolbar is set for the start screen
        // immediately.
        mNavController.graph = graph
        initTitle()
        getOtaFlagObserve()

        // Runs after the graph and observer are set up; finish ends the activity later and does
        // not stop this method.
        if (mDeviceModel == null) finish()
    }

    /**
     * 标题栏
     */
    private fun initTitle() {
        commonToolbar?.let {
            initToolBar(it)
        }
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_keypad_toorbar_title)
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

        // Each branch first calls initToolBarStatus, which hides the right icon, so the add button
        // of a list screen disappears on the next screen; unlisted destinations keep the previous
        // toolbar state.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.keypadSettingFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_keypad_toorbar_title)
                }
                R.id.temporaryPwdListFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_keypad_setting_temporary_password)
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_common_add)
                    toolbarRightIcon?.setSafeOnClickListener {
                        mNavController.navigate(R.id.temporaryPwdAddFragment)
                    }
                }
                R.id.temporaryPwdAddFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_keypad_password_temp_naviTitle)
                }
                R.id.temporaryPwdDetailsFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_keypad_setting_temporary_password)
                }
                R.id.keypadNameFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_name)
                }
                R.id.keypadRemoveFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_keypad_setting_remove_device)
                }
                R.id.keypadEnforceRemoveByVerifyCodeFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_keypad_setting_remove_device)
                }
                R.id.pwdManagementListFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_keypad_setting_password_manager)
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_common_add)
                    toolbarRightIcon?.setSafeOnClickListener {
                        mNavController.navigate(R.id.pwdManagementAddFragment)
                    }
                }
                R.id.pwdManagementDetailsFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_keypad_setting_password_manager)
                }
                R.id.pwdManagementAddFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_keypad_password_normal_naviTitle)
                }
                R.id.keypadHomeButtonFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_keypad_setting_family_settings)
                }
                else -> {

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
     * Both the toolbar back icon and the system back button end here; super.onBackPressed goes
     * straight to the superclass, so this override is not re-entered.
     */
    private fun checkBackUp() {
        val curDestinationId = mNavController.currentDestination?.id
        val startDestinationId = mNavController.graph.startDestination
        if (curDestinationId == startDestinationId) {
            finish()
        } else if (curDestinationId == R.id.pwdManagementListFragment) {
            if (mLoadType == "normal_password") {
                finish()
            } else {
                super.onBackPressed()
            }
        } else if (curDestinationId == R.id.temporaryPwdListFragment) {
            if (mLoadType == "temporary_password") {
                finish()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun getOtaFlagObserve() {
        // Observed with this activity as lifecycle owner, so replies arrive only while it is
        // started; registered once in initData, while onResume issues each request.
        mViewModel.getOTAFlagMD.observe(this) {
            if (it == null) return@observe
            // Clearing the value makes a later re-delivery of the same reply, e.g. to a new
            // observer, arrive as null and be skipped; the posted null also hits the check above.
            mViewModel.getOTAFlagMD.postValue(null)
            if (!it.success) return@observe
            // Any other reply, including null data, leaves IS_OTA_MODEL false as reset in
            // onResume.
            if (it.data == "1") {//1进 0不进
                IS_OTA_MODEL = true
                val yesStr = getString(R.string.key_keypad_setting_version_error_tips)
                val cancelStr = getString(R.string.key_common_ignore)
                val okStr = getString(R.string.key_ipcSettings_ota_update_now)
                DialogUtils.showOkCancelDialog(
                    this,
                    yesStr,
                    cancelStr,
                    okStr,
                    object : OnDialogOkCancelListener {
                        override fun leftButton() {
                        }

                        // Opens the keypad OTA screen with the device ID as the MAC extra; a null
                        // model passes null.
                        override fun rightButton() {
                            ARouter.getInstance().build("/keypad_setting_ota/activity")
                                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_MAC", mDeviceModel?.deviceId)
                                .navigation()
                        }
                    }
                )
                // Logged whenever the flag is "1", whichever button the user picks.
                LogKeyPadHelper.getInstance().updateKeyPadDetectOtaInfo(
                    mDeviceModel?.deviceId,
                    mutableMapOf(
                        "keypadDetectOta" to "设备处于ota模式,pid:${pid},mac:${mDeviceModel?.deviceId}",
                    )
                )
            }
        }
    }


}
