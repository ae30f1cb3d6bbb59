/*
 * Runs a keypad firmware update over Bluetooth LE and reports progress and connection outcomes to
 * callbacks supplied by the caller. The caller registers a context and a download callback first.
 * startFirmwareUpdate then hands the file to an OTAKeypadHandler, which calls back here to write
 * packets, report line progress and signal completion or error. Acknowledgements arriving through
 * onDataChange decide when a block is sent. Completion disconnects, counts up from 95 on a timer
 * and rescans for the device in update mode, while every scan failure or connect error clears
 * isUpdateMode.
 */
package com.briririo.business.keypad.impl.ota

import android.content.Context
import com.briririo.blemodule.common.BleConst
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.keypadOta.KeypadFirmwareWriteCallBack
import com.briririo.blemodule.keypadOta.OTAKeypadHandler
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.smarthome.common.RxTimerUtil
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import java.io.File

class KeyPadOtaUpgradeViewModel : BleViewModel(), KeypadFirmwareWriteCallBack {
    /**
     * Share of the progress range given to file writing; onOtaDone adds its timer ticks on top of
     * this value.
     */
    val updateFirmwareProgress = 95
    private var mOtaHandler: OTAKeypadHandler? = null
    private var mDeviceMac: String? = null
    private var mUpdateTimer: RxTimerUtil? = null
    private var mSubContext: Context? = null
    private lateinit var mScanBlock: (ScanResult?) -> Unit
    private lateinit var mBleStatusBlock: (Boolean) -> Unit
    private lateinit var mDownBlock: (Boolean) -> Unit
    /**
     * Invoked without an initialization check in the OTA callbacks, so startFirmwareUpdate must
     * run before the handler reports anything.
     */
    private lateinit var mUpgradeStatusBlock: (Boolean, Int) -> Unit
    // 之前执行过的BLock块值
    private var mOldIndex: Short = -1

    // 扫描结果监听器是否已初始化
    private val isScanBlockInitialized: Boolean
        get() = ::mScanBlock.isInitialized
    // 扫描失败或超时监听器是否已初始化
    private val isBleStatusBlockInitialized: Boolean
        get() = ::mBleStatusBlock.isInitialized
    // mDownBlock 监听器是否已初始化
    private val isDownBlockInitialized: Boolean
        get() = ::mDownBlock.isInitialized

    //先注册实例
    fun registerBluetoothScanningMonitor(context: Context, downBlock: (Boolean) -> Unit) {
        // The stored context is dereferenced with !! when the post-update search starts, so this
        // registration must come before completion.
        this.mSubContext = context
        this.mDownBlock = downBlock
    }

    fun startFirmwareUpdate(
        mac: String,
        file: File,
        upgradeStatusBlock: (Boolean, Int) -> Unit,
        scanBlock: (ScanResult?) -> Unit,
        bleStatusBlock: (Boolean) -> Unit
    ) {
        this.mDeviceMac = mac
        this.mScanBlock = scanBlock
        this.mBleStatusBlock = bleStatusBlock
        this.mUpgradeStatusBlock = upgradeStatusBlock
        ViseLog.i("===startFirmwareUpdate===")
        // An existing handler is reused, so the file passed to a later call is ignored until
        // stopFirmwareUpdate clears it.
        if (mOtaHandler == null) {
            mOtaHandler = OTAKeypadHandler(file, this)
        }
        mOtaHandler?.prepareFileWrite()
    }

    fun stopFirmwareUpdate() {
        mOtaHandler?.onDestroy()
        // Clearing the reference makes the next startFirmwareUpdate build a handler for its own
        // file.
        mOtaHandler = null
    }

    // 扫描到设备
    override fun onScanResult(scanResult: ScanResult?) {
        super.onScanResult(scanResult)
        this.scanResult = scanResult
        modelCode = "010409"
        // In update mode a found device goes to the caller's scan callback; otherwise the scan is
        // disposed and a connection starts at once, which requires a non-null result.
        if (isUpdateMode && isScanBlockInitialized){
            mScanBlock.invoke(scanResult)
        } else{
            BleConnectHelper.isCloseConnectionInterval = true
            ViseLog.i("Found Devices: ${scanResult?.bleDevice?.name}")
            BleScanHelper.getInstance().dispose()
            startConnect(scanResult!!)
        }
    }

    // 扫描连接成功
    override fun onDataReady() {
        super.onDataReady()
        ViseLog.i("onDataReady")
        // Reports only when the model code set in onScanResult matches.
        if (modelCode == "010409" && isDownBlockInitialized){
            mDownBlock.invoke(true)
        }
    }

    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        ViseLog.i("onScanFailure")
        // Leaving update mode here means a later scan result connects directly instead of going to
        // the scan callback.
        isUpdateMode = false
        if (isDownBlockInitialized){
            mDownBlock.invoke(false)
        }
        if (isBleStatusBlockInitialized){
            mBleStatusBlock.invoke(false)
        }
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        isUpdateMode = false
        if (isDownBlockInitialized){
            mDownBlock.invoke(false)
        }
        if (isBleStatusBlockInitialized){
            mBleStatusBlock.invoke(false)
        }
    }

    override fun onConnectError(throwable: Throwable) {
        super.onConnectError(throwable)
        isUpdateMode = false
        ViseLog.i("OTA升级过程失败：蓝牙已断开")
    }

    // 固件升级失败
    override fun onOtaError(error: String?) {
        ViseLog.e("固件升级失败：$error")
        ViseLog.i("OTA升级过程失败：$error")
        isUpdateMode = false
        // The pair true and 0 signals failure to the caller, the same pair sent when a write finds
        // the link down.
        mUpgradeStatusBlock.invoke(true, 0)
    }

    // 写入数据
    override fun onOtaSendMessage(message: ByteArray?) {
        if (message == null) {
            ViseLog.e("ota 数据为空，不写入")
            return
        }
        // A lost link aborts the whole update: the handler is destroyed and the caller gets the
        // failure pair, and the packet is not written.
        if (!BleConnectHelper.getInstance().isConnected()) {
            ViseLog.i("蓝牙已断开连接了，提示失败重新升级")
            stopFirmwareUpdate()
            mUpgradeStatusBlock.invoke(true, 0)
            return
        }
        BleConnectHelper.getInstance().writeOTA(message)
    }

    // 更新进度
    override fun onOtaProgress(fileLineNos: Float, totalLines: Float) {
        // Line progress is scaled to 95, so 50 of 200 lines gives 0.25 × 95 = 23.75, reported as
        // 23 after truncation.
        val value = fileLineNos / totalLines
        ViseLog.i("ota写文件进度值：${value * updateFirmwareProgress}")
        mUpgradeStatusBlock.invoke(
            false,
            (value * updateFirmwareProgress).toInt()
        )
    }

    // 监听踢板数据返回
    override fun onDataChange(data: ByteArray, isOtaWrite: Boolean) {
        super.onDataChange(data, isOtaWrite)
        // Acknowledgements of at most two bytes carry a block index, and getBigSmallChange
        // reorders their hex string before it is parsed.
        if (isOtaWrite && data.size <= 2) {
            ViseLog.i("big = " + BlueUtils.bytesToHexString(data))
            val smallData = BlueUtils.getBigSmallChange(2, BlueUtils.bytesToHexString(data))
            ViseLog.i("smallData = $smallData")
            val iBlock = BlueUtils.convertHexToInteger(smallData)
            ViseLog.i("iBlock = $iBlock")
            val index = iBlock.toShort()
            // The first arrival of an index only records it, and the same index arriving again in
            // a row uploads that block. For example, 3 then 3 sends block 3, while 3 then 4 sends
            // nothing.
            if (mOldIndex != index) {
                ViseLog.i("index = $index")
                mOldIndex = index
            } else {
                ViseLog.i("index = mOldIndex")
                mOtaHandler?.uploadOtaData(index)
            }
        } else {
            ViseLog.i("data 长度不合理")
        }
    }

    // 更新结束
    override fun onOtaDone() {
        ViseLog.i("onOtaDone")
        // Setting update mode routes the next scan result to the scan callback rather than to a
        // direct connection.
        this.isUpdateMode = true
        mOtaHandler?.onDestroy()
        mOtaHandler = null
        mUpdateTimer?.cancel()
        // Scan and connection are torn down before the timer starts, so the rescan begins from a
        // disconnected state.
        BleScanHelper.getInstance().dispose()
        BleConnectHelper.getInstance().disconnect()
        mUpdateTimer = RxTimerUtil()
        mUpdateTimer?.interval(1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ViseLog.i("number = $number")
                // Each one-second tick reports 95 plus the tick number, so tick 2 reports 97. Once
                // the number exceeds 5, the timer stops, the retry count resets and a search
                // begins for a name matching KeypadR on the DFU service, with a timeout argument
                // of 30.
                mUpgradeStatusBlock.invoke(false, (updateFirmwareProgress + number).toInt())
                if (number > 5) {
                    mUpdateTimer?.cancel()
                    mConnectRetryCount = 0
                    ViseLog.i("文件发送成功，重新搜索设备")
                    startSearch(
                        mSubContext!!,
                        mDeviceMac.orEmpty(),
                        ".*KeypadR.*",
                        false,
                        BleConst.UUID.UUID_KEYPAD_DFU_SERVICE,
                        30L
                    )
                }
            }
        })
    }

    // 写入通知数据
    override fun onOtaNotifySendMessage(message: ByteArray?) {
        // Mirrors onOtaSendMessage with the same null and link checks, but sends through
        // writeNotifyOTA.
        if (message == null) {
            ViseLog.e("ota 数据为空，不写入")
            return
        }
        if (!BleConnectHelper.getInstance().isConnected()) {
            ViseLog.i("蓝牙已断开连接了，提示失败重新升级")
            stopFirmwareUpdate()
            mUpgradeStatusBlock.invoke(true, 0)
            return
        }
        BleConnectHelper.getInstance().writeNotifyOTA(message)
    }

}
