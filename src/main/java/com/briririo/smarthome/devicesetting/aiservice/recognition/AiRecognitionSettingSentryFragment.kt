/*
 * Shows and toggles the on/off state of one AI recognition event type on a camera, using the
 * device's notification settings read and written through a TUTK view model. initData takes the
 * device model and the event type (mSensitivityType) from an activity-scoped view model. It shows
 * any copy cached in SpCache under the device id, or a spinner if there is none, and then queries
 * the device. The query reply is stored in mNotifycation, snapshotted by copyCacheValue, cached
 * and shown. A switch tap goes through setAlerts, which builds a request from mSwitchValues, and
 * the reply either caches the new state or rolls back to the snapshot.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.cache.SpCache
import com.briririo.common.ModelCodeUtil
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.setting.bean.NOTIFICATION_EVENT
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentAiRecognitionSettingBinding
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * @Desc AI 能识别详情
 */
class AiRecognitionSettingSentryFragment : BaseFragment() {
    /**
     * Shared with the hosting activity through requireActivity(), so the device model and
     * mSensitivityType come from whatever the activity put there; mSensitivityType decides which
     * event entry this screen reads and writes.
     */
    private lateinit var mEventDetectViewModel: AiRecognitonSentryViewModel
    var binding: FragmentAiRecognitionSettingBinding? = null
    /**
     * Scoped to this fragment and built with the device model, so initData must read mDeviceModel
     * before creating it.
     */
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var mDeviceModel: DeviceModel? = null
    /**
     * The "sp_motion" cache, keyed by device id, holding the last APP_NOTIFICATION_REQ known to be
     * on the device.
     */
    private lateinit var mSpcMotion: SpCache
    /**
     * Kept so a new retry dialog can dismiss the previous one instead of stacking them.
     */
    private var disConnectDialog: MaterialDialog? = null

    /**
     * 记录开关 Map
     */
    private val mSwitchValues: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Latest full settings; setAlerts rewrites its count and eventinfos before the device answers,
     * so the success branch can cache it as is.
     */
    private var mNotifycation: APP_NOTIFICATION_REQ? = null
    /**
     * Snapshot taken before each write; it is always set before any setAlerts reply arrives
     * because setAlerts calls copyCacheValue first.
     */
    private lateinit var mCacheNotifycation: APP_NOTIFICATION_REQ

    override fun layoutId(): Int = R.layout.fragment_ai_recognition_setting

    /**
     * Order matters: the shared view model supplies the device model for the TUTK factory (the !!
     * throws if it is null), and the click handlers and observers are set up before the query is
     * sent.
     */
    override fun initData() {
        mEventDetectViewModel =
            ViewModelProvider(
                requireActivity(),
                ViewModelProvider.NewInstanceFactory()
            ).get(AiRecognitonSentryViewModel::class.java)
        mDeviceModel = mEventDetectViewModel.mDeviceModel
        mTUTKViewModel =
            ViewModelProvider(
                this,
                DeviceSettingTUTKFactory(mDeviceModel!!)
            ).get(DeviceSettingTUTKViewModel::class.java)
        mBaseViewModel = mEventDetectViewModel

        mSpcMotion = SpCache(requireContext(), "sp_motion")
        binding = mBaseBinding as FragmentAiRecognitionSettingBinding?
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_notification_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_notification_off_select

        handClick()
        observe()
        deviceOfflineObserve()

        // 隐藏灵敏度
        view?.findViewById<TextView>(R.id.tvSensitivityDesc)?.visibility = View.GONE
        // 隐藏识别 按钮
        view?.findViewById<CardView>(R.id.flSeeBark)?.visibility = View.GONE
        // Cached settings are shown at once; the spinner appears only when there is no cache, but
        // the device is queried in both cases.
        val data = mSpcMotion.get(mDeviceModel?.deviceId)
        if (data != null && data is APP_NOTIFICATION_REQ) {
            mNotifycation = data
            updateValue(data)
        } else {
            showProgressLoading()
        }
        mTUTKViewModel?.qryEventDetectStatus()
        refreshTitleDesc()
    }

    /**
     * Finds the entry whose type equals mSensitivityType, skipping PIR, and records its enable
     * flag, where 1 means on. Example: entries [(PIR,1),(AI_BODY,0)] with type AI_BODY give
     * mSwitchValues[AI_BODY]=0 and an off switch. With no match, nothing changes.
     */
    private fun updateValue(notification: APP_NOTIFICATION_REQ) {
        for (item in notification.eventinfos) {
            if (item.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_PIR.value) {
                continue
            }
            if (item.type.value.toInt() == mEventDetectViewModel.mSensitivityType) {
                mSwitchValues[item.type.value.toInt()] = item.enable.value.toInt()
                binding?.isAiSensitivityOn = item.enable.value.toInt() == 1
                ViseLog.i("type:${item.type},  enable: ${item.enable}")
                break
            }
        }
    }

    private fun handClick() {
        binding?.run {
            // Opens the face id list for this device's pid.
            faceIdContainer.onClick {
                ARouter.getInstance().build("/face_id_list/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                    .navigation()
            }

            mcvAiRecognitionOn.onClick {
                // A tap does nothing while isAiSensitivityOn is still null, before any settings
                // have loaded, or when the switch is already on. Otherwise the switch flips before
                // the device replies, and a failed reply flips it back.
                isAiSensitivityOn?.let { isOn ->
                    if (isOn) {
                        ViseLog.e("已经是打开状态")
                    } else {
                        binding?.isAiSensitivityOn = true
                        showProgressLoading()
                        setAlerts(1)
                    }
                }
            }

            mcvAiRecognitionOff.onClick {
                // Same as the on button: it is ignored while the state is unknown or already off.
                isAiSensitivityOn?.let { isOn ->
                    if (!isOn) {
                        ViseLog.e("已经是关闭状态")
                    } else {
                        isAiSensitivityOn = false
                        showProgressLoading()
                        setAlerts(0)
                    }
                }
            }
        }
    }

    private fun observe() {
        // 获取TUTK设备端的联动设置回调
        mTUTKViewModel?.eventDetectStatusMD?.observe(viewLifecycleOwner) { data: APP_NOTIFICATION_REQ? ->
            closeProgressLoading()
            // Null values are skipped, and each handled value is replaced with null so the same
            // reply is not processed twice.
            data?.let {
                mTUTKViewModel?.eventDetectStatusMD?.postValue(null)
                ViseLog.i("查询Alert返回（byte[]）：")
                mNotifycation = it
                // The device reply's interval is overwritten with the device model's
                // notifyInterval, when it has one, before caching and before it is reused in setAlerts.
                mDeviceModel?.notifyInterval?.let { interval -> it.interval = FWUnsignedInt(interval.toLong()) }
                // The snapshot is taken after the interval override, so a rollback keeps the
                // overridden interval.
                copyCacheValue(it)
                mSpcMotion.put(mDeviceModel?.deviceId, mNotifycation)
                updateValue(it)
            }
        }

        // 获取回调
        mTUTKViewModel?.setAlertsMD?.observe(viewLifecycleOwner) {
            // On success, mNotifycation already holds the values setAlerts sent, so it goes
            // straight into the cache. On failure, the snapshot replaces it and is redrawn, which
            // resets the switch.
            if (it != null) {
                mTUTKViewModel?.setAlertsMD?.postValue(null)
                closeProgressLoading()
                if (it.success()) {
                    mSpcMotion.put(mDeviceModel?.deviceId, mNotifycation)
                } else {
                    showFailedDialog()
                    mNotifycation = mCacheNotifycation
                    updateValue(mCacheNotifycation)
                }
            }
        }
    }

    /**
     * 监听设备是否在线
     */
    private fun deviceOfflineObserve() {
        //设备已经离线
        mTUTKViewModel?.offlineLiveMD?.observe(this, Observer {
            if (it != null) {
                // Only negative values open the retry dialog, but any non-null value is cleared.
                if (it < 0) {
                    showDataLoadFailedDialog()
                }
                mTUTKViewModel?.offlineLiveMD?.postValue(null)
            }
        })

        // 断开联系的提示
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, Observer { isTutk ->
            if (isTutk != null) {
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        })
    }

    /**
     * 显示获取数据失败对话框
     */
    private fun showDataLoadFailedDialog() {
        // Drops the connection, then shows one dialog. Cancel closes the whole activity, and retry
        // runs loadData.
        mTUTKViewModel?.disconnect {}
        val connectContent = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val connectCancel = getString(R.string.key_common_cancel)
        val connectConfirm = getString(R.string.key_add_ble_error_retry)
        disConnectDialog?.dismiss()
        disConnectDialog = DialogUtils.showOkCancelDialog(
            requireContext(),
            connectContent,
            connectCancel,
            connectConfirm,
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                    requireActivity().finish()
                }

                override fun rightButton() {
                    loadData()
                }
            }
        )
    }

    /**
     * 重连，重新加载数据
     */
    private fun loadData() {
        // Same flow as initData: the cached state is shown again and the device is queried again.
        val data = mSpcMotion.get(mDeviceModel?.deviceId)
        if (data != null && data is APP_NOTIFICATION_REQ) {
            mNotifycation = data
            updateValue(data)
        }
        showProgressLoading(false)
        mTUTKViewModel?.qryEventDetectStatus()
    }

    /**
     * Ai事件设置
     */
    fun setAlerts(status: Int) {
        // mSwitchValues only ever gets mSensitivityType as a key, so the request carries one
        // event. Example: AI_BODY with status 1 gives count 1 and eventinfos [(enable 1, type
        // AI_BODY)]. The interval is copied from mNotifycation.
        mSwitchValues[mEventDetectViewModel.mSensitivityType] = status
        ViseLog.i("--setAlerts--")
        // The snapshot is taken before mNotifycation is changed below, so a failed reply can
        // restore the earlier state.
        copyCacheValue(mNotifycation)
        var idx = 0
        val req = APP_NOTIFICATION_REQ()
        req.interval = mNotifycation?.interval
        // A positive sensitivity from AiRecognitionSentryFragment takes precedence; otherwise the
        // device's last reported sensitivity is sent back unchanged.
        if (AiRecognitionSentryFragment.mCurrentSensitivityValue > 0) {
            req.sensitivity = FWUnsignedChar((AiRecognitionSentryFragment.mCurrentSensitivityValue).toShort())
        } else {
            req.sensitivity = mNotifycation?.sensitivity
        }
        // mNotifycation gets new count and eventinfos objects instead of edited ones, so the
        // snapshot's references still point at the old values.
        mNotifycation?.count = FWUnsignedChar((mSwitchValues.count()).toShort())
        req.count = FWUnsignedChar((mSwitchValues.count()).toShort())
        req.eventinfos = arrayOfNulls<NOTIFICATION_EVENT>(mSwitchValues.count())
        for ((key, value) in mSwitchValues) {
            req.eventinfos[idx] = NOTIFICATION_EVENT().apply {
                enable = FWUnsignedChar(value.toShort())
                type = FWUnsignedChar(key.toShort())
            }
            idx++
        }
        mNotifycation?.eventinfos = req.eventinfos
        showProgressLoading()
        mTUTKViewModel?.setAlerts(req)
    }

    /**
     * Builds a new object but shares the field references of resp, so it works as a snapshot only
     * while callers replace those fields rather than change them in place. With a null resp, every
     * field is null.
     */
    private fun copyCacheValue(resp: APP_NOTIFICATION_REQ?) {
        mCacheNotifycation = APP_NOTIFICATION_REQ()
        mCacheNotifycation.count = resp?.count
        mCacheNotifycation.eventinfos = resp?.eventinfos
        mCacheNotifycation.interval = resp?.interval
        mCacheNotifycation.sensitivity = resp?.sensitivity
    }

    /**
     * 根据不同的 EVENT_PROPERTY 更改文字说明
     */
    private fun refreshTitleDesc() {
        val title: String
        val desc: String
        // Default labels are set first so only the stay case needs to override one.
        binding?.tvSensitivityDesc?.text = getString(R.string.key_ipcSettings_ai_service_recognition_sensitivity_title)
        binding?.tvSwitchDesc?.text = getString(R.string.key_ipcSettings_ai_service_recognition_switch_title)
        when (mEventDetectViewModel.mSensitivityType) {
            EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value -> {
                title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_person_title)
                desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_person_desc)
                // 隐藏灵敏度
                view!!.findViewById<TextView>(R.id.tvSensitivityDesc).visibility = View.GONE
                view!!.findViewById<SignSeekBar>(R.id.sensitivitySeekBar).visibility = View.GONE
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value -> {
                title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_face_title)
                desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_face_desc)
                // 隐藏灵敏度
                view!!.findViewById<TextView>(R.id.tvSensitivityDesc).visibility = View.GONE
                view!!.findViewById<SignSeekBar>(R.id.sensitivitySeekBar).visibility = View.GONE
                binding?.faceIdVisible = ModelCodeUtil.supportFaceId(mDeviceModel?.modelCode)
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value -> {
                title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_parcel_title)
                desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_parcel_desc)
                // 隐藏灵敏度
                view!!.findViewById<TextView>(R.id.tvSensitivityDesc).visibility = View.GONE
                view!!.findViewById<SignSeekBar>(R.id.sensitivitySeekBar).visibility = View.GONE
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_CAR.value -> {
                title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_vehicle_title)
                desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_vehicle_desc)
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_ANIMAL.value -> {
                title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_pet_title)
                desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_pet_desc)
            }
            EVENT_PROPERTY.EVENT_PROPERTY_STAY.value -> {
                title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_stay_title)
                desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_stay_desc)
                binding?.tvSensitivityDesc?.text = getString(R.string.key_ipcSettings_ai_service_recognition_stay_duration_title)
            }
            else -> {
                title = ""
                desc = ""
            }
        }
        binding?.titleTextView?.setTitleText(title)
        binding?.titleTextView?.setDesc01(desc)
    }

    private fun showFailedDialog() {
        // Reports a failed write as a top error toast using the same text as the load-failure
        // dialog.
        showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
    }
}
