/*
 * Shows and edits a camera's event detection settings: per-event detection switches, sensitivity
 * and notification interval, recording schedule mode, and the push notification switch. initData
 * takes the device from an activity-scoped EventDetectViewModel, registers LiveData observers,
 * then asks mTUTKViewModel for the detection status. The reply is kept in mNotifycation,
 * snapshotted into mCacheNotifycation, and drawn into switches whose values live in mSwitchValues.
 * Each switch change rebuilds a full request from mSwitchValues in setAlerts; if the device
 * rejects it, the snapshot is restored. Companion fields carry state across navigation to the
 * sensitivity and interval pickers, and onPause/onResume use them to stop switch redraws from
 * sending requests.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.common.ModelCodeUtil
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.setting.bean.APP_SD_RECORD_RESP
import com.briririo.p2p.setting.bean.NOTIFICATION_EVENT
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.DeviceSettingViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentEventDetectionOldBinding
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import java.util.HashMap
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Des: 事件检测页面
 */
class EventDetectOldFragment : BaseFragment() {

    val SENSITIVITY_HIGH: Int = 9
    val SENSITIVITY_MID: Int = 5
    val SENSITIVITY_LOW: Int = 3
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var binding: FragmentEventDetectionOldBinding? = null
    /**
     * Maps an EVENT_PROPERTY type value to 0 or 1 for every detection switch currently known.
     * refreshSwitch clears and refills it from a device reply, and each switch listener overwrites
     * one key. setAlerts sends exactly these entries, so its size becomes the request count.
     */
    private val mSwitchValues: MutableMap<Int, Int> = HashMap()
    private lateinit var mEventDetectViewModel: EventDetectViewModel
    private lateinit var mDeviceModel: DeviceModel

    /**
     * Snapshot of the last reply or last request, taken by copyCacheValue before each change. It
     * is restored when a set request fails. It is always assigned before setAlertsMD can report,
     * because setAlerts calls copyCacheValue first.
     */
    private lateinit var mCacheNotifycation: APP_NOTIFICATION_REQ
    /**
     * The working copy of the device's detection settings. It stays null until the first status
     * reply arrives, and the sensitivity row uses that to decide whether to query again instead of
     * navigating.
     */
    private var mNotifycation: APP_NOTIFICATION_REQ? = null
    private val NOTIFICATION_PUSH_OPEN: Int = 1
    private var NOTIFICATION_PUSH_CLOSE: Int = 0
    private var disConnectDialog: MaterialDialog? = null
    private val mViewModel: DeviceSettingViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getDeviceSettingFactory())
            .get(DeviceSettingViewModel::class.java)
    }
    /**
     * Holds the notification value being requested so that the success observer can commit it to
     * mDeviceModel. It is only meaningful between a switch toggle and its reply.
     */
    private var mNotificationSwitchStatus: Int? = null

    /**
     * These fields are static so they survive while the user is on the sensitivity and interval
     * picker screens and can be read when this fragment resumes.
     */
    companion object {
        // 切换到interval、sensitivity页面时赋为true，此时开关回调不再去设置移动侦测、声音侦测的值
        var mISSkipToSensitivityOrInterval = false
        /**
         * Mirrors of the motion and sound switch states, written by refreshSwitchUi. onResume
         * reapplies them to the switches.
         */
        var mMotionDetection = false
        var mSoundDetection = false
        /**
         * Values chosen on the picker screens. A value of -1 or 0 means nothing was chosen, so
         * onResume leaves the text unchanged.
         */
        var mCurrentIntervalValue = -1
        var mCurrentSensitivityValue = -1
    }

    override fun layoutId(): Int = R.layout.fragment_event_detection_old

    override fun initData() {
        // Scoped to the activity so the device set by the previous screen is shared. mDeviceModel
        // must already be set there, or the !! throws.
        mEventDetectViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(EventDetectViewModel::class.java)
        binding = mBaseBinding as FragmentEventDetectionOldBinding
        mDeviceModel = mEventDetectViewModel.mDeviceModel!!

        mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(mDeviceModel))
            .get(DeviceSettingTUTKViewModel::class.java)
        // The push switch reflects the stored notification value before any network reply arrives.
        refreshNotificationUI(mDeviceModel.notification)
        handleClick()
        // Observers are registered before the status query so that its reply is caught.
        observe()
        // Every detection switch starts unchecked until the status reply redraws the switches that
        // the device reports.
        binding?.csiSoundDetection?.run {
            mSwitchBtn?.setChecked(false, false)
        }
        binding?.csiMotionDetection?.run {
            mSwitchBtn?.setChecked(false, false)
        }
        binding?.csiParcelDetection?.run {
            mSwitchBtn?.setChecked(false, false)
        }
        binding?.csiHumanDetection?.run {
            mSwitchBtn?.setChecked(false, false)
        }
        binding?.csiFaceDetection?.run {
            mSwitchBtn?.setChecked(false, false)
        }
        //是ai摄像头，显示事件通知
        if (ModelCodeUtil.Camera.isSentryDevice(mDeviceModel.modelCode)) {
            binding?.llEventLayout?.visibility = View.VISIBLE
            binding?.llEventNotification?.visibility = View.VISIBLE
            binding?.llVideoMode?.visibility = View.GONE
            ViseLog.i("mDeviceModel?.notifyInterval = ${mDeviceModel.notifyInterval}")
            binding?.CSITimeInterval?.rightTextView?.text = mDeviceModel.notifyInterval?.let { getIntervalName(it) }
            showProgressLoading()
            mTUTKViewModel?.qryEventDetectStatus()
        } else {
            showProgressLoading()
            mTUTKViewModel?.qryEventDetectStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        //从time interval picker 页面回来，如果mCurrentIntervalValue值大于0，证明在time interval picker页面选择了日期，则使其赋值
        if (mCurrentIntervalValue > 0) {
            ViseLog.i("mCurrentIntervalValue = $mCurrentIntervalValue")
            binding?.CSITimeInterval?.rightTextView?.text = getIntervalName(mCurrentIntervalValue)
        }
        //从sensitivity picker 页面回来，如果mCurrentSensitivityValue值大于0，证明在sensitivity picker 页面选择了灵敏度，则使其赋值
        if (mCurrentSensitivityValue > 0) {
            binding?.CSISensitivitySetting?.rightTextView?.text = getSensitivityName(mCurrentSensitivityValue)
        }
        // 刷新开关
        binding?.csiMotionDetection?.run {
            mSwitchBtn?.setChecked(mMotionDetection, false)
        }
        binding?.csiSoundDetection?.run {
            mSwitchBtn?.setChecked(mSoundDetection, false)
        }
        mISSkipToSensitivityOrInterval = false
    }

    private fun observe() {
        // Handles the detection status reply. A hidden fragment ignores it without clearing it.
        // Otherwise the value is reset to null so that a later re-observe does not replay the same
        // reply.
        mTUTKViewModel?.eventDetectStatusMD?.observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()
            it?.let { notifycation ->
                mTUTKViewModel?.eventDetectStatusMD?.postValue(null)
                ViseLog.i("查询Alert返回（byte[]）：")
                // 移动侦测、声音侦测、parcel侦测、人开关
                mNotifycation = notifycation
                if (ModelCodeUtil.Camera.isSentryDevice(mDeviceModel.modelCode)) {
                    // For sentry devices, the locally stored interval overrides the interval
                    // reported by the device. This value is what setAlerts sends back.
                    mDeviceModel.notifyInterval?.let { mNotifycation?.interval = FWUnsignedInt(it.toLong()) }
                } else {
                    ViseLog.i("qryAlertsMD  mNotifycation?.interval = ${mNotifycation?.interval}")
                    binding?.CSITimeInterval?.rightTextView?.text = getIntervalName(mNotifycation?.interval?.value?.toInt() ?: 0)
                }
                copyCacheValue(notifycation)

                refreshSwitch(notifycation)
                ViseLog.i("cliInterval = ${mDeviceModel.notifyInterval}")
                ViseLog.i("sensitivity = ${mNotifycation?.sensitivity}")
                // Seeding mCurrentSensitivityValue here means setAlerts resends the device's own
                // sensitivity unless a picker changed it.
                mCurrentSensitivityValue = mNotifycation?.sensitivity?.value?.toInt() ?: 0
                binding?.CSISensitivitySetting?.rightTextView?.text = getSensitivityName(mNotifycation?.sensitivity?.value?.toInt())
            }
        })

        // Handles the recording schedule reply. A null value is skipped, and a value is cleared
        // after use so that it is handled only once.
        mTUTKViewModel?.queryScheduleMD?.observe(this, Observer { resp ->
            if (isHidden) {
                return@Observer
            }
            if (resp == null) {
                return@Observer
            }
            mTUTKViewModel?.queryScheduleMD?.postValue(null)
            closeProgressLoading()
            // 根据 enable 和 mode 刷新视频模式
            refreshSchedule(resp)
        })

        // Handles the reply to setAlerts. On failure, both the working copy and the switches roll
        // back to the snapshot taken just before the request.
        mTUTKViewModel?.setAlertsMD?.observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
            it?.let {
                mTUTKViewModel?.setAlertsMD?.postValue(null)
                ViseLog.i("--setAlerts response--")
                closeProgressLoading()
                if (!it.success()) {
                    // 设置失败，提示并恢复为缓存的开关值
                    showFailedDialog()
                    mNotifycation = mCacheNotifycation
                    // 刷新开关
                    refreshSwitch(mCacheNotifycation)
                }
            }
        })
        // On success, the pending push value is committed to the device model and to the session
        // device list. On failure, the server message is shown and mDeviceModel keeps its old
        // value.
        mViewModel.updateNotificationStatusMD.observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
            closeProgressLoading()
            if (it!!.success) {
                mDeviceModel.notification = mNotificationSwitchStatus
                updateNotificationStatus()
            } else {
                showTopToast(it.msg)
            }
        })
        // Applies an interval update to the stored device, the working request copy and the
        // displayed text. The value is then reset to null so it is applied once.
        mViewModel.updateIntervalValue.observe(viewLifecycleOwner, Observer {
            if (isHidden) {
                return@Observer
            }
            it?.let {
                mViewModel.updateIntervalValue.postValue(null)
                ViseLog.i("it = $it")
                // 页面上显示
                mDeviceModel.notifyInterval = it
                mNotifycation?.interval = FWUnsignedInt(it.toLong())
                binding?.CSITimeInterval?.rightTextView?.text = getIntervalName(it)
            }
        })
        deviceOfflineObserve()
    }

    private fun deviceOfflineObserve() {
        //离线掉线监听
        mTUTKViewModel?.offlineLiveMD?.observe(this, Observer {
            when {
                it == null -> return@Observer
                it < 0 -> {
                    showDataLoadFailedDialog()
                }
            }
            mTUTKViewModel?.offlineLiveMD?.postValue(null)
        })

        // 通信异常时提示数据加载失败
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, Observer {
            if (it != null) {
                closeProgressLoading()
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        })
    }

    /**
     * Disconnects and then replaces any dialog already shown, so repeated failures leave only one
     * dialog open. The OK button adds no action of its own.
     */
    private fun showDataLoadFailedDialog() {
        mTUTKViewModel?.disconnect { }
        val tips = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val ok = getString(R.string.key_common_ok)
        disConnectDialog?.dismiss()
        disConnectDialog = DialogUtils.showOkDialog(requireContext(),
            tips,
            ok,
            object : OnDialogOkListener {
                override fun rightButton() {
                }
            })
    }

    private fun handleClick() {
        binding?.CSISensitivitySetting?.onClick {
            // Without a status reply there is nothing to pass to the sensitivity screen, so it
            // re-queries instead of navigating.
            if (mNotifycation == null) {
                showProgressLoading()
                mTUTKViewModel?.qryEventDetectStatus()
                return@onClick
            }
            val bundle = Bundle()
            bundle.putSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_NOTIFICATION", mNotifycation)
            findNavController().navigate(R.id.action_eventDetectOldFragment_to_sensitivitySettingFragment, bundle)
        }

        binding?.CSITimeInterval?.onClick {
            val bundle = Bundle()
            // Unlike the sensitivity row, this navigates even when mNotifycation is still null.
            bundle.putSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_NOTIFICATION", mNotifycation)
            findNavController().navigate(R.id.action_eventDetectOldFragment_to_timeIntervalFragment, bundle)
        }

        binding?.rlNeverVideo?.onClick {
            // 点击nerver视频模式点击，需要设置视频模式=1,前端显示nerver
            binding?.videoMode = 1
            // nerver模式下需要隐藏事件列表和事件通知设置
            binding?.llEventLayout?.visibility = View.GONE
            binding?.llEventNotification?.visibility = View.GONE
            // The arguments are (enable, mode). They match refreshSchedule: (0, 0) means never,
            // (1, 1) means event only and (1, 2) means all video.
            mTUTKViewModel?.setSchedule(0, 0)
        }

        binding?.rlOnlyDetectEventOccurrence?.onClick {
            // 点击event视频模式点击，需要设置视频模式=2,前端显示EVENT进行判断
            binding?.videoMode = 2
            // EVENT模式需要显示事件列表和事件通知设置
            binding?.llEventLayout?.visibility = View.VISIBLE
            binding?.llEventNotification?.visibility = View.VISIBLE

            // enable 设置为打开_1; mode 设置为event_1
            mTUTKViewModel?.setSchedule(1, 1)
        }

        binding?.rlAllTheVideo?.onClick {
            // 点击all视频模式点击，需要设置视频模式=3,前端显示ALL进行判断
            binding?.videoMode = 3
            // ALL模式需要显示事件列表和事件通知设置
            binding?.llEventLayout?.visibility = View.VISIBLE
            binding?.llEventNotification?.visibility = View.VISIBLE
            mTUTKViewModel?.setSchedule(1, 2)
        }

        binding?.csiMotionDetection?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView ?: return@setOnCheckedChangeListener
            // True while the fragment is paused on a picker screen. Switch changes made during
            // that time are not sent to the device.
            if (mISSkipToSensitivityOrInterval) {
                return@setOnCheckedChangeListener
            }
            ViseLog.i("--csiMotionDetection---")
            if (!isChecked) {
                // Motion cannot be switched off while any visible parcel, human or face switch is
                // on. The switch is set back to on with a toast, and nothing is sent.
                if ((binding?.csiFaceDetection?.isVisible == true || binding?.csiHumanDetection?.isVisible == true
                        || binding?.csiParcelDetection?.isVisible == true) &&
                    (binding?.csiFaceDetection?.mSwitchBtn?.isChecked == true || binding?.csiHumanDetection?.mSwitchBtn?.isChecked == true
                        || binding?.csiParcelDetection?.mSwitchBtn?.isChecked == true)
                ) {
                    showTopToast(getString(R.string.key_ipcSettings_event_notification_off_motion_event_switch_tips))
                    binding?.csiMotionDetection?.mSwitchBtn?.setChecked(true, false)
                    return@setOnCheckedChangeListener
                }
            }
            // Records the new state and sends the whole switch set, not only this switch.
            mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_MOTIOM.value] =
                if (isChecked) 1 else 0
            // 设置检测开关
            setAlerts()
        }
        binding?.csiSoundDetection?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView ?: return@setOnCheckedChangeListener
            if (mISSkipToSensitivityOrInterval) {
                return@setOnCheckedChangeListener
            }
            ViseLog.i("--csiSoundDetection---")
            mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_SOUND.value] =
                if (isChecked) 1 else 0
            // 设置检测开关
            setAlerts()
        }

        binding?.csiParcelDetection?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView ?: return@setOnCheckedChangeListener
            // Turning on an AI detection also turns the motion switch on, matching the rule that
            // motion must stay on while any of these is on.
            mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value] = if (isChecked) 1 else 0
            //点击开关，自然需要设置检测开关
            setAlerts()
            if (isChecked) {
                //parcel侦测或者人侦测打开 需要打开moton detection开关
                binding?.csiMotionDetection?.mSwitchBtn?.setChecked(isChecked, false)
            }
        }

        binding?.csiHumanDetection?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView ?: return@setOnCheckedChangeListener
            mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value] = if (isChecked) 1 else 0
            //点击开关，自然需要设置检测开关
            setAlerts()
            if (isChecked) {
                //parcel侦测或者人侦测打开 需要打开moton detection开关
                binding?.csiMotionDetection?.mSwitchBtn?.setChecked(isChecked, false)
            }
        }

        binding?.csiFaceDetection?.mSwitchBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView ?: return@setOnCheckedChangeListener
            mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value] = if (isChecked) 1 else 0
            //点击开关，自然需要设置检测开关
            setAlerts()
            if (isChecked) {
                //parcel侦测或者人侦测打开 需要打开moton detection开关
                binding?.csiMotionDetection?.mSwitchBtn?.setChecked(isChecked, false)
            }
        }

        binding?.usbNotificationSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView ?: return@setOnCheckedChangeListener
            // The switch state is shown at once, and the value is kept for the success observer.
            // The server receives it as the string "1" or "0".
            refreshNotificationUI(if (isChecked) 1 else 0)
            mNotificationSwitchStatus = if (isChecked) 1 else 0
            showProgressLoading()
            mViewModel.updateNotificationStatus(mDeviceModel.pid, if (isChecked) 1.toString() else 0.toString())
        }
    }

    private fun refreshNotificationUI(mStatus: Int?) {
        // Null and 0 uncheck the switch and 1 checks it. Any other value leaves the switch as it
        // is.
        when (mStatus) {
            null, NOTIFICATION_PUSH_CLOSE -> {
                binding?.usbNotificationSwitch?.isChecked = false
            }
            NOTIFICATION_PUSH_OPEN -> {
                binding?.usbNotificationSwitch?.isChecked = true
            }
        }
    }

    private fun getIntervalName(interval: Int): String {
        // Values up to 10 are shown as given; larger values are divided by 60 before the unit is
        // added. For example, 5 gives "5" and 600 gives "10".
        return if (interval <= 10) {
            "$interval ${getString(R.string.key_ipcSettings_event_notification_time_interval_minute_unit)}"
        } else {
            "${(interval / 60)} ${getString(R.string.key_ipcSettings_event_notification_time_interval_minute_unit)}"
        }
    }

    /**
     * Hides every detection row first, then shows only the types present in the reply. With a null
     * reply, every row stays hidden and mSwitchValues stays empty.
     */
    private fun refreshSwitch(resp: APP_NOTIFICATION_REQ?) {
        ViseLog.i("resp = $resp")
        // 移动侦测、声音侦测、parcel侦测、人开关
        mSwitchValues.clear()
        binding?.viewSoundDetection?.visibility = View.GONE
        binding?.csiSoundDetection?.visibility = View.GONE
        binding?.viewMotionDetection?.visibility = View.GONE
        binding?.csiMotionDetection?.visibility = View.GONE
        binding?.csiParcelDetection?.visibility = View.GONE
        binding?.viewParcelDetection?.visibility = View.GONE
        binding?.csiHumanDetection?.visibility = View.GONE
        binding?.viewHumanDetection?.visibility = View.GONE
        binding?.csiFaceDetection?.visibility = View.GONE
        binding?.viewFaceDetection?.visibility = View.GONE
        resp ?: return
        val mCacheBuilder = StringBuilder()
        resp.run {
            eventinfos.forEach {
                // Only the first count entries are valid. The first entry at or beyond count ends
                // the whole loop.
                if (eventinfos.indexOf(it) >= resp.count.value.toInt()) {
                    return@run
                }
                // 跳过pir
                if (it.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_PIR.value) {
                    return@forEach
                }
                mSwitchValues[(it.type.value.toInt())] = it.enable.value.toInt()
                refreshSwitchUi(it.type.value.toInt(), it.enable.value.toInt())
                refreshDetectsUI(it.type.value.toInt(), mCacheBuilder)
            }
            // Each label is followed by one separator, so the last character is dropped. For
            // example, the sound and motion labels become "label1,label2" instead of
            // "label1,label2,".
            if (mCacheBuilder.toString().length > 2) {
                binding?.tvOnlyDetectSubName?.text = mCacheBuilder.toString().substring(0, mCacheBuilder.length - 1)
            }
        }
    }

    /**
     * An enable value of 1 means on, and any other value means off. Sound and motion are also
     * copied to the companion mirrors that onResume reapplies.
     */
    private fun refreshSwitchUi(type: Int, status: Int) {
        ViseLog.i("--refreshSwitchUi--")
        val mEnable = status == 1
        when (type) {
            EVENT_PROPERTY.EVENT_PROPERTY_SOUND.value -> {
                mSoundDetection = mEnable
                binding?.csiSoundDetection?.mSwitchBtn?.setChecked(mEnable, false)
                binding?.csiSoundDetection?.visibility = View.VISIBLE
                binding?.viewSoundDetection?.visibility = View.VISIBLE
            }
            EVENT_PROPERTY.EVENT_PROPERTY_MOTIOM.value -> {
                mMotionDetection = mEnable
                binding?.csiMotionDetection?.mSwitchBtn?.setChecked(mEnable, false)
                binding?.csiMotionDetection?.visibility = View.VISIBLE
                binding?.viewMotionDetection?.visibility = View.VISIBLE
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value -> {
                ViseLog.i("--EVENT_PROPERTY_AI_PACKAGE--")
                binding?.csiParcelDetection?.mSwitchBtn?.setChecked(mEnable, false)
                binding?.csiParcelDetection?.visibility = View.GONE
                binding?.viewParcelDetection?.visibility = View.GONE
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value -> {
                ViseLog.i("--EVENT_PROPERTY_AI_BODY--")
                binding?.csiHumanDetection?.mSwitchBtn?.setChecked(mEnable, false)
                //人形侦测去掉
                binding?.csiParcelDetection?.visibility = View.GONE
                binding?.viewParcelDetection?.visibility = View.GONE
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value -> {
                ViseLog.i("--EVENT_PROPERTY_AI_FACE--")
                binding?.csiFaceDetection?.mSwitchBtn?.setChecked(mEnable, false)
                //人形侦测去掉
                binding?.csiParcelDetection?.visibility = View.GONE
                binding?.viewParcelDetection?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the subtitle list from sound and motion labels only. The separator is "、" when the
     * app language is zh_CN and "," otherwise. Door, PIR and other types add nothing.
     */
    private fun refreshDetectsUI(type: Int, mCacheBuilder: StringBuilder) {
        when (type) {
            EVENT_PROPERTY.EVENT_PROPERTY_SOUND.value -> {
                mCacheBuilder.append(getString(R.string.key_event_list_filter_event_tag_sound))
                if ("zh_CN" == AppUtil.getLang(BaseApplication.mAppContext)) {
                    mCacheBuilder.append("、")
                } else {
                    mCacheBuilder.append(",")
                }
            }
            EVENT_PROPERTY.EVENT_PROPERTY_DOOR.value -> {

            }
            EVENT_PROPERTY.EVENT_PROPERTY_MOTIOM.value -> {
                mCacheBuilder.append(getString(R.string.key_ipcSettings_record_event_type_motion))
                if ("zh_CN" == AppUtil.getLang(BaseApplication.mAppContext)) {
                    mCacheBuilder.append("、")
                } else {
                    mCacheBuilder.append(",")
                }
            }
            EVENT_PROPERTY.EVENT_PROPERTY_PIR.value -> {

            }
        }
    }

    /**
     * Copies field references rather than the values inside them. setAlerts later assigns a new
     * eventinfos array to mNotifycation instead of changing the old one, so the snapshot keeps the
     * earlier array.
     */
    private fun copyCacheValue(resp: APP_NOTIFICATION_REQ?) {
        mCacheNotifycation = APP_NOTIFICATION_REQ()
        mCacheNotifycation.count = resp?.count
        mCacheNotifycation.eventinfos = resp?.eventinfos
        mCacheNotifycation.interval = resp?.interval
        mCacheNotifycation.sensitivity = resp?.sensitivity
    }

    /**
     * The snapshot is taken before mNotifycation is changed, so a failed reply restores the state
     * from before this toggle.
     */
    private fun setAlerts() {
        ViseLog.i("--setAlerts--")
        copyCacheValue(mNotifycation)
        val mNotification = APP_NOTIFICATION_REQ()
        mNotification.interval = mNotifycation?.interval
        // A sensitivity picked on the picker screen, or seeded from the reply, takes precedence
        // over the value in the working copy.
        mNotification.sensitivity = if (mCurrentSensitivityValue > 0) FWUnsignedChar(mCurrentSensitivityValue.toShort()) else mNotifycation?.sensitivity
        mNotifycation?.count = FWUnsignedChar(mSwitchValues.size.toShort())
        mNotification.count = FWUnsignedChar(mSwitchValues.size.toShort())
        // Fills one event entry per map key, in HashMap iteration order. The working copy takes
        // the same array so that later requests start from it.
        mNotification.eventinfos = Array(mSwitchValues.size) { NOTIFICATION_EVENT() }
        var i = 0
        mSwitchValues.forEach { (type, enable) ->
            mNotification.eventinfos[i].enable = FWUnsignedChar(enable.toShort())
            mNotification.eventinfos[i].type = FWUnsignedChar(type.toShort())
            ++i
        }
        mNotifycation?.eventinfos = mNotification.eventinfos
        showProgressLoading()
        mTUTKViewModel?.setAlerts(mNotification)
    }

    private fun refreshSchedule(record: APP_SD_RECORD_RESP) {
        val mEnable = record.enable.value.toInt()
        val mMode = record.mode.value.toInt()
        // Enable 0 selects never and hides the event sections. Enable 1 with mode 1 or mode 2
        // shows them and re-queries the detection switches. Any other combination is reported as a
        // load failure.
        if (mEnable == 0) {
            //NEVER
            binding?.videoMode = 1
            binding?.llEventLayout?.visibility = View.GONE
            binding?.llEventNotification?.visibility = View.GONE
        } else if (mEnable == 1 && mMode == 1) {
            //EVENT
            binding?.videoMode = 2
            binding?.llEventLayout?.visibility = View.VISIBLE
            binding?.llEventNotification?.visibility = View.VISIBLE
            // 查询当前事件检测开关值
            mTUTKViewModel?.qryEventDetectStatus()
        } else if (mEnable == 1 && mMode == 2) {
            //ALL THE VIDEO
            binding?.videoMode = 3
            binding?.llEventLayout?.visibility = View.VISIBLE
            binding?.llEventNotification?.visibility = View.VISIBLE
            // 查询当前事件检测开关值
            mTUTKViewModel?.qryEventDetectStatus()
        } else {
            showFailedDialog()
        }
    }

    private fun showFailedDialog() {
        showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
    }

    private fun updateNotificationStatus() {
        // Finds the device in the session list by pid, copies the new notification value into it,
        // and writes the list back.
        Session.getAllDevices()?.run {
            for (i in indices) {
                val pid = this[i].pid
                if (pid == mDeviceModel.pid) {
                    this[i].notification = mDeviceModel.notification
                }
            }
            Session.updateDeviceList(this)
        }
    }

    override fun onPause() {
        super.onPause()
        //若页面切换到了time interval 或者sensitivity设置界面，则赋值truemISSkipToSensitivityOrInterval
        mISSkipToSensitivityOrInterval = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disConnectDialog?.dismiss()
        // 退出页面时重置保存的灵敏度值
        mCurrentSensitivityValue = -1
    }

    private fun getSensitivityName(mSensitivity: Int?): String {
        return ""
    }
}
