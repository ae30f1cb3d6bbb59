/*
 * Runs the first screen of the keypad firmware-update flow. It decides whether newer firmware
 * exists, shows either an update panel or a no-update panel, and lets the update button through
 * only after Bluetooth permission, Bluetooth state and battery level pass. Device and firmware
 * data come from the hosting KeypadOtaActivity (a pid or a keypad MAC) and from the
 * activity-scoped KeypadOtaViewModel, which also receives what this fragment learns. initData
 * loads that state, may query the server by MAC, wires clicks, then calls updateUIValue, which the
 * server callback and onHiddenChanged call again. One RxTimerUtil holds the delayed jump to keypad
 * settings and is cancelled when an update is needed or the view is destroyed.
 */
package com.briririo.smarthome.compkeypad.ota

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.business.keypad.KeypadHelper
import com.briririo.logsystem.helper.LogKeyPadHelper
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.compkeypad.KeypadSettingActivity
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.utils.ChangeLogUtils
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LanguageType
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog
import java.text.NumberFormat
import java.util.Locale
import org.jetbrains.anko.sdk27.coroutines.onClick

class KeypadOtaMainFragment : BaseFragment() {

    /**
     * Scoped to requireActivity, so the other fragments of the OTA flow read the same firmware
     * response, battery and device model. Being lazy, it is first built in initData, once the
     * fragment is attached.
     */
    private val mViewModel: KeypadOtaViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getKeypadOtaFactory())
            .get(KeypadOtaViewModel::class.java)
    }

    /**
     * Set only when the activity's pid resolves to a device. It stays null on the MAC-only path,
     * and updateUIValue then shows the update panel whenever firmware info exists, with no version
     * comparison.
     */
    private var mDeviceModel: DeviceModel? = null
    /**
     * Latest firmware description from the server. Null means nothing is known, which leads to the
     * no-update panel plus the OTA-mode broadcast scan.
     */
    private var mNewFirmwareInfo: FirmwareUpdateResp? = null

    //延时跳转到键盘设置页的定时器
    private var mCheckRxTimerUtil: RxTimerUtil? = null

    override fun layoutId(): Int {
        return R.layout.fragment_keypad_ota_main
    }

    override fun initData() {
        ViseLog.i("Battery : ${mViewModel.battery}")
        (activity as? KeypadOtaActivity)?.pid?.let { pid ->
            val deviceModel = Session.getDeviceModelByPID(pid)
            deviceModel?.let {
                mDeviceModel = it
                // Copied into the view model so later steps and the battery log in
                // onBleCheckProcess see the same device.
                mViewModel.mDeviceModel = mDeviceModel
            }
        }
        // Stops only when neither a device nor a MAC is available. In that case no click listeners
        // are wired and the layout keeps its default state.
        if (null == mDeviceModel && TextUtils.isEmpty((activity as? KeypadOtaActivity)?.mKeypadMac)) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        // Created after the early return, so if initData stopped above, the ?. calls on the timer
        // elsewhere do nothing.
        mCheckRxTimerUtil = RxTimerUtil()
        // Starts from whatever response a previous step stored in the view model. On the MAC path
        // the server reply below replaces it.
        mNewFirmwareInfo = mViewModel.firmwareUpdateResp
        var limitVol = mNewFirmwareInfo?.data?.productmodel?.minBattery
        ViseLog.i("后台限制的电量：$limitVol")

        /*********
         *
         * mac地址有值的情况下，则固件异常跳转来的，就要去后台检测固件
         */
        val mac = (activity as? KeypadOtaActivity)?.mKeypadMac
        if (!TextUtils.isEmpty(mac)) {
            ViseLog.i("固件异常跳转过来的，MAC地址是：${mac}")
            showProgressLoading()
            (activity as? KeypadOtaActivity)?.mKeypadMac?.let { mac ->
                val loginResp = Session.getUserInfo()
                var mail = loginResp?.account
                var phone = ""
                if (null == mail) {
                    mail = ""
                } else if (!AppUtil.isEmail(mail)) {
                    phone = mail
                    mail = ""
                }
                KeypadHelper.keyPadCheckOtaUpdate(
                    mac, "1.0.0.0",
                    mail ?: "", phone,
                    AppUtil.getLang(BaseApplication.mAppContext)
                ) { resp: FirmwareUpdateResp? ->
                    closeProgressLoading()
                    mNewFirmwareInfo = resp
                    mViewModel.firmwareUpdateResp = resp

                    //刷新界面
                    updateUIValue()
                }
            }
        }

        // Must run before updateUIValue. In the add flow, updateUIValue sets a new click listener
        // on the release-log text, and that later listener replaces the changelog listener set
        // here.
        handleClick()

        updateUIValue()
    }

    /**
     * Redraws each time the fragment becomes visible again, because another step may have changed
     * the view model's data meanwhile.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //更新界面
            updateUIValue()
        }
    }

    /**
     * 没有新固件信息时，扫描广播判断当前设备是否处于OTA模式
     */
    private fun checkKeypadOtaModel() {
        // Scans only when no firmware info is known and a device exists. The device id is the scan
        // key, and the callback's boolean is true when the keypad advertises OTA mode.
        if (mNewFirmwareInfo == null && null != mDeviceModel) {
            KeypadHelper.searchKeypadOtaBroadcast(requireContext(), mDeviceModel?.deviceId ?: "") {
                //boolean: true为处于OTA模式
                if (it) {
                    //断开蓝牙连接
                    BleConnectHelper.getInstance().disconnect()
                    val message =
                        getString(R.string.key_keypad_setting_version_error_tips)
                    val leftTips = getString(R.string.key_common_ignore)
                    val rightTips = getString(R.string.key_ipcSettings_ota_update_now)
                    //提示用户更新设备
                    DialogUtils.showOkCancelDialog(requireContext(),
                        message,
                        leftTips,
                        rightTips,
                        object : OnDialogOkCancelListener {
                            // Ignoring just closes the dialog and keeps the user on the no-update
                            // panel.
                            override fun leftButton() {

                            }

                            // Goes straight to download, skipping the confirm-code step that
                            // onBleCheckProcess uses on its normal path.
                            override fun rightButton() {
                                //跳转固件下载页面
                                findNavController().navigate(
                                    KeypadOtaMainFragmentDirections.actionKeypadOtaMainFragmentToKeypadOtaDownloadUpgradeFragment()
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Has three outcomes. An update is needed when info exists and either no device is known or
     * compareVersion(server version, device version) is true. Info that is not newer and missing
     * info both end in the same no-update handling: the OTA-mode scan and then the delayed
     * settings jump.
     */
    private fun updateUIValue() {
        if (mNewFirmwareInfo != null) {
            //判断是否需要升级
            if (mDeviceModel == null || NormalUtil.compareVersion(
                    mNewFirmwareInfo?.data?.productmodel?.version,
                    mDeviceModel?.deviceVersion
                )
            ) {
                view?.findViewById<NestedScrollView>(R.id.slKeyPadOtaUpdateTips)?.visibility =
                    View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.rlKeyPadNotOtaUpdate)?.visibility = View.GONE
                //需要升级时取消延时跳转
                mCheckRxTimerUtil?.cancel()

                // The Chinese description is used when no app language is set and the system
                // locale is zh-CN, or when the app language is explicitly simplified Chinese. &&
                // binds tighter than ||, so the first three tests form one alternative. Every
                // other case uses the default description.
                if (TextUtils.isEmpty(MKDataUtil.getCurrentLanguage()) && Locale.getDefault().language == "zh" && Locale.getDefault().country == "CN"
                    || LanguageType.SIMPLIFIED_CHINESE.language.equals(MKDataUtil.getCurrentLanguage())
                ) {
                    view?.findViewById<TextView>(R.id.tvKeyPadFirmwareOtaUpdateTips)
                        ?.setText(mNewFirmwareInfo?.data?.productmodel?.descriptionCn)
                } else {
                    view?.findViewById<TextView>(R.id.tvKeyPadFirmwareOtaUpdateTips)
                        ?.setText(mNewFirmwareInfo?.data?.productmodel?.description)
                }
                // With a pid the title is device name plus version. On the MAC path there may be
                // no device model, so a fixed "Keypad" label is used.
                if (TextUtils.isEmpty((activity as? KeypadOtaActivity)?.mKeypadMac)) {
                    view?.findViewById<TextView>(R.id.tvKeyPadFirmwareOtaVersion)
                        ?.setText(mDeviceModel?.deviceName + " " + mNewFirmwareInfo?.data?.productmodel?.version)
                } else {
                    //通过MAC地址跳转过来的，只显示“Keypad”
                    view?.findViewById<TextView>(R.id.tvKeyPadFirmwareOtaVersion)
                        ?.setText("Keypad " + mNewFirmwareInfo?.data?.productmodel?.version)
                }

                // Turns file_size in bytes into megabytes with at most two decimals, using the
                // default locale's separator. For example, 1572864 / 1024 / 1024 = 1.5, shown as
                // "1.5 M".
                val numberFormat = NumberFormat.getInstance()

                // 设置精确到小数点后2位
                numberFormat.maximumFractionDigits = 2

                view?.findViewById<TextView>(R.id.tvKeyPadFirmwareOtaSizeAndTime)?.setText(
                    numberFormat.format(
                        mNewFirmwareInfo?.data?.productmodel?.file_size!! / 1024.0 / 1024.0
                    ) + " M"
                )

                //从添加流程跳转过来时，点击后跳转到键盘设置页
                if (requireActivity().intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")) {
                    // Only in the add flow: the release-log text is relabelled, and tapping it
                    // opens keypad settings for the pid and finishes this activity. This replaces
                    // the changelog listener from handleClick.
                    view?.findViewById<TextView>(R.id.tvKeyPadFirmwareOtaReleaseLog)!!
                        .setText(getString(R.string.key_add_commom_version_title_latter))
                    view?.findViewById<TextView>(R.id.tvKeyPadFirmwareOtaReleaseLog)?.onClick {
                        ARouter.getInstance()
                            .build("/keypad_set_propertie/activity")
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                                (activity as? KeypadOtaActivity)?.pid
                            ).navigation()
                        activity?.finish()
                    }
                }

            } else {
                // The server version is not newer than the device's version, so the no-update
                // panel is shown.
                view?.findViewById<NestedScrollView>(R.id.slKeyPadOtaUpdateTips)?.visibility =
                    View.GONE
                view?.findViewById<RelativeLayout>(R.id.rlKeyPadNotOtaUpdate)?.visibility =
                    View.VISIBLE

                //检测是否要跳转到升级模式界面
                checkKeypadOtaModel()

                //从添加流程跳转过来的，延时跳转到设置页
                checkPageJump()
            }
        } else {
            // No firmware info at all, so the screen takes the same path as "not newer".
            view?.findViewById<NestedScrollView>(R.id.slKeyPadOtaUpdateTips)?.visibility = View.GONE
            view?.findViewById<RelativeLayout>(R.id.rlKeyPadNotOtaUpdate)?.visibility = View.VISIBLE

            //检测是否要跳转到升级模式界面
            checkKeypadOtaModel()

            //从添加流程跳转过来的，延时跳转到设置页
            checkPageJump()
        }
    }

    /**
     * Acts only when the add-flow extra is present and true. It cancels any earlier timer first,
     * so repeated updateUIValue calls restart one 2000 ms delay instead of stacking several jumps.
     * When the delay ends it opens keypad settings with the pid and finishes the activity.
     */
    private fun checkPageJump() {
        if (requireActivity().intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")) {
            //是否从添加流程跳转过来的？
            val isFromAddMode =
                requireActivity().intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", false)
            ViseLog.i("是否从添加流程跳转过来的？：$isFromAddMode")

            if (isFromAddMode) {
                mCheckRxTimerUtil?.cancel()
                mCheckRxTimerUtil?.timer(2000, object : RxTimerUtil.IRxNext {
                    override fun doNext(number: Long) {
                        ARouter.getInstance()
                            .build("/keypad_set_propertie/activity")
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                                (activity as? KeypadOtaActivity)?.pid
                            ).navigation()

                        activity?.finish()
                    }
                })
            }
        }
    }

    private fun handleClick() {
        // The update button starts the permission, Bluetooth and battery checks in
        // onBleCheckProcess.
        view?.findViewById<Button>(R.id.btnAegisFirmwareOtaUpdateNow)?.let {
            it.setSafeOnClickListener {
                ViseLog.i("btnAegisFirmwareOtaUpdateNow")

                onBleCheckProcess()
            }
        }

        // Opens a web page titled as the update log. Its URL is the OTA base URL followed by the
        // path that ChangeLogUtils builds for the fixed code "010409".
        view?.findViewById<TextView>(R.id.tvKeyPadFirmwareOtaLatestReleaseLog)?.onClick {

            val domainOTA: String? = LoginUtils.getOTABaseUrl(requireContext())
            val url =
                domainOTA + ChangeLogUtils.getFirmwareDescUrl(
                    requireContext(),
                    "010409"
                )
            ViseLog.i("url = $url")
            ARouter.getInstance()
                .build("/web_view/activity")
                .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", url)
                .withString(
                    "com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE",
                    getString(R.string.key_ipcSettings_ota_update_log)
                )
                .navigation()
        }
        // Same target as the latest-log link. In the add flow updateUIValue replaces this
        // listener.
        view?.findViewById<TextView>(R.id.tvKeyPadFirmwareOtaReleaseLog)?.onClick {
            val domainOTA: String? = LoginUtils.getOTABaseUrl(requireContext())
            val url =
                domainOTA + ChangeLogUtils.getFirmwareDescUrl(
                    requireContext(),
                    "010409"
                )
            ViseLog.i("url = $url")
            ARouter.getInstance()
                .build("/web_view/activity")
                .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", url)
                .withString(
                    "com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE",
                    getString(R.string.key_ipcSettings_ota_update_log)
                )
                .navigation()
        }
    }

    /*************
     *          检测通过流程
     *
     *          1、蓝牙权限
     *          2、蓝牙是否在关闭状态，如果关闭，请求开启蓝牙
     *          3、如果已知电量，则检测电量是否低于限制电量
     *          4、低于则直接提示，否则弹框提示请打开蓝牙
     */
    private fun onBleCheckProcess() {
        // A missing permission or disabled Bluetooth is posted to view-model LiveData for the
        // activity to act on. This method returns at that point and does not go on to the battery
        // check itself.
        if (!BleHelper.checkBlePermission(requireContext())) {
            mViewModel.updateBleLocationPermissionRequestMD.postValue(true)
        } else if (!BleHelper.isBleEnable()) {
            ViseLog.e("蓝牙未开启")
            mViewModel.bleEnableRequestMD.postValue(true)

        } else {
            // The server's minBattery replaces the default only when it is above zero. For
            // example, 30 gives a limit of 30, while 0 or null keeps 20.
            var limitBattery = 20
            //用服务器返回的电量值去判断，无则默认用20%
            mNewFirmwareInfo?.data?.productmodel?.minBattery?.let {
                if (it > 0) {
                    limitBattery = it
                }
            }

            // Records the raw server limit (the text "null" when absent), the device name and the
            // battery level, and sends them to LogKeyPadHelper for whichever branch below is
            // taken.
            val executeInfo = mutableMapOf<String, String>()
            executeInfo["limitServer"] = "${mNewFirmwareInfo?.data?.productmodel?.minBattery}"
            executeInfo["deviceName"] = mViewModel.mDeviceModel?.deviceName ?: ""
            executeInfo["battery"] = "${mViewModel.battery}"

            // An unknown (null) battery passes. The comparison is inclusive, so battery 20 against
            // a limit of 20 is refused, and confirming the dialog finishes the activity.
            if (null != mViewModel.battery && mViewModel.battery!! <= limitBattery) {
                executeInfo["msg"] = "电量过低，不允许升级"
                LogKeyPadHelper.getInstance()
                    .updateKeyPadExecuteInfo(mViewModel.mDeviceModel?.deviceId, executeInfo)
                DialogUtils.showOkDialog(requireContext(),
                    getString(R.string.key_device_setting_battery_low_tips_keypad, "$limitBattery%"),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkListener {
                        override fun rightButton() {
                            requireActivity().finish()
                        }
                    },
                    false
                )
            } else {
                // The battery is acceptable or unknown, so the user is asked to confirm before the
                // flow moves on.
                executeInfo["msg"] = "电量正常，即将升级"
                LogKeyPadHelper.getInstance()
                    .updateKeyPadExecuteInfo(mViewModel.mDeviceModel?.deviceId, executeInfo)
                ViseLog.i("电量正常：$executeInfo")

                //弹框提示用户开启蓝牙和开启权限
                var message =
                    "${getString(R.string.key_ipcSettings_ota_update_bluetooth_tips1)}\n${
                        getString(
                            R.string.key_ipcSettings_ota_update_bluetooth_tips2
                        )
                    }"
                val leftTips = getString(R.string.key_common_close)
                val rightTips = getString(R.string.key_common_ok)
                DialogUtils.showOkCancelDialog(requireContext(),
                    message,
                    leftTips,
                    rightTips,
                    object : OnDialogOkCancelListener {
                        // Closing the Bluetooth prompt ends the whole OTA activity rather than
                        // just the dialog.
                        override fun leftButton() {
                            requireActivity().finish()
                        }

                        override fun rightButton() {
                            //有Mac地址或设备处于OTA模式时，直接跳转到固件更新界面
                            if (TextUtils.isEmpty((activity as? KeypadOtaActivity)?.mKeypadMac)
                                && !KeypadSettingActivity.IS_OTA_MODEL
                            ) {
                                findNavController().navigate(
                                    KeypadOtaMainFragmentDirections.actionKeypadOtaMainFragmentToKeypadOtaConfirmCodeFragment()
                                )
                            } else {
                                findNavController().navigate(
                                    KeypadOtaMainFragmentDirections.actionKeypadOtaMainFragmentToKeypadOtaDownloadUpgradeFragment()
                                )
                            }


                        }
                    },
                    gravity = Gravity.START
                )
            }
        }
    }

    /**
     * Cancels the pending settings jump so it cannot navigate or finish after the view is gone,
     * then calls KeypadHelper.cancelRequest.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCheckRxTimerUtil?.cancel()

        KeypadHelper.cancelRequest()
    }
}
