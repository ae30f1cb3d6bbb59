/*
 * Lets the user turn the hub's automatic firmware update on or off over Bluetooth and shows the
 * result. A tap on either card sets the switch to the requested state at once, shows loading and
 * writes the set-auto-update command, while a 5-second timeout runnable is scheduled on
 * HandlerUtil. A reply arriving through the ViewModel's LiveData cancels the timeout and stores
 * the switch state in the activity's hub detail. If the timeout fires first, it flips the switch
 * back and shows a failure dialog.
 */
package com.briririo.smarthome.compaegis.gateway.update

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.databinding.FragmentAegisUpdateSettingBinding
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class GatewayUpdateSettingFragment : BaseFragment() {


    /**
     * Pending timeout for the last command, kept so that a reply or onDestroyView can cancel it
     * through HandlerUtil.removeRunnable.
     */
    private var setAutoUpdateHandler: Runnable? = null
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    private var binding: FragmentAegisUpdateSettingBinding? = null

    private var mHubDetailResp: HubDetailResp? = null
    /**
     * Scoped to this fragment with a plain NewInstanceFactory, so onCleared, which drops the BLE
     * parser callback, runs when the fragment's ViewModel store is cleared.
     */
    private val mViewModel: GatewayUpdateSettingViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            GatewayUpdateSettingViewModel::class.java
        )
    }

    override fun layoutId(): Int = R.layout.fragment_aegis_update_setting

    override fun initData() {
        binding = mBaseBinding as FragmentAegisUpdateSettingBinding
        mBaseViewModel = mViewModel

        iniView()
        // Registered before any command can be written, so the reply to a tap reaches
        // autoUpdateResp.
        mViewModel.registerParserListener()
        mHubDetailResp = (activity as GatewayUpdateActivity).hubDetailResp
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on
        binding?.resSwitchOnMipmapSelect =
            R.mipmap.ic_setting_notification_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off
        binding?.resSwitchOffMipmapSelect =
            R.mipmap.ic_setting_notification_off_select
        // The switch starts from the hub's stored auto-update flag, or off when the activity holds
        // no hub detail.
        mHubDetailResp?.let {
            binding?.setIsSwitchOn(mHubDetailResp?.isAutoUpdate!!)

        } ?: kotlin.run {
            binding?.setIsSwitchOn(false)
        }
        handleClick()
        observe()
    }

    private fun iniView() {
        view?.let { view ->
            tbCommonToolbar = view.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = view.findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)

            tbCommonToolbar.setNavigationOnClickListener {
                findNavController().popBackStack()

            }
            tvToolbarTitle.text = getString(R.string.key_ipcSettings_device_firmware_update)

        }
    }

    private fun observe() {
        mViewModel.autoUpdateResp.observe(this.viewLifecycleOwner) {
            mViewModel.isLoadingProgress().postValue(false)
            mHubDetailResp?.let {
                // The switch was already set to the requested value before sending, so copying it
                // keeps the activity's hub detail in step with what the hub accepted.
                it.isAutoUpdate = binding?.isSwitchOn!!

            }
            setAutoUpdateSuccess(it)
        }
    }

    private fun handleClick() {
        binding?.mcvAegisOtaUpdateTurnOn?.onClick {
            // Taps that would not change the state send nothing.
            if (binding?.isSwitchOn!!) {
                ViseLog.e("已经是打开状态")
                return@onClick
            }
            binding?.setIsSwitchOn(true)
            mViewModel.isLoadingProgress().value = true
            doSetAutoUpdateCommand(true)
        }
        binding?.mcvAegisOtaUpdateTurnOff?.onClick {
            if (!binding?.isSwitchOn!!) {
                ViseLog.e("已经是关闭状态")
                return@onClick
            }
            mViewModel.isLoadingProgress().value = true
            binding?.setIsSwitchOn(false)
            doSetAutoUpdateCommand(false)
        }
    }

    private fun doSetAutoUpdateCommand(isAuto: Boolean) {
        // A timeout from an earlier tap is cleared, through removeAllRunnable, before a new one is
        // scheduled.
        setAutoUpdateHandler?.let {
            HandlerUtil.removeAllRunnable()
        }
        mViewModel.isLoadingProgress().postValue(true)

        // Treat a missing answer within 5 s as a failure
        setAutoUpdateHandler = Runnable {
            mViewModel.isLoadingProgress().postValue(false)
            setAutoUpdateSuccess(false)
        }
        HandlerUtil.runOnUiThreadDelay(setAutoUpdateHandler, 5000)
        // The command is addressed to the btAddress of the device model found for the activity's
        // pid.
        Session.getDeviceModelByPID((activity as GatewayUpdateActivity).pid)
            .let { deviceModel ->
                BleCommandHelper.getHubSetAutoUpdateCommand(
                    deviceModel?.btAddress,
                    isAuto
                ).let {
                    BleConnectHelper.getInstance().write(it)
                }
            }
    }

    private fun setAutoUpdateSuccess(success: Boolean) {
        HandlerUtil.removeRunnable(setAutoUpdateHandler)
        if (!success) {
            binding?.let {
                // Inverting undoes the optimistic set from handleClick: a switch that was off and
                // set on before sending goes back to off.
                it.setIsSwitchOn(!binding?.isSwitchOn!!)
            }
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_ota_update_setting_fail_tip), getString(R.string.key_common_ok)
            )
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops a late timeout from calling requireContext and showing a dialog
        // after the view is gone.
        HandlerUtil.removeRunnable(setAutoUpdateHandler)
        setAutoUpdateHandler = null
        super.onDestroyView()
    }

}
