/*
 * Drives the keypad's home-button setting screen: it resolves the device from the host activity's
 * pid, reads the current home-key scene and lets the user switch between "at home" and "disarmed".
 * Both the query and the updates go through KeypadHelper with the device id. The two check-mark
 * views act as one exclusive selection and are always cleared together before one is shown.
 * Pending requests are cancelled when the view is destroyed.
 */
package com.briririo.smarthome.compkeypad.homebutton

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.compkeypad.KeypadSettingActivity
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_keypad_home_button.*

class KeypadHomeButtonFragment : BaseFragment() {

    // Both switches use the same strings, "1" for on and "0" for off, so each pair holds the same
    // value and differs only in which switch argument it is passed as.
    companion object {
        const val SWITCH_OFF_DEFENDED = "0"
        const val SWITCH_OFF_UNDEFENDED = "0"

        const val SWITCH_ON_DEFENDED = "1"
        const val SWITCH_ON_UNDEFENDED = "1"
    }

    // Set in initData only when the host activity's pid resolves to a DeviceModel in Session;
    // initData checks isInitialized before any request reads it.
    private lateinit var mDeviceModel: DeviceModel

    // Built on first access, with the factory from InjectorUtil.
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getHomeButtonFactory()).get(
            KeypadHomeButtonViewModel::class.java
        )
    }

    override fun layoutId() = R.layout.fragment_keypad_home_button

    override fun initData() {
        ((activity as? KeypadSettingActivity)?.pid)?.let {
            Session.getDeviceModelByPID(it)?.let { deviceModel ->
                mDeviceModel = deviceModel
            }
        }

        // The field stays unset if the host is not a KeypadSettingActivity, its pid is null or
        // Session knows no such device; returning here keeps the query and click handlers from
        // reading it, while the dialog's OK navigates back.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
            return
        }

        // A missing deviceId is sent as an empty string and a null proto is ignored. The defended
        // switch is checked first, so when both are "1" only the at-home mark appears; when
        // neither is, no mark is shown.
        KeypadHelper.keyPadGetHomeKeyFunction(mDeviceModel.deviceId ?: "") { proto ->
            proto?.let {
                mViewModel.getHomeKeyFunctionMD.postValue(null)
                if (it.success) {
                    uncheckAllScenes()
                    if (it.data.defendedSwitch == SWITCH_ON_DEFENDED) {
                        ivAtHomeSelected.visibility = View.VISIBLE
                    } else if (it.data.undefendedSwitch == SWITCH_ON_UNDEFENDED) {
                        ivDisarmedSelected.visibility = View.VISIBLE
                    }
                } else {
                    showTopToastError(it.msg)
                }
            }
        }
        handleClick()
    }

    private fun handleClick() {
        atHomeSceneClick()
        disarmedSceneClick()
        helpClick()
    }

    private fun helpClick(){
        tvHomeButtonHelp?.setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(
                requireContext(),
                "010409",
                "keypad_homekey"
            )
        }
    }

    private fun disarmedSceneClick() {
        // The mark moves before the device answers; a failed update shows only a toast.
        cLayoutDisarmed.setSafeOnClickListener {
            uncheckAllScenes()
            ivDisarmedSelected.visibility = View.VISIBLE
            showProgressLoading()
            // Disarmed means defended "0" and undefended "1"; the at-home row sends the reverse
            // pair.
            updateHomeKeyFunction(SWITCH_OFF_DEFENDED, SWITCH_ON_UNDEFENDED)
        }
    }

    // Closes the loading shown by the click handlers on every reply; only code "0" counts as
    // success.
    private fun updateHomeKeyFunction(defendedSwitch: String, undefendedSwitch: String) {
        KeypadHelper.keyPadUpdateHomeKeyFunction(
            mDeviceModel.deviceId ?: "",
            defendedSwitch,
            undefendedSwitch
        ) { code, msg ->
            closeProgressLoading()
            if (code != "0")
                showTopToastError(msg)
        }
    }

    private fun atHomeSceneClick() {
        cLayoutAtHome.setSafeOnClickListener {
            uncheckAllScenes()
            ivAtHomeSelected.visibility = View.VISIBLE
            showProgressLoading()
            updateHomeKeyFunction(SWITCH_ON_DEFENDED, SWITCH_OFF_UNDEFENDED)
        }
    }

    private fun uncheckAllScenes() {
        // INVISIBLE rather than GONE keeps each row's layout unchanged while its mark is hidden.
        ivAtHomeSelected.visibility = View.INVISIBLE
        ivDisarmedSelected.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Asks KeypadHelper to cancel requests, since their callbacks reach the fragment's views.
        KeypadHelper.cancelRequest()
    }
}
