/*
 * Runs the keypad firmware screen that downloads a new firmware image and then writes it to the
 * keypad, ending on a completion screen that reports success or failure. initData picks the
 * Bluetooth address, records the start, hands the firmware info to KeypadHelper and starts a
 * download countdown. KeypadHelper reports back through two callbacks. One sets a single progress
 * bar. The other sends result strings that lead to failure, to success, or into the upgrade phase,
 * which swaps the download countdown for an upgrade countdown. Both outcomes log, disconnect
 * Bluetooth and navigate with a boolean, and onDestroyView resets both countdowns and cancels the
 * timers and the helper request.
 */
package com.briririo.smarthome.compkeypad.ota

import android.text.TextUtils
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.business.keypad.KeypadHelper
import com.briririo.logsystem.helper.LogKeyPadHelper
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog

class KeypadOtaDownloadUpgradeFragment : BaseFragment() {
    /**
     * Copied from the activity in initData before the download starts, which the force-unwrap in
     * downloadAndUpgradeProcess relies on, and read again for the new version after success.
     */
    private var mNewFirmwareInfo: FirmwareUpdateResp? = null

    private var mDownloadProcessTimer: RxTimerUtil? = null
    /**
     * Remaining ticks of the download countdown, 120 to start, decremented once per timer
     * callback; the download fails when it reaches zero.
     */
    private var mDownloadProcessOutTime = 60 * 2

    private var mUpgradeProcessTimer: RxTimerUtil? = null
    /**
     * Remaining ticks of the upgrade countdown, 900 to start, reset both on entering the upgrade
     * phase and in onDestroyView.
     */
    var mUpgradeProcessOutTime = 60 * 15

    /**
     * Scoped to the activity, so mBtAddress, mDeviceModel and isUpdateMode are shared with other
     * fragments of the same activity.
     */
    private val mOtaViewModel: KeypadOtaViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getKeypadOtaFactory()
        ).get(KeypadOtaViewModel::class.java)
    }

    override fun layoutId() = R.layout.fragment_keypad_ota_download

    override fun initData() {
        // The device id is the default address, or an empty string when there is no device model.
        mOtaViewModel.mBtAddress = mOtaViewModel.mDeviceModel?.deviceId ?: ""
        // A non-empty keypad MAC from the activity replaces the device id.
        if (!TextUtils.isEmpty((activity as? KeypadOtaActivity)?.mKeypadMac)) {
            ViseLog.i("设备是从添加流程过来的")
            mOtaViewModel.mBtAddress = (activity as? KeypadOtaActivity)?.mKeypadMac ?: ""
        }
        (activity as? KeypadOtaActivity)?.pid?.let { mOtaViewModel.updateOTAFlag(it, "1") }
        //不是ota升级模式
        mOtaViewModel.isUpdateMode = false

        //从Activity获取最新版本信息
        mNewFirmwareInfo = (activity as KeypadOtaActivity).firmwareUpdateResp
        val url = mNewFirmwareInfo?.data?.productmodel?.url
        ViseLog.i("url = " + url)

        //开始下载固件数据
        LogKeyPadHelper.getInstance().updateKeyPadExecuteInfo(
            mOtaViewModel.mDeviceModel?.deviceId,
            mutableMapOf(Pair("startDownloadOta", "开始下载ota"))
        )
        // The request is started before its countdown, and the countdown keeps running until the
        // upgrade phase cancels it.
        downloadAndUpgradeProcess()
        downloadProcessCount()
    }

    private fun downloadAndUpgradeProcess() {

        KeypadHelper.keyPadDownloadAndUpgradeProcess(BaseApplication.mAppContext,
            mNewFirmwareInfo!!,
            mOtaViewModel.mBtAddress ?: "",
            processBlock = { total: Int, isWeight: Boolean, weight: Int ->
                HandlerUtil.runOnUiThread {
                    ViseLog.i("UI中ota下载中进度值：$total")
                    ViseLog.i("UI中ota写文件进度值：$weight")
                    // isWeight picks which value reaches the bar, so a callback of (40, true, 75)
                    // shows 75 and (40, false, 75) shows 40.
                    if (isWeight) {
                        view?.findViewById<ProgressBar>(R.id.pbKeypadUpdateDownload)
                            ?.setProgress(weight)
                    } else {
                        view?.findViewById<ProgressBar>(R.id.pbKeypadUpdateDownload)
                            ?.setProgress(total)
                    }
                }
            }, resultBlock = { str: String ->
                HandlerUtil.runOnUiThread {
                    // Results in this group end the flow as a failure, with a reason text chosen
                    // per string.
                    when (str) {
                        "KEYPAD_DOWNLOAD_FILE_TIMEOUT",
                        "KEYPAD_DOWNLOAD_FILE_VERIFICATION_FAILED",
                        "KEYPAD_UPGRADE_BLE_FIND_DEVICE",
                        "KEYPAD_DOWNLOAD_BLE_SEARCH_FAILED",
                        "KEYPAD_PARAMETER_IS_EMPTY",
                        "KEYPAD_UPGRADE_OTA_WRITE_FAILED",
                        -> {
                            // Navigation waits until the fragment is resumed, and the destination
                            // check below drops the result if the navigator has already moved to
                            // another screen.
                            lifecycleScope.launchWhenResumed {
                                findNavController().currentDestination?.apply {
                                    if (this.id != R.id.keypadOtaDownloadUpgradeFragment) {
                                        return@launchWhenResumed
                                    }
                                    var reason = ""
                                    when (str) {
                                        "KEYPAD_DOWNLOAD_FILE_TIMEOUT" -> {
                                            reason = "下载文件超时"
                                        }
                                        "KEYPAD_DOWNLOAD_FILE_VERIFICATION_FAILED" -> {
                                            reason = "文件验证失败"
                                        }
                                        "KEYPAD_UPGRADE_BLE_FIND_DEVICE" -> {
                                            // This string is routed to failure even though its
                                            // reason text describes finding a device.
                                            reason = "ota更新完成后，根据键盘的ota模式广播名称，搜索到的设备"
                                        }
                                        "KEYPAD_DOWNLOAD_BLE_SEARCH_FAILED" -> {
                                            reason = "文件下载后蓝牙搜索失败"
                                        }
                                        "KEYPAD_PARAMETER_IS_EMPTY" -> {
                                            reason = "参数为空"
                                        }
                                        "KEYPAD_UPGRADE_OTA_WRITE_FAILED" -> {
                                            reason = "ota更新过程中，写入ota数据失败"
                                        }
                                    }
                                    // Every string that reaches this block has its own case above,
                                    // so this generic text applies only to a string with no
                                    // matching case.
                                    if (TextUtils.isEmpty(reason)) {
                                        //其他
                                        reason = "下载过程中失败"
                                    }
                                    refreshFailUi("下载失败原因：$reason")
                                }
                            }
                        }
                        "KEYPAD_UPGRADE_BLE_SEARCH_FAILED",
                        "KEYPAD_UPGRADE_BLE_NOT_FIND_DEVICE",
                        -> {
                            //升级后搜索不到ota模式下的设备，视为升级成功
                            lifecycleScope.launchWhenResumed {
                                // These two strings are handled as success, following the rule in
                                // the comment above.
                                findNavController().currentDestination?.apply {
                                    if (this.id != R.id.keypadOtaDownloadUpgradeFragment) {
                                        return@launchWhenResumed
                                    }
                                    refreshSuccessUi()
                                }
                            }
                        }
                        "KEYPAD_ENTER_UPGRADE_PROCESS" -> {
                            // Marks the change from download to upgrade, after which only the
                            // upgrade countdown can time the flow out.
                            lifecycleScope.launchWhenResumed {
                                findNavController().currentDestination?.apply {
                                    if (this.id != R.id.keypadOtaDownloadUpgradeFragment) {
                                        return@launchWhenResumed
                                    }
                                    //开始升级
                                    view!!.findViewById<TitleTextView>(R.id.tvKeypadOTAUpdateSubTitle)
                                        .setTitleText(getString(R.string.key_ipcSettings_ota_firmwate_upgrading))
                                    view!!.findViewById<TitleTextView>(R.id.tvKeypadOTAUpdateSubTitle)
                                        .setDesc01(getString(R.string.key_ipcSettings_ota_firmwate_upgrading_desc))
                                    view?.findViewById<ProgressBar>(R.id.pbKeypadUpdateDownload)
                                        ?.setProgress(0)
                                    // Stopping the download countdown here keeps it from reporting
                                    // a download timeout during the longer upgrade.
                                    mDownloadProcessTimer?.cancel()
                                    mUpgradeProcessOutTime = 60 * 15
                                    upgradeProcessCount()
                                    LogKeyPadHelper.getInstance().updateKeyPadExecuteInfo(
                                        mOtaViewModel.mDeviceModel?.deviceId,
                                        mutableMapOf(Pair("keypadExecute", "下载完成,进入固件更新状态"))
                                    )
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Counts mUpgradeProcessOutTime down to zero and then stops the helper's upgrade and reports
     * failure.
     */
    private fun upgradeProcessCount() {
        ViseLog.i("upgradeProcessCount = " + mUpgradeProcessOutTime)
        // Cancelling the previous timer first keeps a single timer decrementing the shared
        // counter.
        mUpgradeProcessTimer?.cancel()
        mUpgradeProcessTimer = RxTimerUtil()
        mUpgradeProcessTimer?.interval(1000L, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                mUpgradeProcessOutTime--
                if (mUpgradeProcessOutTime <= 0) {
                    ViseLog.i("固件更新整个过程超时")
                    //超时取消更新
                    KeypadHelper.stopUpgradeProcess()
                    refreshFailUi("固件更新整个过程超时")
                }
            }
        })
    }

    /**
     * Counts mDownloadProcessOutTime down from 120 and reports failure at zero.
     */
    private fun downloadProcessCount() {
        ViseLog.i("downloadProcessCount")
        mDownloadProcessTimer?.cancel()
        mDownloadProcessTimer = RxTimerUtil()
        mDownloadProcessTimer?.interval(1000L, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                mDownloadProcessOutTime--
                if (mDownloadProcessOutTime <= 0) {
                    ViseLog.i("下载整个过程超时")
                    refreshFailUi("下载整个过程超时")
                }
            }
        })
    }

    /**
     * Logs the reason as fail info, disconnects Bluetooth and opens the completion screen with
     * false.
     */
    private fun refreshFailUi(reason: String) {
        //失败
        LogKeyPadHelper.getInstance().updateKeyPadFailInfo(
            mOtaViewModel.mDeviceModel?.deviceId,
            mutableMapOf(Pair("ReasonFail", reason))
        )
        // The connection is dropped before navigating, so the completion screen starts with no
        // open Bluetooth link.
        BleConnectHelper.getInstance().disconnect()
        findNavController().navigate(
            KeypadOtaDownloadUpgradeFragmentDirections.actionKeypadOtaDownloadUpgradeFragmentToKeypadOtaCompleteFragment(
                false
            )
        )
    }

    /**
     * Logs success, stores the new version in the session device list, disconnects and opens the
     * completion screen with true.
     */
    private fun refreshSuccessUi() {
        //升级成功
        //统计升级信息
        LogKeyPadHelper.getInstance().updateKeyPadOtaSuccessInfo(
            mOtaViewModel.mDeviceModel?.deviceId,
            mutableMapOf(Pair("keypadSuccess", "固件升级成功"))
        )
        //更新版本信息
        updateKeypadDeviceVersion()
        // The version is saved first, so the device list already holds the new version when the
        // completion screen opens.
        BleConnectHelper.getInstance().disconnect()
        findNavController().navigate(
            KeypadOtaDownloadUpgradeFragmentDirections.actionKeypadOtaDownloadUpgradeFragmentToKeypadOtaCompleteFragment(
                true
            )
        )
    }

    /**
     * Restores both counters to their starting values and stops both timers and the helper
     * request, so a new view starts fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDownloadProcessOutTime = 60 * 2
        mUpgradeProcessOutTime = 60 * 15
        mDownloadProcessTimer?.cancel()
        mUpgradeProcessTimer?.cancel()
        // Cancelling the helper request stops progress and result callbacks from reaching a
        // destroyed view.
        KeypadHelper.cancelRequest()
    }

    //升级成功后，更新DeviceVersion
    private fun updateKeypadDeviceVersion() {
        // Nothing is changed when the session returns no device list.
        val devices = Session.getAllDevices()
        devices?.let {
            for (index in it.indices) {
                // Devices are matched by pid, so every listed device with that pid gets the new
                // version.
                if (it[index].pid == mOtaViewModel.mDeviceModel?.pid) {
                    it[index].deviceVersion = mNewFirmwareInfo?.data?.productmodel?.version
                }
            }
        }
        // The whole list is written back, even if no pid matched.
        devices?.let {
            Session.updateDeviceList(it)
        }
    }
}
