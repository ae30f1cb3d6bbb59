/*
 * Drives the settings screen of a door lock: it fills the feature list built by the base settings
 * fragment, keeps the battery row current, and turns each row tap into navigation to a nav-graph
 * fragment, an ARouter route or an explicit activity. The device model is shared between the
 * fragment-scoped AegisSettingViewModel and the activity-scoped AegisHomeViewModel, and most
 * actions read it from the latter. Rows that change lock behaviour must first pass a Bluetooth
 * permission check and an adapter-enabled check, while all other rows open their target at once.
 * Firmware version text and OTA query results flow from the home view model's live data into the
 * firmware-update check and the OTA screen.
 */
package com.briririo.smarthome.compaegis.settings

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseDeviceSettingFragment
import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureBattery
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureDeviceInfo
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockBasicConfig
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockEventManage
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockMatch
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockShare
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureSecurity
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureShare
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureThirdPartyService
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.gateway.GatewayNotFoundActivity
import com.briririo.smarthome.compaegis.guest.AegisGuestBridgeActivity
import com.briririo.smarthome.compaegis.home.AegisHomeViewModel
import com.briririo.smarthome.compaegis.map.AutoUnlockPermissionActivity
import com.briririo.smarthome.compaegis.map.AutoUnlockSettingGoogleMapActivity
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.interfaces.DeviceSettingItemClickListener
import com.briririo.smarthome.network.FingerPrintHttpHelper
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.PackageUtil
import com.briririo.smarthome.utils.ThirdServiceWebUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.vlog.ViseLog
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements DeviceSettingItemClickListener itself, so the same instance serves as the adapter's
 * click listener once the settings config has loaded.
 */
class AegisSettingFragment : BaseDeviceSettingFragment() , DeviceSettingItemClickListener {
    /**
     * Created lazily with this fragment as owner, so its state lasts only as long as this screen;
     * initData also hands it to the base class as mBaseViewModel.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.aegisSettingFactory).get(AegisSettingViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so other fragments of that activity see the same device model,
     * battery level and version. It is assigned in initData, and reading it earlier throws because
     * it is lateinit.
     */
    lateinit var mAegisHomeViewModel: AegisHomeViewModel
    //已绑定的键盘设备pid
    private var mKeypadDeviceModelPid: String? = null
    // 连接蓝牙后前往的页面, 默认是无，即留在当前页，一般情况下有值
    private var mNavToFragment: Int? = null

    companion object {
        /**
         * Sent to updateDeviceShowStatus when the homepage switch is turned off;
         * SHOW_HOMEPAGE_FLAG is sent when it is turned on.
         */
        const val NOT_HOMEPAGE_FLAG = "0"
        const val SHOW_HOMEPAGE_FLAG = "1"
    }

    /**
     * Both view models must be in place before super.initData() and observe(), because
     * initDeviceModel and observe read them and the lateinit field throws if it is read before
     * assignment.
     */
    override fun initData() {
        mBaseViewModel = mViewModel
        mAegisHomeViewModel = ViewModelProvider(requireActivity(), InjectorUtil.aegisHomeFactory)
            .get(AegisHomeViewModel::class.java)
        // Assigns the same object reference, so later edits to the device model through either
        // view model are seen by both.
        mViewModel.mDeviceModel = mAegisHomeViewModel.mDeviceModel
        super.initData()
        observe()
    }
    /**
     * Calls the callback at once, with no connection attempt, and ignores enableDisConnect.
     * Bluetooth readiness is instead checked per tap in onSettingItemClick.
     */
    override fun preConnectDevice(enableDisConnect: Boolean, onDeviceConnectSuccess: () -> Unit) {
        //门锁设置不需要提前连接蓝牙
        onDeviceConnectSuccess.invoke()
    }

    override fun onSettingConfigLoadSuccess(groupFeaturesModel: GroupFeaturesModel) {
        super.onSettingConfigLoadSuccess(groupFeaturesModel)
        // From here on, taps on any row of the adapter reach onSettingItemClick.
        mSettingAdapter.setDeviceSettingItemClickListener(this)
        //当前电量查询
        if (mAegisHomeViewModel.mBattery > 0){
            // A positive level is shown as a percentage, so mBattery 85 gives "85%". Zero or a
            // negative value shows "--". The device's homepage flag is passed along with each
            // value.
            updateItemValue(DeviceFeatureBattery.BATTERY_REMAIN.identifier, "${mAegisHomeViewModel.mBattery}%", mAegisHomeViewModel.mDeviceModel?.homepage)
        } else {
            updateItemValue(DeviceFeatureBattery.BATTERY_REMAIN.identifier, "--", mAegisHomeViewModel.mDeviceModel?.homepage)
        }

    }

    /**
     * 解绑设备, 主人账号才可以
     */
    override fun unbindDevice(){
        // Only an account that the session reports as owning this pid may go on. Others get an
        // error toast and stay on the page.
        if (!Session.isPersonDeviceByPId(mAegisHomeViewModel.mDeviceModel?.pid)) {
            showTopToastError(getString(R.string.key_fingerprint_setting_device_nopremission))
            return
        }
        //先进入输入账号密码的界面
        findNavController().navigate(R.id.action_aegisSettingFragment_to_aegisRemoveInputPasswordFragment)
    }

    override fun observe(){
        super.observe()
        // Clears isLoadingProgress whenever the homepage-visibility request reports back, whatever
        // the reported value is.
        mViewModel.updateDeviceShowStatusMD.observe(viewLifecycleOwner) {
            mViewModel.isLoadingProgress.value = false
        }

        mAegisHomeViewModel.updateAegisDetailRespMD.observe(this) {
            if (it){
                // Unlike onSettingConfigLoadSuccess, no positive check is made here, so a level of
                // 0 shows as "0%".
                updateItemValue(DeviceFeatureBattery.BATTERY_REMAIN.identifier, "${mAegisHomeViewModel.mBattery}%", mAegisHomeViewModel.mDeviceModel?.homepage)
                ViseLog.i("更新门锁版本号为门锁详情返回版本：${mAegisHomeViewModel.getAegisVersion()}")
                val fromApp = mAegisHomeViewModel.getAegisVersion().contains("255.255") || mAegisHomeViewModel.getAegisVersion().contains("ff.ff", true)
                mAegisHomeViewModel.updateCheckFirmwareShowDialogMD.postValue(fromApp)
            }
        }
        // Status updates refresh only the battery row, while detail updates also recompute the
        // firmware flag.
        mAegisHomeViewModel.updateAegisStatusInfoMD.observe(this) {
            if (it) {
                updateItemValue(DeviceFeatureBattery.BATTERY_REMAIN.identifier, "${mAegisHomeViewModel.mBattery}%", mAegisHomeViewModel.mDeviceModel?.homepage)
            }
        }

        // Null results are ignored, so any earlier stored firmwareUpdateResp stays. A non-null
        // result is stored before the comparison runs, and firmwareUpgrade later passes the same
        // stored value to the OTA screen.
        mBaseDeviceSettingViewModel.otaUpdateMD.observe(this) {
            if (it != null) {
                //保存OTA查询结果
                mAegisHomeViewModel.firmwareUpdateResp = it
                //对比固件版本
                mAegisHomeViewModel.checkAegisFirmwareUpdate()
            }
        }
    }

    override fun initDeviceModel(): DeviceModel? {
        // Fills the shared model only when the activity has not supplied one. It looks the model
        // up by mPid, or by an empty string when mPid is null, and mirrors the result into the
        // fragment's view model.
        if (mAegisHomeViewModel.mDeviceModel == null) {
            mAegisHomeViewModel.mDeviceModel = Session.getDeviceModelByPID(mAegisHomeViewModel.mPid ?: "")
            mViewModel.mDeviceModel = mAegisHomeViewModel.mDeviceModel
        }
        //防止空
        mViewModel.mDeviceModel?.deviceVersion = NormalUtil.getNewVersion(mViewModel.mDeviceModel?.deviceVersion)
        // deviceVersion is rewritten in place through NormalUtil.getNewVersion on each call. If no
        // model was found, the safe calls skip this and null is returned.
        return mViewModel.mDeviceModel
    }

    /**
     * 设置项点击
     */
    override fun onSettingItemClick(itemModel: DeviceSettingItemUIModel, callbackValue: Any) {
        // The single branch catches every feature except the six that change lock settings. Those
        // features are dispatched at once, without any Bluetooth check.
        when{
            DeviceFeatureLockBasicConfig.LOCK_CALIBRATION.identifier != itemModel.feature
                    && DeviceFeatureLockBasicConfig.AUTO_LOCK.identifier != itemModel.feature
                    && DeviceFeatureLockBasicConfig.LOCK_SOUND.identifier != itemModel.feature
                    && DeviceFeatureLockEventManage.LOCK_BREAKING_DETECT.identifier != itemModel.feature
                    && DeviceFeatureSecurity.NO_UNLOCK_OPEN.identifier != itemModel.feature
                    && DeviceFeatureLockEventManage.LOCK_KEY_PRESSING_CONFIG.identifier != itemModel.feature
                -> {
                    // A feature that matches no entry falls through with no action.
                    when(itemModel.feature){
                        DeviceFeatureThirdPartyService.GOOGLE.identifier -> google().invoke(Unit)
                        DeviceFeatureThirdPartyService.ALEXA.identifier -> alexa().invoke(Unit)
                        DeviceFeatureThirdPartyService.IFTTT.identifier -> ifttt().invoke(Unit)
                        //设备名称
                        DeviceFeatureDeviceInfo.DEVICE_NAME.identifier -> deviceName().invoke(Unit)
                        //固件升级
                        DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier -> firmwareUpgrade().invoke(Unit)
                        // 设置首页展示
                        DeviceFeatureDeviceInfo.HOMEPAGE.identifier -> homepage().invoke(callbackValue)
                        //安装指南
                        DeviceFeatureDeviceInfo.MOUNT_GUIDE.identifier -> mountGuide().invoke(Unit)
                        // 自动开锁
                        DeviceFeatureLockBasicConfig.AUTO_UNLOCK.identifier -> autoUnLock().invoke(Unit)
                        DeviceFeatureLockBasicConfig.LOCK_CALIBRATION.identifier -> calibrate().invoke(Unit)
                        DeviceFeatureLockBasicConfig.AUTO_LOCK.identifier -> autoLock().invoke(Unit)
                        DeviceFeatureLockBasicConfig.LOCK_SOUND.identifier -> lockSound().invoke(Unit)
                        DeviceFeatureLockEventManage.LOCK_BREAKING_DETECT.identifier -> breakEvent().invoke(Unit)
                        DeviceFeatureLockEventManage.LOCK_EVENT_NOTIFICATION.identifier -> notificationEvent().invoke(Unit)
                        DeviceFeatureLockEventManage.LOCK_KEY_PRESSING_CONFIG.identifier -> buttonEvent().invoke(Unit)
                        DeviceFeatureLockEventManage.LOCK_LOG.identifier -> unLockLogs().invoke(Unit)
                        DeviceFeatureLockShare.LOCK_NORMAL_AUTH.identifier -> shareList().invoke(Unit)
                        DeviceFeatureLockShare.LOCK_TEMP_AUTH.identifier -> shareTmp().invoke(Unit)
                        DeviceFeatureLockShare.LOCK_FAMILY_AUTH.identifier -> familyMember().invoke(Unit)
                        DeviceFeatureLockMatch.LOCK_MATCH_SENTRY.identifier -> pairSentry().invoke(Unit)
                        DeviceFeatureLockMatch.LOCK_MATCH_GATEWAY.identifier -> pairGateway().invoke(Unit)
                        DeviceFeatureLockMatch.LOCK_MATCH_KEYPAD.identifier -> pairKeypad().invoke(Unit)
                        // Like the homepage row, this passes the row's callbackValue rather than
                        // Unit.
                        DeviceFeatureShare.FAMILI_AUTH.identifier -> familyAuth().invoke(callbackValue)
                        DeviceFeatureSecurity.NO_UNLOCK_OPEN.identifier -> security().invoke(Unit)
                    }
                    // This return keeps these rows away from the Bluetooth checks below.
                    return
                }
        }
        // 开启蓝牙和定位权限
        if(!BleHelper.checkBlePermission(requireContext())){
            ViseLog.e("蓝牙权限开启请求")
            mAegisHomeViewModel.updateBleLocationPermissionRequestMD.postValue(true)
            return
        }
        if (!BleHelper.isBleEnable()){
            ViseLog.e("蓝牙Ble开启请求")
            mAegisHomeViewModel.bleEnableRequestMD.postValue(true)
            return
        }

        // Reached only for the six lock-setting rows, after both checks pass. The checks don't
        // connect to the lock; they only confirm Bluetooth can be used.
        when(itemModel.feature){
            DeviceFeatureLockBasicConfig.LOCK_CALIBRATION.identifier -> calibrate().invoke(Unit)
            DeviceFeatureLockBasicConfig.AUTO_LOCK.identifier -> autoLock().invoke(Unit)
            DeviceFeatureLockBasicConfig.LOCK_SOUND.identifier -> lockSound().invoke(Unit)
            DeviceFeatureLockEventManage.LOCK_BREAKING_DETECT.identifier -> breakEvent().invoke(Unit)
            DeviceFeatureLockEventManage.LOCK_KEY_PRESSING_CONFIG.identifier -> buttonEvent().invoke(Unit)
            DeviceFeatureSecurity.NO_UNLOCK_OPEN.identifier -> security().invoke(Unit)
        }
    }

    /**
     * google
     */
    private fun google() : (Unit)->Unit{
        return {
            // Falls back to model code "010601" when there is no model or no modelCode; alexa and
            // ifttt use the same fallback.
            ThirdServiceWebUtil.startThirdService(requireContext(), mViewModel.mDeviceModel?.modelCode?: "010601", "google",
                getString(R.string.key_ipcSettings_google_assistant_titile))
        }
    }

    /**
     * alexa
     */
    private fun alexa() : (Unit)->Unit{
        return {
            // Unlike google and ifttt, this also passes the base class's mDeviceModel.
            ThirdServiceWebUtil.startThirdService(requireContext(), mViewModel.mDeviceModel?.modelCode?: "010601", "alexa",
                getString(R.string.key_ipcSettings_amazon_alexa_titile), mDeviceModel)
        }
    }

    /**
     * IFTTT
     */
    private fun ifttt() : (Unit)->Unit{
        return {
            ThirdServiceWebUtil.startThirdService(requireContext(), mViewModel.mDeviceModel?.modelCode?: "010601", "ifttt",
                getString(R.string.key_ipcSettings_ifttt_titile))
        }
    }

    /**
     * 门锁名称设置
     */
    private fun deviceName() : (Unit)->Unit{
        return {
            // The home view model's device model travels as a Safe Args bundle to the name screen.
            val bundle = AegisSettingFragmentArgs(mAegisHomeViewModel.mDeviceModel).toBundle()
            findNavController().navigate(R.id.action_aegisSettingFragment_to_deviceNameFragment, bundle)
        }
    }

    /**
     * 固件升级 OTA
     */
    private fun firmwareUpgrade() : (Unit)->Unit{
        return {
            // firmwareUpdateResp is null until otaUpdateMD has delivered a result. The battery
            // level is sent as text, so 85 becomes "85".
            ARouter.getInstance().build("/aegis_ota/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid)
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mAegisHomeViewModel.firmwareUpdateResp)
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY", mAegisHomeViewModel.mBattery.toString())
                .withString("com.briririo.smarthome.common.IntentKey.DEVICE_VERSION", mAegisHomeViewModel.getAegisVersion())
                .navigation()
        }
    }

    private fun homepage(): (args: Any?) -> Unit{
        return {
            showProgressLoading()
            // Only a Boolean callbackValue sends a request: true sends SHOW_HOMEPAGE_FLAG and
            // false sends NOT_HOMEPAGE_FLAG. A missing pid is sent as an empty string.
            if (it is Boolean){
                if (it) {
                    mViewModel.updateDeviceShowStatus(mAegisHomeViewModel.mDeviceModel?.pid?:"",
                        SHOW_HOMEPAGE_FLAG)
                } else {
                    mViewModel.updateDeviceShowStatus(mAegisHomeViewModel.mDeviceModel?.pid?:"",
                        NOT_HOMEPAGE_FLAG)
                }
            }
        }
    }

    /**
     * 安装指南
     */
    private fun mountGuide(): (args: Any?) -> Unit{
        return {
            // A missing modelCode falls back to an empty string here, not to "010601".
            HelpWebUtil.startHelpWebPage(requireContext(), mAegisHomeViewModel.mDeviceModel?.modelCode?: "",
                "mount_guide")
        }
    }

    /**
     * 自动开锁
     */
    private fun autoUnLock() : (args: Any?) -> Unit{
        // The checks run in order, and each branch that acts returns. If auto-unlock is off for
        // this pid, the permission screen opens. If isBriririoOTAChannel is true, the
        // /aegis_amap_setting route opens. Otherwise the Google Play services state decides.
        return lambda@{
            ViseLog.e("onClick Times : ${System.currentTimeMillis()}")

            if (!MKAutoUnLockUtil.getIsAutoUnLockOpen(mDeviceModel?.pid)) {
                AutoUnlockPermissionActivity.startActivity(requireContext(), mAegisHomeViewModel.mDeviceModel)
                return@lambda
            }

            if (PackageUtil.isBriririoOTAChannel(requireContext())) {
                ARouter.getInstance()
                    .build("/aegis_amap_setting/activity")
                    .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                    .navigation()
                return@lambda
            }

            //Google地图需要GooglePlay服务，检测本地是否可用
            val googleApi = GoogleApiAvailability.getInstance()
            val code = googleApi.isGooglePlayServicesAvailable(requireContext())
            // If the error is not user-resolvable, nothing happens. A resolvable error shows the
            // Play services error dialog with request code 2404, and a null dialog is skipped.
            if (code != ConnectionResult.SUCCESS) {
                if (googleApi.isUserResolvableError(code)) {
                    //可以修复
                    val dialog = googleApi.getErrorDialog(this, code, 2404)
                    dialog?.show()
                }
            } else {
                //服务可用，跳转到地图界面
                val intent =
                    Intent(requireActivity(), AutoUnlockSettingGoogleMapActivity::class.java)
                // The map screen gets the base class's mDeviceModel under the EXTRA_DEVICE key.
                intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                startActivity(intent)
            }
        }
    }

    /**
     * 拨轮手势校准
     */
    private fun calibrate() : (args: Any?) -> Unit{
        return {
            // A missing MAC or pid is sent as an empty string rather than null.
            ARouter.getInstance()
                .build("/aegis_calibrate/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS", mAegisHomeViewModel.mDeviceModel?.btAddress?:"")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mAegisHomeViewModel.mDeviceModel?.pid?:"")
                .navigation()
        }
    }

    /**
     * 门锁自动上锁
     */
    private fun autoLock() : (args: Any?) -> Unit{
        return {
            findNavController().navigate(R.id.action_aegisSettingFragment_to_autoLockSettingFragment)
        }
    }

    /**
     * 门锁开关门声音
     */
    private fun lockSound() : (args: Any?) -> Unit{
        return {
            findNavController().navigate(R.id.action_aegisSettingFragment_to_aegisSoundFragment)
        }
    }

    /**
     * 破锁检测
     */
    private fun breakEvent(): (args: Any?) -> Unit{
        return {
            findNavController().navigate(R.id.action_aegisSettingFragment_to_breakSensorFragment)
        }
    }

    /**
     * 事件通知
     */
    private fun notificationEvent(): (args: Any?) -> Unit{
        return {
            // Passes the home view model's device model as a parcelable.
            ARouter.getInstance().build("/device_setting_event_notification/activity")
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mAegisHomeViewModel.mDeviceModel)
                .navigation()
        }
    }

    /**
     * 按键事件
     */
    private fun buttonEvent(): (args: Any?) -> Unit{
        return {
            val bundle = AegisSettingFragmentArgs(mAegisHomeViewModel.mDeviceModel).toBundle()
            val version = mAegisHomeViewModel.getAegisVersion()
            if (ModelCodeUtil.Setting.isOverVerVersion(version, "2.1.10.0")) {
                ViseLog.i("新版本固件的按钮事件：${version}")
                findNavController()
                    .navigate(R.id.action_aegisSettingFragment_to_buttonEventSettingFragmentNew, bundle)
            } else {
                ViseLog.i("旧版本固件的按钮事件：${version}")
                findNavController()
                    .navigate(R.id.action_aegisSettingFragment_to_buttonEventSettingFragment, bundle)

            }
        }
    }

    /**
     * 查看开关门日志
     */
    private fun unLockLogs(): (args: Any?) -> Unit{
        return {
            findNavController().navigate(R.id.action_aegisSettingFragment_to_aegisUnlockLogFragment)
        }
    }

    /**
     * 共享列表
     */
    private fun shareList() : (args: Any?) -> Unit {
        return {
            val bundle = AegisSettingFragmentArgs(mAegisHomeViewModel.mDeviceModel).toBundle()
            findNavController().navigate(R.id.action_aegisSettingFragment_to_deviceInvitationListFragment, bundle)
        }
    }

    /**
     * 专属分享码
     */
    private fun shareTmp() : (args: Any?) -> Unit{
        return {
            val intent = Intent(requireContext(), AegisGuestBridgeActivity::class.java)
            // The pid travels under the key named EXTRA_DOORBELL_PLAYBACK_EVENT_PID.
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID", mAegisHomeViewModel.mDeviceModel?.pid)
            startActivity(intent)
        }
    }

    /**
     * 家人
     */
    private fun familyMember() : (args: Any?) -> Unit{
        return {
            // Opens with the session's current family id and the invite flag set to true. It is
            // started for result from the activity with request code 1.
            ARouter.getInstance()
                .build("/family_member/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID", Session.getCurrentFamilyId())
                .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_FAMILY_INVITE", true)
                .navigation(requireActivity(), 1)
        }
    }

    /**
     * 配对门磁
     */
    private fun pairSentry() : (args: Any?) -> Unit{
        return {
            // Both callbacks of bindOrUnbindSentry close the loader opened here, before they
            // navigate or show an error.
            showProgressLoading()
            bindOrUnbindSentry()
        }
    }

    /**
     * 配对网关
     */
    private fun pairGateway() : (args: Any?) -> Unit{
        return {
            // Runs the lookup in a coroutine. The scan takes the first device whose gatewayPid is
            // this lock's pid and whose modelCode is "010701".
            launch {
                var pid = ""
                val allDevices = Session.getAllDevices()
                if (allDevices != null) {
                    for (device in allDevices) {
                        if (mAegisHomeViewModel.mDeviceModel?.pid == device.gatewayPid && device.modelCode == "010701") {
                            // A match whose pid is null leaves pid empty, so it is handled like no
                            // match.
                            pid = device.pid ?: ""
                            break
                        }
                    }
                }
                // With no match, GatewayNotFoundActivity opens with the lock's model. With a
                // match, the gateway route opens for result with request code 1002.
                if (TextUtils.isEmpty(pid)) {
                    //去添加Hub
                    val intent = Intent(requireActivity(), GatewayNotFoundActivity::class.java)
                    intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mAegisHomeViewModel.mDeviceModel)
                    startActivity(intent)
                } else {
                    ARouter.getInstance().build("/aegis_gateway_main/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", pid)
                        .navigation(requireActivity(), 1002)
                }
            }
        }
    }

    /**
     * 配对键盘
     */
    private fun pairKeypad() : (args: Any?) -> Unit{
        return lambda@{
            // checkAegisBindKeypad also stores the matched pid in mKeypadDeviceModelPid. It must
            // therefore run before that field is read on the next line.
            if (checkAegisBindKeypad()) {
                ARouter.getInstance().build("/keypad_device_settings/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mKeypadDeviceModelPid)
                    .navigation()
            } else {
                ViseLog.i("mViewModel.mDeviceModel?.deviceVersion = ${mViewModel.mDeviceModel?.deviceVersion}")
                ViseLog.i("mHubVersion = ${mViewModel.mDeviceModel?.hubVersion}")
                if (NormalUtil.compareVersion(
                        "V2.1.4.0",
                        mViewModel.mDeviceModel?.deviceVersion)){
                    //如果设备型号不对，直接提示升级设备固件
                    showTopToast(getString(R.string.key_add_keypad_bind_version_tips))
                    return@lambda
                }

                if (TextUtils.isEmpty(mViewModel.mDeviceModel?.hubMac)) {
                    showTopToast(getString(R.string.key_add_keypad_bind_gateway_invalid))
                    return@lambda
                }
                if (NormalUtil.compareVersion(
                        "V1.0.2.0",
                        mViewModel.mDeviceModel?.hubVersion)) {
                    //如果设备型号不对，直接提示升级网关固件
                    showTopToast(getString(R.string.key_add_keypad_bind_gateway_version_tips))
                    return@lambda
                }

                // Passing every check opens the add-device route with model code "010409", the
                // same code checkAegisBindKeypad looks for.
                ARouter.getInstance()
                    .build("/add_ble_devices/activity")
                    .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mViewModel.mDeviceModel)
                    //keypad
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE", "010409")
                    .navigation()
            }
        }
    }

    /**
     * 无钥匙开门
     */
    private fun security() : (args: Any?) -> Unit{
        return {
            findNavController().navigate(R.id.action_aegisSettingFragment_to_aegisSecuritySettingFragment)
        }
    }
    private fun bindOrUnbindSentry() {
        // The !! throws a NullPointerException if the shared model or its pid is null, so a device
        // must be loaded first. The request runs asynchronously through Retrofit's enqueue.
        FingerPrintHttpHelper.checkLockBindStatus(mAegisHomeViewModel.mDeviceModel?.pid!!).enqueue(object : Callback<BaseTResp<List<AegisBindStatusModel>>> {
            override fun onResponse(call: Call<BaseTResp<List<AegisBindStatusModel>>>, response: Response<BaseTResp<List<AegisBindStatusModel>>>) {
                // Both callbacks close the loader first, before any navigation or toast.
                closeProgressLoading()
                if (response.isSuccessful) {
                    val resp = response.body()
                    if (resp != null && resp.success) {
                        // Only the first entry is checked. A successful body that is unbound,
                        // empty of data, or not marked success goes to sentry selection.
                        val data = response.body()?.data
                        // Only the first entry's isBind decides. When it is true, that entry
                        // becomes the argument of the bind-or-unbind screen; for example, data of
                        // [bound, unbound] passes the bound entry.
                        if (response.body() != null && data != null && data.isNotEmpty() && data[0].isBind) {
                            //如果已经绑定了门磁
                            findNavController().navigate(AegisSettingFragmentDirections.actionAegisSettingFragmentToBindOrUnbindSentryFragment(
                                response.body()?.data?.get(0)
                            ))
                        } else {
                            findNavController().navigate(AegisSettingFragmentDirections.actionAegisSettingFragmentToSelectSentryFragment())
                        }
                    } else {
                        findNavController().navigate(AegisSettingFragmentDirections.actionAegisSettingFragmentToSelectSentryFragment())
                    }
                } else {
                    // A non-2xx HTTP status is shown as a network error, the same message as a
                    // transport failure in onFailure.
                    showTopToastError(getString(R.string.key_common_error_network))
                }
            }

            override fun onFailure(call: Call<BaseTResp<List<AegisBindStatusModel>>>, tTResponseModel: Throwable) {
                closeProgressLoading()
                showTopToastError(getString(R.string.key_common_error_network))
                tTResponseModel.printStackTrace()
                ViseLog.i(Unit)
            }
        })
    }

    /**
     * Returns true on the first accessory whose gatewayPid equals this lock's pid and whose
     * modelCode is "010409", and stores that accessory's pid. A null or empty list gives false. On
     * false, the stored pid keeps any earlier value.
     */
    private fun checkAegisBindKeypad(): Boolean {
        val keypadDeviceModels = Session.getAccessoryDeviceList()
        if (null == keypadDeviceModels || keypadDeviceModels.isEmpty()) {
            return false
        } else {
            for (keypadDeviceModel in keypadDeviceModels) {
                if (keypadDeviceModel.gatewayPid == mViewModel.mDeviceModel?.pid && keypadDeviceModel.modelCode == "010409") {
                    mKeypadDeviceModelPid = keypadDeviceModel.pid
                    return true
                }
            }
            return false
        }
    }

    /**
     * 连接蓝牙
     */
    private fun onBleCheckProcess(feature: Int?) {
        // Uses the same permission-then-adapter order as onSettingItemClick and posts the same
        // requests. feature is recorded only once both checks pass.
        if(!BleHelper.checkBlePermission(requireContext())){
            mAegisHomeViewModel.updateBleLocationPermissionRequestMD.postValue(true)
            return
        }
        if (!BleHelper.isBleEnable()){
            ViseLog.e("蓝牙未开启")
            mAegisHomeViewModel.bleEnableRequestMD.postValue(true)
            return
        }
        // When not connected, the loading flag is set through the home view model and a scan
        // starts for the lock's btAddress; that !! throws if the model or address is null. When
        // connected, the lock-detail command is written straight away.
        if (!BleConnectHelper.getInstance().isConnected()) {
            ViseLog.e("蓝牙未连接")
            //设置一个变量，待连接成功后，查询完并查询成功， 判断是否要前往Fragment
            mNavToFragment = feature
            //设置成功，提示loading框
            mAegisHomeViewModel.isLoadingProgress.postValue(true)
            mAegisHomeViewModel.startSearch(mAegisHomeViewModel.mDeviceModel?.btAddress!!)
        } else {
            showProgressLoading()
            mNavToFragment = feature
            //门锁详情
            val aegisDetailInfoCommand = BleCommandHelper.getAegisDetailInfoCommand()
            BleConnectHelper.getInstance().write(aegisDetailInfoCommand)
        }
    }

    override fun enableCacheView(): Boolean = true

}
