/*
 * Shows and edits a device's sound-detection sensitivity through a seek bar. initData connects the
 * activity-scoped EventDetectViewModel, which holds the device and the sensitivity type, to a
 * fragment-scoped TUTK view model, then sends a query. The query result fills a six-byte buffer
 * and moves the bar. Releasing the bar sends the buffer as a set command, and a failed set rolls
 * the buffer and the bar back to the last queried values.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.view.View
import androidx.lifecycle.Observer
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
 * 声音侦测灵敏度设置
 */
class SensitivityAudioFragment : BaseFragment() {


    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private lateinit var mEventDetectViewModel: EventDetectViewModel
    private var mDeviceModel: DeviceModel? = null
    private var mSensitivityBean: SensitivityBean? = null
    /**
     * Command payload, in the order the query observer fills it: 0 event type, 1 sensitivity, 2
     * enableRang, 3 sensitivityRang, 4 valueMin, 5 valueMax.
     */
    private var tempArrayBuffer: ByteArray = ByteArray(6)

    override fun layoutId(): Int {
        return R.layout.fragment_sensitivity_audio
    }


    override fun initData() {
        mEventDetectViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(EventDetectViewModel::class.java)
        mDeviceModel = mEventDetectViewModel.mDeviceModel
        // The !! throws if the shared model has no device, so that model must be filled in before
        // this fragment starts.
        mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(mEventDetectViewModel.mDeviceModel!!)).get(DeviceSettingTUTKViewModel::class.java)
        mBaseViewModel = mTUTKViewModel

        handleClick()
        observe()
        if (mEventDetectViewModel.mSensitivityBean != null) {
            restoreData()
            updateSensitivityView()
        }

        showProgressLoading()
        mTUTKViewModel?.qryDetectionSensitivity(mEventDetectViewModel.mSensitivityType.toByte())
    }

    private fun observe() {
        mTUTKViewModel?.queryDetectSensitivityDataMD?.observe(this@SensitivityAudioFragment, Observer {
            closeProgressLoading()
            if (it == null) {
                return@Observer
            }
            // If the reply has no type, the sound event type is used, so byte 0 is still set for
            // later commands.
            tempArrayBuffer[0] = it.type ?: IOContolRef.EVENT_PROPERTY_SOUND.toByte()
            tempArrayBuffer[1] = it.sensitivity ?: 0
            tempArrayBuffer[2] = it.enableRang ?: 0
            tempArrayBuffer[3] = it.sensitivityRang ?: 0
            tempArrayBuffer[4] = it.valueMin ?: 0
            tempArrayBuffer[5] = it.valueMax ?: 0
            // Kept as the last confirmed state, which restoreData rolls back to after a failed
            // set.
            mSensitivityBean = it

            updateSensitivityView()
        })

        mTUTKViewModel?.setDetectSensitivityDataMD?.observe(this@SensitivityAudioFragment, Observer {
            closeProgressLoading()
            if (!it) {
                // 设置失败：恢复旧数据
                restoreData()
                updateSensitivityView()
            }
        })
    }

    /**
     * Byte 0 is not touched, so the event type from the last query survives a rollback.
     */
    private fun restoreData() {
        tempArrayBuffer[1] = mSensitivityBean?.sensitivity ?: 0
        tempArrayBuffer[2] = mSensitivityBean?.enableRang ?: 0
        tempArrayBuffer[3] = mSensitivityBean?.sensitivityRang ?: 0
        tempArrayBuffer[4] = mSensitivityBean?.valueMin ?: 0
        tempArrayBuffer[5] = mSensitivityBean?.valueMax ?: 0
    }


    private fun handleClick() {

        // Runs from initData, so if view is still null here the listener is never attached.
        view?.findViewById<SignSeekBar>(R.id.audioSeekBar)?.setOnProgressChangedListener(
            object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnActionUp(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float) {
                    // Only byte 1 changes. For example, the buffer [type,5,1,1,0,10] with the bar
                    // released at 3 is sent as [type,3,1,1,0,10].
                    tempArrayBuffer[1] = (signSeekBar?.progress ?: 1).toByte()
                    showProgressLoading()
                    mTUTKViewModel?.setDetectionSensitivity(tempArrayBuffer)
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

            }
        )

    }


    private fun updateSensitivityView() {
        // Reads the bean, not the buffer, so after a successful set the bar keeps the user's value
        // until a new query result arrives.
        view?.findViewById<SignSeekBar>(R.id.audioSeekBar)!!.setProgress((mSensitivityBean?.sensitivity ?: 0).toFloat())
    }

}
