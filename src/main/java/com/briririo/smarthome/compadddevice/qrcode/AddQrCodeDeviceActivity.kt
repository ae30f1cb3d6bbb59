/*
 * Hosts the QR-code device-adding flow in a navigation graph and passes the routed model code to a
 * shared AddQrCodeDeviceViewModel. Both the toolbar refresh icon and onActivityResult reload the
 * Wi-Fi list while the local Wi-Fi list fragment is current. Back handling depends on the current
 * fragment. Some steps confirm through a dialog first. Leaving through that dialog, or from a
 * binding screen that is not binding, posts EvFinishAfterSuccess on EventBus before finishing.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.DialogUtils
import org.greenrobot.eventbus.EventBus

class AddQrCodeDeviceActivity : BaseActivity() {
    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE")
    @JvmField
    var modelCode: String? = null

    private lateinit var mNavController: NavController

    /**
     * Built on first access with the InjectorUtil factory; scoped to this activity by
     * ViewModelProvider, so it keeps the same instance across configuration changes.
     */
    private val mViewModel: AddQrCodeDeviceViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getAddQrCodeFactory()
        ).get(AddQrCodeDeviceViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // inject must run first or modelCode is still null; a null code becomes an empty string.
        mViewModel.modeCode = modelCode ?: ""
        setContentView(R.layout.activity_add_qrcode_device)
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostAddQrCodeDeviceContainer)

        initTitle()
        observe()
    }

    /**
     * Sets the same value as onCreate again.
     */
    override fun initDataBeforeView() {
        mViewModel.modeCode = modelCode ?: ""
    }

    private fun initTitle() {
        // Throws NullPointerException if the toolbar is null, unlike the safe calls that follow.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_add_select_type_navi_title)
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }
        // The refresh icon is shown only on the local Wi-Fi list
        mNavController.addOnDestinationChangedListener { _, dest, _ ->
            commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
            if (dest.id == R.id.localWifiListFragment) {
                toolbarRightIcon?.setImageResource(R.mipmap.ic_setting_device_network_refresh)
                toolbarRightIcon?.visibility = View.VISIBLE
            } else {
                toolbarRightIcon?.visibility = View.GONE
            }
        }
        toolbarRightIcon?.setOnClickListener {
            // A click reloads only on the Wi-Fi list fragment; elsewhere the icon is hidden, and a
            // click does nothing.
            val fragment = mCurrentFragment
            if (fragment is QrCodeLocalWifiListFragment) {
                fragment.getLocalWifiList()
            }
        }
    }

    override fun onBackPressed() {
        if (mCurrentFragment is ShowQRCodeFragment) {
            showExitDialog()
        } else if (mCurrentFragment is QrCodeBindingFragment) {
            // While binding is in progress, leaving needs confirmation. Otherwise the flow counts
            // as done, so the finish event is posted without asking.
            if (mViewModel.isBinding) {
                showExitDialog()
            } else {
                EventBus.getDefault().post(EvFinishAfterSuccess())
                finish()
            }
        } else if (mCurrentFragment is QrCodeStep2InputWifiInfoFragment) {
            // X1 cameras and model code "010601" confirm before leaving the Wi-Fi input step, and
            // other models step back normally.
            if (ModelCodeUtil.Camera.isX1Device(mViewModel.modeCode) || mViewModel.modeCode == "010601") {
                showExitDialog()
            } else {
                super.onBackPressed()
            }
        } else {
            val currentId = mNavController.currentDestination?.id
            // From the firmware update check the activity closes instead of stepping back.
            if (currentId == R.id.checkFirmwareUpdateFragment) {
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = mCurrentFragment
        if (fragment is QrCodeLocalWifiListFragment) {
            // Only request code 100 reloads the list, and only while the Wi-Fi list fragment is
            // current.
            if (requestCode == 100) {
                fragment.getLocalWifiList()
            }
        }
    }

    private fun showExitDialog() {
        val tips = getString(R.string.key_add_common_exit_add_tip)
        val cancel = getString(R.string.key_common_cancel)
        val confirm = getString(R.string.key_common_ok)
        DialogUtils.showOkCancelDialog(
            this, tips, cancel, confirm,
            object : OnDialogOkCancelListener {
                // Confirm posts the finish event and then closes the activity; cancel leaves it
                // open.
                override fun rightButton() {
                    EventBus.getDefault().post(EvFinishAfterSuccess())
                    finish()
                }

                override fun leftButton() {}
            }
        )
    }

    private fun observe() {}
}
