/*
 * Runs the settings screen for a gateway hub: it dispatches taps on setting rows, watches LiveData
 * from two view models and moves between the Wi-Fi status page, the device-name page and the OTA
 * activity. GatewayViewModel is scoped to the activity and holds the hub detail, firmware-update
 * and device models that other screens can read, while GatewaySettingViewModel is scoped to this
 * fragment and does the unpair and homepage-display requests. The base class's initData runs only
 * after initDataRespMD reports true, so the setting list is built once the shared models exist. A
 * repeating timer polls isHubDetailLoading so that a Wi-Fi tap can wait for the hub detail before
 * it navigates.
 */
package com.briririo.smarthome.compaegis.gateway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseDeviceSettingFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureDeviceInfo
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureOtherConfig
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.interfaces.DeviceSettingItemClickListener
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus

class GatewaySettingFragment : BaseDeviceSettingFragment(), DeviceSettingItemClickListener {

    /**
     * Fragment-scoped view model; it is also set as mBaseViewModel, so the base class works on the
     * same instance.
     */
    private lateinit var mViewModel: GatewaySettingViewModel
    /**
     * Activity-scoped, so its hub detail and firmware data are shared with other fragments in the
     * same activity.
     */
    lateinit var mGatewayViewModel: GatewayViewModel

    /**
     * Holds the forced-update dialog that is showing, so a new one can replace it and
     * onDestroyView can dismiss it.
     */
    private var mUpdateDialog: MaterialDialog? = null

    /**
     * Counts timer ticks while waiting for the hub detail; tickLoading resets it to zero.
     */
    private var loadingTimeout = 0

    /**
     * Polling timer started by tickLoading; it is cancelled before each new poll, on every path
     * that stops waiting, and when the view is destroyed.
     */
    private var mClickWaiting: RxTimerUtil? = null

    companion object {
        /**
         * Tags passed to tickLoading to choose where to go once the hub detail has loaded.
         */
        private const val NAV_TO_UPDATE = 1

        private const val NAV_TO_NETWORK_CONFIG = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mGatewayViewModel = ViewModelProvider(
            requireActivity(), InjectorUtil.gatewayFactory
        ).get(GatewayViewModel::class.java)

        mViewModel = ViewModelProvider(
            this, InjectorUtil.gatewaySettingFactory
        ).get(GatewaySettingViewModel::class.java)

        mBaseViewModel = mViewModel
    }

    /**
     * Skips any connect step and runs the success callback at once, whatever enableDisConnect is.
     */
    override fun preConnectDevice(enableDisConnect: Boolean, onDeviceConnectSuccess: () -> Unit) {
        onDeviceConnectSuccess.invoke()
    }

    override fun onSettingConfigLoadSuccess(groupFeaturesModel: GroupFeaturesModel) {
        super.onSettingConfigLoadSuccess(groupFeaturesModel)
        // Closes the spinner and attaches this fragment as the row-click listener after the base
        // class has loaded the setting config.
        closeProgressLoading()
        mSettingAdapter.setDeviceSettingItemClickListener(this)
    }

    override fun initData() {
        // Only registers observers here; the base initData is called later from the initDataRespMD
        // observer.
        registerObserve()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when Bluetooth permission is granted and a BLE link is up; the Aegis
        // detail is requested only if it has not been loaded yet.
        if (BleHelper.checkBlePermission(requireContext())) {
            val isConnect: Boolean = BleConnectHelper.getInstance().isConnected()
            if (isConnect) {
                mGatewayViewModel.doHubDetailReq()
                if (mGatewayViewModel.mAegisDetailResp == null) {
                    mGatewayViewModel.doAegisDetailReq()
                }
            }
        }
    }

    /**
     * Each helper returns a lambda that is called at once; only the homepage row passes the row's
     * callback value through.
     */
    override fun onSettingItemClick(itemModel: DeviceSettingItemUIModel, callbackValue: Any) {
        when (itemModel.feature) {
            DeviceFeatureOtherConfig.WIFI_MANAGE.identifier -> {
                wifiConfig()(Unit)
            }

            DeviceFeatureDeviceInfo.DEVICE_NAME.identifier -> {
                deviceName()(Unit)
            }

            DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier -> {
                firmwareUpgrade()(Unit)
            }

            DeviceFeatureDeviceInfo.HOMEPAGE.identifier -> {
                homepage()(callbackValue)
            }
        }
    }

    /**
     * Checks run in order: Bluetooth off asks to enable it, no BLE link shows the not-connected
     * dialog, and only then is the hub detail used or fetched.
     */
    private fun wifiConfig(): (p1: Any) -> Unit = {
        mClickWaiting?.cancel()
        val bleState = BleHelper.isBleEnable()
        if (!bleState) { //蓝牙没打开
            mGatewayViewModel.bleEnableRequestMD.postValue(true)
        } else if (!BleConnectHelper.getInstance().isConnected()) {
            mGatewayViewModel.isBleNotConnectDialogMD.postValue(true)
        } else {
            if (mGatewayViewModel.hubDetailResp != null) {
                findNavController().navigate(R.id.action_gatewaySettingFragment_to_gatewayWiFiStatusFragment)
            } else {
                // Sets the loading flag before the request so the polling in tickLoading waits
                // until the hub detail observer clears it.
                mGatewayViewModel.isHubDetailLoading = true
                mGatewayViewModel.doHubDetailReq()

                showProgressLoading()
                tickLoading(NAV_TO_NETWORK_CONFIG)
            }
        }
    }

    private fun deviceName(): (p1: Any) -> Unit = {
        val mGatewayDeviceModel = mViewModel.mGatewayDeviceModel
        val bundle = GatewaySettingFragmentArgs(mGatewayDeviceModel).toBundle()
        findNavController().navigate(R.id.action_gatewaySettingFragment_to_deviceNameFragmentGateway, bundle)
    }

    /**
     * Opens the OTA activity with the current pid, update response and hub detail; any of these
     * may be null when passed.
     */
    private fun firmwareUpgrade(): (p1: Any) -> Unit = {
        mClickWaiting?.cancel()
        ARouter.getInstance().build("/gateway_ota/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mGatewayViewModel.mDeviceModel?.pid)
            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mGatewayViewModel.hubFirmwareUpdateResp)
            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_GATEWAY_HUP_STATUS", mGatewayViewModel.hubDetailResp)
            .navigation()
    }

    /**
     * A true value sends "1" and false sends "0"; the spinner is closed by the
     * updateDeviceShowStatusMD observer.
     */
    private fun homepage(): (p1: Any) -> Unit = {
        showProgressLoading()
        if (it is Boolean) {
            if (it) {
                mViewModel.updateDeviceShowStatus("1")
            } else {
                mViewModel.updateDeviceShowStatus("0")
            }
        }
    }

    /**
     * Stops with an error toast when the session does not own the device with this pid, and makes
     * no request.
     */
    override fun unbindDevice() {
        // 检查当前用户是否有该设备的权限
        val mGatewayDeviceModel = mGatewayViewModel.mGatewayDeviceModel
        if (!Session.isPersonDeviceByPId(mGatewayDeviceModel?.pid)) {
            showTopToastError(getString(R.string.key_fingerprint_setting_device_nopremission))
            return
        }
        // Marks this as a plain unpair so the isUnPairSuccessMD observer takes the finish-activity
        // branch.
        mViewModel.unPairStep = GatewaySettingViewModel.STEP_UN_PAIR
        showProgressLoading()
        mViewModel.doUnPairRequest()
    }

    override fun initDeviceModel(): DeviceModel? {
        // Rewrites deviceVersion in place through NormalUtil.getNewVersion before the base class
        // gets the model.
        mViewModel.mGatewayDeviceModel?.deviceVersion = NormalUtil.getNewVersion(mViewModel.mGatewayDeviceModel?.deviceVersion)
        return mViewModel.mGatewayDeviceModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the poll and drops the dialog so that no callback or window outlives the view.
        mClickWaiting?.cancel()
        mUpdateDialog?.dismiss()
        mViewModel.onClear()
        ViseLog.e("onDestroyView")
    }

    override fun enableCacheView(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        ViseLog.e("onDestroy")
    }

    private fun registerObserve() {
        super.observe()
        // Each observer returns early while the fragment is hidden. Handled events post a reset
        // value (false or null) so the same value does not fire again.
        mGatewayViewModel.initDataRespMD.observe(this) {
            if (isHidden) {
                return@observe
            }
            if (it) {
                ViseLog.i("初始化数据Model成功")
                mGatewayViewModel.initDataRespMD.postValue(false)
                // Copies the shared models into the fragment view model before the base initData
                // builds the list from them.
                mViewModel.run {
                    deviceModel = mGatewayViewModel.mDeviceModel
                    mGatewayDeviceModel = mGatewayViewModel.mGatewayDeviceModel
                    registerParserListener()
                    initOfflineKey()
                }
                showUpdateTips(mGatewayViewModel.hubFirmwareUpdateResp)
                super.initData()
            }
        }

        // Removing earlier observers first keeps a single observer on this LiveData when
        // registerObserve runs again.
        mViewModel.updateDeviceShowStatusMD.removeObservers(this)
        mViewModel.updateDeviceShowStatusMD.observe(this) {
            if (isHidden) {
                return@observe
            }
            it ?: return@observe
            mViewModel.updateDeviceShowStatusMD.postValue(null)
            closeProgressLoading()
        }

        mViewModel.isUnPairSuccessMD.observe(this) {
            if (isHidden) {
                return@observe
            }
            ViseLog.e("isUnPairSuccess")
            closeProgressLoading()
            if (it) {
                // unPairStep, set before the request, chooses between leaving the screen and
                // starting the re-pair flow.
                when (mViewModel.unPairStep) {
                    GatewaySettingViewModel.STEP_UN_PAIR -> {
                        val evDeviceStatus = EvDeviceStatus()
                        // Broadcasts status 1 with the gateway model, then clears the hub fields,
                        // returns bindstatus 0 to the caller and finishes.
                        evDeviceStatus.status = 1
                        evDeviceStatus.deviceModel = mGatewayViewModel.mGatewayDeviceModel
                        EventBus.getDefault().post(evDeviceStatus)
                        updateDeviceModel()
                        val data: Intent = requireActivity().intent
                        data.putExtra("bindstatus", 0)
                        requireActivity().setResult(Activity.RESULT_OK, data)
                        requireActivity().finish()
                    }
                    GatewaySettingViewModel.STEP_REPAIR -> {
                        updateDeviceModel()
                        // Opens the gateway pairing activity with request code 1001; the pid falls
                        // back to an empty string.
                        ARouter.getInstance().build("/aegis_gateway/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mGatewayViewModel.mDeviceModel?.pid ?: "")
                            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_DETAIL_MODEL", mGatewayViewModel.mAegisDetailResp)
                            .navigation(requireActivity(), 1001)
                    }
                }
            } else {
                ViseLog.i("Gateway 解绑失败")
            }
        }

        mGatewayViewModel.updateGatewayFirmwareUpdateRespMD.observe(this) {
            if (isHidden) {
                return@observe
            }
            if (it) {
                showUpdateTips(mGatewayViewModel.hubFirmwareUpdateResp)
                showUpdateTips(mGatewayViewModel.hubFirmwareUpdateResp)
            }
        }

        mGatewayViewModel.hubDetailRespMD.removeObservers(this)
        mGatewayViewModel.hubDetailRespMD.observe(this) {
            if (isHidden) {
                return@observe
            }
            if (!it) {
                return@observe
            }
            // Resetting to false and clearing isHubDetailLoading lets a running tickLoading poll
            // see that loading has finished.
            mGatewayViewModel.hubDetailRespMD.postValue(false)
            ViseLog.e("hubDetailRespLiveData")
            closeProgressLoading()
            mGatewayViewModel.isHubDetailLoading = false
            // Copies the hub version into the fragment's device model and refreshes the version
            // row before checking for a forced update.
            mViewModel.deviceModel?.hubVersion = mGatewayViewModel.mGatewayDeviceModel?.hubVersion
            updateItemValue(
                DeviceFeatureDeviceInfo.DEVICE_VERSION.identifier,
                mGatewayViewModel.mGatewayDeviceModel?.deviceVersion,
                mGatewayViewModel.mGatewayDeviceModel?.homepage
            )

            showUpdateTips(mGatewayViewModel.hubFirmwareUpdateResp)
        }

        // Shows the failure text that was posted as an OK dialog; this observer has no isHidden
        // check.
        mViewModel.updateUnPairHubFromServerFailedMD.observe(this) {
            ViseLog.e("isUnPairHubFromServerSuccess")
            DialogUtils.showOkDialog(
                requireContext(),
                it,
                getString(R.string.key_common_ok)
            )
        }
    }

    /**
     * Clears the hub MAC and version in memory and marks the Aegis detail unbound, then does the
     * same to the first stored device with the same pid. The stored list is written back to
     * Session even when no pid matches.
     */
    private fun updateDeviceModel() {
        mGatewayViewModel.mDeviceModel?.hubMac = ""
        mGatewayViewModel.mDeviceModel?.hubVersion = ""
        mGatewayViewModel.mAegisDetailResp?.hubBindStatus = 0
        val deviceList = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
        if (deviceList != null) {
            for (deviceModel in deviceList) {
                if (deviceModel.pid == mGatewayViewModel.mDeviceModel?.pid) {
                    deviceModel.hubMac = ""
                    deviceModel.hubVersion = ""
                    break
                }
            }
        }
        deviceList?.run {
            ViseLog.i("重新更新值")
            Session.updateDeviceList(deviceList.toMutableList())
        }
    }

    /**
     * Needs both the update response and the hub detail. Only a newer version flagged forceFlag
     * "1" opens a dialog; other updates show nothing here.
     */
    private fun showUpdateTips(resp: FirmwareUpdateResp?) {
        if (resp == null) {
            ViseLog.e("获取不到最新OTA信息")
            return
        }
        if (mGatewayViewModel.hubDetailResp == null) {
            ViseLog.e("Hub详情未取得")
            return
        }
        val newVersion = NormalUtil.getNewVersion(resp.data?.productmodel?.version ?: "")
        var oldVersion = NormalUtil.getNewVersion(mGatewayViewModel.mDeviceModel?.hubVersion)
        if (TextUtils.isEmpty(oldVersion)) {
            mGatewayViewModel.mDeviceModel?.hubVersion = "${mGatewayViewModel.hubDetailResp?.ver01}.${mGatewayViewModel.hubDetailResp?.ver02}.${mGatewayViewModel.hubDetailResp?.ver03}.${mGatewayViewModel.hubDetailResp?.ver04}"
            oldVersion = mGatewayViewModel.mDeviceModel?.hubVersion ?: ""
        }
        ViseLog.i("newVersion = $newVersion, oldVersion = $oldVersion, mDeviceModel version = ${mGatewayViewModel.mDeviceModel?.hubVersion}")
        if (NormalUtil.compareVersion(newVersion, oldVersion)) {//判断是否需要升级
            if (resp.data?.productmodel?.forceFlag == "1") {
                showForceUpdateTipsDialog()
            }
        }
    }

    private fun showForceUpdateTipsDialog() {
        // Shows the dialog only while the settings page is the current nav destination, so it
        // never appears over a child screen.
        val currentDestinationId = findNavController().currentDestination?.id
        if (currentDestinationId != R.id.gatewaySettingFragment) {
            ViseLog.i("不在Hub设置页，不进行升级弹框操作")
            return
        }
        // hubStatus 4 picks the OTA text and opens the OTA activity; any other status picks the
        // no-network text and opens the Wi-Fi status page.
        val isConnectWifi = mGatewayViewModel.hubDetailResp?.hubStatus == 4
        val tips =
            if (isConnectWifi) {
                getString(R.string.key_aegis_hub_force_update_tips)
            } else {
                getString(R.string.key_aegis_hub_force_update_no_network_tips)
            }
        // Dismisses any earlier dialog so that repeated checks do not stack dialogs.
        mUpdateDialog?.dismiss()
        mUpdateDialog = DialogUtils.showOkCancelDialog(requireContext(),
            tips,
            getString(R.string.key_common_cancel),
            getString(R.string.key_ipcSettings_ota_update_now),
            object : OnDialogOkCancelListener {
                override fun rightButton() {
                    if (isConnectWifi) {
                        ARouter.getInstance().build("/gateway_ota/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mGatewayViewModel.mDeviceModel?.pid)
                            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mGatewayViewModel.hubFirmwareUpdateResp)
                            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_GATEWAY_HUP_STATUS", mGatewayViewModel.hubDetailResp)
                            .navigation()
                    } else {
                        findNavController().navigate(R.id.action_gatewaySettingFragment_to_gatewayWiFiStatusFragment)
                    }
                }

                // Cancel on a forced update closes the whole activity instead of staying on the
                // settings page.
                override fun leftButton() {
                    requireActivity().finish()
                }
            },
            false
        )
    }

    /**
     * Checks isHubDetailLoading on each tick of the 1000 interval; once it is false, an offline
     * hub shows a dialog and otherwise tag picks the target.
     */
    private fun tickLoading(tag: Int) {
        mClickWaiting?.cancel()
        loadingTimeout = 0
        mClickWaiting = RxTimerUtil()
        mClickWaiting?.interval(1000) {
            if (!mGatewayViewModel.isHubDetailLoading) {
                closeProgressLoading()
                mClickWaiting?.cancel()
                if (mGatewayViewModel.mAegisDetailResp?.hubConnectStatus == GatewayViewModel.GATEWAY_NOT_CONNECT) { //网关不在线
                    DialogUtils.showOkDialog(
                        requireContext(),
                        getString(R.string.key_aegis_hub_management_gateway_not_connect),
                        getString(R.string.key_common_ok),
                    )
                } else {
                    when (tag) {
                        NAV_TO_UPDATE -> {
                            ARouter.getInstance().build("/gateway_ota/activity")
                                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mGatewayViewModel.mDeviceModel?.pid)
                                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mGatewayViewModel.hubFirmwareUpdateResp)
                                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_GATEWAY_HUP_STATUS", mGatewayViewModel.hubDetailResp)
                                .navigation()
                        }
                        NAV_TO_NETWORK_CONFIG -> {
                            findNavController().navigate(R.id.action_gatewaySettingFragment_to_gatewayWiFiStatusFragment)
                        }
                    }
                }
            } else {
                // loadingTimeout is reset to 0 and increases after each tick, so ticks one to six
                // see 0 to 5 and keep waiting. The seventh sees 6 and gives up with the
                // not-connected dialog.
                if (loadingTimeout > 5) {
                    closeProgressLoading()
                    mClickWaiting?.cancel()
                    mGatewayViewModel.isHubDetailLoading = false
                    DialogUtils.showOkDialog(
                        requireContext(),
                        getString(R.string.key_aegis_hub_management_gateway_not_connect),
                        getString(R.string.key_common_ok),
                    )
                }
            }
            loadingTimeout++
        }
    }
}
