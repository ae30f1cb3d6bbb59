/*
 * Shows the AI box alarm settings and sends the value chosen on a seek bar to the device. initData
 * binds the layout and gets the activity-scoped main view model. It then builds a fragment-scoped
 * TUTK view model from the main view model's current device model, and wires the observer and seek
 * bar listeners. Releasing either seek bar shows a loading indicator and calls setVolumeValue. The
 * result arrives on setVolumeValueMD, which closes the indicator and shows an error toast unless
 * it succeeded.
 */
package com.briririo.smarthome.compaibox

import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.compaibox.databinding.FragmentAiBoxAlarmSettingBinding
import com.briririo.smarthome.compaibox.factory.AiBoxTUTKFactory
import com.vlog.ViseLog

class AiBoxAlarmSettingFragment : BaseFragment() {

    private lateinit var mAiBoxMainViewModel: AiBoxMainViewModel
    /**
     * Assigned in initData; until then every call through it is skipped by the safe call.
     */
    private var mTUTKViewModel: AiBoxSettingTUTKViewModel? = null

    private var mBinding: FragmentAiBoxAlarmSettingBinding? = null

    override fun layoutId(): Int = R.layout.fragment_ai_box_alarm_setting

    /**
     * If mBaseBinding is null or of another type, mBinding stays null, and later mBinding?. blocks
     * do nothing, so no listeners are set.
     */
    override fun initData() {
        if (mBaseBinding != null) {
            if (mBaseBinding is FragmentAiBoxAlarmSettingBinding) {
                mBinding = mBaseBinding as FragmentAiBoxAlarmSettingBinding
            }
        }

        mAiBoxMainViewModel = ViewModelProvider(requireActivity(), AiBoxInjector.getDeviceSettingFactory()).get(
            AiBoxMainViewModel::class.java)

        // The !! throws NullPointerException if deviceModelMD has no value yet, so the
        // activity-scoped view model must hold a device model before this fragment initialises.
        mTUTKViewModel = ViewModelProvider(this,
            AiBoxTUTKFactory(mAiBoxMainViewModel.deviceModelMD.value!!)
        )[AiBoxSettingTUTKViewModel::class.java]

        // The observer is attached before the listeners, so it is in place before any request can
        // be sent.
        observe()
        handleClick()
    }

    private fun handleClick() {

        setVolumeLinstener()
    }

    private fun observe() {
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed. If the view
        // model already holds a result when the view is recreated, LiveData delivers it again.
        mTUTKViewModel?.setVolumeValueMD?.observe(viewLifecycleOwner) {
                closeProgressLoading()
                // A failed set (null) or a negative result means the request failed; the loading
                // indicator is closed in both cases.
                if(it?.success() == true){
                    mBinding?.let {
                    }
                }else{
                    showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
                    ViseLog.i("setVolumeValue = $it")
                }
        }
    }



    private fun setVolumeLinstener() {
        mBinding?.run {
            // Only getProgressOnActionUp acts; the other two callbacks are empty, so dragging
            // alone sends nothing.
            sbSirenVolume.setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener{
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }

                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    // Sent only on release, not on every drag step, so one request goes out per
                    // gesture. The loading indicator stays until setVolumeValueMD answers.
                    showProgressLoading()
                    mTUTKViewModel?.setVolumeValue(progress)
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }

            })

            sbSirenTime.setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener{
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }

                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    showProgressLoading()
                    mTUTKViewModel?.setVolumeValue(progress)
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }

            })
        }
    }


}
