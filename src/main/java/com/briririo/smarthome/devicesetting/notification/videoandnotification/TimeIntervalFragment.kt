/*
 * Lets the user pick a device's notification time interval on a seek bar and sends it to the
 * device. initData takes the device model from the activity-scoped EventDetectViewModel and the
 * current notification settings from the fragment arguments, then sets the slider position.
 * Releasing the slider calls setAlerts. It snapshots the settings, writes the new interval into
 * them and sends a request. Sentry devices get a second request through DeviceSettingViewModel.
 * Two LiveData observers handle the replies. On success they save the settings to the "sp_motion"
 * SpCache under the device id. On failure they restore the snapshot and show an error toast.
 */
package com.briririo.smarthome.devicesetting.notification.videoandnotification

import androidx.lifecycle.ViewModelProvider
import com.briririo.cache.SpCache
import com.briririo.common.ModelCodeUtil
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.setting.bean.NOTIFICATION_EVENT
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.DeviceSettingViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentTimeIntervalBinding
import com.briririo.smarthome.devicesetting.eventdetect.EventDetectViewModel
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.vlog.ViseLog

class TimeIntervalFragment: BaseFragment() {

    private lateinit var mDeviceModel: DeviceModel
    private lateinit var mEventDetectViewModel: EventDetectViewModel
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var binding: FragmentTimeIntervalBinding? = null
    /**
     * Working copy of the settings. It is only set when the arguments carry an
     * APP_NOTIFICATION_REQ, and its interval changes before the device answers.
     */
    private lateinit var mNotifycation: APP_NOTIFICATION_REQ
    /**
     * Snapshot taken by copyCacheValue just before each request and put back when the request
     * fails.
     */
    private lateinit var mCacheNotifycation: APP_NOTIFICATION_REQ
    private var mSpcMotion: SpCache? = null

    // 哨兵设备数据
    private val mViewModel: DeviceSettingViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getDeviceSettingFactory()
        )[DeviceSettingViewModel::class.java]
    }
    private var mCurrentInterval = 0

    override fun layoutId(): Int {
        return R.layout.fragment_time_interval
    }

    override fun initData() {
        mEventDetectViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[EventDetectViewModel::class.java]
        // Throws if the activity's EventDetectViewModel holds no device model, so the activity
        // must set it before this fragment runs initData.
        mDeviceModel = mEventDetectViewModel.mDeviceModel!!
        val factory = DeviceSettingTUTKFactory(mDeviceModel)
        mTUTKViewModel = ViewModelProvider(this, factory)[DeviceSettingTUTKViewModel::class.java]
        binding = mBaseBinding as FragmentTimeIntervalBinding
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            return
        }

        // When this argument is missing or of another type, mNotifycation stays uninitialized. The
        // slider then keeps its default position and setAlerts returns without sending anything.
        val resp = arguments?.getSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_NOTIFICATION")
        if (resp != null) {
            (resp as? APP_NOTIFICATION_REQ)?.let { mNotifycation = it }
        }

        mSpcMotion = SpCache(requireContext(), "sp_motion")
        initView()
        observe()
    }

    private fun initView() {
        // For sentry devices the slider position is not taken from the arguments.
        if (!ModelCodeUtil.Camera.isSentryDevice(mDeviceModel.modelCode)) {
            if (::mNotifycation.isInitialized) {
                showTimeIntervalValue(mNotifycation.interval.value.toInt())
            }
        }
        binding?.sbTimeInterval?.setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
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
                // The request is sent only when the finger lifts, not on every progress change.
                setAlerts(progress)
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

    /**
     * Values up to 10 are used as the slider position directly, and larger ones are divided by 60.
     * So 300 gives position 5, and 90 gives 1 through integer division.
     */
    private fun showTimeIntervalValue(mValue: Int) {
        if (mValue <= 10) {
            binding?.sbTimeInterval?.setProgress(mValue)
        } else {
            binding?.sbTimeInterval?.setProgress(mValue / 60)
        }
    }

    private fun observe() {
        mViewModel.updateNotificationIntervalUpdateMD.observe(viewLifecycleOwner) {
            if (it != null) {
                // Posting null clears the stored value so a re-created view does not replay an old
                // result. The null check above skips that cleared value.
                mViewModel.updateNotificationIntervalUpdateMD.postValue(null)
                closeProgressLoading()
                if (it.success) {
                    // Success saves the settings, which already hold the new interval, under the
                    // device id.
                    mSpcMotion?.put(mDeviceModel.deviceId, mNotifycation)
                } else {
                    showFailedToast()
                    // Failure puts back the snapshot, undoing the interval that setAlerts wrote
                    // into the working copy.
                    mNotifycation = mCacheNotifycation
                }
            }
        }

        mTUTKViewModel?.setAlertsMD?.observe(viewLifecycleOwner) { response->
            if (response != null) {
                closeProgressLoading()
                mTUTKViewModel?.setAlertsMD?.postValue(null)
                if (response.success()) {
                    mSpcMotion?.put(mDeviceModel.deviceId, mNotifycation)
                } else {
                    operateFailedToast()
                    mNotifycation = mCacheNotifycation
                    operateFailedToast()
                }
            }
        }
    }

    /**
     * The slider position is multiplied by 60, so position 5 is sent as 300.
     */
    private fun setAlerts(mInterval: Int) {
        if (!::mNotifycation.isInitialized) {
            return
        }
        copyCacheValue(mNotifycation)

        // A fresh request is built with new NOTIFICATION_EVENT objects, each copying only enable
        // and type from the matching entry.
        val resp = APP_NOTIFICATION_REQ()
        resp.sensitivity = mNotifycation.sensitivity
        resp.interval = FWUnsignedInt(mInterval * 60L)
        mNotifycation.interval = resp.interval
        resp.count = mNotifycation.count

        val eventinfos = mNotifycation.eventinfos
        resp.eventinfos = arrayOfNulls(eventinfos.size)
        // 通知设置信息
        for (i in eventinfos.indices) {
            val notifyInfo = eventinfos[i]
            resp.eventinfos[i] = NOTIFICATION_EVENT()
            resp.eventinfos[i].enable = notifyInfo.enable
            resp.eventinfos[i].type = notifyInfo.type
        }

        showProgressLoading()
        // Sentry devices send the raw position through DeviceSettingViewModel and post the
        // multiplied value. They still get the setAlerts request below, so both observers may
        // respond.
        if (ModelCodeUtil.Camera.isSentryDevice(mDeviceModel.modelCode)) {
            ViseLog.i("mInterval = $mInterval")
            mCurrentInterval = mInterval * 60
            mViewModel.updateIntervalValue.postValue(mCurrentInterval)
            mViewModel.updateNotificationIntervalUpdate(mDeviceModel.pid, mInterval)
        }
        mTUTKViewModel?.setAlerts(resp)
    }

    /**
     * Only field references are copied, so the snapshot shares the same eventinfos array with the
     * source.
     */
    private fun copyCacheValue(resp: APP_NOTIFICATION_REQ) {
        mCacheNotifycation = APP_NOTIFICATION_REQ()
        mCacheNotifycation.count = resp.count
        mCacheNotifycation.eventinfos = resp.eventinfos
        mCacheNotifycation.interval = resp.interval
        mCacheNotifycation.sensitivity = resp.sensitivity
    }

    private fun operateFailedToast() {
        showTopToastError(getString(R.string.key_ipcSettings_interval_set_fail_tip))
    }

    private fun showFailedToast() {
        showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
    }
}
