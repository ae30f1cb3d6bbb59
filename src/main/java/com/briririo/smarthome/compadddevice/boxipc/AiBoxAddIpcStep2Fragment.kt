/*
 * Shows a waiting screen while the shared view model looks for a device pairing with the box, and
 * moves on when a pairing arrives or time runs out. initData gets the activity-scoped view model,
 * registers the observers, starts the pairing query, picks an animation from the binding model
 * code and starts a two-minute timer. A non-null pairing result cancels the timer and opens the
 * step-3 destination. If the timer finishes first, isBindSuccess is set to false and the step-4
 * destination opens instead. A back press sends a STOP pair status and cancels the timer.
 */
package com.briririo.smarthome.compadddevice.boxipc

import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.p2p.setting.enums.ENUM_DEVICE_PAIR_STATUS
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog

class AiBoxAddIpcStep2Fragment : BaseFragment() {
    /**
     * Fetched from the activity's ViewModelStore, so the step-3 fragment gets this same instance
     * and reads the pairing result stored here.
     */
    private lateinit var mAddAiBoxViewModel: AddBoxIpcViewModel

    /**
     * Null until startCountDownJob runs, so onBackPressed treats non-null as a sign that the wait
     * has started.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun layoutId(): Int {
        return R.layout.fragment_add_box_ipc_step2
    }

    /**
     * The factory needs the host's mAiBoxDeviceModel, and the !! throws if the host is not an
     * AiBoxAddIpcActivity or that model is null.
     */
    override fun initData() {
        //共享activity范围的viewModel
        mAddAiBoxViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAddBoxIpcFactory((activity as? AiBoxAddIpcActivity)?.mAiBoxDeviceModel!!)
        ).get(
            AddBoxIpcViewModel::class.java
        )
        observe()

        mAddAiBoxViewModel.queryAiBoxPairingDevices()

        // Any model code other than the three listed falls back to the same drawable as "011102".
        val imgResource = when(mAddAiBoxViewModel.mBindingDeviceModelCode){
            "010901" -> R.drawable.sentry_bettery_sync_anim
            "011101" -> R.drawable.ever_view_sync_anim
            "011102" -> R.drawable.ex_bettery_sync_anim
            else -> {
                R.drawable.ex_bettery_sync_anim
            }
        }
        requireView().findViewById<ImageView>(R.id.deviceIv).setImageResource(imgResource)
        (requireView().findViewById<ImageView>(R.id.deviceIv).drawable as? AnimationDrawable)?.start()
        // The help link is given its specific text and made visible only for model code "011101".
        if("011101" == mAddAiBoxViewModel.mBindingDeviceModelCode){
            requireView().findViewById<TextView>(R.id.tvHelpLink).text = getString(R.string.key_station_add_accessory_sync_step_help_everview)
            requireView().findViewById<TextView>(R.id.tvHelpLink).visibility = View.VISIBLE
        }
        startCountDownJob()
    }


    /**
     * The old timer is cancelled first so a restart never leaves two timers running. With 120000
     * ms and a 1000 ms interval, the timer ticks about 120 times, and each tick only logs.
     */
    private fun startCountDownJob() {
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(120000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                ViseLog.d("waiting for device pairing:" + millisUntilFinished)
            }

            // This runs only when no pairing arrived within the two minutes, so the failure is
            // recorded in the shared view model before the step-4 destination opens.
            override fun onFinish() {
                mAddAiBoxViewModel.isBindSuccess = false
                findNavController().navigate(R.id.addBoxIpcStep4Fragment)
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Cancelling here stops onFinish from navigating after the view is gone.
     */
    override fun onDestroyView() {
        mCountDownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * The STOP status is sent only once a timer exists, and the method returns false in every
     * case.
     */
    override fun onBackPressed(): Boolean {
        if (mCountDownTimer != null) {
            mAddAiBoxViewModel.setAiBoxPairStatus(ENUM_DEVICE_PAIR_STATUS.STOP)
            mCountDownTimer?.cancel()
        }
        return false
    }

    fun observe() {
        // Null values are only logged, so the timer keeps running until a real pairing or the
        // timeout.
        mAddAiBoxViewModel.aiBoxPairingDeviceMD.observe(this) {
            if(isHidden) return@observe
            if (it != null) {
                mCountDownTimer?.cancel()
                findNavController().navigate(R.id.addBoxIpcStep3Fragment)
            } else {
                ViseLog.e("aiBoxPairingDeviceMD value is empty")
            }
        }
        requireView().findViewById<TextView>(R.id.tvHelpLink).setOnClickListener {
            // Opens the help page for the current model code under the "device_init" key.
            HelpWebUtil.startHelpWebPage(requireContext(),mAddAiBoxViewModel.mBindingDeviceModelCode, "device_init")
        }
    }
}
