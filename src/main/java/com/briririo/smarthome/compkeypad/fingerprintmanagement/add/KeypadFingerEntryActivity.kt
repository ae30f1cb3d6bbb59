/*
 * Hosts the fingerprint enrollment flow, a navigation graph of add-process, set-name and
 * finger-use screens, behind one toolbar. The launch intent's pid and flag are injected, then the
 * device model is chosen and stored in KeypadFingerAddViewModel. The toolbar arrow and the system
 * back button both end in either an exit confirmation, finishing the activity, or a normal back
 * step. Confirming the exit asks the keypad helper to stop enrollment, and the activity finishes
 * only in that call's callback.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement.add

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DialogUtils

class KeypadFingerEntryActivity : BaseActivity() {

    private lateinit var mNavController: NavController

    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    lateinit var pid: String

    @JvmField
    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_FINGERPRINT_ADD_TYPE")
    var isNormal = true

    /**
     * Created on first use through the keypad factory, so the same ViewModel instance serves every
     * later access in this activity.
     */
    private val mViewModel: KeypadFingerAddViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getKeypadFingerAddFactory()
        ).get(KeypadFingerAddViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills pid and isNormal, so it must run before anything reads pid, including
        // initDataBeforeView.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_keypad_finger_entry)
    }

    /**
     * The session lookup by pid is tried first and the parcelable device extra then overrides it
     * when present. If both exist, the extra wins; if neither does, mDeviceModel stays null and a
     * later exit sends an empty deviceId.
     */
    override fun initDataBeforeView() {
        if (Session.getDeviceModelByPID(pid) != null) {
            mViewModel.mDeviceModel = Session.getDeviceModelByPID(pid)
        }
        val deviceModel = intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        if (deviceModel != null) {
            mViewModel.mDeviceModel =
                intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        }
    }

    override fun initData() {
        // The lookup needs the nav host view from the inflated layout, and initTitle uses
        // mNavController, so this comes first.
        mNavController = findNavController(R.id.navHostKeypadFingerEntryContainer)
        initTitle()
    }

    private fun initTitle() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_aegis_setting_fingerprint)
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.view_titleText_color
            )
        )
        setSupportActionBar(commonToolbar)
        // On the add-process screen the arrow always asks before leaving; on any other screen it
        // follows the same rules as the system back button.
        commonToolbar?.setNavigationOnClickListener {
            val currentDestination = mNavController.currentDestination
            if (currentDestination != null && currentDestination.id == R.id.keypadFingerAddProcessFragment) {
                onExitDialog()
            } else {
                checkBackUp()
            }
        }
        // All three known screens get the same visible toolbar, hidden right icon, black arrow and
        // fingerprint title. Any other destination leaves the toolbar as it was.
        mNavController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            when (destination.id) {
                R.id.keypadFingerAddProcessFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_aegis_setting_fingerprint)
                }
                R.id.keypadFingerSetNameFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_aegis_setting_fingerprint)
                }
                R.id.keypadFingerSetFingerUseFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_aegis_setting_fingerprint)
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
     * On the start destination or the add-process screen, leaving asks for confirmation. On the
     * set-name or finger-use screens, the whole activity closes rather than stepping back into
     * enrollment. Anywhere else, the default back step is used.
     */
    private fun checkBackUp() {
        val currentDestination: NavDestination? = mNavController.currentDestination
        val destinationId: Int? = currentDestination?.id
        if (destinationId == mNavController.graph.startDestination || destinationId == R.id.keypadFingerAddProcessFragment) {
            //录指纹期间退出询问框
            onExitDialog()

        } else {
            if (destinationId == R.id.keypadFingerSetFingerUseFragment || destinationId == R.id.keypadFingerSetNameFragment) {
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    //退出弹框
    private fun onExitDialog() {
        DialogUtils.showOkCancelDialog(
            this,
            getString(R.string.key_fingerprint_add_back_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            object : OnDialogOkCancelListener {
                // Cancel does nothing here, so the user stays on the current screen.
                override fun leftButton() {
                }

                override fun rightButton() {
                    val deviceId = mViewModel.mDeviceModel?.deviceId ?: ""
                    val gatewayPid = mViewModel.mDeviceModel?.gatewayPid ?: ""
                    // The gateway's own model is found by the device's gatewayPid. If it is
                    // missing, hubMac.toString() on null passes the text "null" as the MAC.
                    val deviceModelByPID = Session.getDeviceModelByPID(gatewayPid)
                    KeypadHelper.keyPadExitFingerprintEntry(
                        deviceId,
                        deviceModelByPID?.hubMac.toString()
                    ) {
                        // Finishing waits for the helper's callback, so the activity stays open
                        // until the exit request reports back.
                        finish()
                    }
                }
            })
    }

}
