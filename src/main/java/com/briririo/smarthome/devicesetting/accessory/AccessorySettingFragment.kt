/*
 * Shows and edits the settings of an accessory device that belongs to a gateway. Before
 * connecting, the code looks up the gateway from the accessory's gatewayDeviceId. It then gets a
 * view model for that gateway, scoped to the activity, and registers LiveData observers. The
 * settings list comes from the base class feature config. The list is then trimmed for PTZ support
 * and patched with status, battery, switch states and the gateway name through updateUIStatus and
 * updateGatewayDeviceName. A tapped item is dispatched by its feature identifier to a handler that
 * shows loading and calls the view model. The matching observer closes the loading and either
 * applies the requested switch value or reverts it.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseDeviceSettingFragment
import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureBattery
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureDeviceInfo
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureOtherConfig
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureShare
import com.briririo.smarthome.data.success
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.interfaces.DeviceSettingItemClickListener
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog

import org.greenrobot.eventbus.EventBus

class AccessorySettingFragment: BaseDeviceSettingFragment(), DeviceSettingItemClickListener{

    private var mViewModel: AccessorySettingViewModel? = null
    /**
     * Last event detection value the user asked for; the eventDetectionMD observer shows it on
     * success and its inverse on failure.
     */
    private var mEventDetection = false
    /**
     * Last siren value the user asked for, used the same way by the accessoryAlarmMD observer.
     */
    private var mSiren = false
    /**
     * Requested homepage flag, 1 or 0; on success it is written to the accessory model, on failure
     * the opposite value is written.
     */
    private var mHomepage = 0
    /**
     * Gateway device that the accessory hangs off; its model code decides PTZ support and its name
     * fills the gateway item.
     */
    private var mMainDeviceModel: DeviceModel? = null

    override fun initData() {
        super.initData()
    }


    override fun preConnectDevice(
        enableDisConnect: Boolean,
        onDeviceConnectSuccess: () -> Unit
    ) {
        // The view model is built for the gateway, not the accessory. If no gateway is found,
        // mViewModel keeps its earlier value, so on a first call connect is skipped and
        // onDeviceConnectSuccess never runs.
        mMainDeviceModel = Session.getDeviceModelByID(mDeviceModel?.gatewayDeviceId.toString())
        mMainDeviceModel?.also {  deviceModel ->
            mViewModel = ViewModelProvider(requireActivity(), AccessorySettingFactory(InjectorUtil.getDeviceSettingRepository(),deviceModel)).get(
                AccessorySettingViewModel::class.java)
            deviceOfflineObserve()
            observeInfo()
        }
        mViewModel?.connect {
            onDeviceConnectSuccess()
        }
    }

    /**
     * Posts an EvDeviceStatus with status 1 for this accessory to EventBus subscribers, then
     * closes the host activity.
     */
    override fun unbindDevice() {
        var evDeviceStatus = EvDeviceStatus().apply {
            status = 1
            deviceModel = mDeviceModel
        }
        EventBus.getDefault().post(evDeviceStatus)
        activity?.also {
            it.finish()
        }
    }
    /**
     * The list is filled only once the accessory model is known.
     */
    override fun onSettingConfigLoadSuccess(groupFeaturesModel: GroupFeaturesModel) {
        mDeviceModel?.also {
            loadSettingConfigToListView(groupFeaturesModel)
        }
    }

    /**
     * PTZ filtering runs before the base class loads the config, so a removed item never reaches
     * the adapter. The click listener is set after the base load. Battery info is requested only
     * when mShowBatteryInfo is set, and its result arrives later through the accessoryInfoMD
     * observer.
     */
    private fun loadSettingConfigToListView(groupFeaturesModel: GroupFeaturesModel) {
        checkDeviceSupportPTZ(groupFeaturesModel)
        super.onSettingConfigLoadSuccess(groupFeaturesModel)
        mSettingAdapter.setDeviceSettingItemClickListener(this)
        if (mShowBatteryInfo) {
            mViewModel?.getAccessoryInfo(mDeviceModel?.deviceId,mDeviceModel?.modelCode)
        }
        updateGatewayDeviceName()
    }

    private fun checkDeviceSupportPTZ(groupFeaturesModel: GroupFeaturesModel) {
        // Iterates over a toList() copy of each group's features, so removing from group.features
        // inside the loop does not disturb the iteration.
        groupFeaturesModel.currentGroupFeature?.groups?.forEach { group ->
            group.features?.toList()?.forEach { feature ->
                if(feature.feature == DeviceFeatureOtherConfig.PRESET_POSITION_CONFIG.identifier){
                    // The preset position item is dropped when the gateway's model code, not the
                    // accessory's, lacks PTZ support.
                    if (!ModelCodeUtil.Function.supportPtzFunction(mMainDeviceModel?.modelCode)) {
                        group.features?.remove(feature)
                    }
                }
            }
        }
    }

    private fun updateGatewayDeviceName() {
        mSettingAdapter.getData()?.forEach {
            it.feature?.also {feature->
                if(feature == DeviceFeatureDeviceInfo.GATEWAY_DEVICE.identifier){
                    // The gateway item shows the gateway's name; a missing gateway leaves it null.
                    it.content = mMainDeviceModel?.deviceName
                }
            }
        }
        mSettingAdapter.notifyDataSetChanged()
    }

    /**
     * Takes the pid from AccessorySettingActivity. If the host is another activity or the pid
     * lookup fails, the current mDeviceModel is returned unchanged.
     */
    override fun initDeviceModel(): DeviceModel? {
        (activity as? AccessorySettingActivity)?.pid?.also {
            Session.getDeviceModelByPID(it)?.also { deviceModel ->
                mDeviceModel = deviceModel
            }
        }
        return mDeviceModel
    }

    private fun observeInfo() {
        // Clearing first keeps a single observer on accessoryInfoMD when this runs again; the
        // other LiveData below are not cleared this way.
        mViewModel?.accessoryInfoMD?.removeObservers(viewLifecycleOwner)
        mViewModel?.accessoryInfoMD?.observe(viewLifecycleOwner){
            closeProgressLoading()
            it?.apply {
               // Event detection and siren are on when the reported byte equals the matching
               // IOContolRef open constant; notification comes from the device model, where 1
               // means on.
               val deviceStatus = this.status.value.toInt()
                val battery = this.battery.toString()
                val notification = (mDeviceModel?.notification == 1)
                val eventDetection = (IOContolRef.ACCESSORIES_NOTIFICATION_OPEN == this.eventDetection.value.toByte())
                val siren = (IOContolRef.ACCESSORIES_ALARM_OPEN == this.alert.value.toByte())
                updateUIStatus(deviceStatus,battery,notification,eventDetection,siren)

            }
        }
        // A true result shows the requested mEventDetection; false shows its inverse and reverts
        // the switch. For example, turning it on and failing shows off. Posting null consumes the
        // event, and the null check skips it when it is delivered again.
        mViewModel?.eventDetectionMD?.observe(viewLifecycleOwner){
            it?.also {
                mViewModel?.eventDetectionMD?.postValue(null)
                closeProgressLoading()
                if (it){
                    updateUIStatus(null,null,null,mEventDetection,null)
                } else {
                    updateUIStatus(null,null,null,!mEventDetection,null)
                }
            }
        }
        // Same apply-or-revert rule as event detection, using mSiren.
        mViewModel?.accessoryAlarmMD?.observe(viewLifecycleOwner){
            it?.also {
                mViewModel?.accessoryAlarmMD?.postValue(null)
                closeProgressLoading()
                if (it){
                    updateUIStatus(null,null,null,null,mSiren)
                } else {
                    updateUIStatus(null,null,null,null,!mSiren)
                }
            }
        }

        // The reported value 1 turns the notification switch on; any other non-null value turns it
        // off.
        mViewModel?.notificationStatusMD?.observe(viewLifecycleOwner){
            it?.also {
                mViewModel?.notificationStatusMD?.postValue(null)
                closeProgressLoading()
                updateUIStatus(null,null,it == 1,null,null)
            }
        }

        // On failure the inverse flag is saved, e.g. a request for 1 that fails stores homepage 0.
        // In both cases the device is written back to Session.
        mViewModel?.updateShowDeviceHomeMD?.observe(viewLifecycleOwner){
            closeProgressLoading()
            if (it.success) {
                mDeviceModel?.apply {
                    homepage = mHomepage
                    Session.updateDevice(this)
                }
            } else {
                mDeviceModel?.apply {
                    homepage = if (mHomepage == 1) 0 else 1
                    Session.updateDevice(this)
                }
            }
        }
    }

    /**
     * P2P设备初始化链接结果
     * */
    private fun deviceOfflineObserve() {
        // Observed with the fragment itself as owner, not viewLifecycleOwner. A value of 0 or more
        // means online; a negative value means offline.
        mViewModel?.commander?.baseP2pModel?.deviceOnLineLiveData?.observe(this) {
            if(it==null)return@observe
            closeProgressLoading()
            var msg = ""
            if (it >= 0) {
                ViseLog.d("----设备连接成功！----")
                updateDeviceOnlineStatus(true)
                if (mBaseDeviceSettingViewModel.groupFeaturesModelMD.value != null) {
                    onSettingConfigLoadSuccess(mBaseDeviceSettingViewModel.groupFeaturesModelMD.value!!)
                    hideOfflineUI()
                }
            } else {
                updateDeviceOnlineStatus(false)
                mViewModel?.disconnect {
                }
                // Code -90 picks the device-offline text and other negative codes pick the generic
                // offline tip; the code is appended on a new line, e.g. "\n(-90)".
                msg = if (it == "-90".toInt()) {
                    requireActivity().getString(R.string.key_common_info_device_offline) + "\n($it)"
                } else {
                    requireActivity().getString(R.string.key_ipcSettings_device_offline_tips) + "\n($it)"
                }
                ViseLog.d("----${msg} ----")
                // In both branches the list is rebuilt only if the feature config has already
                // loaded, then the offline or online UI is applied.
                if (mBaseDeviceSettingViewModel.groupFeaturesModelMD.value != null) {
                    onSettingConfigLoadSuccess(mBaseDeviceSettingViewModel.groupFeaturesModelMD.value!!)
                    showOfflineUI(msg)
                }
            }
            // Resets the value to null so the same status is not handled twice; the null check at
            // the top skips it.
            mViewModel?.commander?.baseP2pModel?.deviceOnLineLiveData?.postValue(null)
        }
    }

    /**
     * A null argument leaves its item untouched, so observers pass only the value they changed.
     * Status 0 shows closed and 1 shows open; any other status keeps the old text.
     */
    private fun updateUIStatus(status:Int?, battery:String?,notification:Boolean?, eventDetect:Boolean?, siren:Boolean?) {
        mSettingAdapter.getData()?.forEach {
            it.feature?.also { feature ->
                //更新状态为open和close
                if(status != null){
                    if (feature == DeviceFeatureDeviceInfo.DOOR_SENSOR_STATUS.identifier) {
                        if (status == 0) {
                            it.content = getString(R.string.key_accessorySetting_device_status_close)
                        } else if (status == 1) {
                            it.content = getString(R.string.key_accessorySetting_device_status_open)
                        }
                    }
                }
                if (feature == DeviceFeatureBattery.BATTERY_REMAIN.identifier && battery != null) {
                    // An empty battery value shows as "100%"; otherwise the value gets a
                    // percent sign, so "80" becomes "80%".
                    if (TextUtils.isEmpty(battery)) {
                        it.content = "100%"
                    } else {
                        it.content = "$battery%"
                    }
                }
                if(feature == DeviceFeatureOtherConfig.NOTIFICATION_SWITCH.identifier && notification != null){
                    it.switchStatus = notification
                }
                if(feature == DeviceFeatureOtherConfig.EVENT_DETECTION_SWITCH.identifier && eventDetect != null){
                    it.switchStatus = eventDetect
                }
                if(feature == DeviceFeatureOtherConfig.SIREN_SWITCH.identifier && siren != null){
                    it.switchStatus = siren
                }
            }
        }
        mSettingAdapter.notifyDataSetChanged()
    }

    /**
     * Navigation handlers get Unit, while switch and share handlers get the item's callbackValue.
     */
    override fun onSettingItemClick(itemModel: DeviceSettingItemUIModel, callbackValue: Any) {
        itemModel.feature?.also { feature ->
            if(feature == DeviceFeatureDeviceInfo.DEVICE_NAME.identifier){
                deviceName().invoke(Unit)
            }else if(feature == DeviceFeatureDeviceInfo.PIR_INSTALLTION_REQUIREMENTS.identifier){
                pirInstallationRequirements().invoke(Unit)
            } else if (feature == DeviceFeatureOtherConfig.PRESET_POSITION_CONFIG.identifier){
                presetPositionConfig().invoke(Unit)
            } else if (feature == DeviceFeatureOtherConfig.NOTIFICATION_SWITCH.identifier) {
                notificationSwitch().invoke(callbackValue)
            } else if (feature == DeviceFeatureOtherConfig.EVENT_DETECTION_SWITCH.identifier) {
                eventDetectionSwitch().invoke(callbackValue)
            } else if (feature == DeviceFeatureOtherConfig.SIREN_SWITCH.identifier) {
                sirenSwitch().invoke(callbackValue)
            } else if (feature == DeviceFeatureDeviceInfo.HOMEPAGE.identifier) {
                homepage().invoke(callbackValue)
            } else if (feature == DeviceFeatureShare.FAMILI_AUTH.identifier) {
                familyAuth().invoke(callbackValue)
            }
        }
    }

    /**
     * 设备名字
     */
    private fun deviceName(): (Any) -> Unit {
        return {
            findNavController().navigate(
                AccessorySettingFragmentDirections.actionAccessorySettingFragmentToAccessoryDeviceNameFragment(
                    mDeviceModel?.pid
                )
            )
        }
    }

    /**
     * PIR传感器安装要求
     */
    private fun pirInstallationRequirements(): (Any) -> Unit {
        return {
            // Falls back to a fixed model code when the accessory has none, and opens the
            // "mount_guide" help page.
            HelpWebUtil.startHelpWebPage(requireContext(), mDeviceModel?.modelCode ?: "010408", "mount_guide")
        }
    }

    /**
     * 预置位设置
     */
    private fun presetPositionConfig(): (Any) -> Unit {
        return {
            findNavController().navigate(R.id.presetPositionFragment)
        }
    }

    /**
     * 开启通知推送
     */
    private fun notificationSwitch(): (Any) -> Unit {
        return {
            showProgressLoading()
           // Only a Boolean triggers a request, with true sent as 1 and false as 0. A missing pid
           // is sent as an empty string.
           when(it) {
               is Boolean -> {
                   val enable = if(it) 1 else 0
                   mViewModel?.updateNotificationStatus(mDeviceModel?.pid ?: "", enable)
               }
           }
        }
    }

    /**
     * 事件检测开关
     */
    private fun eventDetectionSwitch(): (Any) -> Unit {
        return {
            showProgressLoading()
            when(it) {
                is Boolean -> {
                    // Stored before the request so the eventDetectionMD observer can apply or
                    // revert it.
                    mEventDetection = it
                    mViewModel?.setAccessoryInfo(mDeviceModel?.deviceId.toString(), it)
                }
            }
        }
    }

    /**
     * 警笛开关
     */
    private fun sirenSwitch(): (Any) -> Unit {
        return {
            showProgressLoading()
            when(it) {
                is Boolean -> {
                    // Stored before the request so the accessoryAlarmMD observer can apply or
                    // revert it.
                    mSiren = it
                    mViewModel?.setAccessorySirens(mDeviceModel?.deviceId.toString(), it)
                }
            }
        }
    }

    /**
     * 家庭主页
     */
    private fun homepage(): (Any) -> Unit {
        return {
            showProgressLoading()
            when(it) {
                is Boolean -> {
                    // A missing pid becomes the string "null" through toString().
                    mHomepage = if (it) 1 else 0
                    mViewModel?.requestShowDeviceHome(mDeviceModel?.pid.toString(), mHomepage)
                }
            }
        }
    }

    override fun onBackPressed():Boolean {
        // The gateway connection is dropped only when this screen is hosted by
        // AccessorySettingActivity; the base class then decides how back is handled.
        if(requireActivity() is AccessorySettingActivity){
            mViewModel?.disconnect {  }
        }
        return super.onBackPressed()
    }

}
