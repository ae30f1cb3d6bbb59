/*
 * Shows one on/off lock setting and keeps it in step with the device over Bluetooth LE. initData
 * takes the activity-scoped home view model, sets the toggle's icons and first state, then either
 * raises the home model's not-connected flag or sends a query. Observers feed query and set
 * results back into the binding's isSwitchOn. A tap flips the switch at once, sends the set
 * command and arms a five-second timeout. The reply or the timeout goes through
 * setAutoUpdateSuccess, which cancels the timeout and, on failure, flips the switch back.
 */
package com.briririo.smarthome.compaegis.settings

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.databinding.FragmentAegisSecuritySettingBinding
import com.briririo.smarthome.compaegis.home.AegisHomeViewModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class AegisSecuritySettingFragment : BaseFragment() {
    private lateinit var mAegisHomeViewModel: AegisHomeViewModel
    private var binding: FragmentAegisSecuritySettingBinding? = null
    /**
     * Scoped to this fragment, so this view model and its parser registration last until the
     * fragment's view model store is cleared.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AegisSecuritySettingViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_aegis_security_setting
    }

    override fun initData() {
        binding = mBaseBinding as FragmentAegisSecuritySettingBinding
        mBaseViewModel = mViewModel
        mViewModel.registerParserListener()
        // Scoped to the activity, so this instance and its LiveData are shared by every fragment
        // of the same activity that asks for it.
        mAegisHomeViewModel =
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AegisHomeViewModel::class.java)
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_notification_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_notification_off_select

        mViewModel.mAegisVersion = mAegisHomeViewModel.getAegisVersion()
        // This is the first state before the device answers: on when the cached detail reports
        // autoLockStatus 0; a null cache gives false.
        binding?.isSwitchOn = mAegisHomeViewModel.aegisDetailResp?.autoLockStatus == 0
        handleClick()
        observe()
        if (!BleConnectHelper.getInstance().isConnected()) {
            mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
        } else {
            showProgressLoading()
            // 查询
            mViewModel.querySecuritySetting()
        }
    }

    private fun observe() {
        mViewModel.updateSetSecurityRespMD.observe(this, Observer  {
            closeProgressLoading()
            setAutoUpdateSuccess(it)
        })
        mAegisHomeViewModel.updateBleDataReadyMD.observe(this, Observer {
            // A hidden fragment skips the re-query, so only a visible screen sends a command when
            // the link becomes ready.
            if (isHidden) return@Observer
            if (it) {
                mViewModel.querySecuritySetting()
            }
        })
        // 查询自动上锁状态结果
        mViewModel.updateQuerySecurityRespMD.observe(this,Observer {
            closeProgressLoading()
            if (it==null)return@Observer
            binding?.isSwitchOn = it
        })
        mAegisHomeViewModel.updateBleSearchErrorMD.observe(this, Observer {
            if (it == null) return@Observer
            when (it) {
                1,
                2 -> {
                    closeProgressLoading()
                    view?.findViewById<CircleProgressView>(R.id.cpAegisHomeProgress)?.stopSpinning()
                    // Clearing the value stops the dialog from showing again when an observer is
                    // re-attached and receives the last value.
                    mAegisHomeViewModel.updateBleSearchErrorMD.postValue(null)
                    showBleSearchTimeoutDialog()
                }
            }
        })
    }

    private fun handleClick() {
        binding?.mcvAegisAutoLockTurnOn?.onClick {
            //自动上锁开
            val isOn = BleConnectHelper.getInstance().isConnected()
            if (!isOn) {
                //没连接
                mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
                return@onClick
            }
            // isSwitchOn is assigned in initData before this listener is set, so the assertion
            // finds a value; a tap on the current state sends nothing.
            if (binding?.isSwitchOn!!) {
                ViseLog.e("已经是打开状态")
                return@onClick
            }
            // This is an optimistic update; setAutoUpdateSuccess(false) reverses it if the device
            // refuses or does not answer in time.
            binding?.isSwitchOn = true
            showProgressLoading()
            doSetSecurityCommand(true)
        }
        binding?.mcvAegisAutoLockTurnOff?.onClick {
            //自动上锁关
            val isOn = BleConnectHelper.getInstance().isConnected()
            if (!isOn) {
                //没连接
                mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
                return@onClick
            }
            if (!binding?.isSwitchOn!!) {
                ViseLog.e("已经是关闭状态")
                return@onClick
            }
            binding?.isSwitchOn = false
            mViewModel.isLoadingProgress().value = true
            showProgressLoading()
            doSetSecurityCommand(false)
        }
    }

    private var setAutoUpdateHandler: Runnable? = null

    private fun doSetSecurityCommand(isOpen: Boolean) {
        // Clears pending runnables so that an earlier timeout cannot revert a newer tap.
        if (setAutoUpdateHandler != null) {
            HandlerUtil.removeAllRunnable()
        }
        showProgressLoading()
        setAutoUpdateHandler = Runnable {
            closeProgressLoading()
            setAutoUpdateSuccess(false)
        }
        // If no set response arrives within 5000 ms, the runnable reports failure, which shows the
        // error toast and flips the switch back.
        HandlerUtil.runOnUiThreadDelay(setAutoUpdateHandler, 5 * 1000L)
        mViewModel.setSecuritySetting(isOpen)
    }


    private fun setAutoUpdateSuccess(isSuccess: Boolean) {
        HandlerUtil.removeRunnable(setAutoUpdateHandler)
        if (!isSuccess) {
            showTopToastError(getString(R.string.key_common_setting_failed))
            // Inverting the switch restores the earlier state only because each tap flipped it
            // exactly once before the command was sent.
            binding?.let { it.isSwitchOn = !it.isSwitchOn!! }
        }
    }

    private fun showBleSearchTimeoutDialog() {
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_aegis_home_error_tips_scan_not_found),
            getString(R.string.key_common_ok)
        )
    }
}
