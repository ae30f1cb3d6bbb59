/*
 * Shows a device's settings list and sends each tapped item to a navigation destination, an
 * activity or an ARouter path. initData takes the shared DeviceSettingViewModel from the activity.
 * When the feature groups load, model code 010501 first queries main info, and that result filters
 * the groups; updateDeviceSettingItemUI then passes the groups to the base class. A few tapped
 * features run at once; all others wait for preConnectDevice, which creates the TUTK view model on
 * first use and registers its observers. Results come back through LiveData observers, and most
 * one-shot values are cleared with postValue(null) once handled.
 */
package com.briririo.smarthome.devicesetting

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.enums.ENUM_CHARGE_STATUS
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.p2p.tutk.observe.Observer
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseDeviceSettingFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAv
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureBattery
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureDeviceInfo
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureEvent
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLight
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockShare
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureOtherConfig
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureRecord
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureSecurity
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureShare
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureThirdPartyService
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureUserID
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureVisit
import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemContentColor
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.accessory.DeviceCorrelativeAccessoryActivity
import com.briririo.smarthome.devicesetting.aiservice.aitesting.AiTestingActivity
import com.briririo.smarthome.devicesetting.aiservice.autotracking.AiAutoTrackingActivity
import com.briririo.smarthome.devicesetting.aiservice.recognition.AiRecognitionSentryActivity
import com.briririo.smarthome.devicesetting.betteryreport.BatterReportActivity
import com.briririo.smarthome.devicesetting.eventdetect.EventDetectActivity
import com.briririo.smarthome.devicesetting.eventdetect.EventDetectOldActivity
import com.briririo.smarthome.devicesetting.nightvision.NightVisionActivity
import com.briririo.smarthome.devicesetting.nodisturb.NoDisturbActivity
import com.briririo.smarthome.devicesetting.notification2.NotificationMainActivity
import com.briririo.smarthome.devicesetting.replyvoice.list.ReplyVoiceListActivity
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.devicesetting.siren.SirenSettingActivity
import com.briririo.smarthome.devicesetting.spotlight.SpotlightSettingActivity
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvStopLiveView
import com.briririo.smarthome.interfaces.DeviceSettingItemClickListener
import com.briririo.smarthome.utils.CheckAIPackageUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.ThirdServiceWebUtil
import com.briririo.smarthome.utils.NormalUtil
import com.google.gson.reflect.TypeToken
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements Observer<Int> so that registerDeviceConnection(this) sends connection codes to
 * onChanged. Implements DeviceSettingItemClickListener so the adapter's taps reach
 * onSettingItemClick.
 */
class IPCSettingFragment() : BaseDeviceSettingFragment(), DeviceSettingItemClickListener,
    Observer<Int> {

    /**
     * Stays null until the first preConnectDevice call creates it with a factory bound to the
     * device. Calls made through it before then are skipped silently by the null-safe access.
     */
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    /**
     * Scoped to the activity, so fragments in the same activity share one instance. It is set in
     * initData and read by initDeviceModel and by most result observers.
     */
    var mSettingViewShareModel: DeviceSettingViewModel? = null
    /**
     * Holds the last loaded feature groups. checkSentryMainInfoObserveResult can remove items from
     * it in place before updateDeviceSettingItemUI passes it to the base class.
     */
    private var mGroupFeaturesModel: GroupFeaturesModel? = null

    override fun initData() {
        mSettingViewShareModel =
            ViewModelProvider(
                requireActivity(),
                InjectorUtil.getDeviceSettingFactory()
            )[DeviceSettingViewModel::class.java]
        // The shared model is assigned before the base setup runs, because initDeviceModel reads
        // it and would return null if it were still unset.
        super.initData()
    }

    /**
     * Returns the shared model's own device object, not a copy, after passing its deviceVersion
     * through NormalUtil.getNewVersion. The shared view model therefore sees the rewritten version
     * as well. Returns null when either model is null.
     */
    override fun initDeviceModel(): DeviceModel? {
        return mSettingViewShareModel?.mDeviceModel?.apply {
            deviceVersion = NormalUtil.getNewVersion(mSettingViewShareModel?.mDeviceModel?.deviceVersion)
        }
    }

    /**
     * A status value of exactly 1 shows the loading indicator, unless the fragment is hidden.
     * Every other value, null included, is only logged.
     */
    private val mDeviceConnectStatusObserver = Observer<Int> {
        if (it == null || it != 1) {
            ViseLog.d("----Device connected----")
        } else {
            ViseLog.d("----Device connecting----")
            if(this@IPCSettingFragment.isHidden){
                return@Observer
            }
            showProgressLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        // This has no effect until preConnectDevice has created the view model. preConnectDevice
        // also registers this observer itself when it creates the model.
        mTUTKViewModel?.registerDeviceConnectStatusObserve(mDeviceConnectStatusObserver)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering when paused keeps status updates from opening loading indicators for a
        // fragment that is not in the foreground.
        mTUTKViewModel?.unRegisterDeviceConnectStatusObserve(mDeviceConnectStatusObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the pending unbind/restart timer and detaches this fragment from connection
        // codes, so onChanged cannot touch a view that has been destroyed.
        mTUTKViewModel?.unBindOrRestartTimer?.cancel()
        mTUTKViewModel?.unRegisterDeviceConnection(this)
    }

    /**
     * Connects to the device and then runs onDeviceConnectSuccess. The two arguments that
     * launchConnect's callback receives are ignored. If enableDisConnect is true, the current
     * connection is closed first and the new connect starts from the disconnect callback. If
     * mDeviceModel is null, nothing happens and the callback never runs.
     */
    override fun preConnectDevice(
        enableDisConnect: Boolean,
        onDeviceConnectSuccess: () -> Unit
    ) {
        ViseLog.d("--preConnectDevice--")
        mDeviceModel?.let { device ->
            if (mTUTKViewModel == null) {
                mTUTKViewModel =
                    ViewModelProvider(
                        requireActivity(),
                        DeviceSettingTUTKFactory(device)
                    )[DeviceSettingTUTKViewModel::class.java]
                mTUTKViewModel?.registerDeviceConnection(this)
                mTUTKViewModel?.registerDeviceConnectStatusObserve(mDeviceConnectStatusObserver)
                tutkObserve()
            }
            if (enableDisConnect) {
                mTUTKViewModel?.disconnect {
                    mTUTKViewModel?.mDeviceCommander?.launchConnect { _, _ ->
                        onDeviceConnectSuccess.invoke()
                    }
                }
            } else {
                mTUTKViewModel?.mDeviceCommander?.launchConnect { _, _ ->
                    onDeviceConnectSuccess.invoke()
                }
            }
        }
    }

    override fun onSettingConfigLoadSuccess(groupFeaturesModel: GroupFeaturesModel) {
        mGroupFeaturesModel = groupFeaturesModel
        // For model code 010501 the list is not drawn yet. The queryDoorbellMainInfo result
        // reaches checkSentryMainInfoObserveResult, which filters the groups and then updates the
        // UI. A null pid is sent as an empty string.
        if (mDeviceModel?.modelCode == "010501") {
            mSettingViewShareModel?.queryDoorbellMainInfo(mDeviceModel?.pid ?: "")
        } else {
            updateDeviceSettingItemUI()
        }
    }

    private fun checkSentryMainInfoObserve() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is added again by observe() when the view is recreated.
        mSettingViewShareModel?.queryDoorbellMainInfoDataMD?.observe(viewLifecycleOwner) {
           checkSentryMainInfoObserveResult(it)
        }
    }

    /**
     * Handles the main-info reply. It returns early while the fragment is hidden and leaves the
     * value in place. Otherwise it clears the value and, on success, removes the fingerprint and
     * floodlight items whose modules are missing. The list is redrawn whether the query succeeded
     * or not.
     */
    private fun checkSentryMainInfoObserveResult(it: BaseTResp<out Any?>?) {
        if (isHidden) {
            return
        }
        it?.let {
            // Clearing the one-shot value keeps a later re-observation from handling the same
            // reply twice. The null it posts is ignored by the it?.let guard.
            mSettingViewShareModel?.queryDoorbellMainInfoDataMD?.postValue(null)
            if (it.success) {
                var modulesData: ArrayList<DeviceRemoteStausModel.Module> = arrayListOf()
                // The modules field is parsed by Gson into a module list. If modules is null, the
                // list stays empty, both flags stay false, and both items are removed.
                val listType = object : TypeToken<ArrayList<DeviceRemoteStausModel.Module>>() {}.type
                (it.data as DeviceRemoteStausModel).modules?.let { data ->
                    modulesData = GsonUtil.gson().fromJson<ArrayList<DeviceRemoteStausModel.Module>>(data, listType)
                }
                var sentryHasFinger = false
                var sentryHasFlood = false
                // A module code equal to "0101" sets the fingerprint flag. Any code starting with
                // "0103" sets the floodlight flag. For example, modules ["0101", "010302"] keep
                // both items, while ["010302"] alone removes only the fingerprint item.
                modulesData.forEach { itemModel ->
                    if ("0101" == itemModel.modelCode) {
                        sentryHasFinger = true
                    }
                    if (itemModel.modelCode?.startsWith("0103") == true) {
                        sentryHasFlood = true
                    }
                }
                // Hide the fingerprint and floodlight items when no matching module is attached
                mGroupFeaturesModel?.currentGroupFeature?.groups?.forEach {
                    // Items are removed through the iterator, so they can be dropped while the
                    // list is being walked.
                    it.features?.iterator()?.let {
                        while (it.hasNext()) {
                            val item = it.next()
                            if (item.feature == DeviceFeatureUserID.FINGERPRINT_ID_OF_SENTRY.identifier && !sentryHasFinger) {
                                it.remove()
                            }
                            if (item.feature == DeviceFeatureLight.FLOODLIGHT.identifier && !sentryHasFlood) {
                                it.remove()
                            }
                        }
                    }
                }
                updateDeviceSettingItemUI()
            } else {
                // If the query fails, the groups are passed on unfiltered.
                updateDeviceSettingItemUI()
            }
        }
    }

    /**
     * Passes the current groups to the base class's onSettingConfigLoadSuccess, which this class
     * overrides, and attaches this fragment as the click listener. When battery info is shown and
     * the device's onlineFlag is 1, it asks the device for its status; the reply fills the battery
     * item in the checkDeviceUpDateMD observer.
     */
    private fun updateDeviceSettingItemUI() {
        mGroupFeaturesModel?.let {
            super.onSettingConfigLoadSuccess(it)
        }
        mSettingAdapter.setDeviceSettingItemClickListener(this)
        if (mShowBatteryInfo) {
            mDeviceModel?.onlineFlag?.let {
                if (it.toInt() == 1) {
                    mTUTKViewModel?.checkDeviceUpDateStatus()
                }
            }
        }
    }

    /**
     * Registers the TUTK result observers with the fragment itself as lifecycle owner, not its
     * view. It is called only once, when preConnectDevice creates the view model.
     */
    protected fun tutkObserve() {
        mTUTKViewModel?.run {
            getExternalDoorBellModelMD.observe(this@IPCSettingFragment) {
                it?.let {
                    // The value is cleared before navigating so that the observer does not
                    // navigate a second time for the same reply.
                    getExternalDoorBellModelMD?.postValue(null)
                    closeProgressLoading()
                    // A model value other than 1, including a null model, leads to the safety
                    // guideline screen. Only the value 1 opens the external doorbell screen.
                    if (it.model?.value?.toInt() != 1) {
                        val action =
                            IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToOuterDoorBellSafetyGuideline1Fragment()
                        findNavController().navigate(action)
                    } else {
                        val action =
                            IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToOuterDoorBellFragment()
                        findNavController().navigate(action)
                    }
                }
            }
            offlineLiveMD.observe(this@IPCSettingFragment) {
                closeProgressLoading()
                ViseLog.d("----TUTK connect $it----")
                if (it != null) {
                    // The offline page replaces the list only when the code is negative and no
                    // feature groups have loaded yet. Code -90 uses the device-offline text and
                    // every other negative code uses the offline tips text, with the code on a new
                    // line, for example "<tips>\n(-3)".
                    if (it < 0 && mBaseDeviceSettingViewModel.groupFeaturesModelMD.value == null) {
                        showOfflineUI(
                            if (it == -90) {
                                requireActivity().getString(com.briririo.smarthome.bapplication.R.string.key_common_info_device_offline) + "\n(${it})"
                            } else {
                                requireActivity().getString(com.briririo.smarthome.bapplication.R.string.key_ipcSettings_device_offline_tips) + "\n(${it})"
                            }
                        )
                    }
                }

            }
            checkDeviceUpDateMD.observe(this@IPCSettingFragment) {
                it?.let {
                    // Finds the battery-remaining item and writes the level into it. While
                    // charging it shows the charging label followed by "(85%)"; otherwise it shows
                    // only "85%". Levels below 20 are shown in red.
                    mSettingAdapter.getData()?.forEach { field ->
                        field.feature?.let { it_feature ->
                            if (DeviceFeatureBattery.BATTERY_REMAIN.identifier == it_feature) {
                                field.content = if (it.chargeStatus.value.toInt() == ENUM_CHARGE_STATUS.CHARGE_STATUS_WORKING.status) {
                                    getString(R.string.key_accessorySetting_device_battery_charging) + "(${it.volBattery}%)"
                                } else {
                                    "${it.volBattery}%"
                                }
                                if (it.volBattery.value.toInt() < 20) {
                                    field.contentColor = DeviceSettingItemContentColor.RED
                                }
                            } else if (DeviceFeatureBattery.BATTERY_REMAIN.identifier == it_feature) {
                                field.content = if (it.chargeStatus.value.toInt() == ENUM_CHARGE_STATUS.CHARGE_STATUS_WORKING.status) {
                                    getString(R.string.key_accessorySetting_device_battery_charging) + "(${it.volBattery}%)"
                                } else {
                                    "${it.volBattery}%"
                                }
                                if (it.volBattery.value.toInt() < 20) {
                                    field.contentColor = DeviceSettingItemContentColor.RED
                                }
                            }
                        }
                    }
                    // The item objects are changed in place, so the whole adapter is redrawn to
                    // show the new text and color.
                    mSettingAdapter.notifyDataSetChanged()
                }
            }
            restartDeviceResultMD.observe(this@IPCSettingFragment) {
                closeProgressLoading()
                // The null guard skips the cleared value that is posted at the end of this
                // observer.
                if(it == null){
                    return@observe
                }
                if (it == true) {
                    // After a successful restart, the connection is closed and the given action
                    // object handles what follows.
                    disconnect(IPCSettingFragmentTutkObserveAction(this@IPCSettingFragment))
                } else if (it == false) {
                    showTopToast(resources.getString(R.string.key_devicesetting_restart_device_failed))
                }
                // Clearing the result keeps a later delivery from repeating the toast or the
                // disconnect.
                restartDeviceResultMD.postValue(null)
            }
            // Any value delivered here, null included, is treated as a finished unbind. An
            // EvDeviceStatus with status 1 and the device is posted on EventBus, and the activity
            // is closed.
            unbindDeviceResultMD.observe(this@IPCSettingFragment) {
                closeProgressLoading()
                val event = EvDeviceStatus()
                event.status = 1
                event.deviceModel = this@IPCSettingFragment.mDeviceModel
                EventBus.getDefault().post(event)
                requireActivity().finish()
            }

            mCommunicationTipsMD.observe(this@IPCSettingFragment) {
                // requireActivity would throw once the fragment is detached, so messages that
                // arrive after that are dropped.
                if(!isAdded){
                    return@observe
                }
                closeProgressLoading()
                // When the removal succeeded the activity simply closes. Otherwise the message is
                // shown in a dialog with a single OK button.
                if (mRemoveSuccess) {
                    requireActivity().finish()
                } else {
                    DialogUtils.showOkDialog(
                        requireActivity(),
                        it,
                        requireActivity().getString(R.string.key_common_ok)
                    )
                }
            }
        }
    }

    /**
     * Adds the main-info observer and the homepage-status observer on top of the base observers.
     * The new homepage status is written into the device and saved through Session.updateDevice,
     * so other screens reading the session see it.
     */
    override fun observe() {
        super.observe()
        checkSentryMainInfoObserve()
        mSettingViewShareModel?.updateDeviceShowStatusMD?.observe(this) { status ->
            if (isHidden) {
                return@observe
            }
            closeProgressLoading()
            mDeviceModel?.let {
                it.homepage = status
                Session.updateDevice(it)
            }
        }
    }

    /**
     * Returns a click action that runs the AI check for the stay event type under the "stay" tag.
     */
    fun stay(): (Any) -> Unit = {
        doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_STAY.value, "stay")
    }

    /**
     * Shows loading, gets the product features, and asks CheckAIPackageUtil for a status string.
     * "aiServiceIsUsed" opens the sentry recognition route for model code 010501, or loads the AI
     * ability list and passes it with the type to an action object. "isFamilyDevice" shows a
     * toast. Any other result clears queryCloudFeaturesMD.
     */
    private fun doCheckAiAbility(type: Int, aiTag: String) {
        showProgressLoading()
        checkCloudServiceFeature { featureModel ->
            mDeviceModel?.let {
                val ret = CheckAIPackageUtil.checkAIFeatureStatus(
                    featureModel,
                    aiTag,
                    it.pid,
                    it.userId == LoginUtils.getUserID()
                )
                when (ret) {
                    "aiServiceIsUsed" -> {
                        if ("010501" == mDeviceModel?.modelCode) {
                            closeProgressLoading()
                            ARouter.getInstance()
                                .build("/ai_recognition_sentry/activity")
                                .withParcelable(
                                    "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE",
                                    mDeviceModel
                                )
                                .withInt("EXTRA_AI_TYPE", type)
                                .withString(
                                    "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                                    mDeviceModel?.pid
                                )
                                .navigation()
                        } else {
                            checkAiAbility(IPCSettingFragmentDoCheckAiAbilityAction(this, type))
                        }
                    }
                    "isFamilyDevice" -> {
                        closeProgressLoading()
                        showTopToast(getString(R.string.key_ipcSettings_family_device_no_plan_tip))
                    }
                    else -> {
                        mSettingViewShareModel?.queryCloudFeaturesMD?.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Taps on the battery report, battery install guide and family authorization items, and on the
     * device name item, run at once. Every other tap first waits for preConnectDevice(false) to
     * connect, then closes loading and dispatches on the feature identifier. Features with no
     * branch do nothing.
     */
    override fun onSettingItemClick(itemModel: DeviceSettingItemUIModel, callbackValue: Any) {
        val noConnectFeatures =
            mutableSetOf<String>().apply {
                add(DeviceFeatureBattery.BATTERY_REPORT.identifier)
                add(DeviceFeatureBattery.BATTERY_INSTALL_GUIDE.identifier)
                add(DeviceFeatureLockShare.LOCK_FAMILY_AUTH.identifier)
                add(DeviceFeatureShare.FAMILI_AUTH.identifier)
                add(DeviceFeatureDeviceInfo.DEVICE_NAME.identifier)
            }

        if (noConnectFeatures.contains(itemModel.feature)) {
            when (itemModel.feature) {
                DeviceFeatureBattery.BATTERY_REPORT.identifier -> batteryReport().invoke(Unit)
                DeviceFeatureBattery.BATTERY_INSTALL_GUIDE.identifier -> batteryInstallGuide().invoke(
                    Unit
                )
                // Family authorization and homepage receive the item's callbackValue; all other
                // actions receive Unit and ignore it.
                DeviceFeatureShare.FAMILI_AUTH.identifier -> familyAuth().invoke(callbackValue)
                DeviceFeatureDeviceInfo.DEVICE_NAME.identifier -> deviceName().invoke(Unit)
            }
        } else {
            // Passing false keeps the current session and does not disconnect first. The dispatch
            // below runs inside the connect callback, so nothing opens when the connection never
            // succeeds.
            preConnectDevice(false) {
                closeProgressLoading()
                when (itemModel.feature) {
                    DeviceFeatureAi.AI_SERVICE.identifier -> aiService().invoke(Unit)
                    DeviceFeatureAi.BODY.identifier -> body().invoke(Unit)
                    DeviceFeatureAi.FACE.identifier -> face().invoke(Unit)
                    DeviceFeatureAi.PARCEL.identifier -> parcel().invoke(Unit)
                    DeviceFeatureAi.VEHICLE.identifier -> vehicle().invoke(Unit)
                    DeviceFeatureAi.ANIMAL.identifier -> animal().invoke(Unit)
                    DeviceFeatureAi.AUTO_TRACK.identifier -> autoTrack().invoke(Unit)
                    DeviceFeatureAi.AI_TEST.identifier -> aiTest().invoke(Unit)
                    DeviceFeatureUserID.FACE_ID_OF_CLOUD.identifier -> faceIdOfCloud().invoke(Unit)
                    DeviceFeatureUserID.FACE_ID_OF_LOCAL.identifier -> faceIdOfLocal().invoke(Unit)
                    DeviceFeatureUserID.FINGERPRINT_ID_OF_KEYPAD.identifier -> fingerprintIdOfKeypad().invoke(
                        Unit
                    )
                    DeviceFeatureUserID.FINGERPRINT_ID_OF_SENTRY.identifier -> fingerprintIdOfSentry().invoke(
                        Unit
                    )
                    DeviceFeatureSecurity.ANTI_THEFT.identifier -> antiTheft().invoke(
                        Unit
                    )
                    DeviceFeatureSecurity.SPOTLIGHT.identifier -> spotlight().invoke(
                        Unit
                    )
                    DeviceFeatureSecurity.SIREN.identifier -> siren().invoke(
                        Unit
                    )
                    DeviceFeatureSecurity.CUSTUM_SIREN.identifier -> customSiren().invoke(
                        Unit
                    )
                    DeviceFeatureSecurity.VOICE_MSG.identifier -> voiceMsg().invoke(
                        Unit
                    )
                    DeviceFeatureSecurity.STAY.identifier ->
                        stay().invoke(Unit)
                    DeviceFeatureRecord.RECORDING_MODE.identifier -> recordingMode().invoke(
                        Unit
                    )

                    DeviceFeatureRecord.RECORDING_SCHEDULE.identifier -> recordingSchedule().invoke(
                        Unit
                    )

                    DeviceFeatureEvent.EVENT_DETECT.identifier -> eventDetect().invoke(
                        Unit
                    )
                    DeviceFeatureEvent.EVENT_FILTER.identifier -> eventFilter().invoke(
                        Unit
                    )
                    DeviceFeatureEvent.EVENT_NOTIFICATION.identifier -> eventNotification().invoke(
                        Unit
                    )
                    DeviceFeatureEvent.ACTIVITY_ZONE.identifier -> activityZon().invoke(
                        Unit
                    )
                    DeviceFeatureAv.CAMERA_SWITCH.identifier -> cameraSwitch().invoke(
                        Unit
                    )
                    DeviceFeatureAv.COLOR_NIGHT_VISION.identifier -> colorNightVision().invoke(
                        Unit
                    )
                    DeviceFeatureAv.IMAGE_ROTATE.identifier -> imageRotate().invoke(
                        Unit
                    )
                    DeviceFeatureAv.IMAGE_ADJUST.identifier -> imageAdjust().invoke(
                        Unit
                    )
                    DeviceFeatureAv.VIDEO_STANDARD.identifier -> videoStandard().invoke(
                        Unit
                    )
                    DeviceFeatureAv.WIDE_DYNAMIC_RANGE.identifier -> wideDynamicRange().invoke(
                        Unit
                    )
                    DeviceFeatureAv.CALL_VOLUME.identifier -> callVolume().invoke(
                        Unit
                    )
                    DeviceFeatureVisit.NO_DISTURB.identifier -> noDisturb().invoke(
                        Unit
                    )
                    DeviceFeatureVisit.AUTO_REPLY.identifier -> autoReply().invoke(
                        Unit
                    )
                    DeviceFeatureLight.FLOODLIGHT.identifier -> floodlight().invoke(
                        Unit
                    )
                    DeviceFeatureLight.DOORBELL_LIGHT.identifier -> doorbellLight().invoke(
                        Unit
                    )
                    DeviceFeatureLight.INDICATOR_LIGHT.identifier -> indicatorLight().invoke(
                        Unit
                    )
                    DeviceFeatureThirdPartyService.GOOGLE.identifier -> google().invoke(
                        Unit
                    )
                    DeviceFeatureThirdPartyService.ALEXA.identifier -> alexa().invoke(
                        Unit
                    )
                    DeviceFeatureThirdPartyService.IFTTT.identifier -> ifttt().invoke(
                        Unit
                    )
                    DeviceFeatureOtherConfig.POWER_MODE.identifier -> powerMode().invoke(
                        Unit
                    )
                    DeviceFeatureOtherConfig.INSTALL_GUIDE.identifier -> installGuide().invoke(
                        Unit
                    )
                    DeviceFeatureOtherConfig.ADD_LINKAGE_DEVICE.identifier -> addLinkageDevice().invoke(
                        Unit
                    )
                    DeviceFeatureOtherConfig.EXTERNAL_DOORBELL.identifier -> externalDoorbell().invoke(
                        Unit
                    )
                    DeviceFeatureOtherConfig.SD_CARD_MANAGE.identifier -> sdCardManage().invoke(
                        Unit
                    )
                    DeviceFeatureOtherConfig.STORAGE_MANAGE.identifier -> storageManage().invoke(
                        Unit
                    )
                    DeviceFeatureOtherConfig.WIFI_MANAGE.identifier -> wifiManage().invoke(
                        Unit
                    )
                    DeviceFeatureOtherConfig.WIFI_TEST.identifier -> wifiTest().invoke(
                        Unit
                    )
                    DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier -> firmwareUpgrade().invoke(
                        Unit
                    )
                    DeviceFeatureDeviceInfo.HOMEPAGE.identifier -> homepage().invoke(
                        callbackValue
                    )
                    DeviceFeatureDeviceInfo.DEVICE_REBOOT.identifier -> showDeviceRebootDialog()
                    DeviceFeatureDeviceInfo.MOUNT_GUIDE.identifier -> mountGuide().invoke(
                        Unit
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * Only asks the device for its external doorbell model. The observer in tutkObserve closes
     * loading and chooses the next screen.
     */
    private fun externalDoorbell(): (Any) -> Unit = {
        showProgressLoading()
        mTUTKViewModel?.getExternalDoorBellModel()
    }

    @Subscribe()
    fun onAiAbilityChange(aiAbilityBean: APP_AI_ABILITY) {
        mTUTKViewModel?.qryAiAbilityParamsDataMD?.value?.let { list ->
            list.forEach {
                if (aiAbilityBean.type.value?.toInt() == it.type.value?.toInt()) {
                    it.duration = aiAbilityBean.duration
                    it.enable = aiAbilityBean.enable
                }
            }
        }
    }


    /**
     * Runs block with the device's AI ability list. A non-empty cached list is used at once. A
     * null or empty list adds an observer, shows loading and queries the device;
     * checkAiAbilityResult removes that observer after it runs. Does nothing before the TUTK view
     * model exists.
     */
    private fun checkAiAbility(block: (list: List<APP_AI_ABILITY>) -> Unit) {
        mTUTKViewModel?.let { viewModel ->
            if (viewModel.qryAiAbilityParamsDataMD.value.isNullOrEmpty()) {
                viewModel.qryAiAbilityParamsDataMD.observe(this@IPCSettingFragment) {
                    checkAiAbilityResult(it, block, viewModel)
                }
                showProgressLoading()
                viewModel.qryAiAbilityParams()
            } else {
                viewModel.qryAiAbilityParamsDataMD.value?.let(block)
            }
        }
    }

    /**
     * Closes loading and either shows a toast for a null list or runs block with it. It then
     * removes every observer this fragment has on the list, so the temporary observer fires only
     * once.
     */
    private fun checkAiAbilityResult(
        it: List<APP_AI_ABILITY>?,
        block: (list: List<APP_AI_ABILITY>) -> Unit,
        viewModel: DeviceSettingTUTKViewModel
    ) {
        closeProgressLoading()
        if (it == null) {
            showTopToast(resources.getString(R.string.key_ipcSettings_family_device_no_plan_tip))
        } else {
            block(it)
        }
        // removeObservers takes off all of this fragment's observers on that LiveData, not just
        // the one checkAiAbility added.
        viewModel.qryAiAbilityParamsDataMD.removeObservers(this@IPCSettingFragment)
    }

    /**
     * Starts the unbind timer before connecting, so the timer also covers the connect step. Once
     * connected, it sends the MAC address, falling back to btAddress and then to an empty string.
     * The result arrives in the unbindDeviceResultMD observer.
     */
    override fun unbindDevice() {
        ViseLog.i("--unbindDevice--")
        showProgressLoading()
        mTUTKViewModel?.startUnbindTimer()
        preConnectDevice(false) {
            mTUTKViewModel?.unbindDevice(mDeviceModel?.mac ?: mDeviceModel?.btAddress ?: "")
        }
    }

    /**
     * Sends the restart over the current TUTK view model without connecting first.
     * restartDeviceResultMD carries the result.
     */
    override fun restartDevice() {
        showProgressLoading()
        mTUTKViewModel?.restartDevice()
    }

    private fun videoStandard(): (Any) -> Unit = {
        val action =
            IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToVideoStandardFragment()
        findNavController().navigate(action)
    }

    private fun wideDynamicRange(): (Any) -> Unit = {
        val action =
            IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToWideDynamicFragment()
        findNavController().navigate(action)
    }

    private fun callVolume(): (Any) -> Unit = {
        val action =
            IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToTalkVolumeFragment()
        findNavController().navigate(action)
    }

    /**
     * Passes the whole device model to the activity under the EXTRA_DEVICE key; the activities
     * opened below with an Intent use the same key.
     */
    private fun noDisturb(): (Any) -> Unit = {
        val intent = Intent(context, NoDisturbActivity::class.java)
        intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
        startActivity(intent)
    }

    private fun autoReply(): (Any) -> Unit = {
        val intent = Intent(context, ReplyVoiceListActivity::class.java)
        intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
        startActivity(intent)
    }

    private fun floodlight(): (Any) -> Unit = {
        val action =
            IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToPirLightFragment()
        findNavController().navigate(action)
    }

    private fun doorbellLight(): (Any) -> Unit = {
        findNavController().navigate(R.id.action_deviceSettingMainFragment_to_rangLampStatusFragment)
    }

    /**
     * Navigates only when the device has a pid, which is passed as the destination's argument.
     */
    private fun indicatorLight(): (Any) -> Unit = {
        mDeviceModel?.pid?.let {
            val action =
                IPCSettingFragmentDirections.actionIpcDeviceSettingFragmentToIndicatorLightFragment(it)
            findNavController().navigate(action)
        }
    }

    /**
     * Opens the third-party service page chosen by the model code and the "google" key, under a
     * localized title. A null model code is sent as an empty string, as it is for Alexa and IFTTT
     * below.
     */
    fun google(): (Any) -> Unit = {
        ThirdServiceWebUtil.startThirdService(
            requireContext(),
            mDeviceModel?.modelCode ?: "",
            "google",
            getString(R.string.key_ipcSettings_google_assistant_titile)
        )
    }

    private fun alexa(): (Any) -> Unit = {
        ThirdServiceWebUtil.startThirdService(
            requireContext(),
            mDeviceModel?.modelCode ?: "",
            "alexa",
            getString(R.string.key_ipcSettings_amazon_alexa_titile)
        )
    }

    private fun ifttt(): (Any) -> Unit = {
        ThirdServiceWebUtil.startThirdService(
            requireContext(),
            mDeviceModel?.modelCode ?: "",
            "ifttt",
            getString(R.string.key_ipcSettings_ifttt_titile)
        )
    }

    /**
     * Opens the install guide route with processType 5 and the device pid.
     */
    private fun powerMode(): (Any) -> Unit = {
        ARouter.getInstance()
            .build("/install_guide/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
            .withInt("processType", 5)
            .navigation()
    }

    /**
     * Opens the same install guide route as powerMode, but with processType 2 and destination 6.
     */
    private fun installGuide(): (Any) -> Unit = {
        ARouter.getInstance()
            .build("/install_guide/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
            .withInt("processType", 2)
            .withInt(
                "destination",
                6
            )
            .navigation()
    }

    /**
     * Opens the install guide route with destination 6 and no processType.
     */
    private fun mountGuide(): (Any) -> Unit = {
        ARouter.getInstance()
            .build("/install_guide/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
            .withInt(
                "destination",
                6
            )
            .navigation()
    }

    private fun addLinkageDevice(): (Any) -> Unit = {
        mDeviceModel?.let { device ->
            val modelCode = device.modelCode
            // Model codes 011002 and 011001 go to the aibox settings route with destination 2.
            // Every other model opens the accessory activity with the full device model. Nothing
            // happens when there is no device.
            if (modelCode == "011002" || modelCode == "011001") {
                ARouter.getInstance().build("/aibox_setting/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", device.pid)
                    .withInt("destination", 2)
                    .navigation()
            } else {
                val intent =
                    Intent(context, DeviceCorrelativeAccessoryActivity::class.java)
                intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                startActivity(intent)
            }
        }
    }

    /**
     * SD card and storage management open the same storage screen, with the full device model as
     * its argument.
     */
    private fun sdCardManage(): (Any) -> Unit = {
        mDeviceModel?.let {
            val action =
                IPCSettingFragmentDirections.actionIpcDeviceSettingFragmentToStorageMainFragment(it)
            findNavController().navigate(action)
        }
    }

    private fun storageManage(): (Any) -> Unit = {
        mDeviceModel?.let {
            val action =
                IPCSettingFragmentDirections.actionIpcDeviceSettingFragmentToStorageMainFragment(it)
            findNavController().navigate(action)
        }
    }

    private fun wifiManage(): (Any) -> Unit = {
        MKDataUtil.putWifiSSIDValue(null)
        ARouter.getInstance().build("/device_wifi_net_config/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
            .navigation()
    }

    fun deviceName(): (Any) -> Unit = {
        val action =
            IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToDeviceNameFragment()
        findNavController().navigate(action)
    }

    /**
     * Posts EvStopLiveView on EventBus before opening the OTA route, and passes the base class's
     * mNewVersion as the update detail.
     */
    private fun firmwareUpgrade(): (Any) -> Unit = {
        EventBus.getDefault().post(EvStopLiveView())
        ARouter.getInstance()
            .build("/device_setting_ota/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
            .withParcelable(
                "com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL",
                mNewVersion
            )
            .navigation()
    }

    /**
     * The item's callbackValue is cast with as?; true sends homepage status 1 and false sends 0.
     * Any non-Boolean value sends no update. The reply is handled in the updateDeviceShowStatusMD
     * observer set up in observe().
     */
    private fun homepage(): (Any) -> Unit = { onSettingItemClick: Any ->
        showProgressLoading()
        (onSettingItemClick as? Boolean)?.let {
            if (it) {
                mSettingViewShareModel?.updateDeviceShowStatus(mDeviceModel?.pid, 1)
            } else {
                mSettingViewShareModel?.updateDeviceShowStatus(mDeviceModel?.pid, 0)
            }
        }
    }

    private fun imageAdjust(): (Any) -> Unit = {
        val action =
            IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToImageParametersFragment()
        findNavController().navigate(action)
    }

    private fun imageRotate(): (Any) -> Unit = {
        val action =
            IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToImageRotationFragment()
        findNavController().navigate(action)
    }

    /**
     * Five listed model codes open NightVisionActivity. Codes 010325, 010331 and 010334, plus any
     * code that ModelCodeUtil marks as sentry or X1, open the color night vision fragment. Any
     * other model code does nothing.
     */
    private fun colorNightVision(): (Any) -> Unit = {
        if ("010801" == mDeviceModel?.modelCode ||
            "010891" == mDeviceModel?.modelCode ||
            "010802" == mDeviceModel?.modelCode ||
            "011101" == mDeviceModel?.modelCode ||
            "011102" == mDeviceModel?.modelCode
        ) {
            val intent = Intent(context, NightVisionActivity::class.java)
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
            startActivity(intent)
        } else if ("010325" == mDeviceModel?.modelCode
            || "010331" == mDeviceModel?.modelCode
            || ModelCodeUtil.Camera.isSentryDevice(mDeviceModel?.modelCode)
            || ModelCodeUtil.Camera.isX1Device(mDeviceModel?.modelCode)
            || "010334" == mDeviceModel?.modelCode
        ) {
            findNavController().navigate(
                IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToColorNightVisionFragment()
            )
        }
    }

    private fun cameraSwitch(): (Any) -> Unit = {
        ARouter.getInstance()
            .build("/device_setting_lens_switch/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
            .navigation()
    }

    private fun eventNotification(): (Any) -> Unit = {
        NotificationMainActivity.startActivity(requireContext(), mDeviceModel)
    }

    /**
     * Navigates only when a pid exists, passing it to the event filter destination.
     */
    private fun eventFilter(): (Any) -> Unit = {
        mDeviceModel?.pid?.let {
            findNavController().navigate(
                IPCSettingFragmentDirections.actionDeviceSettingFragmentToEventFilterFragment(it)
            )
        }
    }

    /**
     * Opens EventDetectActivity when ModelCodeUtil.AI.noSupportAIPackageCheck returns true for the
     * model code, and EventDetectOldActivity otherwise.
     */
    fun eventDetect(): (Any) -> Unit = {
        if (ModelCodeUtil.AI.noSupportAIPackageCheck(mDeviceModel?.modelCode)) {
            EventDetectActivity.startActivity(requireActivity(), mDeviceModel)
        } else {
            EventDetectOldActivity.startActivity(requireActivity(), mDeviceModel)
        }
    }

    private fun recordingSchedule(): (Any) -> Unit = {
        findNavController().navigate(IPCSettingFragmentDirections.actionDeviceSettingMainFragmentToVideoProgramFragment())
    }

    private fun recordingMode(): (Any) -> Unit = {
        ARouter.getInstance()
            .build("/device_video_and_notification/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
            .navigation()
    }

    /**
     * Loads the product features first and then hands them to the voice message action object.
     */
    private fun voiceMsg(): (Any) -> Unit = {
        checkCloudServiceFeature(IPCSettingFragmentVoiceMsgAction(this))
    }

    private fun customSiren(): (Any) -> Unit = {
        val intent = Intent(context, SirenSettingActivity::class.java)
        intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
        startActivity(intent)
    }

    fun siren(): (Any) -> Unit = {
        val intent = Intent(context, SirenSettingActivity::class.java)
        intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
        startActivity(intent)
    }

    fun spotlight(): (Any) -> Unit = {
        val intent = Intent(context, SpotlightSettingActivity::class.java)
        intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
        startActivity(intent)
    }

    private fun antiTheft(): (Any) -> Unit = {
        findNavController().navigate(IPCSettingFragmentDirections.actionDeviceSettingFragmentToSecurityAlertFragment())
    }

    /**
     * The keypad and sentry fingerprint items open the same route with the full device model.
     */
    private fun fingerprintIdOfKeypad(): (Any) -> Unit = {
        ARouter.getInstance()
            .build("/finger_print/activity")
            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
            .navigation()
    }

    private fun fingerprintIdOfSentry(): (Any) -> Unit = {
        ARouter.getInstance()
            .build("/finger_print/activity")
            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
            .navigation()
    }

    /**
     * Local and cloud face IDs open the same face list route with the device pid.
     */
    private fun faceIdOfLocal(): (Any) -> Unit = {
        ARouter.getInstance()
            .build("/face_id_list/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
            .navigation()
    }

    private fun faceIdOfCloud(): (Any) -> Unit = {
        ARouter.getInstance()
            .build("/face_id_list/activity").withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
            .navigation()
    }

    /**
     * When noSupportAIPackageCheck is true the test activity opens at once. Otherwise the product
     * features are loaded and passed to the AI test action object.
     */
    private fun aiTest(): (Any) -> Unit = {
        if (ModelCodeUtil.AI.noSupportAIPackageCheck(mDeviceModel?.modelCode)) {
            AiTestingActivity.startActivity(requireContext(), mDeviceModel)
        } else {
            checkCloudServiceFeature(IPCSettingFragmentAiTestAction(this))
        }
    }

    /**
     * Follows the same split as aiTest, but opens auto tracking.
     */
    private fun autoTrack(): (Any) -> Unit = {
        if (ModelCodeUtil.AI.noSupportAIPackageCheck(mDeviceModel?.modelCode)) {
            AiAutoTrackingActivity.startActivity(requireContext(), mDeviceModel)
        } else {
            checkCloudServiceFeature(IPCSettingFragmentAutoTrackAction(this))
        }
    }

    /**
     * Each of the AI categories below pairs an EVENT_PROPERTY value with the tag that
     * CheckAIPackageUtil looks up: animal, vehicle, parcel and face.
     */
    private fun animal(): (Any) -> Unit = {
        doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_AI_ANIMAL.value, "animal")
    }

    private fun vehicle(): (Any) -> Unit = {
        doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_AI_CAR.value, "vehicle")
    }

    private fun parcel(): (Any) -> Unit = {
        doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value, "parcel")
    }

    fun face(): (Any) -> Unit = {
        doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value, "face")
    }

    /**
     * When noSupportAIPackageCheck is true, model code 010501 opens the sentry recognition route
     * with the body type, and other models load the AI ability list and hand it to the body action
     * object. Otherwise the body check runs through doCheckAiAbility, like the other AI
     * categories.
     */
    fun body(): (Any) -> Unit = {
        if (ModelCodeUtil.AI.noSupportAIPackageCheck(mDeviceModel?.modelCode)) {
            if ("010501" == mDeviceModel?.modelCode) {
                closeProgressLoading()
                ARouter.getInstance()
                    .build("/ai_recognition_sentry/activity")
                    .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                    .withInt("EXTRA_AI_TYPE", EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value)
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                    .navigation()
            } else {
                checkAiAbility(IPCSettingFragmentBodyAction(this@IPCSettingFragment))
            }
        } else {
            doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value, "body")
        }
    }

    /**
     * Model code 010501 opens the sentry recognition activity. Model code 011001 opens the aibox
     * route with destination 1, but only when a device exists. Every other model loads the product
     * features and passes them to the AI service action object.
     */
    fun aiService(): (Any) -> Unit = {
        when (mDeviceModel?.modelCode) {
            "010501" -> {
                AiRecognitionSentryActivity.startActivity(requireContext(), mDeviceModel)
            }
            "011001" -> {
                mDeviceModel?.let {
                    ARouter.getInstance()
                        .build("/aibox_setting/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", it.pid)
                        .withInt(
                            "destination",
                            1
                        )
                        .navigation()
                }
            }
            else -> {
                checkCloudServiceFeature(IPCSettingFragmentAiServiceAction(this))
            }
        }
    }

    /**
     * Battery report and battery install guide need no connection; onSettingItemClick calls them
     * directly.
     */
    private fun batteryReport(): (Any) -> Unit = {
        BatterReportActivity.startActivity(requireContext(), mDeviceModel)
    }

    private fun batteryInstallGuide(): (Any) -> Unit = {
        HelpWebUtil.startHelpWebPage(
            requireContext(),
            mDeviceModel?.modelCode ?: "",
            "battery_plug_guide"
        )
    }

    /**
     * Runs block at once when the combined device info already holds combFeature. Otherwise it
     * adds an observer and queries the cloud features with the model code, device version, pid and
     * "default", sending null fields as empty strings.
     */
    private fun checkCloudServiceFeature(block: (value: ProductFeatureModel) -> Unit) {
        val model = mBaseDeviceSettingViewModel.mDeviceCombineInfoMD.value?.combFeature
        if (model != null) {
            block(model)
        } else {
            mSettingViewShareModel?.queryCloudFeaturesMD?.observe(this@IPCSettingFragment) {
                checkCloudServiceFeatureResult(it, block)
            }
            mSettingViewShareModel?.queryCloudFeatures(
                mDeviceModel?.modelCode ?: "",
                mDeviceModel?.deviceVersion ?: "",
                mDeviceModel?.pid ?: "",
                "default"
            )
        }
    }

    /**
     * A null reply is ignored and the observer stays. A reply whose data is not a
     * ProductFeatureModel only closes loading. After the first non-null reply, all of this
     * fragment's observers on queryCloudFeaturesMD are removed, so block runs at most once for
     * each request.
     */
    private fun checkCloudServiceFeatureResult(
        it: BaseTResp<out Any?>?,
        block: (value: ProductFeatureModel) -> Unit
    ) {
        it?.let {
            val featureModel = it.data as? ProductFeatureModel
            if (featureModel != null) {
                block(featureModel)
            } else {
                closeProgressLoading()
            }
            mSettingViewShareModel?.queryCloudFeaturesMD
                ?.removeObservers(this@IPCSettingFragment)
        }
    }

    override fun onBackPressed(): Boolean {
        // When the activity is not a DeviceSettingActivity opened from live view, leaving the
        // settings closes the connection and stops status updates. When it was opened from live
        // view, the connection is left open.
        if((activity as? DeviceSettingActivity)?.fromLiveView != true){
            mTUTKViewModel?.disconnect(IPCSettingFragmentOnBackPressedAction)
            mTUTKViewModel?.unRegisterDeviceConnectStatusObserve(mDeviceConnectStatusObserver)
        }
        requireActivity().finish()
        // Returning true tells the caller the back press is handled, after the activity has been
        // asked to finish.
        return true
    }

    /**
     * Receives connection codes from registerDeviceConnection. A negative code closes loading and
     * shows an OK dialog, using the same -90 and other-code text as the offline page, with a
     * listener that does nothing. Zero or a positive code shows the setting list. A null code is
     * ignored.
     */
    override fun onChanged(it: Int?) {
        it?.let {
            ViseLog.d("----TUTK connect $it----")
            if (it < 0) {
                closeProgressLoading()
                val content = if (it == -90) {
                    getStringSafety(com.briririo.smarthome.bapplication.R.string.key_common_info_device_offline) + "\n(${it})"
                } else {
                    getStringSafety(com.briririo.smarthome.bapplication.R.string.key_ipcSettings_device_offline_tips) + "\n(${it})"
                }
                DialogUtils.showOkDialog(
                    requireContext(),
                    content,
                    requireContext().getString(R.string.key_common_ok),
                    object : OnDialogOkListener {
                        override fun rightButton() {
                        }
                    },
                    true
                )
            } else {
                showSettingList()
            }
        }

    }
}
