/*
 * Shows the firmware update prompt for the lock tied to the activity's shared AegisOtaViewModel,
 * and gates the move to the download screen. initData takes the cached firmware response and
 * compares its version with the device's. If it is missing or not newer, a fresh check runs and
 * the result arrives in the first observer, which either shows the update details or, in the
 * add-device flow, moves on to calibration. The update button runs a chain of gateway, Bluetooth,
 * location, connection and battery checks. When a step must wait for an async result,
 * forwardToUpdate makes the matching observer call navToUpdate, which lets the download screen
 * open only above the battery threshold.
 */
package com.briririo.smarthome.compaegis.ota

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.common.ModelCodeUtil
import com.briririo.logsystem.helper.LogAegisOtaHelper
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.utils.ChangeLogUtils
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LanguageType
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.utils.LocationOperateUtils
import com.vlog.ViseLog

import java.text.NumberFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import org.jetbrains.anko.sdk27.coroutines.onClick

class AegisOtaUpdateFragment : BaseFragment() {

    /**
     * Scoped to the activity, so its device model, firmware response, battery and LiveData are
     * shared with the other fragments of the same activity. It is assigned only in initData, and
     * observe reads it right away.
     */
    private lateinit var aegisOtaViewModel: AegisOtaViewModel

    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    /**
     * Firmware response whose details are displayed. It starts as the shared view model's cached
     * response and is replaced by every non-null check result in observe.
     */
    private var mNewFirmwareInfo: FirmwareUpdateResp? = null

    /**
     * Created lazily with the plain NewInstanceFactory and scoped to this fragment, unlike
     * aegisOtaViewModel.
     */
    private val mViewModel: AegisOtaUpdateViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            AegisOtaUpdateViewModel::class.java
        )
    }
    override fun layoutId(): Int {
       return R.layout.fragment_aegis_ota_update
    }

    /**
     * 标志位：用户点击确认升级后，若需先进行蓝牙连接或者门锁电量查询，结果返回后自动跳转升级，而不是停留在OTA提示界面。
     */
    internal var forwardToUpdate: Boolean = false

    /**
     * The order matters: the shared view model must exist before observe registers on its
     * LiveData. handleClick runs before any showUpdateView call, so the release-log listener set
     * in showUpdateView replaces the one set in handleClick.
     */
    override fun initData() {
        initView()
        aegisOtaViewModel = ViewModelProvider(requireActivity(), InjectorUtil.aegisOtaFactory).get(
            AegisOtaViewModel::class.java
        )
        mBaseViewModel = mViewModel
        mNewFirmwareInfo = aegisOtaViewModel.firmwareUpdateResp
        handleClick()
        observe()

        /**
         * 隐藏固件信息，然后发起固件信息查询，有新固件则界面显示
         */
        var oldVersion = if (aegisOtaViewModel.oldVersion == null) {
            aegisOtaViewModel.mDeviceModel?.deviceVersion
        } else {
            aegisOtaViewModel.oldVersion
        }
        val newVer = mNewFirmwareInfo?.data?.productmodel?.version
        // A true result leads to the update view; a false result or a missing response triggers a
        // new server check.
        var isBigVersion = NormalUtil.compareVersion(newVer, oldVersion)
        oldVersion?.let {
            if (it.contains("255.255") || it.contains("ff.ff", true)) {
                //版本号为255.255或ff.ff时不比较本地版本号，直接视为有新版本
                isBigVersion = true
            }
        }
        // The loading indicator shown here is closed by the checkAegisUpdateMD observer when the
        // result arrives.
        if (mNewFirmwareInfo == null || !isBigVersion) {
            ViseLog.e("OTA更新信息为空，重新请求")
            showProgressLoading()
            val modelcode = aegisOtaViewModel.mDeviceModel?.modelCode ?: ""
            val devid = aegisOtaViewModel.mDeviceModel?.deviceId ?: ""
            // The request always sends the device-reported version, not the override used in the
            // comparison above; null fields become empty strings.
            val oldVersion = aegisOtaViewModel.mDeviceModel?.deviceVersion ?: ""
            aegisOtaViewModel.checkAegisUpdate(modelcode, devid, oldVersion)
            // Until the result arrives, the tips are hidden and the no-update layout is shown.
            getView()?.findViewById<NestedScrollView>(R.id.slAegisOtaUpdateTips)?.visibility =
                View.GONE
            getView()?.findViewById<RelativeLayout>(R.id.rlAegisNotOtaUpdate)?.visibility =
                View.VISIBLE
        } else {
            showUpdateView()
        }
    }

    /**
     * Runs only if the view exists. The back icon finishes the whole host activity instead of
     * popping the navigation stack.
     */
    private fun initView() {
        view?.run {
            tbCommonToolbar = findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
            tvRightIcon = findViewById(R.id.ivToolbarRightIcon)

            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            tbCommonToolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
            tvToolbarTitle.text = getString(R.string.key_aegis_setting_upgrade)
            tvRightIcon.setOnClickListener {
            }
        }
    }

    /**
     * All three observers use the fragment itself as lifecycle owner.
     */
    private fun observe(){
        aegisOtaViewModel.checkAegisUpdateMD.observe(this, {
            /**
             * 续上，如果有新的固件，则显示固件提示信息
             */
            closeProgressLoading()
            // Null also arrives when this observer clears the LiveData further down, so those
            // emissions only log.
            if (it == null) {
                ViseLog.i("信息查询为空")
            } else {
                // The normalized version is written back into the response, so the comparison
                // below and the displayed version both use it.
                val newVersion = NormalUtil.getNewVersion(it.data?.productmodel?.version)
                it.data?.productmodel?.let { pro ->
                    pro.version = newVersion
                }
                mNewFirmwareInfo = it
                // Same override-first rule as in initData.
                var deviceOldVersion = if (aegisOtaViewModel.oldVersion == null) {
                    aegisOtaViewModel.mDeviceModel?.deviceVersion
                } else {
                    aegisOtaViewModel.oldVersion
                }
                val isNewVerBigger =
                    NormalUtil.compareVersion(mNewFirmwareInfo?.data?.productmodel?.version, deviceOldVersion)
                // Unlike initData, this check does not ignore case: only "ff.ff" and "FF.FF"
                // match, so a mixed-case value such as "Ff.ff" does not.
                var isOriVer = false
                deviceOldVersion?.let { old ->
                    isOriVer = (old.contains("255.255") || old.contains("ff.ff") || old.contains("FF.FF"))
                }
                // Clearing the value keeps a later subscription from replaying this result.
                // postValue delivers asynchronously, and the null is ignored above.
                aegisOtaViewModel.checkAegisUpdateMD.postValue(null)
                // With no newer firmware and no placeholder version, the no-update layout set in
                // initData stays visible. Only the add-device case goes any further.
                if (!isNewVerBigger && !isOriVer) {//有无升级版本，有则显示升级界面
                    // The extra must be present and also true before the calibration jump is
                    // scheduled.
                    if (requireActivity()
                            .intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")
                    ) {
                        //通过intent查询是否是从添加流程跳转过来的？（升级后需要校准）
                        val isAddDevice = requireActivity()
                            .intent
                            .getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", false)
                        ViseLog.i("是否从添加流程跳转过来的？（升级后需要校准）：$isAddDevice")
                        if (isAddDevice) {
                            // The 2000 ms delayed jump runs on handler, and onDestroyView removes
                            // it if the view goes away first.
                            handler.postDelayed({
                                ARouter.getInstance().build("/aegis_calibrate/activity")
                                    .withString(
                                        "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS",
                                        aegisOtaViewModel.mDeviceModel?.btAddress ?: ""
                                    )
                                    .withString(
                                        "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                                        aegisOtaViewModel.mDeviceModel?.pid
                                    )
                                    .withAction("com.briririo.smarthome.common.IntentKey.ACTION_ADD_DEVICE_TO_CALIBRATE")
                                    .navigation()
                                requireActivity().finish()
                            }, 2000)
                        }
                    }
                    return@observe
                } else {
                    showUpdateView()
                }
            }
        })

        // A true value means the Bluetooth link is ready, for example after startSearch. Emissions
        // are ignored while the fragment is hidden, and a handled true is consumed by posting
        // false.
        aegisOtaViewModel.updateBleDataReadyMD.observe(this, observer@ {
            if (isHidden) {
                return@observer
            }
            if (!it) {
                return@observer
            }
            aegisOtaViewModel.updateBleDataReadyMD.postValue(false)
            val battery = aegisOtaViewModel.battery
            // A battery of -1 is still unknown, so the lock details command is sent. Its reply
            // continues the flow in the updateAegisDetailResp observer, and the loading indicator
            // stays up until then.
            if (battery == -1) {//电量未获取
                launch {
                    val command = BleCommandHelper.getAegisDetailInfoCommand()
                    BleConnectHelper.getInstance().write(command)//查询门锁详情，获取电池电量
                }
            } else {
                closeProgressLoading()
                // Proceeds only if the user had already tapped update; otherwise the prompt stays
                // on screen.
                if (forwardToUpdate) {
                    forwardToUpdate = false
                    navToUpdate()
                }
            }
        })

        // Any emission counts as the details reply. The view model is expected to have refreshed
        // battery by then, and checkBattery reads it again.
        aegisOtaViewModel.updateAegisDetailResp.observe(this, {
            closeProgressLoading()
            val battery = aegisOtaViewModel.battery
            ViseLog.i("门锁详情返回，获取了真实电池电量: $battery")
            if (forwardToUpdate) {
                forwardToUpdate = false
                navToUpdate()
            }
        })
    }

    /**
     * Swaps to the update layout and fills in the description, version and size.
     */
    private fun showUpdateView() {
        getView()?.findViewById<NestedScrollView>(R.id.slAegisOtaUpdateTips)?.visibility =
            View.VISIBLE
        getView()?.findViewById<RelativeLayout>(R.id.rlAegisNotOtaUpdate)?.visibility =
            View.GONE

        //显示升级包信息
        if (TextUtils.isEmpty(MKDataUtil.getCurrentLanguage()) && "zh_CN" == Locale.getDefault()
                .language || LanguageType.SIMPLIFIED_CHINESE.language == MKDataUtil.getCurrentLanguage()
        ) {
            getView()?.findViewById<TextView>(R.id.tvAegisFirmwareOtaUpdateTips)?.text =
                mNewFirmwareInfo?.data?.productmodel?.descriptionCn
        } else {
            getView()?.findViewById<TextView>(R.id.tvAegisFirmwareOtaUpdateTips)?.text =
                mNewFirmwareInfo?.data?.productmodel?.description
        }
        // A null device name or version is shown as the text "null".
        getView()?.findViewById<TextView>(R.id.tvAegisFirmwareOtaVersion)?.text = "${aegisOtaViewModel.mDeviceModel?.deviceName} ${mNewFirmwareInfo?.data?.productmodel?.version}"
        val format = NumberFormat.getInstance()
        format.maximumFractionDigits = 2
        getView()?.findViewById<TextView>(R.id.tvAegisFirmwareOtaSizeAndTime)?.let { it ->
            val fileSize = mNewFirmwareInfo?.data?.productmodel?.file_size!!
            val sizeStr = format.format(fileSize / 1024.0 / 1024.0)
            it.text = "$sizeStr M"
        }

        // Presence of the extra is enough, whatever its value. The release-log view then reads as
        // a "later" action and opens calibration instead of the changelog.
        if (requireActivity()
                .intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")
        ) {
            getView()?.findViewById<TextView>(R.id.tvAegisFirmwareOtaReleaseLog)!!.text =
                getString(R.string.key_add_commom_version_title_latter)
            getView()?.findViewById<TextView>(R.id.tvAegisFirmwareOtaReleaseLog)?.onClick {
                ARouter.getInstance().build("/aegis_calibrate/activity")
                    .withString(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS",
                        aegisOtaViewModel.mDeviceModel?.btAddress ?: ""
                    )
                    .withString(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                        aegisOtaViewModel.mDeviceModel?.pid
                    )
                    .withAction("com.briririo.smarthome.common.IntentKey.ACTION_ADD_DEVICE_TO_CALIBRATE")
                    .navigation()
                requireActivity().finish()
            }
        }
    }

    /**
     * The update button either blocks with a gateway/sentry notice or shows the Bluetooth prompt,
     * whose OK button runs the readiness checks.
     */
    private fun handleClick() {
        //点击升级按钮
        getView()?.findViewById<Button>(R.id.btnAegisFirmwareOtaUpdateNow)?.onClick {
            // isBindGatewayOrSentry sets upgradeText as a side effect, before the message below is
            // built from it.
            if (isBindGatewayOrSentry()) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    getString(R.string.key_lock_ota_bindDevice_version_tips) + "($upgradeText)",
                    getString(R.string.key_common_ok),
                    object : OnDialogOkListener {
                        override fun rightButton() {
                            requireActivity().finish()
                        }
                    },
                    gravity = Gravity.LEFT
                )
            } else {
                // Closing the dialog finishes the activity.
                DialogUtils.showOkCancelDialog(//蓝牙升级提示
                    requireContext(),
                    getString(R.string.key_ipcSettings_ota_update_bluetooth_tips1) + "\n" + getString(
                        R.string.key_ipcSettings_ota_update_bluetooth_tips2
                    ),
                    getString(R.string.key_common_close),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun leftButton() {
                            requireActivity().finish()
                        }

                        // The checks run in order, and each one that fails posts a request or
                        // starts an async step, then returns. Only when all pass does the flow go
                        // straight to navToUpdate.
                        override fun rightButton() {
                            if (!BleHelper.isBleEnable()) {
                                // Asks through the shared LiveData for Bluetooth to be enabled.
                                aegisOtaViewModel.bleEnableRequestMD.postValue(true)
                                return//请求打开蓝牙
                            }
                            // The location-service check is skipped when BleHelper reports Android
                            // 12.
                            if (!BleHelper.isAndroid12 && !LocationOperateUtils.isLocationServiceEnable(BaseApplication.mAppContext)) {
                                aegisOtaViewModel.bleGPSNotEnableRequestMD.postValue(true)
                                return
                            }
                            // The search targets the lock's Bluetooth address, and the
                            // updateBleDataReadyMD observer continues because forwardToUpdate is
                            // set.
                            if (!BleConnectHelper.getInstance().isConnected()) {//蓝牙未连接，先搜索连接
                                showProgressLoading()
                                forwardToUpdate = true
                                aegisOtaViewModel.startSearch(aegisOtaViewModel.mDeviceModel?.btAddress ?: "")
                                return
                            }
                            // The continuation comes through the updateAegisDetailResp observer.
                            if (aegisOtaViewModel.battery == -1) {
                                ViseLog.i("电池电量没拿到，先查询门锁详情")
                                forwardToUpdate = true
                                launch {
                                    val command = BleCommandHelper.getAegisDetailInfoCommand()
                                    BleConnectHelper.getInstance().write(command)//查询门锁详情，获取电池电量
                                }
                                return
                            }
                            // The flag is cleared so a later readiness or details emission does
                            // not navigate a second time.
                            forwardToUpdate = false
                            navToUpdate()
                        }
                    },
                    gravity = Gravity.START
                )
            }
        }

        //更新日志 -> 跳转至版本更新说明
        getView()?.findViewById<TextView>(R.id.tvAegisFirmwareOtaReleaseLog)?.onClick {//更新最新发版日志
            // The URL is the OTA base plus the firmware description path. If modelCode is null,
            // let yields null and the string gets "null" appended.
            val url = LoginUtils.getOTABaseUrl(requireContext()) + aegisOtaViewModel.mDeviceModel?.modelCode?.let {
                ChangeLogUtils.getFirmwareDescUrl(
                    requireContext(),
                    it
                )
            }
            ViseLog.i("url = $url")
            ARouter.getInstance().build("/web_view/activity")
                .withString(
                    "com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL",
                    url
                )
                .withString(
                    "com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE",
                    getString(R.string.key_ipcSettings_ota_update_log)
                )
                .navigation()
        }
        // Builds and opens the same changelog page as the release-log view.
        getView()?.findViewById<TextView>(R.id.tvAegisFirmwareOtaLatestReleaseLog)?.onClick {//更新最新发版日志
            val url = LoginUtils.getOTABaseUrl(requireContext()) + aegisOtaViewModel.mDeviceModel?.modelCode?.let {
                ChangeLogUtils.getFirmwareDescUrl(
                    requireContext(),
                    it
                )
            }
            ViseLog.i("url = $url")
            ARouter.getInstance().build("/web_view/activity")
                .withString(
                    "com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL",
                    url
                )
                .withString(
                    "com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE",
                    getString(R.string.key_ipcSettings_ota_update_log)
                )
                .navigation()
        }
    }



    /**
     * Label appended to the blocking notice. It is overwritten with the matched sentry's name, or
     * an empty string if that name is null.
     */
    private var upgradeText = "Gateway"//OTA时若绑定了符合版本条件的网关或哨兵，提示其名称，否则直接弹出蓝牙OTA提示
    private fun isBindGatewayOrSentry(): Boolean {
        if (!TextUtils.isEmpty(aegisOtaViewModel.mDeviceModel?.hubVersion) &&
            NormalUtil.compareVersion(
                "1.0.2.25",
                aegisOtaViewModel.mDeviceModel?.hubVersion
            )
        ) {
            upgradeText = "Gateway"
            return true
        }

        // A null device list skips the sentry search, and the method returns false.
        val allDevices = Session.getAllDevices()
        if (allDevices != null) {
            for (model in allDevices) {
                if (ModelCodeUtil.Camera.isSentryDevice(model.modelCode) &&
                    model.lockPid == aegisOtaViewModel.mDeviceModel?.pid &&
                    NormalUtil.compareVersion(
                        "3.0.2.15",
                        model.deviceVersion
                    )
                ) {
                    upgradeText = model.deviceName ?: ""
                    return true
                }
            }
        }
        return false
    }

    /**
     * 检查电池电量后跳转OTA下载界面
     */
    internal fun navToUpdate() {
        // Navigation to the download fragment happens only inside the checkBattery callback.
        checkBattery { findNavController().navigate(R.id.action_aegisOtaUpdateFragment_to_aegisUpdateDownloadFragment) }
    }


    /**
     * Tap counter state: time holds the previous tap's timestamp, and count holds the length of
     * the current run of quick taps.
     */
    var time = 0L
    var count = 1
    private fun showNewEntryButton() {
        val date = Date()
        val time = date.time
        // Taps less than 1000 ms apart extend the run, and a longer gap restarts it at 1. Taps at
        // 0, 400, 800, 1200 and 1600 ms reach count 5, and every further quick tap reopens the
        // screen.
        if (time - this.time < 1000) {
            count++
        } else {
            count = 1
        }
        this.time = time
        if (count >= 5) {
            ARouter.getInstance().build("/aegis_ota_new/activity")
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", aegisOtaViewModel.mDeviceModel)
                .withString(
                    "com.briririo.smarthome.common.IntentKey.DEVICE_VERSION",
                    aegisOtaViewModel.firmwareUpdateResp?.data?.productmodel?.version ?: ""
                )
                .navigation(requireActivity())
        }
    }

    /**
     * Bound to the main looper and used only for the delayed calibration jump.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * The threshold is the server's minBattery if it is above 0, otherwise 10. A battery at or
     * below it blocks: with a limit of 20, a battery of 20 shows the low-battery dialog with
     * "20%", while 21 proceeds. An unknown battery of -1 also blocks.
     */
    private fun checkBattery(isableToUpdate: () -> Unit) {
        /**
         * minBattery可能为null，如果服务器返回的电池限制不是大于0的数字，兼容显示电池限制为10%
         */
        var minBattery = aegisOtaViewModel.firmwareUpdateResp?.data?.productmodel?.minBattery
        val compatibleMinSafeBattery = if (minBattery != null && minBattery > 0) {
            minBattery
        } else {
            10
        }
        // The same log map records both outcomes, with only msg differing.
        val logMap = mutableMapOf<String, String>().apply {
            put("limitServer", "$minBattery")
            put("deviceName", aegisOtaViewModel.mDeviceModel?.deviceName ?: "")
            put("battery", "${aegisOtaViewModel.battery}")
        }
        if (aegisOtaViewModel.battery <= compatibleMinSafeBattery!!) {
            logMap["msg"] = "电量过低，不允许升级"
            LogAegisOtaHelper.getInstance().subAegisOtaDoing(logMap)
            // The dialog cannot be dismissed, and OK finishes the activity.
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_device_setting_battery_low_tips_keypad, "${compatibleMinSafeBattery}%"),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        requireActivity().finish()
                    }
                },
                cancelable = false
            )
        } else {
            logMap["msg"] = "电量正常，即将升级"
            LogAegisOtaHelper.getInstance().subAegisOtaDoing(logMap)
            ViseLog.i("电量正常：${aegisOtaViewModel.battery}")
            isableToUpdate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending calibration jump so it cannot run after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
