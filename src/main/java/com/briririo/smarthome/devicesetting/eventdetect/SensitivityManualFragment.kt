/*
 * Lets the user set the device's detection sensitivity with a seek bar and writes it to the
 * device. On init it gets the activity-scoped EventDetectViewModel, builds a fragment-scoped TUTK
 * view model for that device, styles the slider, hooks up the listener and observers, then queries
 * sensitivity for the shared sensitivity type. A query result fills the six-byte buffer (type,
 * sensitivity, range enable, range sensitivity, min, max) and is kept as the shared bean.
 * Releasing the slider puts the new sensitivity in byte 1 and sends the whole buffer. A failed
 * save copies the bean back into the buffer and resets the slider.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.bean.SensitivityBean

/**
 *手动模式调节灵敏度
 */
class SensitivityManualFragment : BaseFragment() {

    /**
     * Byte flags for the range setting; saveData also uses RANGE_ENABLE as a plain fallback value
     * of 1.
     */
    companion object {
        private const val RANGE_DISENABLE = 0.toByte()
        private const val RANGE_ENABLE = 1.toByte()
    }

    /**
     * Scoped to the activity, so the sensitivity bean it holds is still there when this fragment
     * resumes.
     */
    private lateinit var mEventDetectViewModel: EventDetectViewModel
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var mDeviceModel: DeviceModel? = null
    //临时的字节数组，保存的时候把sensitivityBean的数据替过去
    private var tempArrayBuffer = ByteArray(6)

    override fun layoutId(): Int {
        return R.layout.fragment_sensitivity_manual
    }

    override fun initData() {
        mEventDetectViewModel =
            ViewModelProvider(
                requireActivity(),
                ViewModelProvider.NewInstanceFactory()
            ).get(EventDetectViewModel::class.java)
        mDeviceModel = mEventDetectViewModel.mDeviceModel
        // The `!!` throws if the shared view model has no device model yet.
        mTUTKViewModel = ViewModelProvider(
            this,
            DeviceSettingTUTKFactory(mEventDetectViewModel.mDeviceModel!!)
        )[DeviceSettingTUTKViewModel::class.java]
        mBaseViewModel = mTUTKViewModel!!
        requireView().findViewById<SignSeekBar>(R.id.eventSeekBar).apply {
            isEnabled = true
            //初始化灵敏度进度条
            configBuilder.apply {
                trackColor(ContextCompat.getColor(requireContext(), R.color.white))
                secondTrackColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.app_foreground_color
                    )
                )
            }.build()
        }
        handleClick()
        observe()
        showProgressLoading()
        // The loading indicator shown above is closed by the query observer, even when the result
        // is null.
        mTUTKViewModel?.qryDetectionSensitivity(mEventDetectViewModel.mSensitivityType.toByte())
    }

    /**
     * Byte 0 (type) is not touched here; only bytes 1 to 5 are reloaded from the bean.
     */
    override fun onResume() {
        super.onResume()
        //已有灵敏度数据时恢复
        if (mEventDetectViewModel.mSensitivityBean != null) {
            saveData()
            //恢复上次的灵敏度选择
            updateSensitivityView()
        }
    }

    private fun observe() {
        mTUTKViewModel?.queryDetectSensitivityDataMD?.observe(this) {
            closeProgressLoading()
            if (it == null) return@observe
            // Missing fields fall back: type to the motion event constant, sensitivity 1, range
            // off, range sensitivity 1, min 1, max 15.
            tempArrayBuffer[0] = it.type ?: IOContolRef.EVENT_PROPERTY_MOTIOM.toByte()
            tempArrayBuffer[1] = it.sensitivity ?: 0x01.toByte()//灵敏度兜底1
            tempArrayBuffer[2] = it.enableRang ?: RANGE_DISENABLE//范围通知默认关闭
            tempArrayBuffer[3] =
                it.sensitivityRang ?: 0x01.toByte()//范围通知

            tempArrayBuffer[4] = it.valueMin ?: 0x01.toByte()
            tempArrayBuffer[5] = it.valueMax ?: 15.toByte()
            // Kept as the last confirmed state for onResume and for rollback after a failed save.
            mEventDetectViewModel.mSensitivityBean = it
            updateSensitivityView()
        }
        mTUTKViewModel?.setDetectSensitivityDataMD?.observe(this) {
            closeProgressLoading()
            // Rolling back stops the rejected value in byte 1 from being sent again with the next
            // save.
            if (!it) {
                //还原
                saveData()
                showTopToastError(getString(R.string.key_common_save_failed))
                updateSensitivityView()
            }
        }
    }

    /**
     * With no bean, bytes 1 to 4 become 1 and byte 5 becomes 15.
     */
    private fun saveData() {
        with(mEventDetectViewModel.mSensitivityBean) {
            tempArrayBuffer[1] = this?.sensitivity ?: RANGE_ENABLE
            tempArrayBuffer[2] = this?.enableRang ?: RANGE_ENABLE
            tempArrayBuffer[3] = this?.sensitivityRang ?: RANGE_ENABLE//范围通知
            tempArrayBuffer[4] = this?.valueMin ?: RANGE_ENABLE
            tempArrayBuffer[5] = this?.valueMax ?: 15.toByte()
        }
    }

    private fun handleClick() {
        view?.findViewById<SignSeekBar>(R.id.eventSeekBar)?.setOnProgressChangedListener(
            object :
                SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                // Reads the slider's own progress, not the parameter, and only raises it to at
                // least 1: a progress of 0 is sent as 1, and 7 is sent as 7.
                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    //灵敏度最小为1
                    val current = signSeekBar?.progress ?: 1
                    val correctProgress = if (current < 1) 1 else current
                    tempArrayBuffer[1] = correctProgress.toByte()
                    //保存
                    saveSettings()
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

    //设定设备灵敏度
    private fun saveSettings() {
        // The loading indicator is closed by the set-result observer.
        showProgressLoading()
        mTUTKViewModel?.setDetectionSensitivity(tempArrayBuffer)
    }

    //把值限制在1到最大值之间，最大值无效时按15
    private fun getRangeCorrectValue(progress: Float): Float {
        var max = tempArrayBuffer[5].toFloat()
        if (max <= 0) {
            max = 15f
        }
        return when {
            progress < 1f -> 1f
            progress > max -> max
            else -> progress
        }
    }

    //显示上次设置的灵敏度
    private fun updateSensitivityView() {
        // Puts the slider at the bean's sensitivity, or at 1 when there is no bean or no value.
        requireView().findViewById<SignSeekBar>(R.id.eventSeekBar)?.apply {
            setProgress(mEventDetectViewModel.mSensitivityBean?.sensitivity?.toFloat() ?: 1f)
        }
    }

}
