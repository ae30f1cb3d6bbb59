/*
 * Shows a device's sound, motion and theft alarm switches and sends changes to the device through
 * the TUTK view model. initData wires clicks and observers, draws the switches from a local cache
 * keyed by device id, optionally wakes a battery device, then queries the device, whose answer on
 * eventDetectStatusMD redraws them through refreshSwitch. A toggle writes 0 or 1 into
 * mSwitchValues, and setAlerts builds a full request from that map after copyCacheValue snapshots
 * the current state. A failed reply on setAlertsMD restores the snapshot, while a successful one
 * saves mNotifycation to the cache; offline or communication signals open a retry dialog.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.cache.SpCache
import com.briririo.common.ModelCodeUtil
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.setting.bean.NOTIFICATION_EVENT
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.manager.DoorBellMainNetWorkSource
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_event_detection.*
import kotlinx.coroutines.launch

class EventDetectFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Activity-scoped, so sibling fragments share it; the sensitivity screens read
     * mSensitivityType from it.
     */
    private lateinit var mEventDetectViewModel: EventDetectViewModel
    private var mDeviceModel: DeviceModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    /**
     * Last known alarm configuration, filled from the cache or a device query; setAlerts changes
     * it before the reply arrives.
     */
    private var mNotifycation: APP_NOTIFICATION_REQ? = null

    private lateinit var mSpcMotion: SpCache

    private var disConnectDialog: MaterialDialog? = null

    override fun layoutId(): Int {
        return R.layout.fragment_event_detection
    }

    override fun initData() {
        mEventDetectViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(EventDetectViewModel::class.java)
        mDeviceModel = mEventDetectViewModel.mDeviceModel

        // The TUTK factory below needs a device model, so without one the activity closes before
        // anything else is wired.
        if (mEventDetectViewModel.mDeviceModel == null) {
            requireActivity().finish()
            return
        }
        mTUTKViewModel =
            ViewModelProvider(
                this,
                DeviceSettingTUTKFactory(mEventDetectViewModel.mDeviceModel!!)
            ).get(
                DeviceSettingTUTKViewModel::class.java
            )
        handClick()
        observe()
        deviceOfflineObserve()
        // All sections start hidden; refreshSwitch shows sound and motion only when the
        // configuration reports them.
        llStealDetectionLayout.visibility = View.GONE
        llSoundDetectionLayout.visibility = View.GONE
        llMotionDetectionLayout.visibility = View.GONE

        val modelCode = mEventDetectViewModel.mDeviceModel?.modelCode ?: null
        // Only these three model codes get the motion help row, which opens the "motion_detect"
        // help page for that model.
        if (modelCode == "010801" || modelCode == "010802" || modelCode == "011101") {
            lineNotWork.visibility = View.VISIBLE
            rlMotionDetectionNotWork.visibility = View.VISIBLE
            rlMotionDetectionNotWork.setOnClickListener {
                val modelCode = mEventDetectViewModel.mDeviceModel?.modelCode ?: ""
                HelpWebUtil.startHelpWebPage(requireContext(), modelCode, "motion_detect")
            }
        }

        // Showing the cached state first gives the user switches before the device answers the
        // query below.
        mSpcMotion = SpCache(requireContext(), "sp_motion")
        val model = mSpcMotion.get(mDeviceModel?.deviceId)
        if (model is APP_NOTIFICATION_REQ) {
            mNotifycation = model
            refreshSwitch(model)
        }

        // The wake request runs in its own coroutine and is not awaited, so the query starts right
        // away.
        wakeLowBatteryDevice(mDeviceModel?.pid ?: "", mDeviceModel?.modelCode)
        showProgressLoading()
        mTUTKViewModel?.qryEventDetectStatus()
    }

    /**
     * Only model 011101 loses the motion sensitivity entry; any other code or a null model leaves
     * it unchanged.
     */
    private fun hideSenstive() {
        mDeviceModel?.modelCode?.let {
            if (it == "011101") {
                CSIMotionDetectionSensitivity.visibility = View.GONE
            }
        }
    }

    private fun handClick() {
        // The type stored in the shared view model tells the destination screen which property's
        // sensitivity it edits.
        CSIMotionDetectionSensitivity?.setSafeOnClickListener {
            mEventDetectViewModel.mSensitivityType = IOContolRef.EVENT_PROPERTY_MOTIOM
            findNavController().navigate(R.id.action_eventDetectFragment_to_sensitivityManualFragment)
        }
        CSISoundDetectionSensitivity?.setSafeOnClickListener {
            mEventDetectViewModel.mSensitivityType = IOContolRef.EVENT_PROPERTY_SOUND
            findNavController().navigate(R.id.action_eventDetectFragment_to_sensitivityAudioFragment)
        }

        rlMotionDetectionArea?.setSafeOnClickListener {
            AreaEditActivity.startActivity(requireActivity(), mEventDetectViewModel.mDeviceModel)
        }

        rlMotionDetectionScope?.setSafeOnClickListener {
            findNavController().navigate(EventDetectFragmentDirections.actionEventDetectFragmentToEventDetectScopeFragment())
        }
        // This listener is replaced by a lambda in refreshSwitch once the device reports a sound
        // entry.
        usbSoundDetectionSwitch?.mSwitchBtn?.setOnCheckedChangeListener(this)

    }

    private fun observe() {
        // Posting null after use makes the result one-shot; the null emission then only closes the
        // loading view.
        mTUTKViewModel?.eventDetectStatusMD?.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it != null) {
                mTUTKViewModel?.eventDetectStatusMD?.postValue(null)
                ViseLog.i("查询Alert返回（byte[]）：")
                mNotifycation = it
                refreshSwitch(it)
            }
        }

        // mCacheNotifycation is set by copyCacheValue inside setAlerts, which runs before every
        // request that answers here.
        mTUTKViewModel?.setAlertsMD?.observe(viewLifecycleOwner) {
            it?.let {
                mTUTKViewModel?.setAlertsMD?.postValue(null)
                closeProgressLoading()
                if (it.success()) {
                    mSpcMotion.put(mDeviceModel?.deviceId, mNotifycation!!)
                } else {
                    showFailedDialog()
                    mNotifycation = mCacheNotifycation // 还原
                    refreshSwitch(mCacheNotifycation)// 还原
                }
            }
        }

    }

    /**设备离线监听*/
    private fun deviceOfflineObserve() {
        // Only negative values count as offline; posting null resets the signal so it is not
        // handled twice.
        mTUTKViewModel?.offlineLiveMD?.observe(this) {
            if (it != null) {
                if (it < 0) {
                    showDataLoadFailedDialog()
                }
                mTUTKViewModel?.offlineLiveMD?.postValue(null)
            }
        }
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this) {
            if (it != null) {
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        }
    }

    private fun showDataLoadFailedDialog() {
        // The link is dropped before asking; cancel closes the activity and retry reloads through
        // loadData.
        mTUTKViewModel?.disconnect { }
        val title = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val cancelText = getString(R.string.key_common_cancel)
        val okText = getString(R.string.key_add_ble_error_retry)
        // Dismissing the previous dialog keeps a single retry dialog on screen when both signals
        // fire.
        disConnectDialog?.dismiss()
        disConnectDialog =
            DialogUtils.showOkCancelDialog(requireContext(),
                title,
                cancelText,
                okText,
                object : OnDialogOkCancelListener {
                    override fun leftButton() {
                        requireActivity().finish()
                    }

                    override fun rightButton() {
                        loadData()
                    }
                })
    }

    /***离线重新加载数据***/
    private fun loadData() {
        // Repeats initData's cache-then-query sequence so the screen refills before the device
        // answers again.
        val model = mSpcMotion.get(mDeviceModel?.deviceId)
        if (model is APP_NOTIFICATION_REQ) {
            mNotifycation = model
            refreshSwitch(model)
        }
        showProgressLoading(false)
        mTUTKViewModel?.qryEventDetectStatus()
    }

    private fun refreshSwitch(notifycation: APP_NOTIFICATION_REQ) {
        // Rebuilt from scratch, so the map holds only types in this configuration and setAlerts
        // sends exactly those.
        mSwitchValues.clear()
        val count = notifycation.count.value

        // 数量超过数组长度时不处理
        val array = if (notifycation.eventinfos.size >= count)
            notifycation.eventinfos.take(count.toInt())
        else
            null

        array?.forEach {

            val enable = it?.enable?.value?.toInt() == 1
            val type = it.type.value.toInt()
            mSwitchValues[type] = it.enable.value.toInt()

            if (type == EVENT_PROPERTY.EVENT_PROPERTY_SOUND.value.toInt()) {
                llSoundDetectionLayout.visibility = View.VISIBLE
                usbSoundDetectionSwitch.mSwitchBtn?.setChecked(enable, false)
                usbSoundDetectionSwitch.mSwitchBtn?.setOnCheckedChangeListener { _, isChecked ->
                    mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_SOUND.value.toInt()] =
                        if (isChecked) 1 else 0
                    setAlerts()
                }
            } else if (type == EVENT_PROPERTY.EVENT_PROPERTY_MOTIOM.value.toInt()) {
                llMotionDetectionLayout.visibility = View.VISIBLE
                // The listener is detached while the state is set in code, so the redraw does not
                // trigger setAlerts; it is then attached again.
                usbMotionDetectionSwitch.setOnCheckedChangeListener(null)
                usbMotionDetectionSwitch.setChecked(enable)
                usbMotionDetectionSwitch.setOnCheckedChangeListener(this)
            } else if (type == EVENT_PROPERTY.EVENT_PROPERTY_THEFT.value.toInt()) {
                // The theft row stays hidden, yet its value remains in mSwitchValues and goes out
                // with every request.
                llStealDetectionLayout.visibility = View.GONE
                usbStealDetectionSwitch.setOnCheckedChangeListener(null)
                usbStealDetectionSwitch.setChecked(enable)
                usbStealDetectionSwitch.setOnCheckedChangeListener(this)
            }
        }

    }


    /** 设置失败时用于还原的缓存 */
    private lateinit var mCacheNotifycation: APP_NOTIFICATION_REQ

    /** 报警开关状态 */
    private val mSwitchValues = hashMapOf<Int, Int>()

    /**
     * Only motion and theft arrive here by view id; sound uses the lambda set in refreshSwitch.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.usbMotionDetectionSwitch -> {
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_MOTIOM.value.toInt()] =
                    if (isChecked) 1 else 0
                setAlerts()
            }
            R.id.usbStealDetectionSwitch -> {
                mSwitchValues[EVENT_PROPERTY.EVENT_PROPERTY_THEFT.value.toInt()] =
                    if (isChecked) 1 else 0
                setAlerts()
            }
        }
    }

    /**
     * Nothing is sent until a configuration has been loaded from the cache or the device.
     */
    private fun setAlerts() {
        ViseLog.i("--setAlerts--")
        // 设值页面数据，然后设置
        val notifycation = mNotifycation ?: return

        copyCacheValue(notifycation)

        val req = APP_NOTIFICATION_REQ()
        // Sensitivity comes from EventDetectOldFragment's shared value when above 0; otherwise the
        // current one is kept.
        req.interval = notifycation.interval
        // 灵敏度大于0时使用该值
        if (EventDetectOldFragment.mCurrentSensitivityValue > 0) {
            // 灵敏度
            req.sensitivity =
                FWUnsignedChar(EventDetectOldFragment.mCurrentSensitivityValue.toShort())
        } else
            req.sensitivity = notifycation.sensitivity

        // Count follows the map size: {sound:1, motion:0} gives count 2 and two events, ordered as
        // the HashMap iterates rather than as the device listed them.
        notifycation.count = FWUnsignedChar(mSwitchValues.size.toShort())
        req.count = FWUnsignedChar(mSwitchValues.size.toShort())
        req.eventinfos = Array(mSwitchValues.size) { NOTIFICATION_EVENT() }

        var index = 0
        mSwitchValues.forEach {
            req.eventinfos[index] = NOTIFICATION_EVENT()
            req.eventinfos[index].enable = FWUnsignedChar(it.value.toShort())
            req.eventinfos[index].type = FWUnsignedChar(it.key.toShort())
            index++
        }
        // 开关状态保护
        notifycation.eventinfos = req.eventinfos

        showProgressLoading()
        mTUTKViewModel?.setAlerts(req)
    }

    private fun copyCacheValue(notifycation: APP_NOTIFICATION_REQ) {
        // References are copied, but setAlerts then assigns new count and eventinfos objects to
        // the source, so the snapshot keeps the old ones.
        mCacheNotifycation = APP_NOTIFICATION_REQ()
        mCacheNotifycation.count = notifycation.count
        mCacheNotifycation.eventinfos = notifycation.eventinfos
        mCacheNotifycation.interval = notifycation.interval
        mCacheNotifycation.sensitivity = notifycation.sensitivity
    }

    /**
     * A failed set reuses the data-load failure text as a top toast error.
     */
    private fun showFailedDialog() {
        val dataLoadFailTips = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        showTopToastError(dataLoadFailTips)
    }

    fun wakeLowBatteryDevice(devicePid: String, modelCode: String?) {

        // Models without wake-up support return before any request is built.
        if (!ModelCodeUtil.Function.supportWakeUp(modelCode)){
            return
        }
        val paramsMap = hashMapOf<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        paramsMap["devicePid"] = devicePid
        paramsMap["wakeType"] = "2"

        // The call's result is not read; it only prompts a battery device to wake before the
        // query.
        launch {
            DoorBellMainNetWorkSource.instance.wakeLowBatteryDevice(paramsMap)
        }
    }
}
