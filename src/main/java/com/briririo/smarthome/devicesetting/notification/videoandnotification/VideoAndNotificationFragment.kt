/*
 * Shows and changes a camera's recording schedule (no recording, event-only or all-day) and keeps
 * the device's per-event notification settings in step with the device. initData finds the device
 * model from the host activity's pid and builds the TUTK view model. It then sets up the views,
 * click handlers and LiveData observers, shows any cached settings and queries the schedule.
 * Notification replies go into mNotifycation, a snapshot in mCacheNotifycation, the "sp_motion"
 * SpCache keyed by deviceId, and the companion flags; a failed set-alerts reply rolls
 * mNotifycation back to the snapshot. The companion fields are shared by every instance of this
 * fragment.
 */
package com.briririo.smarthome.devicesetting.notification.videoandnotification

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.briririo.cache.SpCache
import com.briririo.common.ModelCodeUtil
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.setting.bean.APP_SD_RECORD_RESP
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.p2p.tutk.command.IOContolRef.APP_NOTIFICATION_RESP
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
import com.briririo.smarthome.devicesetting.databinding.FragmentVideoAndNotificationBinding
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Every method after initData reads mDeviceModel, so they only run safely once initData has got
 * past its early return.
 */
class VideoAndNotificationFragment : BaseFragment() {

    private var NOTIFICATION_PUSH_CLOSE = 0
    /**
     * Stays uninitialized when the host is not VideoAndNotificationActivity, has no pid, or
     * Session has no device for that pid.
     */
    private lateinit var mDeviceModel: DeviceModel
    private var binding: FragmentVideoAndNotificationBinding? = null
    /**
     * Created on first use from the injector's factory; it supplies the notification-status and
     * interval LiveData observed in observe().
     */
    private val mViewModel: DeviceSettingViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getDeviceSettingFactory())[DeviceSettingViewModel::class.java]
    }

    /**
     * The current notification settings, set in initData from the cache or from an
     * eventDetectStatusMD reply.
     */
    private lateinit var mNotifycation: APP_NOTIFICATION_REQ
    /**
     * Snapshot taken by copyCacheValue on each eventDetectStatusMD reply, restored when a
     * set-alerts request fails.
     */
    private lateinit var mCacheNotifycation: APP_NOTIFICATION_REQ
    private lateinit var mSpcMotion: SpCache
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var mNotificationSwitchStatus: Int? = null
    /**
     * Maps event type to its enable value; refreshSwitch rebuilds it from scratch on each call and
     * leaves PIR events out.
     */
    private val mSwitchValues = HashMap<Int, Int>()
    /**
     * An enable value equal to this counts as on in refreshSwitchUi; any other value counts as
     * off.
     */
    private val NOTIFICATION_PUSH_OPEN = 1

    val SENSITIVITY_HIGH = 9
    val SENSITIVITY_MID = 5
    val SENSITIVITY_LOW = 3

    override fun layoutId(): Int {
        return R.layout.fragment_video_and_notification
    }

    override fun initData() {
        binding = mBaseBinding as FragmentVideoAndNotificationBinding
        val activity = activity as? VideoAndNotificationActivity
        activity?.pid?.let { pid ->
            Session.getDeviceModelByPID(pid)?.let {
                mDeviceModel = it
            }
        }
        // Without a device model the TUTK view model cannot be built, so the rest of the setup is
        // skipped.
        if (!this::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        val deviceSettingTUTKFactory = DeviceSettingTUTKFactory(mDeviceModel)
        mTUTKViewModel = ViewModelProvider(
                this,
                deviceSettingTUTKFactory
        )[DeviceSettingTUTKViewModel::class.java]

        // The cache holds the last notification settings for each device, keyed by deviceId.
        mSpcMotion = SpCache(requireContext(), "sp_motion")
        refreshNotificationUI(mDeviceModel.notification)
        initView()
        handleClick()
        observe()

        // Cached settings fill the switches before the device answers; the type check drops
        // anything else stored under this key.
        val cachelist = mSpcMotion.get(mDeviceModel.deviceId);
        if (cachelist != null && cachelist is APP_NOTIFICATION_REQ) {
            mNotifycation = cachelist;
            refreshSwitch(mNotifycation)
        }
        // The loading indicator is closed by the queryScheduleMD observer once the schedule reply
        // arrives.
        showProgressLoading()
        mTUTKViewModel?.querySchedule()
    }

    /**
     * The all-day row and its divider show only for models that support all-day recording.
     */
    private fun initView() {
        if (ModelCodeUtil.Function.isSupportAllTimeVideo(mDeviceModel.modelCode)) {
            binding?.viewLineAllTheVideo?.visibility = View.VISIBLE
            binding?.rlAllTheVideo?.visibility = View.VISIBLE
        } else {
            binding?.viewLineAllTheVideo?.visibility = View.GONE
            binding?.rlAllTheVideo?.visibility = View.GONE
        }
    }

    private fun refreshNotificationUI(mStatus: Int?) {}

    /**
     * Each row sets videoMode at once and sends setSchedule(enable, mode). These pairs match what
     * refreshSchedule reads back: (0,0) is mode 1, (1,1) is mode 2 and (1,2) is mode 3.
     */
    private fun handleClick() {
        // 不录像
        binding?.rlNeverVideo?.onClick {
            binding?.videoMode = 1
            mTUTKViewModel?.setSchedule(0, 0)
        }
        // 仅检测事件发生时
        binding?.rlOnlyDetectEventOccurrence?.onClick {
            binding?.videoMode = 2
            mTUTKViewModel?.setSchedule(1, 1)
        }
        // 全天录像
        binding?.rlAllTheVideo?.onClick {
            binding?.videoMode = 3
            mTUTKViewModel?.setSchedule(1, 2)
        }
    }

    /**
     * Clears the flag set in onPause, so it is true only while the fragment is paused.
     */
    override fun onResume() {
        super.onResume()
        if (mCurrentIntervalValue > 0) {
            ViseLog.i("mCurrentIntervalValue = " + mCurrentIntervalValue)
        }
        mISSkipToSensitivityOrInterval = false

    }

    /**
     * Each observer that gets a reply posts null back to its LiveData, so a stored reply is not
     * handled twice. The null checks then ignore that reset value.
     */
    private fun observe() {
        mTUTKViewModel?.eventDetectStatusMD?.observe(viewLifecycleOwner) { resp ->
            //关闭动画
            closeProgressLoading()
            if (resp != null) {
                mTUTKViewModel?.eventDetectStatusMD?.postValue(null)
                ViseLog.i("查询Alert返回（byte[]）：")
                mNotifycation = resp
                if (!ModelCodeUtil.Camera.isSentryDevice(mDeviceModel.modelCode)) {
                    ViseLog.i("qryAlertsMD  mNotifycation?.interval = " + mNotifycation.interval)
                }
                // The snapshot is taken before anything changes, so the set-alerts failure path
                // has this reply to restore.
                copyCacheValue(resp)
                //缓存每次请求下来的数据
                mSpcMotion.put(mDeviceModel.deviceId, mNotifycation)
                refreshSwitch(resp)
                ViseLog.i("cliInterval = " + mDeviceModel.notifyInterval)
                ViseLog.i("sensitivity = " + mNotifycation.sensitivity)
            }
        }

        mTUTKViewModel?.queryScheduleMD?.observe(this) { resp ->
            if (resp != null) {
                mTUTKViewModel?.queryScheduleMD?.postValue(null)
                closeProgressLoading()
                refreshSchedule(resp)
            }
        }

        // On success the current settings are cached for the device. On failure an OK dialog is
        // shown and the switches go back to the last queried state.
        mTUTKViewModel?.setAlertsMD?.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                mTUTKViewModel?.setAlertsMD?.postValue(null)
                closeProgressLoading()
                if (response.success()) {
                    //缓存每次请求下来的数据
                    mSpcMotion.put(mDeviceModel.deviceId, mNotifycation)
                } else {
                    DialogUtils.showOkDialog(
                            requireContext(), getString(
                            R.string.key_ipcSettings_tutk_request_data_fail_tips
                    ), getString(
                            R.string.key_common_ok
                    ), object : OnDialogOkListener {
                        override fun rightButton() {
                        }
                    })
                    // Depends on mCacheNotifycation having been set by an earlier
                    // eventDetectStatusMD reply.
                    mNotifycation = mCacheNotifycation
                    refreshSwitch(mCacheNotifycation)
                }
            }
        }

        // On success the pending switch status is written into the device model and copied into
        // the Session device list. On failure the server message is shown as a toast.
        mViewModel.updateNotificationStatusMD.observe(viewLifecycleOwner) { resp ->
            closeProgressLoading()
            if (resp.success) {
                mDeviceModel.notification = mNotificationSwitchStatus
                updateNotificationStatus()
            } else {
                showTopToast(resp.msg)
            }
        }

        // The new interval is stored in both the device model and the pending request; the request
        // field holds it as FWUnsignedInt.
        mViewModel.updateIntervalValue.observe(viewLifecycleOwner) {
            if (it != null) {
                mViewModel.updateIntervalValue.postValue(null)
                ViseLog.i("it = $it")
                mDeviceModel.notifyInterval = it
                mNotifycation.interval = FWUnsignedInt(it.toLong())
            }
        }

    }

    private fun getIntervalName(interval: Int): String {
        return if (interval <= 10) {
            interval.toString() + " " + getString(R.string.key_ipcSettings_event_notification_time_interval_minute_unit)
        } else {
            (interval / 60).toString() + " " + getString(R.string.key_ipcSettings_event_notification_time_interval_minute_unit)
        }
    }

    private fun getSensitivityName(mSensitivity: Int): String {
        return if (mSensitivity <= SENSITIVITY_LOW) {
            getString(R.string.key_ipcSettings_event_notification_time_interval_low)
        } else if (mSensitivity <= SENSITIVITY_MID) {
            getString(R.string.key_ipcSettings_event_notification_time_interval_middle)
        } else {
            getString(R.string.key_ipcSettings_event_notification_time_interval_high)
        }
    }

    /**
     * For each non-PIR event, stores its type-to-enable pair and updates the companion detection
     * flags through refreshSwitchUi.
     */
    private fun refreshSwitch(resp: APP_NOTIFICATION_REQ) {
        ViseLog.i("resp = $resp")

        mSwitchValues.clear()
        val mCacheBuilder = StringBuilder()
        for (event in resp.eventinfos) {
            if (event.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_PIR.value.toInt()) {
                continue
            }
            mSwitchValues[event.type.value.toInt()] = event.enable.value.toInt()
            refreshSwitchUi(event.type.value.toInt(), event.enable.value.toInt())
            refreshDetectsUI(event.type.value.toInt(), mCacheBuilder)
        }
    }

    /**
     * Only sound and motion types change state, by setting mSoundDetection or mMotionDetection.
     * The AI package, body and face types are only logged, and other types are ignored.
     */
    private fun refreshSwitchUi(type: Int, status: Int) {
        ViseLog.i("--refreshSwitchUi--")
        val isOn = (status == NOTIFICATION_PUSH_OPEN)
        if (type == APP_NOTIFICATION_RESP.EVENT_PROPERTY_SOUND) {
            mSoundDetection = isOn
        } else if (type == APP_NOTIFICATION_RESP.EVENT_PROPERTY_MOTIOM) {
            mMotionDetection = isOn
        } else if (type == EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value.toInt()) {
            //AI包裹
            ViseLog.i("--EVENT_PROPERTY_AI_PACKAGE--")
        } else if (type == EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value.toInt()) {
            //AI人体
            ViseLog.i("--EVENT_PROPERTY_AI_BODY--")
        } else if (type == EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value.toInt()) {
            //AI人脸
            ViseLog.i("--EVENT_PROPERTY_AI_FACE--")
        }

    }

    /**
     * Appends the label for sound or motion events, then a separator: "、" when the app language is
     * zh_CN and "," otherwise. Door and PIR types append nothing.
     */
    private fun refreshDetectsUI(type: Int, mCacheBuilder: StringBuilder) {
        if (type == APP_NOTIFICATION_RESP.EVENT_PROPERTY_SOUND) {
            mCacheBuilder.append(getString(R.string.key_event_list_filter_event_tag_sound))
            if ("zh_CN" == AppUtil.getLang(BaseApplication.mAppContext)) {
                mCacheBuilder.append("、")
            } else {
                mCacheBuilder.append(",")
            }
        } else if (type == APP_NOTIFICATION_RESP.EVENT_PROPERTY_DOOR) {
        } else if (type == APP_NOTIFICATION_RESP.EVENT_PROPERTY_MOTIOM) {
            mCacheBuilder.append(getString(R.string.key_ipcSettings_record_event_type_motion))
            if ("zh_CN" == AppUtil.getLang(BaseApplication.mAppContext)) {
                mCacheBuilder.append("、")
            } else {
                mCacheBuilder.append(",")
            }
        } else if (type == APP_NOTIFICATION_RESP.EVENT_PROPERTY_PIR) {
        }
    }

    /**
     * Builds a new request object holding the count, event list, interval and sensitivity from the
     * reply.
     */
    private fun copyCacheValue(resp: APP_NOTIFICATION_REQ) {
        mCacheNotifycation = APP_NOTIFICATION_REQ()
        mCacheNotifycation.count = resp.count
        mCacheNotifycation.eventinfos = resp.eventinfos
        mCacheNotifycation.interval = resp.interval
        mCacheNotifycation.sensitivity = resp.sensitivity
    }

    /**
     * Enable 0 gives mode 1 whatever the mode field holds. Enable 1 with mode 1 gives mode 2, and
     * enable 1 with mode 2 gives mode 3. Any other pair, such as enable 1 with mode 0, leaves
     * videoMode unchanged and shows an error toast.
     */
    private fun refreshSchedule(record: APP_SD_RECORD_RESP) {
        val enabled = record.enable.value
        val mode = record.mode.value
        if (enabled == 0.toShort()) {
            binding?.videoMode = 1
        } else if (enabled == 1.toShort() && mode == 1.toShort()) {
            binding?.videoMode = 2
        } else if (enabled == 1.toShort() && mode == 2.toShort()) {
            binding?.videoMode = 3
        } else {
            showFailedDialog()
        }
    }

    private fun showFailedDialog() {
        showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
    }

    /**
     * Copies the model's notification value into every Session entry with the same pid, then
     * stores the list back; a null list leaves Session untouched.
     */
    private fun updateNotificationStatus() {
        val list = Session.getAllDevices()
        if (list != null) {
            for (i in list.indices) {
                val pid = list[i].pid
                if (pid == mDeviceModel.pid) {
                    list[i].notification = mDeviceModel.notification
                }
            }
        }
        if (list != null) {
            Session.updateDeviceList(list)
        }
    }

    /**
     * Marks the fragment as paused; onResume clears the flag.
     */
    override fun onPause() {
        super.onPause()
        mISSkipToSensitivityOrInterval = true
    }

    /**
     * Sets the shared sensitivity value back to -1, its unset value, when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCurrentSensitivityValue = -1

    }

    /**
     * These values are static, so they outlive any one fragment instance and are shared by all of
     * them. For the interval and sensitivity values, -1 means no value; onResume logs the interval
     * only when it is positive.
     */
    companion object {
        var mISSkipToSensitivityOrInterval = false
        var mMotionDetection = false
        var mSoundDetection = false
        var mCurrentIntervalValue = -1
        var mCurrentSensitivityValue = -1
    }
}
