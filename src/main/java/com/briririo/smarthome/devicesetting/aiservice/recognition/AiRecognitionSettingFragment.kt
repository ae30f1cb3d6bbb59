/*
 * Shows and edits the settings for one AI detection ability of a device. It reads the ability
 * chosen in an activity-scoped AiRecognitionViewModel, works on a deep copy of it, and sends that
 * copy through a fragment-scoped DeviceSettingTUTKViewModel when the user taps the on/off cards or
 * releases the seek bar. initData sets things up in a fixed order: click handlers, the result
 * observer, the offline observers, the range patch for older models, and then the binding values
 * and titles. Only a successful result writes enable and duration back into the shared bean and
 * the cached list, posts to EventBus and saves to MKSettingUtil. Offline or communication errors
 * open a dialog that either finishes the activity or resends the copy.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.common.ModelCodeUtil
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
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
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_ai_recognition_setting.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class AiRecognitionSettingFragment : BaseFragment() {

    /**
     * Scoped to the activity, so currentAiAbilityBean and aiAbilityList are the same objects that
     * other screens of that activity use.
     */
    private lateinit var aiRecognitionViewModel: AiRecognitionViewModel
    private lateinit var mDeviceModel: DeviceModel
    /**
     * Scoped to this fragment and built from mDeviceModel; it sends the requests and exposes the
     * result, offline and tip LiveData.
     */
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var binding: FragmentAiRecognitionSettingBinding? = null
    private var disConnectDialog: MaterialDialog? = null

    /**
     * Working copy that every control edits and sends. The shared bean is updated from it only in
     * observe.
     */
    var currentAiAbilityBeanCopy: APP_AI_ABILITY? = null
    /**
     * When true, the on/off cards are hidden and the switch is always treated as on, whatever the
     * bean's enable value.
     */
    var mFromAiTest = false//从AI检测页面过来

    override fun layoutId(): Int {
        return R.layout.fragment_ai_recognition_setting
    }

    override fun initData() {
        arguments?.apply {
            mFromAiTest = getBoolean("from_ai_test", false)
        }
        aiRecognitionViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(AiRecognitionViewModel::class.java)
        // Precondition: the activity must have set mDeviceModel on the shared view model before
        // this runs, otherwise the !! throws.
        mDeviceModel = aiRecognitionViewModel.mDeviceModel!!
        mTUTKViewModel =
            ViewModelProvider(this, DeviceSettingTUTKFactory(mDeviceModel)).get(
                DeviceSettingTUTKViewModel::class.java
            )
        mBaseViewModel = aiRecognitionViewModel
        binding = mBaseBinding as FragmentAiRecognitionSettingBinding?
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_notification_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_notification_off_select
        if (mFromAiTest) {
            tvSwitchDesc.visibility = View.GONE
            mcvAiRecognitionOn.visibility = View.GONE
            mcvAiRecognitionOff.visibility = View.GONE
        }

        handClick()
        observe()
        deviceOfflineObserve()
        // Must run before the binding reads currentAiAbilityBeanCopy below, because this call is
        // what creates the copy.
        handleAiAbilityWithDevice()
        // Example: enable 1 gives on, while enable 0 or a missing bean gives off; from the AI test
        // page it is always on.
        binding?.isAiSensitivityOn = if (mFromAiTest) {
            true
        } else {
            (aiRecognitionViewModel.currentAiAbilityBean?.enable?.value ?: 0) == 1.toShort()
        }
        binding?.aiAbility = currentAiAbilityBeanCopy
        refreshTitleDesc()
    }

    /**
     * 老型号老固件处理
     */
    private fun handleAiAbilityWithDevice() {
        // With no current bean the copy stays null and the method stops. A positive valueMax means
        // the device already supplied a range, so the copy is kept as it is.
        currentAiAbilityBeanCopy = aiRecognitionViewModel.currentAiAbilityBean?.deepCopy()
        val ability = currentAiAbilityBeanCopy ?: return
        if (ability.valueMax.value!!.toInt() > 0) return
        //否则需要读到滞留监测，对应的值自己设置
        if (ModelCodeUtil.Setting.isExSeriesDevices(mDeviceModel.modelCode)) {
            val deviceVersion = mDeviceModel.deviceVersion
            if (NormalUtil.compareVersion(
                    "3.0.1.13",
                    deviceVersion ?: "3.0.1.13"
                ) && ability.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_STAY.value
            ) {
                currentAiAbilityBeanCopy?.apply {
                    // The range 10 to 120 is written only to the copy, so the shared bean keeps
                    // its valueMax of 0.
                    valueMin = FWUnsignedChar(10.toShort())
                    valueMax = FWUnsignedChar(120.toShort())
                }
            }
        }
    }

    private fun handClick() {
        //人脸库
        binding?.faceIdContainer?.onClick {
            // Opens the face list route and passes the device pid under the given extra key
            // string.
            ARouter.getInstance().build("/face_id_list/activity").apply {
                withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel.pid)
            }.navigation()
        }
        //开关
        binding?.mcvAiRecognitionOn?.onClick {
            // 1启用，0不启用
            if (binding?.isAiSensitivityOn!!) {
                ViseLog.e("已经是打开状态")
                return@onClick
            }
            // The switch flips before the device answers. observe restores it from the shared bean
            // if the write fails.
            binding?.isAiSensitivityOn = true
            showProgressLoading()
            currentAiAbilityBeanCopy?.enable = FWUnsignedChar(1)
            mTUTKViewModel?.setAiAbilityParams(currentAiAbilityBeanCopy!!)
        }

        //开关
        binding?.mcvAiRecognitionOff?.onClick {
            // Mirrors the on card: it sets enable to 0 and sends the whole copy, so the copy's
            // current duration is sent as well.
            if (!binding?.isAiSensitivityOn!!) {
                ViseLog.e("已经是关闭状态")
                return@onClick
            }
            binding?.isAiSensitivityOn = false
            showProgressLoading()
            currentAiAbilityBeanCopy?.enable = FWUnsignedChar(0)
            mTUTKViewModel?.setAiAbilityParams(currentAiAbilityBeanCopy!!)
        }

        sensitivitySeekBar?.setOnProgressChangedListener(object :
            SignSeekBar.OnProgressChangedListener {
            // Intermediate progress is ignored, so a request goes out only when the finger lifts.
            override fun onProgressChanged(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUserTouch: Boolean
            ) {

            }

            override fun getProgressOnActionUp(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                showProgressLoading()
                // The progress becomes the duration. For example, releasing at 30 sends duration
                // 30 together with the copy's current enable value.
                currentAiAbilityBeanCopy?.duration = FWUnsignedChar(progress.toShort())
                mTUTKViewModel?.setAiAbilityParams(currentAiAbilityBeanCopy!!)
            }

            override fun getProgressOnFinally(
                signSeekBar: SignSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUserTouch: Boolean
            ) {
            }
        })
    }

    private fun observe() {
        // Every setAiAbilityParams call from this screen ends here, so the loading indicator the
        // caller showed is closed first.
        mTUTKViewModel?.setAiAbilityParamsDataMD?.observe(this) { result ->
            closeProgressLoading()
            // On failure the shared bean and cache stay unchanged, and the copy's enable and the
            // switch flipped in the click handler go back to the shared bean's value.
            if (!result) {
                currentAiAbilityBeanCopy?.enable =
                    FWUnsignedChar(aiRecognitionViewModel.currentAiAbilityBean?.enable?.value ?: 0)
                binding?.isAiSensitivityOn =
                    mFromAiTest || currentAiAbilityBeanCopy?.enable?.value == 1.toShort()
                return@observe
            }
            // The fallback of 10 is used when the copy holds no duration value.
            aiRecognitionViewModel.currentAiAbilityBean?.enable =
                FWUnsignedChar(currentAiAbilityBeanCopy?.enable?.value ?: 0)
            aiRecognitionViewModel.currentAiAbilityBean?.duration =
                FWUnsignedChar(currentAiAbilityBeanCopy?.duration?.value ?: 10)
            // Finds the first list entry whose type matches the copy, so the list saved below
            // agrees with the shared bean. If no entry matches, the list is saved unchanged.
            for (ai in aiRecognitionViewModel.aiAbilityList) {
                if (ai.type.value?.toInt() == currentAiAbilityBeanCopy?.type?.value?.toInt()) {
                    ai.enable = FWUnsignedChar(currentAiAbilityBeanCopy?.enable?.value!!)
                    ai.duration =
                        FWUnsignedChar(currentAiAbilityBeanCopy?.duration?.value ?: 10)
                    break
                }
            }
            // Subscribers receive the copy itself, not the shared bean.
            EventBus.getDefault().post(currentAiAbilityBeanCopy)
            // Saves the whole list under this device's id.
            MKSettingUtil.putAiAbilityInfoList(
                mDeviceModel.deviceId,
                aiRecognitionViewModel.aiAbilityList
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mTUTKViewModel?.setAiAbilityParamsDataMD?.removeObservers(this)
    }

    /**
     * 离线监听
     */
    private fun deviceOfflineObserve() {
        mTUTKViewModel?.offlineLiveMD?.observe(this) {
            // Null is the cleared state set below, so clearing the value does not reopen the
            // dialog.
            if (it == null) return@observe
            // Only negative values open the dialog, but every non-null value is cleared.
            if (it < 0) {
                showDataLoadFailedDialog()
            }
            // Clearing the value stops LiveData from redelivering the old value, and so reopening
            // the dialog, when the observer attaches again.
            mTUTKViewModel?.offlineLiveMD?.postValue(null)
        }

        // Any non-null tip opens the dialog and is then cleared in the same way.
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this) {
            if (it != null) {
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        }
    }

    /**
     * 数据加载失败的弹层(离线或者通信接口返回失败)
     */
    private fun showDataLoadFailedDialog() {
        // The connection is dropped before the dialog is shown; the callback is empty.
        mTUTKViewModel?.disconnect {}
        val message =
            getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val btnlPositive =
            getString(R.string.key_common_cancel)
        val btnPositive = getString(R.string.key_add_ble_error_retry)
        // Dismissing the previous dialog keeps dialogs from stacking when both observers fire.
        disConnectDialog?.dismiss()
        // The cancel text goes to the left button and the retry text to the right one.
        disConnectDialog = DialogUtils.showOkCancelDialog(
            requireContext(),
            message,
            btnlPositive,
            btnPositive,
            object : OnDialogOkCancelListener {
                // Cancel closes the whole activity, not just this fragment.
                override fun leftButton() {
                    requireActivity().finish()
                }

                // Retry resends the whole copy, and its result comes back through observe.
                override fun rightButton() {
                    showProgressLoading()
                    if (currentAiAbilityBeanCopy != null)
                        mTUTKViewModel?.setAiAbilityParams(currentAiAbilityBeanCopy!!)
                }
            })
    }

    /**
     * Fills the title and description according to the shared bean's type. The sensitivity label
     * and seek bar are hidden for the face and parcel types, and for the body type unless the
     * screen was opened from the AI test. The stay type relabels the seek bar as a duration. Any
     * other type leaves the title and description empty.
     */
    private fun refreshTitleDesc() {
        binding?.tvSensitivityDesc?.text = getString(R.string.key_ipcSettings_ai_service_recognition_sensitivity_title)
        binding?.tvSwitchDesc?.text = getString(R.string.key_ipcSettings_ai_service_recognition_switch_title)
        var title = ""
        var desc = ""
        if (aiRecognitionViewModel.currentAiAbilityBean?.type?.value?.toInt() ==
            EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value) {
            //人体
            title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_person_title)
            desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_person_desc)
            if (!mFromAiTest) {
                tvSensitivityDesc.visibility = View.GONE
                flSeeBark.visibility = View.GONE
            }
        } else if (aiRecognitionViewModel.currentAiAbilityBean?.type?.value?.toInt() ==
            EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value) {
            //人脸
            title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_face_title)
            desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_face_desc)
            tvSensitivityDesc.visibility = View.GONE
            flSeeBark.visibility = View.GONE
            // The face library entry is shown only for models that ModelCodeUtil.supportFaceId
            // accepts.
            binding?.faceIdVisible = ModelCodeUtil.supportFaceId(mDeviceModel.modelCode)
        } else if (aiRecognitionViewModel.currentAiAbilityBean?.type?.value?.toInt() ==
            EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value) {
            //快递
            title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_parcel_title)
            desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_parcel_desc)
            tvSensitivityDesc.visibility = View.GONE
            flSeeBark.visibility = View.GONE
        } else if (aiRecognitionViewModel.currentAiAbilityBean?.type?.value?.toInt() ==
            EVENT_PROPERTY.EVENT_PROPERTY_AI_CAR.value) {
            //车辆
            title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_vehicle_title)
            desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_vehicle_desc)
        } else if (aiRecognitionViewModel.currentAiAbilityBean?.type?.value?.toInt() ==
            EVENT_PROPERTY.EVENT_PROPERTY_AI_ANIMAL.value) {
            //宠物
            title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_pet_title)
            desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_pet_desc)
        } else if (aiRecognitionViewModel.currentAiAbilityBean?.type?.value?.toInt() ==
            EVENT_PROPERTY.EVENT_PROPERTY_STAY.value) {
            //滞留
            title = getString(R.string.key_ipcSettings_ai_service_recognition_setting_stay_title)
            desc = getString(R.string.key_ipcSettings_ai_service_recognition_setting_stay_desc)
            binding?.tvSensitivityDesc?.text =
                getString(R.string.key_ipcSettings_ai_service_recognition_stay_duration_title)
        }
        // An unmatched type sets the empty strings here.
        binding?.titleTextView?.setTitleText(title)
        binding?.titleTextView?.setDesc01(desc)
    }
}
