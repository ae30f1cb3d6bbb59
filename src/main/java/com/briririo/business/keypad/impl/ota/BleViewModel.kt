/*
 * Abstract base for a keypad BLE session that scans, starts connections and retries them, and
 * receives connection, scan and parser callbacks. initializeRegister must run first: it stores the
 * context and the connect block, registers a broadcast receiver and registers with
 * BleDataParserHelper; unInitializeRegister undoes both. startSearch checks Bluetooth and location
 * state, then scans from its main-thread scope, while startConnect saves the scan result and
 * passes it to the stored block. After a disconnect or connect error the same block runs again one
 * second later, sharing one retry counter, and onDataReady stops further retries.
 */
package com.briririo.business.keypad.impl.ota

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.common.BleConst
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.data.receiver.BleReceiver
import com.briririo.blemodule.listener.OnConnectListener
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.listener.OnScanListener
import com.briririo.blemodule.model.BaseModel
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.utils.HandlerUtil
import com.briririo.utils.LocationOperateUtils
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 蓝牙 viewmodel
 */

abstract class BleViewModel:CoroutineScope by MainScope(),OnConnectListener,OnScanListener,OnParserListener{
    companion object{
        const val MAX_RETRY_COUNT = 5
        const val REQUEST_ENABLE_BT=0x65
    }
    var modelCode="010409"
    var mContext: Context?=null
    var mConnectRetryCount=0
    var isUpdateMode=false
    protected var scanResult: ScanResult? = null
    private var mBleReceiver: BleReceiver? = null
    /**
     * Set only by initializeRegister; calling startConnect or reaching a reconnect before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var startConnectDeviceBlock: ((ScanResult) -> Unit)

    fun initializeRegister(context: Context, block: (ScanResult) -> Unit) {
        mContext = context
        startConnectDeviceBlock = block
        registerReceiver()
        registerBleDataCallback()
    }

    fun unInitializeRegister() {
        unRegisterReceiver()
        unRegisterBleDataCallback()
    }

    private fun registerBleDataCallback() {
        BleDataParserHelper.registerParserCB(this)
    }

    private fun unRegisterBleDataCallback() {
        BleDataParserHelper.unregisterParserCB(this)
    }

    //扫描蓝牙
    fun startSearch(
        context: Context,
        macAddress: String,
        rule: String = ".*KeypadR.*",
        isReconnect: Boolean = false,
        uuid: UUID? = BleConst.UUID.UUID_SERVICE,
        scanTime: Long? = 15L
    ) {
        if (!BleHelper.isBleEnable()) {
            ViseLog.e("未开启蓝牙")
            return
        }
        // The location-service check is skipped whenever BleHelper.isAndroid12 is true.
        if (!BleHelper.isAndroid12 && !LocationOperateUtils.isLocationServiceEnable(context)) {
            ViseLog.e("蓝牙未开启位置信息权限")
            return
        }
        // Stays 10 ms normally; becomes 1000 ms only when reconnecting while a connection exists
        // and the old scan has just been disposed.
        var delayTime = 10L
        if (BleConnectHelper.getInstance().isConnected()) {
            if (!isReconnect) {
                ViseLog.i("Device is connected, disconnect device first")
                return
            }
            BleScanHelper.getInstance().dispose()
            // give the previous scan time to stop before searching again
            delayTime = 1000L
        }
        ViseLog.i("开始蓝牙搜索：$macAddress")
        // With Dispatchers.Unconfined, the scan callback is registered at once on the calling
        // thread; only the work after delay may resume elsewhere.
        launch(Dispatchers.Unconfined) {
            BleScanHelper.getInstance().registerScanCB(this@BleViewModel)
            delay(delayTime)
            if (TextUtils.isEmpty(macAddress)) {
                // no mac address: filter by service uuid
                BleScanHelper.getInstance().startSearch(macAddress, null, rule, uuid, timeout = scanTime)
            } else {
                // With a MAC address the service UUID filter is dropped, so matching relies on the
                // address and the name rule.
                BleScanHelper.getInstance().startSearch(macAddress, null, rule, null, timeout = scanTime)
            }
        }
    }

    //连接设备
    fun startConnect(scanResult: ScanResult) {
        ViseLog.i("startConnect")
        this.scanResult = scanResult
        // Resets the counter so each fresh connect gets the full MAX_RETRY_COUNT reconnects.
        mConnectRetryCount = 0
        startConnectDeviceBlock.invoke(scanResult)
    }

    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.briririo.action.ble.connect.error")
        filter.addAction("com.briririo.action.ble.connect.status")
        filter.addAction("com.briririo.action.ble.data.ready")
        filter.addAction("com.briririo.action.ble.data.change.ota")
        // Unregisters the earlier receiver so repeated initializeRegister calls don't leave two
        // receivers delivering the same broadcasts.
        if (mBleReceiver != null) {
            unRegisterReceiver()
        }
        val receiver = BleReceiver(this)
        mBleReceiver = receiver
        // Android 13 and later require an export flag for runtime receivers; RECEIVER_NOT_EXPORTED
        // keeps out broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext?.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mContext?.registerReceiver(receiver, filter)
        }
    }

    private fun unRegisterReceiver() {
        try {
            mContext?.unregisterReceiver(mBleReceiver)
        } catch (e: Exception) {
            // receiver was not registered
        }
    }

    override fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState) {
        ViseLog.i("onConnectionStateChange:  $newState , $this")
        // Retries only while the counter is below 5: a drop at count 0 reconnects as attempt 1,
        // and after attempt 5 the counter is 5, so the next drop is ignored.
        if (newState == RxBleConnection.RxBleConnectionState.DISCONNECTED && mConnectRetryCount < MAX_RETRY_COUNT
            && scanResult != null
        ) {
            ViseLog.e("onConnectionStateChange: 剩余连接次数： ${MAX_RETRY_COUNT - mConnectRetryCount} , $this")
            BleConnectHelper.getInstance().disconnect()
            // The reconnect runs on the UI thread one second later and uses whatever scanResult
            // holds at that moment.
            HandlerUtil.runOnUiThreadDelay({ onReconnect(scanResult!!) }, 1000L)
            return
        }
    }

    private fun onReconnect(scanResult: ScanResult) {
        // Incremented before invoking, so the log shows a 1-based attempt number.
        mConnectRetryCount++
        ViseLog.i("这是第  $mConnectRetryCount 次重连")
        startConnectDeviceBlock.invoke(scanResult)
    }

    override fun onDataChange(data: ByteArray, isOtaWrite: Boolean) {
        ViseLog.i("======> onDataChange")
    }

    override fun onConnectError(throwable: Throwable) {
        ViseLog.e("onConnectError， 已尝试重连次数： $mConnectRetryCount, $this ${throwable.message}")
        // Shares the counter with onConnectionStateChange, so disconnects and errors together
        // count toward the same five attempts.
        if (mConnectRetryCount < MAX_RETRY_COUNT && scanResult != null) {
            BleConnectHelper.getInstance().disconnect()
            HandlerUtil.runOnUiThreadDelay({ onReconnect(scanResult!!) }, 1000L)
        }
    }

    /**
     * Because both retry paths require mConnectRetryCount < MAX_RETRY_COUNT, retries stay off
     * until startConnect resets the counter.
     */
    override fun onDataReady() {
        ViseLog.i("onDataReady: $this")
        // connection is usable, stop any further reconnect attempts
        mConnectRetryCount = MAX_RETRY_COUNT
    }

    //解析数据
    override fun onParseResp(code: Int, value: Any?) {
        if (value is BaseModel) {
            value.confirm
        }
    }

    /**
     * These empty overrides stay open, so subclasses may supply behavior.
     */
    override fun onConnectComplete() {
    }

    override fun onScanFailure(throwable: Throwable) {
    }

    override fun onScanResult(scanResult: ScanResult?) {
    }

    override fun onScanTimeOut() {
    }

    override fun onWriteError() {
    }

    override fun onWriteSuccess(bytes: ByteArray, isOtaWrite: Boolean) {
    }

    override fun otaFailed() {
    }
}
