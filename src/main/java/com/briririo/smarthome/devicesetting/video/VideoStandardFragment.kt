/*
 * Lets the user switch a device's video encoding between H.264 and H.265. initData finds the
 * device model from the hosting activity's pid and builds a view model for it. It then shows a
 * loading indicator, queries the current standard, and wires the click handlers and observers.
 * Query and set results come back through two LiveData objects, which update the binding's
 * isVideoH264 flag or show an error toast.
 */
package com.briririo.smarthome.devicesetting.video

import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentVideoStandardBinding
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class VideoStandardFragment : BaseFragment() {
    private var mDeviceModel: DeviceModel? = null
    private lateinit var binding: FragmentVideoStandardBinding
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    /**
     * These codes are sent to setVideoStandard and compared with the queried mode value.
     */
    private var AV_H264_FMT = 0
    private val AV_H265_FMT = 1
    override fun layoutId(): Int {
        return R.layout.fragment_video_standard
    }

    override fun initData() {
        binding = mBaseBinding as FragmentVideoStandardBinding
        (activity as? DeviceSettingActivity)?.pid?.run {
            Session.getDeviceModelByPID(this)?.let {
                mDeviceModel = it
            }
        }
        // Returning here leaves mTUTKViewModel null, so the later safe calls in the click handlers
        // and observers do nothing.
        if (mDeviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        mTUTKViewModel = ViewModelProvider(
            this,
            DeviceSettingTUTKFactory(mDeviceModel!!)
        ).get(DeviceSettingTUTKViewModel::class.java)
        // Either observer closes this indicator when its result arrives.
        showProgressLoading()
        mTUTKViewModel?.queryVideoStandard()
        handleClick()
        observe()
    }

    private fun observe() {
        mTUTKViewModel?.queryVideoStandardMD?.observe(viewLifecycleOwner, {
            it?.let {
                // Posting null clears the handled result so it is not handled again on a later
                // observe; the null is then skipped by it?.let.
                mTUTKViewModel?.queryVideoStandardMD?.postValue(null)
                closeProgressLoading()
                // A missing mode is treated as H.264
                var fmt: Int = it.mode?.value?.toInt() ?: AV_H264_FMT

                ViseLog.i("fmt = $fmt")
                // A negative mode is a failure. A mode of 1 sets isVideoH264 to false, and any
                // other positive value leaves the binding unchanged.
                if (fmt < 0) {
                    showFailedToast()
                } else if (fmt == AV_H264_FMT) {
                    binding.isVideoH264 = true
                } else if (fmt == AV_H265_FMT) {
                    binding.isVideoH264 = false
                }
            }
        })
        mTUTKViewModel?.setVideoStandardMD?.observe(viewLifecycleOwner, {
            it?.let {
                mTUTKViewModel?.setVideoStandardMD?.postValue(null)
                closeProgressLoading()
                // On failure only a toast is shown, and the selection already made by the click
                // stays.
                if (!it.success()) {
                    operateFailedToast()
                }
            }
        })
    }

    private fun handleClick() {
        binding.mcvH264.onClick {
            // The selection is shown before the device confirms it.
            binding.isVideoH264 = true
            mTUTKViewModel?.isLoadingProgress()?.value = true
            mTUTKViewModel?.setVideoStandard(AV_H264_FMT)
        }
        binding.mcvH265.onClick {
            binding.isVideoH264 = false
            mTUTKViewModel?.isLoadingProgress()?.value = true
            mTUTKViewModel?.setVideoStandard(AV_H265_FMT)
        }
    }

    private fun operateFailedToast() {
        showTopToastError(getString(R.string.key_ipcSettings_video_standard_set_fail_tip))
    }

    private fun showFailedToast() {
        showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
    }

}
