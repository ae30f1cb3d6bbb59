/*
 * Shows and edits which detection events a camera reports, such as motion, sound and AI parcel,
 * human and face detection. initData first shows the config cached in SpCache under the device id,
 * then asks the device through the TUTK view model; each reply reaches a LiveData observer that
 * stores, caches and renders it. Turning a switch on or off changes one entry in mSwitchValues,
 * and setAlerts sends the whole map to the device. Before sending, setAlerts snapshots the current
 * config so a failed reply can restore it. The companion fields are static, so every instance
 * shares them: onPause and onResume toggle the skip flag, and onDestroyView resets the
 * sensitivity.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.briririo.cache.SpCache
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.setting.bean.APP_SD_RECORD_RESP
import com.briririo.p2p.setting.bean.NOTIFICATION_EVENT
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.DeviceSettingViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentAiRecognitionSentryBinding
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.vlog.ViseLog

/**
 * Marked deprecated, with the replacement panel named in the annotation text.
 */
@Deprecated("转用新的面板AiRecognitionSettingSentryFragment")
class AiRecognitionSentryFragment : BaseFragment() {

    /**
     * Cast from mBaseBinding in initData; every use goes through ?. so calls made before that do
     * nothing to the views.
     */
    private var binding: FragmentAiRecognitionSentryBinding? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    private lateinit var mSpcMotion: SpCache
    /**
     * Holds the config as it was before the last setAlerts call, because copyCacheValue runs first
     * in setAlerts; the failure branch of the setAlerts observer restores it.
     */
    private lateinit var mCacheNotifycation: APP_NOTIFICATION_REQ
    /**
     * The config as last known; setAlerts replaces its eventinfos with the request's array before
     * the device confirms the change.
     */
    private var mNotifycation: APP_NOTIFICATION_REQ? = null
    /**
     * Maps event type to enable (1 on, 0 off). refreshSwitch rebuilds it from the device reply,
     * and each switch listener overwrites one entry before the map is sent.
     */
    private val mSwitchValues: MutableMap<Int, Int> = HashMap()
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getDeviceSettingFactory())
            .get(DeviceSettingViewModel::class.java)
    }


    /**
     * Static, so these values outlive the fragment and are shared with any other instance.
     */
    companion object {
        var mMotionDetection = false
        var mSoundDetection = false
        /**
         * True between onPause and onResume; the motion and sound listeners ignore changes while
         * it is set, but the three AI listeners do not check it.
         */
        var mISSkipToSensitivityOrInterval = false
        /**
         * Minus one means no value is known yet; setAlerts only uses it when it is above zero.
         */
        var mCurrentSensitivityValue = -1
    }

    private lateinit var mDeviceModel: DeviceModel
    private lateinit var mEventDetectViewModel: AiRecognitonSentryViewModel

    /**
     * Copied into mDeviceModel.notification when the notification update succeeds.
     */
    private var mNotificationSwitchStatus: Int? = null

    override fun layoutId() = R.layout.fragment_ai_recognition_sentry

    override fun initData() {
        // Scoped to the activity, so it shares the device model with other screens of that
        // activity; the !! throws if none was set there.
        mEventDetectViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(AiRecognitonSentryViewModel::class.java)
        binding = mBaseBinding as FragmentAiRecognitionSentryBinding?
        mDeviceModel = mEventDetectViewModel.mDeviceModel!!

        // Scoped to this fragment and built for this device.
        mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(mDeviceModel))
            .get(DeviceSettingTUTKViewModel::class.java)

        mSpcMotion = SpCache(requireContext(), "sp_motion")
        // Listeners and observers are registered before the query at the end, so the reply finds
        // its observer in place.
        handleClick()
        observe()

        // All switches start unchecked until cached or device data is shown.
        binding?.csiSoundDetection?.mSwitchBtn?.setChecked(false, false)
        binding?.csiMotionDetection?.mSwitchBtn?.setChecked(false, false)
        binding?.csiParcelDetection?.mSwitchBtn?.setChecked(false, false)
        binding?.csiHumanDetection?.mSwitchBtn?.setChecked(false, false)
        binding?.csiFaceDetection?.mSwitchBtn?.setChecked(false, false)

        // Shows the last cached config at once; the type check is needed because the cache returns
        // an untyped value.
        val notifycation = mSpcMotion.get(mDeviceModel.deviceId)
        if (notifycation != null && notifycation is APP_NOTIFICATION_REQ) {
            mNotifycation = notifycation
            refreshSwitch(notifycation)
        }

        binding?.llEventLayout?.visibility = View.VISIBLE
        ViseLog.i("mDeviceModel?.notifyInterval = ${mDeviceModel.notifyInterval}")

        // The eventDetectStatus observer closes this loading indicator.
        showProgressLoading()
        mTUTKViewModel?.qryEventDetectStatus()
    }

    override fun onResume() {
        super.onResume()
        // Applies the static motion and sound states, then clears the skip flag so those listeners
        // react again.
        binding?.csiMotionDetection?.mSwitchBtn?.setChecked(mMotionDetection, false)
        binding?.csiSoundDetection?.mSwitchBtn?.setChecked(mSoundDetection, false)
        mISSkipToSensitivityOrInterval = false
    }

    private fun observe() {
        // Posting null after use means a redelivered value is ignored by the null check. The
        // reply's interval is replaced by the app's notifyInterval (0 if that is null) before it
        // is snapshotted, cached and rendered.
        mTUTKViewModel?.eventDetectStatusMD?.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            closeProgressLoading()
            if (it!=null){
                mTUTKViewModel?.eventDetectStatusMD?.postValue(null)
                ViseLog.i("查询Alert返回（byte[]）：")
                mNotifycation = it
                it.interval = FWUnsignedInt(mDeviceModel.notifyInterval?.toLong() ?: 0L)
                copyCacheValue(it)
                mSpcMotion.put(mDeviceModel.deviceId, mNotifycation)
                refreshSwitch(it)
                ViseLog.i("cliInterval = ${mDeviceModel.notifyInterval}")
                ViseLog.i("sensitivity = ${mNotifycation?.sensitivity}")
                // Stores the device's sensitivity for setAlerts, or 0 if it is missing.
                mCurrentSensitivityValue = mNotifycation?.sensitivity?.value?.toInt() ?: 0
            }

        }
        // Closes the loading indicator and updates the recording mode view once a schedule
        // arrives.
        mTUTKViewModel?.queryScheduleMD?.observe(this) {
            if (isHidden) return@observe
            it?.let { schedule ->
                mTUTKViewModel?.queryScheduleMD?.postValue(null)
                closeProgressLoading()
                refreshSchedule(schedule)
            }
        }
        // On success the config is cached, and it already holds the new eventinfos. On failure the
        // pre-send snapshot becomes current again and the switches are redrawn from it.
        mTUTKViewModel?.setAlertsMD?.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            it?.let { response ->
                mTUTKViewModel?.setAlertsMD?.postValue(null)
                closeProgressLoading()
                if (response.success()) {
                    mSpcMotion.put(mDeviceModel.deviceId, mNotifycation)
                } else {
                    showFailedDialog()
                    mNotifycation = mCacheNotifycation
                    refreshSwitch(mCacheNotifycation)
                }
            }
        }
        // On success the new status is written to the device model and then to every matching
        // device in the session list.
        mViewModel.updateNotificationStatusMD.observe(viewLifecycleOwner) { bean ->
            if (isHidden) return@observe
            closeProgressLoading()
            if (bean.success) {
                mDeviceModel.notification = mNotificationSwitchStatus
                updateNotificationStatus()
            } else {
                showTopToast(bean.msg)
            }
        }
        // Stores the new interval on the device model and on the current config, so the next
        // setAlerts sends it.
        mViewModel.updateIntervalValue.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            it?.let {
                mViewModel.updateIntervalValue.postValue(null)
                ViseLog.i("it = $it")
                mDeviceModel.notifyInterval = it
                mNotifycation?.interval = FWUnsignedInt(it.toLong())
            }
        }
    }

    private fun handleClick() {
        binding?.csiMotionDetection?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (null == buttonView || mISSkipToSensitivityOrInterval) {
                return@setOnCheckedChangeListener
            }
            ViseLog.i("--csiMotionDetection---")
            // Motion cannot be turned off while any visible AI switch is on: a tip is shown, the
            // switch goes back on, and nothing is sent.
            if (!isChecked) {
                if ((binding?.csiFaceDetection?.visibility == View.VISIBLE || binding?.csiHumanDetection?.visibility == View.VISIBLE || binding?.csiParcelDetection?.visibility == View.VISIBLE)) {
                    if (binding?.csiFaceDetection?.mSwitchBtn?.isChecked == true
                        || binding?.csiHumanDetection?.mSwitchBtn?.isChecked == true
                        || binding?.csiParcelDetection?.mSwitchBtn?.isChecked == true
                    ) {
                        showTopToast(getString(R.string.key_ipcSettings_event_notification_off_motion_event_switch_tips))
                        binding?.csiMotionDetection?.mSwitchBtn?.setChecked(true, false)
                        return@setOnCheckedChangeListener
                    }
                }
            }
            // Only the motion entry changes; setAlerts sends every entry in the map.
            mSwitchValues[IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_MOTIOM] =
                if (isChecked) 1 else 0
            setAlerts()
        }
        binding?.csiSoundDetection?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (null == buttonView || mISSkipToSensitivityOrInterval) {
                return@setOnCheckedChangeListener
            }
            ViseLog.i("--csiSoundDetection---")
            mSwitchValues[IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_SOUND] =
                if (isChecked) 1 else 0
            setAlerts()
        }
        // The three AI switches each send the map, and turning one on also sets the motion switch
        // in the UI.
        binding?.csiParcelDetection?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (null == buttonView) {
                return@setOnCheckedChangeListener
            }
            mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value] = if (isChecked) 1 else 0
            setAlerts()
            if (isChecked)
                binding?.csiMotionDetection?.mSwitchBtn?.setChecked(true, false)
        }
        binding?.csiHumanDetection?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (null == buttonView) {
                return@setOnCheckedChangeListener
            }
            mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value] = if (isChecked) 1 else 0
            setAlerts()
            if (isChecked)
                binding?.csiMotionDetection?.mSwitchBtn?.setChecked(true, false)
        }
        binding?.csiFaceDetection?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (null == buttonView) {
                return@setOnCheckedChangeListener
            }
            mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value] = if (isChecked) 1 else 0
            setAlerts()
            if (isChecked)
                binding?.csiMotionDetection?.mSwitchBtn?.setChecked(true, false)
        }
    }


    private fun refreshSwitch(resp: APP_NOTIFICATION_REQ?) {
        ViseLog.i("resp = $resp")
        // The map is cleared and the AI rows hidden first, so only types present in this reply get
        // an entry or a visible row. A null reply leaves the map empty and every row hidden.
        mSwitchValues.clear()
        binding?.csiParcelDetection?.visibility = View.GONE
        binding?.viewParcelDetection?.visibility = View.GONE
        binding?.csiHumanDetection?.visibility = View.GONE
        binding?.viewHumanDetection?.visibility = View.GONE
        binding?.csiFaceDetection?.visibility = View.GONE
        binding?.viewFaceDetection?.visibility = View.GONE
        if (resp == null) return
        val mCacheBuilder = StringBuilder()
        for (it in resp.eventinfos) {
            // PIR entries never enter the map, so setAlerts never sends them back.
            if (it.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_PIR.value) { //人体感应直接过滤丢弃
                continue
            }
            mSwitchValues[it.type.value.toInt()] = it.enable.value.toInt()
            refreshSwitchUi(it.type.value.toInt(), it.enable.value.toInt())
            refreshDetectsUI(it.type.value.toInt(), mCacheBuilder)
        }
    }

    /**
     * Maps one event type to its switch. For example, AI_BODY with status 1 shows the human row
     * checked. The sound and motion rows are hidden even when reported; their state lives only in
     * the static flags and the map.
     */
    private fun refreshSwitchUi(type: Int, status: Int) {
        ViseLog.i("--refreshSwitchUi--")
        val isEnable = status == 1
        if (type == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_SOUND) {
            mSoundDetection = isEnable
            binding?.csiSoundDetection?.mSwitchBtn?.setChecked(isEnable, false)
            binding?.csiSoundDetection?.visibility = View.GONE // 隐藏声音检测
        } else if (type == IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_MOTIOM) {
            mMotionDetection = isEnable
            binding?.csiMotionDetection?.mSwitchBtn?.setChecked(isEnable, false)
            binding?.csiMotionDetection?.visibility = View.GONE // 隐藏移动侦测
        } else if (type == EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value) {// 包裹侦测
            ViseLog.i("--EVENT_PROPERTY_AI_PACKAGE--")
            binding?.csiParcelDetection?.mSwitchBtn?.setChecked(isEnable, false)
            binding?.csiParcelDetection?.visibility = View.VISIBLE
            binding?.viewParcelDetection?.visibility = View.VISIBLE
        } else if (type == EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value) {// 人体侦测
            ViseLog.i("--EVENT_PROPERTY_AI_BODY--")
            binding?.csiHumanDetection?.mSwitchBtn?.setChecked(isEnable, false)
            binding?.csiHumanDetection?.visibility = View.VISIBLE
            binding?.viewHumanDetection?.visibility = View.VISIBLE
        } else if (type == EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value) {// 人脸侦测
            ViseLog.i("--EVENT_PROPERTY_AI_FACE--")
            binding?.csiFaceDetection?.mSwitchBtn?.setChecked(isEnable, false)
            binding?.csiFaceDetection?.visibility = View.VISIBLE
            binding?.viewFaceDetection?.visibility = View.VISIBLE
        }
    }



    /**
     * Appends the label for sound or motion, followed by "、" when the app language is zh_CN and
     * "," otherwise. The door type and other types add nothing.
     */
    private fun refreshDetectsUI(type: Int, mCacheBuilder: StringBuilder) {
        when (type) {
            IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_SOUND -> {
                mCacheBuilder.append(getString(R.string.key_event_list_filter_event_tag_sound))
                if ("zh_CN" == AppUtil.getLang(
                        BaseApplication.mAppContext
                    )
                ) {
                    mCacheBuilder.append("、")
                } else {
                    mCacheBuilder.append(",")
                }
            }
            IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_DOOR -> {
            }
            IOContolRef.APP_NOTIFICATION_RESP.EVENT_PROPERTY_MOTIOM -> {
                mCacheBuilder.append(getString(R.string.key_ipcSettings_record_event_type_motion))
                if ("zh_CN" == AppUtil.getLang(
                        BaseApplication.mAppContext
                    )
                ) {
                    mCacheBuilder.append("、")
                } else {
                    mCacheBuilder.append(",")
                }
            }

        }
    }


    /**
     * Builds a new object that refers to the same eventinfos array. The snapshot keeps the old
     * entries because setAlerts assigns a new array to mNotifycation instead of changing the old
     * one. A null resp gives all-null fields.
     */
    private fun copyCacheValue(resp: APP_NOTIFICATION_REQ?) {
        mCacheNotifycation = APP_NOTIFICATION_REQ()
        mCacheNotifycation?.count = resp?.count
        mCacheNotifycation?.eventinfos = resp?.eventinfos
        mCacheNotifycation?.interval = resp?.interval
        mCacheNotifycation?.sensitivity = resp?.sensitivity
    }

    /**
     * Sends the full map, not just the changed switch. For example, the map {motion: 1, AI_BODY:
     * 0} gives count 2 and two events. Map iteration sets the event order.
     */
    private fun setAlerts() {
        ViseLog.i("--setAlerts--")
        copyCacheValue(mNotifycation)
        val request = APP_NOTIFICATION_REQ()
        request.interval = mNotifycation?.interval

        // A sensitivity stored from the query wins; otherwise the current config's value is sent.
        if (mCurrentSensitivityValue > 0) {
            request.sensitivity = FWUnsignedChar(mCurrentSensitivityValue.toShort())
        } else {
            request.sensitivity = mNotifycation?.sensitivity
        }

        request.count = FWUnsignedChar(mSwitchValues.size.toShort())
        request.eventinfos = arrayOfNulls(mSwitchValues.size)
        var index = 0
        for ((key, value) in mSwitchValues) {
            val type: Int = key
            val enable: Int = value
            request.eventinfos[index] = NOTIFICATION_EVENT()
            request.eventinfos[index].enable = FWUnsignedChar(enable.toShort())
            request.eventinfos[index].type = FWUnsignedChar(type.toShort())
            index++
        }
        mNotifycation?.eventinfos = request.eventinfos
        showProgressLoading()
        mTUTKViewModel?.setAlerts(request)
    }


    /**
     * Enable 0 selects mode view 1 and hides the event list. Enable 1 with mode 1 or mode 2
     * selects view 2 or 3, shows the list and queries detection again. Any other pair shows the
     * failure toast.
     */
    private fun refreshSchedule(record: APP_SD_RECORD_RESP) {
        val enable: Int = record.enable.value.toInt()
        val mode: Int = record.mode.value.toInt()
        if (enable == 0) {   // disable
            binding?.setVideoMode(1)
            binding?.llEventLayout?.visibility = View.GONE
        } else {if (enable == 1 && mode == 1) {
                binding?.setVideoMode(2)
                binding?.llEventLayout?.visibility = View.VISIBLE
                mTUTKViewModel?.qryEventDetectStatus()
            } else if (enable == 1 && mode == 2) {
                binding?.setVideoMode(3)
                binding?.llEventLayout?.visibility = View.VISIBLE
                mTUTKViewModel?.qryEventDetectStatus()
            } else {
                showFailedDialog()
            }
        }

    }


    /**
     * Shows an error toast with the request-failed text.
     */
    private fun showFailedDialog() {
        showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
    }


    /**
     * Copies the notification status to every session device with the same pid, then writes the
     * list back to the session.
     */
    private fun updateNotificationStatus() {
        val deviceModels = Session.getAllDevices()
        var deviceModel: DeviceModel
        deviceModels?.let {
            for (i in it.indices) {
                deviceModel = deviceModels[i]
                if (deviceModel.pid.equals(mDeviceModel?.pid)) {
                    deviceModel.notification = mDeviceModel?.notification
                }
            }
        }
        deviceModels?.let {
            Session.updateDeviceList(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Set while paused, so the motion and sound listeners ignore changes until onResume clears
        // it.
        mISSkipToSensitivityOrInterval = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the static sensitivity so a later instance sends the device's own value until a
        // query stores a new one.
        mCurrentSensitivityValue = -1
    }

}
