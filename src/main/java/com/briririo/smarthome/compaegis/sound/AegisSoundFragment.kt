/*
 * Shows five sound on/off switches whose values live in the sound view model's tempValues array,
 * at indexes 0 to 4. initData hides every row, tags each switch, wires the listeners and
 * observers, and then either raises the not-connected flag on the activity-scoped home view model
 * or queries the device. A query response reveals each row whose value is not 255 and sets its
 * switch. A user toggle writes 1 or 0 into the matching index and sends the values back, with
 * loading shown until the set response arrives.
 */
package com.briririo.smarthome.compaegis.sound

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.databinding.FragmentAegisSoundBinding
import com.briririo.smarthome.compaegis.home.AegisHomeViewModel
import com.briririo.smarthome.utils.DialogUtils

class AegisSoundFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * These tag values only need to differ from each other, because onCheckedChanged maps a
     * switch's tag to a tempValues index, from BREAK at 0 through FUNCKTION at 4.
     */
    private val TAG_BREAK = 1001
    private val TAG_BLOCK = 1002
    private val TAG_LOCK = 1003
    private val TAG_UNLOCK = 1004
    private val TAG_FUNCKTION = 1005
    private var binding: FragmentAegisSoundBinding? = null
    private var setAutoUpdateHandler: Runnable? = null
    private lateinit var mAegisHomeViewModel: AegisHomeViewModel

    /**
     * This model is scoped to this fragment, while mAegisHomeViewModel is taken from the
     * activity's store.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AegisSoundViewModel::class.java)
    }

    override fun layoutId(): Int {
        return com.briririo.smarthome.compaegis.R.layout.fragment_aegis_sound
    }

    override fun initData() {
        // mBaseBinding comes from BaseFragment, and the cast allows null, so every later binding
        // access goes through safe calls.
        binding = mBaseBinding as FragmentAegisSoundBinding?
        mBaseViewModel = mViewModel
        mAegisHomeViewModel =
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
                AegisHomeViewModel::class.java
            )

        mViewModel.registerParserListener()
        // Rows start hidden and only updateSwitchView reveals them, so if no successful query
        // response arrives, no switch is shown.
        binding?.llSoundBlock?.visibility = View.GONE
        binding?.llSoundBreak?.visibility = View.GONE
        binding?.llSoundFunction?.visibility = View.GONE
        binding?.llSoundLock?.visibility = View.GONE
        binding?.llSoundUnLock?.visibility = View.GONE

        // onCheckedChanged depends on these tags, so they must be set before the listeners can
        // fire.
        binding?.CSISoundBreak?.mSwitchBtn?.tag = TAG_BREAK
        binding?.CSISoundBlock?.mSwitchBtn?.tag = TAG_BLOCK
        binding?.CSISoundLock?.mSwitchBtn?.tag = TAG_LOCK
        binding?.CSISoundUnLock?.mSwitchBtn?.tag = TAG_UNLOCK
        binding?.CSISoundFunction?.mSwitchBtn?.tag = TAG_FUNCKTION
        handleClick()
        observe()
        // Without a BLE connection no query is sent, and only the dialog flag on the shared model
        // is posted.
        if (!BleConnectHelper.getInstance().isConnected()) {
            mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
        } else {
            showProgressLoading()
            mViewModel.querySoundParams()
        }
    }

    private fun observe() {

        // Ready signals that arrive while this fragment is hidden are ignored, so no query is sent
        // for them.
        mAegisHomeViewModel.updateBleDataReadyMD.observe(this) {
            if (!isHidden) {
                if (it) {
                    mViewModel.querySoundParams()
                }
            }
        }

        // A false response only closes loading and leaves the switches as they were.
        mViewModel.updateQueryParamsRespMD.observe(this) {
            closeProgressLoading()
            if (it) {
                updateSwitchView()
            }
        }

        // This closes the loading started in onCheckedChanged whatever the result, and the
        // switches keep the state the user chose.
        mViewModel.updateSetAutoLockRespMD.observe(this) {
            closeProgressLoading()
        }
        // 广播扫描失败
        mAegisHomeViewModel.updateBleSearchErrorMD.observe(this) {
            // The null reset posted below keeps the same error from showing the dialog again, and
            // this check ignores that reset value.
            if (it == null) return@observe
            if (it == 1 || it == 2) {
                closeProgressLoading()
                view?.findViewById<CircleProgressView>(R.id.cpAegisHomeProgress)?.stopSpinning()
                mAegisHomeViewModel.updateBleSearchErrorMD.postValue(null)
                showBleSearchTimeoutDialog()
            }
        }

    }

    private fun updateSwitchView() {
        // A value of 255 marks a setting the device does not report, so its row is hidden. For
        // example, values 1, 255, 0 at indexes 0 to 2 show break checked, hide block and show lock
        // unchecked.
        if (mViewModel.tempValues[0] == 255) {
            binding?.llSoundBreak?.visibility = View.GONE
        } else {
            binding?.llSoundBreak?.visibility = View.VISIBLE
            binding?.CSISoundBreak?.mSwitchBtn?.setChecked(mViewModel.tempValues[0] == 1, false)
        }
        if (mViewModel.tempValues[1] == 255) {
            binding?.llSoundBlock?.visibility = View.GONE
        } else {
            binding?.llSoundBlock?.visibility = View.VISIBLE
            binding?.CSISoundBlock?.mSwitchBtn?.setChecked(mViewModel.tempValues[1] == 1, false)
        }
        if (mViewModel.tempValues[2] == 255) {
            binding?.llSoundLock?.visibility = View.GONE
        } else {
            binding?.llSoundLock?.visibility = View.VISIBLE
            binding?.CSISoundLock?.mSwitchBtn?.setChecked(mViewModel.tempValues[2] == 1, false)
        }
        if (mViewModel.tempValues[3] == 255) {
            binding?.llSoundUnLock?.visibility = View.GONE
        } else {
            binding?.llSoundUnLock?.visibility = View.VISIBLE
            binding?.CSISoundUnLock?.mSwitchBtn?.setChecked(mViewModel.tempValues[3] == 1, false)
        }
        if (mViewModel.tempValues[4] == 255) {
            binding?.llSoundFunction?.visibility = View.GONE
        } else {
            binding?.llSoundFunction?.visibility = View.VISIBLE
            binding?.CSISoundFunction?.mSwitchBtn?.setChecked(mViewModel.tempValues[4] == 1, false)
        }
    }

    private fun handleClick() {
        binding?.CSISoundBreak?.mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        binding?.CSISoundBlock?.mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        binding?.CSISoundLock?.mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        binding?.CSISoundUnLock?.mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
        binding?.CSISoundFunction?.mSwitchBtn?.setOnCheckedChangeWidgetListener(this)
    }

    /**
     * Each toggle sends the values straight away. For example, turning lock on sets index 2 to 1
     * and then calls setSoundParams. An unmatched tag still sends the unchanged values.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.tag) {
            TAG_BREAK -> {
                mViewModel.tempValues[0] = if (isChecked) 1 else 0
            }
            TAG_BLOCK -> {
                mViewModel.tempValues[1] = if (isChecked) 1 else 0
            }
            TAG_LOCK -> {
                mViewModel.tempValues[2] = if (isChecked) 1 else 0
            }
            TAG_UNLOCK -> {
                mViewModel.tempValues[3] = if (isChecked) 1 else 0
            }
            TAG_FUNCKTION -> {
                mViewModel.tempValues[4] = if (isChecked) 1 else 0
            }
        }
        showProgressLoading()
        mViewModel.setSoundParams()
    }

    private fun showBleSearchTimeoutDialog() {
        DialogUtils.showOkDialog(
            requireContext(),
            getString(com.briririo.smarthome.compaegis.R.string.key_aegis_home_error_tips_scan_not_found),
            getString(com.briririo.smarthome.compaegis.R.string.key_common_ok)
        )
    }
}
