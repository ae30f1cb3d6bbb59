/*
 * Runs the screen that searches for a BLE device and connects to it while it is being added.
 * initData binds to an AddBleDevicesViewModel scoped to the activity, starts a search, shows the
 * blinking search animation and then observes the view model's LiveData streams. Search errors
 * become a message, a button label and a retry code in the error panel, and the retry button reads
 * that stored code to decide whether to search again or go back. Connection progress is written
 * into the view model, where sibling fragments of the same activity can read it, and later results
 * move on to the next steps.
 */
package com.briririo.smarthome.compadddevice.ble

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog

class AddBleStep2Fragment : BaseFragment() {

    override fun layoutId() = R.layout.fragment_add_ble_step2

    /**
     * Assigned in initData before anything else uses it; earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAddDeviceViewModel: AddBleDevicesViewModel

    override fun initData() {
        mAddDeviceViewModel =
            ViewModelProvider(
                requireActivity(),
                InjectorUtil.getAddBleDeviceFactory()
            ).get(AddBleDevicesViewModel::class.java)
        // The search starts before the observers are attached, and requireView means initData must
        // run after the view exists.
        mAddDeviceViewModel.startSearch()
        showSearchAnim()
        observe()
        requireView().findViewById<View>(R.id.cvRetry).setSafeOnClickListener {
            // Permission is checked first, then whether Bluetooth is on. Each failure posts a
            // request to the view model and returns without touching the error panel, so the same
            // retry code still applies on the next tap.
            val checkBlePermission = BleHelper.checkBlePermission(requireContext())
            if (!checkBlePermission) {
                mAddDeviceViewModel.updateBleLocationPermissionRequestMD.postValue(true)
                return@setSafeOnClickListener
            }
            if (!BleHelper.isBleEnable()) {
                mAddDeviceViewModel.bleEnableRequestMD.postValue(false)
                return@setSafeOnClickListener
            }
            // currentErrorCode is set by showErrorTips. Any other value, such as -1 after going
            // back, makes the tap do nothing.
            when (mAddDeviceViewModel.currentErrorCode) {
                // retryable errors: search again
                -80102, -80100 -> {
                    showSearchAnim()
                    mAddDeviceViewModel.startSearch()
                }
                // device not reset: go back so the user can reset it
                -80104 -> {
                    BleScanHelper.getInstance().dispose()
                    BleConnectHelper.getInstance().disconnect()
                    // Resetting to -1 makes later taps inert until a new error sets a code. The
                    // scan is disposed and the connection dropped before navigateUp, so no BLE
                    // work carries over to the previous screen.
                    mAddDeviceViewModel.currentErrorCode = -1
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onResume() = super.onResume()

    private fun observe() {
        mAddDeviceViewModel.updateBleSearchErrorMD.observe(this) {
            if (it == null) return@observe
            // The third argument is the retry code, not always the received one. -80106 is shown
            // and retried as -80102, and results 1, 2 or 3 all become -80100, so the retry handler
            // only needs -80100, -80102 and -80104. Unlisted values show nothing but are still
            // cleared below.
            when (it) {
                -80106 -> {
                    val errorMessage = getString(R.string.key_add_ble_data_not_correct)
                    val btnMessage = getString(R.string.key_add_ble_error_retry)
                    showErrorTips(errorMessage, btnMessage, -80102)
                }
                -80104 -> {
                    val errorMessage = getString(R.string.key_add_ble_data_not_reset)
                    val btnMessage = getString(R.string.key_add_ble_data_reset_device)
                    showErrorTips(errorMessage, btnMessage, -80104)
                }
                -80102 -> {
                    val errorMessage = getString(R.string.key_add_ble_data_reset_command_not_response)
                    val btnMessage = getString(R.string.key_add_ble_error_retry)
                    showErrorTips(errorMessage, btnMessage, -80102)
                }
                1, 2, 3 -> {
                    val errorMessage = getString(R.string.key_add_ble_error_not_found)
                    val btnMessage = getString(R.string.key_add_ble_error_retry)
                    showErrorTips(errorMessage, btnMessage, -80100)
                }
            }
            // Posting null consumes the event so it isn't shown again when the observer fires for
            // the current value; the null guard above skips this reset.
            mAddDeviceViewModel.updateBleSearchErrorMD.postValue(null)
        }
        mAddDeviceViewModel.updateBleSearchFoundMD.observe(this) {
            it ?: return@observe
            // Cleared before the dialog opens so the same result doesn't raise a second dialog.
            mAddDeviceViewModel.updateBleSearchFoundMD.postValue(null)
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_keypad_setting_version_error_tips),
                getString(R.string.key_common_cancel),
                getString(R.string.key_ipcSettings_ota_update_now),
                object : OnDialogOkCancelListener {
                    override fun leftButton() {
                        activity?.finish()
                    }

                    // Passes the found device's MAC to the OTA route, then finishes this activity
                    // so the add flow doesn't resume after the update screen.
                    override fun rightButton() {
                        ARouter.getInstance()
                                .build("/keypad_setting_ota/activity")
                                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_MAC", it.bleDevice.macAddress)
                                .navigation()
                        requireActivity().finish()
                    }
                }
            )
        }
        // Has no null guard or reset, unlike the streams above. Each value stores the MAC and name
        // and asks for a connection by posting the MAC to connectToDevices.
        mAddDeviceViewModel.startConnectDeviceMD.observe(this) {
            mAddDeviceViewModel.bleDeviceMacAddress = it.bleDevice.macAddress
            mAddDeviceViewModel.bleDeviceName = it.bleDevice.name
            mAddDeviceViewModel.connectToDevices.postValue(it.bleDevice.macAddress)
        }
        // Uses viewLifecycleOwner, while the other observers use the fragment itself.
        mAddDeviceViewModel.isNavigationToWiFiConfig.observe(viewLifecycleOwner) {
                it ?: return@observe
                mAddDeviceViewModel.isNavigationToWiFiConfig.postValue(null)
                findNavController().navigate(R.id.action_addBleStep2Fragment_to_addBleStep21Fragment)
        }
        mAddDeviceViewModel.updateAegisVersion.observe(this) {
            mAddDeviceViewModel.bleDeviceVersion = it
        }
        mAddDeviceViewModel.updateSetBindDataResp.observe(this){
            findNavController().navigate(R.id.action_addBleStep2Fragment_to_addBleStep3Fragment)
        }
        mAddDeviceViewModel.updateAegisFirmwareKey.observe(this){
            mAddDeviceViewModel.aegisFirmwareKey = it
        }
        // Skipped while BleConnectHelper reports a connection. Otherwise it shows the not-found
        // message with retry code -80100, so tapping retry restarts the search.
        mAddDeviceViewModel.isBleNotConnectDialogMD.observe(this) {
           if(BleConnectHelper.getInstance().isConnected()){
               return@observe
           }
            ViseLog.e("设备连接失败或连接已断开")
            val errorMessage = getString(R.string.key_add_ble_error_not_found)
            val btnMessage = getString(R.string.key_add_ble_error_retry)
            showErrorTips(errorMessage, btnMessage, -80100)

        }
    }

    private fun showErrorTips(errorMsg: String, btnMsg: String, code: Int) {
        // Stored first so the retry handler in initData picks the right branch.
        mAddDeviceViewModel.currentErrorCode = code
        requireView().findViewById<LinearLayout>(R.id.flAddBleSearchError).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvAddBleSearchErrorTips).text = errorMsg
        // For example, code -80104 is shown as "(-80104)".
        requireView().findViewById<TextView>(R.id.tvAddBleSearchErrorCode).text = "($code)"
        requireView().findViewById<TextView>(R.id.tvAddBleRetry).text = btnMsg
        requireView().findViewById<ImageView>(R.id.ivAddBleInitPic).setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_add_devices_ble_link_offline))
        // The listener is set again each time an error is shown. A null modelCode is passed as an
        // empty string.
        requireView().findViewById<View>(R.id.tvHelp).setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(requireContext(),
                mAddDeviceViewModel.modelCode ?: "",
                "search_device_failure"
            )
        }
    }

    /**
     * Hides the error panel and restarts the animation. The safe cast means nothing is started if
     * the drawable isn't an AnimationDrawable.
     */
    private fun showSearchAnim() {
        requireView().findViewById<LinearLayout>(R.id.flAddBleSearchError).visibility = View.GONE
        val ivAddBleInitPic = requireView().findViewById<ImageView>(R.id.ivAddBleInitPic)
        ivAddBleInitPic.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_anim_add_device_ble_blink
            )
        )
        (ivAddBleInitPic.drawable as? AnimationDrawable)?.start()
    }

}
