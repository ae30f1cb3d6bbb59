/*
 * Lets the user switch a BLE door lock's automatic locking on or off and tune two delay values
 * with seek bars. initData reads the cached status from the activity-scoped AegisHomeViewModel.
 * When Bluetooth is connected it then queries the lock through the fragment's
 * AutoLockSettingViewModel, and query and write replies come back through LiveData watched in
 * observe(). Toggle clicks flip the switch at once, send the command and arm a 5-second timeout,
 * which setAutoUpdateSuccess cancels, reverting the switch on failure. The two interval rows are
 * shown only while the switch is on and the device firmware passes a version check.
 */
package com.briririo.smarthome.compaegis.settings

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.databinding.FragmentAegisAutoLockSettingBinding
import com.briririo.smarthome.compaegis.home.AegisHomeViewModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 智能门锁反锁设置
 */

class AutoLockSettingFragment : BaseFragment() {

    /**
     * Set in initData from mBaseBinding and nullable, so every access goes through ?. or !!.
     */
    private var binding: FragmentAegisAutoLockSettingBinding? = null
    /**
     * Activity-scoped view model shared with the home screen, holding the device model, cached
     * detail and BLE status events; it must be assigned in initData before observe() and
     * handleClick() read it.
     */
    private lateinit var mAegisHomeViewModel: AegisHomeViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_aegis_auto_lock_setting
    }

    /**
     * Fragment-scoped and created on first access through NewInstanceFactory, so the view model
     * needs a no-argument constructor.
     */
    private val mViewModel: AutoLockSettingViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(AutoLockSettingViewModel::class.java)
    }

    override fun initData() {
        binding = mBaseBinding as FragmentAegisAutoLockSettingBinding?
        mBaseViewModel = mViewModel
        // Registered before any query is sent, so the lock's reply can reach the LiveData observed
        // below.
        mViewModel.registerParserListener()
        mAegisHomeViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(
            AegisHomeViewModel::class.java
        )
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_notification_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_notification_off_select
        // Handed to the fragment view model before any query or write is issued from here.
        mViewModel.mAegisVersion = mAegisHomeViewModel.getAegisVersion()
        // The cached detail uses 0 for on: autoLockStatus 0 gives true, 1 gives false, and a
        // missing detail gives false because null == 0 is false.
        binding?.isSwitchOn = (mAegisHomeViewModel.aegisDetailResp?.autoLockStatus) == 0
        // Both interval rows start hidden; only a query reply or a toggle shows them.
        view!!.apply {
            findViewById<LinearLayout>(R.id.llInterval).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llIntervalOpenAndClose).visibility = View.GONE
        }
        handleClick()
        observe()
        // Without a connection only the not-connected dialog is requested and no query is sent, so
        // the switch keeps the cached state.
        if (!BleConnectHelper.getInstance().isConnected()) {
            mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
        } else {
            showProgressLoading()
            mViewModel.queryAutoLock()
        }
    }

    private fun observe() {
        mViewModel.updateSetAutoLockRespMD.observe(this) {
            closeProgressLoading()
            // A refused write puts the switch back first, so the stored status and rows follow it.
            setAutoUpdateSuccess(it)
            mAegisHomeViewModel.aegisDetailResp?.autoLockStatus =
                (if (binding?.isSwitchOn == true) 1 else 0) xor 1
            // Each row's visibility changes only when the device version passes the check against
            // its threshold; otherwise the row is left as it is.
            if (ModelCodeUtil.Setting.isOverVerVersion(
                    mAegisHomeViewModel.mDeviceModel?.deviceVersion,
                    "2.1.3.9"
                )
            ) {
                view!!.findViewById<LinearLayout>(R.id.llInterval).visibility =
                    if (binding?.isSwitchOn == true) View.VISIBLE else View.GONE
            }
            if (ModelCodeUtil.Setting.isOverVerVersion(
                    mAegisHomeViewModel.mDeviceModel?.deviceVersion,
                    "2.1.10.0"
                )
            ) {
                view!!.findViewById<LinearLayout>(R.id.llIntervalOpenAndClose).visibility =
                    if (binding?.isSwitchOn == true) View.VISIBLE else View.GONE
            }
        }

        mAegisHomeViewModel.updateBleDataReadyMD.observe(this) {
            // A hidden fragment ignores the ready signal and sends no query.
            if (isHidden) return@observe
            if (it) {
                mViewModel.queryAutoLock()
            }
        }
        mViewModel.updateQueryAutoLockRespMD.observe(this) {
            closeProgressLoading()
            // A null reply only clears the loading indicator and leaves the switch and rows
            // unchanged.
            if (it == null) return@observe
            binding?.isSwitchOn = it.isOpen
            if (ModelCodeUtil.Setting.isOverVerVersion(
                    mAegisHomeViewModel.mDeviceModel?.deviceVersion,
                    "2.1.3.9"
                )
            ) {
                view!!.findViewById<LinearLayout>(R.id.llInterval).visibility =
                    if (it.isOpen) View.VISIBLE else View.GONE
            }
            if (ModelCodeUtil.Setting.isOverVerVersion(
                    mAegisHomeViewModel.mDeviceModel?.deviceVersion,
                    "2.1.10.0"
                )
            ) {
                view!!.findViewById<LinearLayout>(R.id.llIntervalOpenAndClose).visibility =
                    if (!it.isOpen) View.GONE else View.VISIBLE
            }
        }
        mViewModel.updateAutoUnlockSecondMD.observe(this) {
            // Values outside 10..300 fall back to the minimum: a reported 5 or 400 sets the bar to
            // 10.
            if (it >= 10 && it <= 300) {
                view?.findViewById<SignSeekBar>(R.id.intervalSeekBar)?.setProgress(it.toFloat())
            } else {
                view?.findViewById<SignSeekBar>(R.id.intervalSeekBar)?.setProgress(10f)
            }
        }

        mViewModel.updateAutoUnlockDelayLockMD.observe(this) {
            // The delay is accepted from 0 to 1800; anything else, such as -1, resets the bar to
            // 0.
            if (it >= 0 && it <= 1800) {
                view?.findViewById<SignSeekBar>(R.id.intervalSeekBarOpenAndClose)?.setProgress(it.toFloat())
            } else {
                view?.findViewById<SignSeekBar>(R.id.intervalSeekBarOpenAndClose)?.setProgress(0f)
            }
        }
        mAegisHomeViewModel.updateBleSearchErrorMD.observe(this) {
            if (it == null) return@observe
            // Only codes 1 and 2 are handled here; other values are ignored.
            if (it == 1 || it == 2) {
                closeProgressLoading()
                view?.findViewById<CircleProgressView>(R.id.cpAegisHomeProgress)?.stopSpinning()
                // Reset to null so the same error does not reopen the dialog when observed again;
                // the null check above skips that reset value.
                mAegisHomeViewModel.updateBleSearchErrorMD.postValue(null)
                showBleSearchTimeoutDialog()
            }
        }
    }

    private fun handleClick() {

        binding?.mcvAegisAutoLockTurnOn?.onClick {
            val isConnect = BleConnectHelper.getInstance().isConnected()
            if (!isConnect) {
                mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
                return@onClick
            }
            // A click that matches the current state sends nothing.
            if (binding?.isSwitchOn!!) {
                ViseLog.e("已经是打开状态")
                return@onClick
            }
            // The switch changes before the lock answers; a failure or timeout reverts it in
            // setAutoUpdateSuccess.
            binding?.isSwitchOn = true
            if (ModelCodeUtil.Setting.isOverVerVersion(
                    mAegisHomeViewModel.mDeviceModel?.deviceVersion,
                    "2.1.3.9"
                )
            ) {
                view!!.findViewById<LinearLayout>(R.id.llInterval).visibility = View.VISIBLE
            }
            if (ModelCodeUtil.Setting.isOverVerVersion(
                    mAegisHomeViewModel.mDeviceModel?.deviceVersion,
                    "2.1.10.0"
                )
            ) {
                view!!.findViewById<LinearLayout>(R.id.llIntervalOpenAndClose).visibility = View.VISIBLE
            }
            showProgressLoading()
            doSetAutoLockCommand(true)
        }

        binding?.mcvAegisAutoLockTurnOff?.onClick {
            val isConnect = BleConnectHelper.getInstance().isConnected()
            if (!isConnect) {
                mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
                return@onClick
            }
            if (!binding?.isSwitchOn!!) {
                ViseLog.e("已经是关闭状态")
                return@onClick
            }
            binding?.isSwitchOn = false
            // Turning off hides both rows without a version check, because they only apply while
            // auto-lock is on.
            view!!.findViewById<LinearLayout>(R.id.llInterval).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llIntervalOpenAndClose).visibility = View.GONE
            mViewModel.isLoadingProgress().value = true
            showProgressLoading()
            doSetAutoLockCommand(false)
        }

        view?.findViewById<SignSeekBar>(R.id.intervalSeekBar)
            ?.setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                // The write goes out only when the finger lifts, not on each progress step. It
                // carries the switch state and the other bar's current value so neither setting is
                // lost. No timeout is armed, so a failed reply shows the error but leaves the
                // switch alone.
                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    showProgressLoading()
                    mViewModel.setAutoLock(
                        binding?.isSwitchOn ?: false, progress,
                        view?.findViewById<SignSeekBar>(R.id.intervalSeekBarOpenAndClose)?.progress
                            ?: 0
                    )
                }
            })

        view?.findViewById<SignSeekBar>(R.id.intervalSeekBarOpenAndClose)
            ?.setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                // Same as the first bar, with the roles of the two values swapped.
                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    showProgressLoading()
                    mViewModel.setAutoLock(
                        binding?.isSwitchOn ?: false,
                        view?.findViewById<SignSeekBar>(R.id.intervalSeekBar)?.progress ?: 0,
                        progress
                    )
                }
            })
    }

    /**
     * Pending timeout for a toggle command. When non-null, a toggle is awaiting its reply, and
     * setAutoUpdateSuccess uses that to decide whether to revert.
     */
    private var setAutoUpdateHandler: Runnable? = null
    private fun doSetAutoLockCommand(isAuto: Boolean) {
        // When an earlier toggle's timeout is still pending, HandlerUtil.removeAllRunnable is
        // called before the new one is armed.
        if (setAutoUpdateHandler != null) HandlerUtil.removeAllRunnable()
        showProgressLoading()
        // Treat the command as failed if no response arrives within 5 seconds
        setAutoUpdateHandler = Runnable {
            closeProgressLoading()
            setAutoUpdateSuccess(false)
        }
        HandlerUtil.runOnUiThreadDelay(setAutoUpdateHandler, 5000)
        // Falls back to 10 and 0 when a bar is missing, the same lower bounds the observers apply.
        mViewModel.setAutoLock(
            isAuto,
            view?.findViewById<SignSeekBar>(R.id.intervalSeekBar)?.progress ?: 10,
            view?.findViewById<SignSeekBar>(R.id.intervalSeekBarOpenAndClose)?.progress ?: 0
        )
    }

    private fun setAutoUpdateSuccess(isSuccess: Boolean) {
        // Captured before the field is cleared, so only a toggle reverts the switch. After the
        // timeout has fired and cleared the field, a late failed reply shows the error but does
        // not flip the switch a second time.
        val wasToggled = setAutoUpdateHandler != null
        HandlerUtil.removeRunnable(setAutoUpdateHandler)
        setAutoUpdateHandler = null
        if (!isSuccess) {
            showTopToastError(getString(R.string.key_aegis_auto_lock_setting_set_failed))
            if (wasToggled) binding?.let { it.isSwitchOn = !it.isSwitchOn!! }
        }
    }


    /**
     * Shown after BLE search errors 1 or 2; a plain OK dialog with no follow-up action.
     */
    private fun showBleSearchTimeoutDialog() {
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_aegis_home_error_tips_scan_not_found),
            getString(R.string.key_common_ok)
        )
    }
}
