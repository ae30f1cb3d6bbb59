/*
 * Runs a keypad firmware update over the air. It asks the server whether an update exists, asks it
 * to put the keypad into OTA mode and polls for the outcome, then downloads the firmware, checks
 * its MD5 and scans over Bluetooth for the keypad's update broadcast before writing the file.
 * Results go to caller lambdas from Retrofit callbacks instead of return values. Both enter-OTA
 * methods share one timer and one countdown, so each new request cancels polling that is still
 * running. Scanning and writing are delegated to the upgrade view model, and downloading to the
 * download view model.
 */
package com.briririo.business.keypad.impl.ota

import android.content.Context
import android.text.TextUtils
import com.briririo.blemodule.common.BleConst
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.business.keypad.interf.KeyPadOtaRequestInterface
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.KeypadResponseStatus
import com.briririo.smarthome.data.success
import com.briririo.smarthome.network.DeviceSettingHttpHelper2
import com.briririo.smarthome.network.KeypadHttpHelper
import com.briririo.cipher.MD5
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The CoroutineScope is delegated to MainScope(), so its context is a SupervisorJob on the main
 * dispatcher.
 */
class KeyPadOtaRequestImpl : KeyPadOtaRequestInterface,
    CoroutineScope by MainScope() {
    /**
     * Created on first use, which only keyPadDownloadAndUpgradeProcess triggers.
     */
    private val mDownloadViewModel by lazy {
        KeyPadOtaDownloadViewModel()
    }
    /**
     * One instance serves registering, searching, stopping and upgrading, so these calls all act
     * on the same scan and update state.
     */
    private val mUpgradeViewModel by lazy {
        KeyPadOtaUpgradeViewModel()
    }
    /**
     * Set by a successful update check and replaced by each download call, which reads the URL and
     * checksum from it.
     */
    var mFirmwareUpdateResp: FirmwareUpdateResp? = null
    /**
     * Reset to false by every download callback and set to true by the first write-progress
     * callback. While it is true, a failed scan after the download is not reported.
     */
    internal var isUpgrade = false
    /**
     * Polls left before giving up. Each successful enter-OTA request resets it to 30, and each
     * timer tick lowers it by one.
     */
    private var mQueryPassThroughResultTime = 30
    /**
     * A single timer, so a new polling run or stopCheckKeypadEnterOtaMode can cancel the current
     * one.
     */
    private val mGetResponseStatusTimer: RxTimerUtil by lazy {
        RxTimerUtil()
    }

    /**
     * The leading fixed argument is passed to the helper unchanged. A good response is cached in
     * mFirmwareUpdateResp before block runs.
     */
    override fun keyPadCheckOtaUpdate(uid: String, version: String, email: String, mobile: String, lang: String, block: (FirmwareUpdateResp?) -> Unit) {
        DeviceSettingHttpHelper2.doQryDevInfoAndCheckUpdate("010409", uid, version, lang, email, mobile).enqueue(object :
            Callback<FirmwareUpdateResp> {
            override fun onResponse(call: Call<FirmwareUpdateResp>, response: Response<FirmwareUpdateResp>) {
                if (response.isSuccessful) {
                    // A successful HTTP reply whose body is not marked as a success calls block
                    // with null, as an HTTP error or a network failure does.
                    if (response.body()?.success == true) {
                        mFirmwareUpdateResp = response.body()
                        block(response.body())
                    } else {
                        block(null)
                    }
                } else {
                    block(null)
                }
            }

            override fun onFailure(call: Call<FirmwareUpdateResp>, t: Throwable) {
                t.printStackTrace()
                ViseLog.i(Unit)
                block(null)
            }
        })
    }

    /**
     * firmwareSize is sent as a decimal string, for example 123456L becomes "123456". After a
     * success, the data string returned by the server becomes the message id that is polled. A
     * failed request gives one null to block.
     */
    override fun keyPadSendEnterIntoOTA(mac: String, gatewayId: String, firmwareVersion: String, firmwareSize: Long, block: (BaseTResp<KeypadResponseStatus>?) -> Unit) {
        KeypadHttpHelper.sendEnterIntoOTA(mac, gatewayId, firmwareVersion, firmwareSize.toString())
            .enqueue(object : Callback<BaseTResp<String>> {
                override fun onResponse(call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>) {
                    if (response.isSuccessful) {
                        val bean = response.body()
                        if (bean?.success == true) {
                            mQueryPassThroughResultTime = 30
                            // A missing data field becomes an empty string, so polling still
                            // starts.
                            getResponseStatusByMsgId(response.body()?.data ?: "", mac,block)
                        } else {
                            block(null)
                        }
                    } else {
                        block(null)
                    }
                }

                override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
                    t.printStackTrace()
                    ViseLog.i(Unit)
                    block(null)
                }
            })
    }
    /**
     * Sends the same request as keyPadSendEnterIntoOTA, but failures go to msgBlock as a code and
     * a message instead of block(null). block only receives poll results.
     */
    override fun keyPadSendEnterIntoOTAImprove(mac: String, gatewayId: String, firmwareVersion: String, firmwareSize: Long, block: (BaseTResp<KeypadResponseStatus>?) -> Unit,msgBlock:((String,String) -> Unit)) {
        KeypadHttpHelper.sendEnterIntoOTA(mac, gatewayId, firmwareVersion, firmwareSize.toString())
            .enqueue(object : Callback<BaseTResp<String>> {
                override fun onResponse(call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>) {
                    if (response.isSuccessful) {
                        val bean = response.body()
                        if (bean?.success == true) {
                            mQueryPassThroughResultTime = 30
                            getResponseStatusByMsgId(response.body()?.data ?: "", mac,block)
                        }else{
                            // If the body has no code, or there is no body at all, the code is
                            // "404". A null body also gives an empty message.
                            msgBlock(response.body()?.code?.toString() ?: "404",response.body()?.msg?:"")
                        }
                    } else {
                        // An HTTP error is reported as "404" together with the HTTP status
                        // message.
                        msgBlock("404",response.message())
                    }
                }

                override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
                    t.printStackTrace()
                    ViseLog.i(Unit)
                    // A network failure is also reported as "404", with the exception message or
                    // an empty string.
                    msgBlock("404",t.message ?:"")
                }
            })
    }


    /**
     * On each timer tick, requests the status of msgId and passes each successful HTTP body to
     * block, even a null one. So block can run many times. Starting from 30, the countdown reaches
     * 0 on the thirtieth tick. block then gets null and the timer stops.
     */
    private fun getResponseStatusByMsgId(msgId: String, mac: String, block: (BaseTResp<KeypadResponseStatus>?) -> Unit) {
        ViseLog.i("getResponseStatusByMsgId")
        // Stops any earlier run so that only one loop drives the shared countdown.
        mGetResponseStatusTimer.cancel()
        // The timer is given an interval of 2000, measured in the units RxTimerUtil uses.
        mGetResponseStatusTimer.interval(2000, object :
            RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // Each tick sends its own request without waiting for earlier replies.
                KeypadHttpHelper.getResponseStatusByMsgId(msgId, mac).enqueue(object : Callback<BaseTResp<KeypadResponseStatus>> {
                    override fun onResponse(call: Call<BaseTResp<KeypadResponseStatus>>, response: Response<BaseTResp<KeypadResponseStatus>>) {
                        if (response.isSuccessful) {
                            block(response.body())
                        }
                    }

                    // A failed poll is only logged and is not passed to block.
                    override fun onFailure(call: Call<BaseTResp<KeypadResponseStatus>>, t: Throwable) {
                        t.printStackTrace()
                        ViseLog.i(Unit)
                    }
                })
                // The count drops on every tick whatever the reply, because this runs right after
                // the request is queued and not inside its callback.
                mQueryPassThroughResultTime--
                if (mQueryPassThroughResultTime <= 0) {
                    block(null)
                    mGetResponseStatusTimer.cancel()
                }
            }
        })
    }

    /**
     * Registration is forwarded to the shared upgrade view model, which delivers scan results to
     * block.
     */
    override fun initializeRegister(context: Context, block: (ScanResult) -> Unit) {
        mUpgradeViewModel.initializeRegister(context, block)
    }

    override fun unInitializeRegister() {
        mUpgradeViewModel.unInitializeRegister()
    }

    /**
     * Stops only the status polling; Bluetooth scanning is not affected.
     */
    override fun stopCheckKeypadEnterOtaMode() {
        mGetResponseStatusTimer.cancel()
    }

    /**
     * Scans for a device whose name matches ".*KeypadR.*" and that offers the keypad DFU service
     * UUID, then passes on the boolean result from the monitor.
     */
    override fun searchKeypadOtaBroadcast(context: Context, mac: String, searchResult: (Boolean) -> Unit) {
        // Turns update mode off before the search, as the after-write callback also does.
        mUpgradeViewModel.isUpdateMode = false
        mUpgradeViewModel.startSearch(context, mac, ".*KeypadR.*", false, BleConst.UUID.UUID_KEYPAD_DFU_SERVICE, 60)
        mUpgradeViewModel.registerBluetoothScanningMonitor(context) { scanResult ->
            searchResult(scanResult)
        }
    }

    override fun stopUpgradeProcess() {
        mUpgradeViewModel.stopFirmwareUpdate()
    }

    /**
     * 下载固件并且搜索该固件对应的升级广播，并且开始升级
     */
    override fun keyPadDownloadAndUpgradeProcess(context: Context, model: FirmwareUpdateResp, mac: String, processBlock: (Int, downState: Boolean, writeProcess: Int) -> Unit, resultBlock: (String) -> Unit) {
        // The caller's model replaces any cached check response, so the URL and checksum come from
        // this argument.
        mFirmwareUpdateResp = model
        // model cannot be null, so only the URL decides whether a download starts.
        if (mFirmwareUpdateResp != null && !TextUtils.isEmpty(mFirmwareUpdateResp?.data?.productmodel?.url)) {
            // The callback receives progress, status and file. Status -1 means a timeout, and 0
            // with a file means the download finished. Any other status only reports progress,
            // with downState false and a write progress of 0.
            mDownloadViewModel.downloadFirmware(context, mFirmwareUpdateResp?.data?.productmodel?.url) { downloadProgress, status, downloadFile ->
                isUpgrade = false
                processBlock(downloadProgress, false, 0)
                if (-1 == status) {
                    ViseLog.i("下载文件超时")
                    resultBlock("KEYPAD_DOWNLOAD_FILE_TIMEOUT")
                } else if (0 == status && null != downloadFile) {
                    ViseLog.i("文件下载完成")
                    // A missing checksum is reported the same way as a mismatch, as a verification
                    // failure.
                    val checksum = mFirmwareUpdateResp?.data?.productmodel?.checksum ?: ""
                    if (TextUtils.isEmpty(checksum)) {
                        ViseLog.i("校验文件为空")
                        resultBlock("KEYPAD_DOWNLOAD_FILE_VERIFICATION_FAILED")
                    } else if (checksum != MD5.getMD5(downloadFile)) {
                        ViseLog.i("文件校验失败")
                        resultBlock("KEYPAD_DOWNLOAD_FILE_VERIFICATION_FAILED")
                    } else {
                        //下载文件完成，并且校验通过，开始进行软件升级
                        ViseLog.i("文件下载成功，直接搜索开始连接蓝牙")
                        //对文件下载完成后，连接蓝牙进行传输数据的情况
                        mUpgradeViewModel.startSearch(context, mac, ".*KeypadR.*", false, BleConst.UUID.UUID_KEYPAD_DFU_SERVICE, 60)
                        // A true result first sends KEYPAD_ENTER_UPGRADE_PROCESS and then starts
                        // writing. A false result is only reported if writing has not begun.
                        mUpgradeViewModel.registerBluetoothScanningMonitor(context) {
                            if (it) {
                                ViseLog.i("下载完成之后，搜索蓝牙设备")
                                resultBlock("KEYPAD_ENTER_UPGRADE_PROCESS")
                                // Holds the last write progress, which the error callback reads.
                                var writeOtaProcess = 0
                                BleConnectHelper.getInstance().onOtaRegisterNotify2()
                                // The three lambdas handle write progress, the post-write search
                                // result and errors.
                                mUpgradeViewModel.startFirmwareUpdate(mac, downloadFile, { writeFailed, progress ->
                                    isUpgrade = true
                                    writeOtaProcess = progress
                                    ViseLog.i("ota文件写过程中回调")
                                    if (writeFailed) {
                                        resultBlock("KEYPAD_UPGRADE_OTA_WRITE_FAILED")
                                    } else {
                                        ViseLog.i("ota写文件回调中进度值：${progress}")
                                        // Reports the final download progress with downState true
                                        // and the current write progress.
                                        processBlock(downloadProgress, true, progress)
                                    }

                                }, { result ->
                                    ViseLog.i("ota文件写完之后，蓝牙搜索到设备回调")
                                    mUpgradeViewModel.isUpdateMode = false
                                    // A null result or an empty MAC address counts as the device
                                    // not being found.
                                    if (null == result || TextUtils.isEmpty(result.bleDevice.macAddress)) {
                                        resultBlock("KEYPAD_UPGRADE_BLE_NOT_FIND_DEVICE")
                                    } else {
                                        resultBlock("KEYPAD_UPGRADE_BLE_FIND_DEVICE")
                                    }
                                    // Disposes of the shared scanner once the post-write search
                                    // has reported.
                                    BleScanHelper.getInstance().dispose()
                                }) { it ->
                                    ViseLog.i("ota文件写完之后，蓝牙搜索异常回调")
                                    // An error is reported only above 90. For example, 95 gives
                                    // KEYPAD_UPGRADE_BLE_SEARCH_FAILED, while 50 reports nothing.
                                    if (writeOtaProcess > 90) {
                                        resultBlock("KEYPAD_UPGRADE_BLE_SEARCH_FAILED")
                                    }
                                }
                            } else {
                                if (!isUpgrade) {
                                    ViseLog.i("下载完成之后，搜索蓝牙失败")
                                    resultBlock("KEYPAD_DOWNLOAD_BLE_SEARCH_FAILED")
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ViseLog.i("固件更新数据Bean为空")
            // Reached when the model has no firmware URL.
            resultBlock("KEYPAD_PARAMETER_IS_EMPTY")
        }
    }
}
