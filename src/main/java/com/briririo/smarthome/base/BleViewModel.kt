/*
 * Serves as a base ViewModel for Bluetooth LE screens. It checks that Bluetooth is on, and before
 * Android 12 that location services are on, then starts a scan through BleScanHelper and passes
 * the ScanResult given to startConnect to the UI through startConnectDeviceMD. Connection state,
 * connect errors and parsed responses arrive through the listener interfaces and become
 * UnPeekLiveData events. The callbacks share mConnectRetryCount, scanResult, macAddress and
 * isNeedToSearchAndConnect, which together decide whether a lost or failed link is retried after a
 * delay or reported. initializeRegister hooks up the broadcast receiver and parser callback, and
 * onCleared undoes it.
 */
package com.briririo.smarthome.base

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.common.BleConst
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.data.receiver.BleReceiver
import com.briririo.blemodule.listener.OnConnectListener
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.listener.OnScanListener
import com.briririo.blemodule.model.BaseModel
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.logsystem.helper.LogAegisHomeHelper
import com.briririo.smarthome.BaseApplication
import com.briririo.utils.HandlerUtil
import com.briririo.utils.LocationOperateUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BleViewModel : BaseViewModel(), OnConnectListener, OnScanListener,
    OnParserListener {
    private var mBleReceiver: BleReceiver? = null
    /**
     * Counts reconnect attempts made by onReconnect. Retries stop once it reaches MAX_RETRY_COUNT,
     * and onDataReady sets it to that limit so a later drop of a working link is reported instead
     * of retried.
     */
    var mConnectRetryCount = 0//重试连接次数
    /**
     * onDataReady sends the role command only while this equals its default value; any other value
     * skips that step and the ready event.
     */
    var modelCode: String? = "010601"//机型码
    /**
     * Last device passed to startConnect; both retry paths need it non-null and repost it to
     * reconnect.
     */
    var scanResult: ScanResult? = null
    var modelName: String? = null
    /**
     * Kept from startSearch only to tag log entries; orEmpty lets the logging calls run before any
     * search has set it.
     */
    private var macAddress: String? = null

    companion object {
        const val REQUEST_ENABLE_BT = 101//请求开启蓝牙
        /**
         * Bounds both retry paths, so at most five reconnects follow a startConnect that reset the
         * count.
         */
        const val MAX_RETRY_COUNT = 5//最多重试连接次数
    }

    //判断是否为升级模式
    var isUpdateMode = false
    //LiveData
    // 蓝牙未开启
    val bleEnableRequestMD: UnPeekLiveData<Boolean> = UnPeekLiveData()
    // gps  未开启
    val bleGPSNotEnableRequestMD: UnPeekLiveData<Boolean> = UnPeekLiveData()
    /**
     * Receives false when onConnectError gives up, either after the retry limit or without a
     * ScanResult.
     */
    val isBleNotConnectDialogMD: UnPeekLiveData<Boolean> = UnPeekLiveData()
    /**
     * Posted true by onDataReady once the role command has been written and a short pause has
     * passed.
     */
    val updateBleDataReadyMD: UnPeekLiveData<Boolean> = UnPeekLiveData()
    val updateOtaFailedMD: UnPeekLiveData<Boolean> = UnPeekLiveData()

    //动态请求权限
    val updateBleLocationPermissionRequestMD: UnPeekLiveData<Boolean> = UnPeekLiveData()

    //动态请求权限响应
    val updateBleLocationPermissionResp: UnPeekLiveData<Boolean> = UnPeekLiveData()
    val updateBleScanPermissionReqMD: UnPeekLiveData<Boolean> = UnPeekLiveData()
    val updateBleConnectPermissionMD: UnPeekLiveData<Boolean> = UnPeekLiveData()

    //蓝牙开始连接设备
    val startConnectDeviceMD: UnPeekLiveData<ScanResult> = UnPeekLiveData()

    /**
     * Carries the non-zero confirm value of any parsed BaseModel response.
     */
    val updateBleDataErrorMD: UnPeekLiveData<Int> = UnPeekLiveData()
    var updateBleSearchErrorMD: UnPeekLiveData<Int> = UnPeekLiveData()
    var updateBleSearchFoundMD: UnPeekLiveData<ScanResult> = UnPeekLiveData()
    /**
     * Gets CONNECTING when a scan starts, DISCONNECTED when a reconnect search replaces a live
     * link, and otherwise every state that onConnectionStateChange does not consume for a retry.
     */
    var updateBleConnectingStatusMD: UnPeekLiveData<RxBleConnection.RxBleConnectionState> =
        UnPeekLiveData()

    /**
     * When set, startConnect keeps the running retry count instead of resetting it; onDataReady
     * clears it.
     */
    var isNeedToSearchAndConnect=false//是否需要开始搜索连接

    //初始化
    fun initializeRegister() {
        // Hooks this object to the broadcast receiver and to the data parser; onCleared reverses
        // both.
        registerReceiver()
        registerBleDataCallback()
    }

    //去初始化
    fun unInitializeRegister() {
        unRegisterReceiver()
        unRegisterBleDataCallback()
    }
    fun registerBleDataCallback() {
        BleDataParserHelper.registerParserCB(this)
    }

    fun unRegisterBleDataCallback() {
        BleDataParserHelper.unregisterParserCB(this)
    }

    //开始搜索
    fun startSearch(
        macAddress: String,//设备蓝牙mac地址
        rule: String = ".*DoorLock.*",//搜索规则
        isReconnect: Boolean = false,//是否重连搜索
        uuid: UUID? = BleConst.UUID.UUID_SERVICE,
        scanTime: Long? = 15L//搜索超时时间
    ) {
        // Stored before the checks so failure logs carry the address even when the search is
        // refused.
        this.macAddress = macAddress
        if (!BleHelper.isBleEnable()) {
            ViseLog.e("未开启蓝牙")
            LogAegisHomeHelper.getInstance().subAegisHomeBleFailed(macAddress)
            bleEnableRequestMD.postValue(true)
            return
        }
        // Location services are required only before Android 12, so the check is skipped from
        // Android 12 on.
        if (!BleHelper.isAndroid12 && !LocationOperateUtils.isLocationServiceEnable(
                BaseApplication.mAppContext
            )
        ) {
            ViseLog.e("蓝牙未开启位置信息权限")
            LogAegisHomeHelper.getInstance().subAegisHomeLocationFailed(macAddress)
            bleGPSNotEnableRequestMD.postValue(true)
            return
        }
        // Pause before scanning: 10 ms normally, raised to 1000 ms when an existing link is
        // dropped for a reconnect search.
        var ms: Long = 10
        //判断蓝牙是否已经连接（已经连接则重连时重新搜索）
        if (BleConnectHelper.getInstance().isConnected()) {
            // A plain search while connected is ignored without any event, so the caller must pass
            // isReconnect to rescan.
            if (!isReconnect) {
                ViseLog.i("Device is connected, disconnect device first")
                return
            }
            updateBleConnectingStatusMD.postValue(RxBleConnection.RxBleConnectionState.DISCONNECTED)
            //重连则先停止搜索
            BleScanHelper.getInstance().dispose()
            ms = 1000
        }
        ViseLog.i("开始蓝牙搜索：$macAddress")

        LogAegisHomeHelper.getInstance().subAegisHomeBleSearch(macAddress)
        // Unconfined starts the coroutine in the caller's thread, so the scan callback is
        // registered at once and only the part after delay resumes elsewhere.
        viewModelScope.launch(Dispatchers.Unconfined) {
            BleScanHelper.getInstance().registerScanCB(this@BleViewModel)
            delay(ms)
            updateBleConnectingStatusMD.postValue(RxBleConnection.RxBleConnectionState.CONNECTING)
            // 无mac地址时按服务UUID过滤
            if (TextUtils.isEmpty(macAddress)) {
                // Example: an empty macAddress scans with the service UUID, while a non-empty
                // address passes null for the UUID instead.
                BleScanHelper.getInstance()
                    .startSearch(macAddress, null, rule, uuid, timeout = scanTime)
            } else {
                BleScanHelper.getInstance()
                    .startSearch(macAddress, null, rule, null, timeout = scanTime)
            }

        }
    }
    fun startConnect(scanResult: ScanResult) {
        this.scanResult = scanResult
        // A fresh connect resets the retry budget; during a search-and-connect cycle the count
        // carries on.
        if (!isNeedToSearchAndConnect) mConnectRetryCount = 0
        val msg: MutableMap<String, String> = LinkedHashMap()
        msg["msg"] = "开始连接"
        LogAegisHomeHelper.getInstance().subAegisHomeBleConnect(macAddress.orEmpty(), msg)
        startConnectDeviceMD.postValue(scanResult)
    }


    /**
     * 注册接收相关数据广播
     */
    private fun registerReceiver() {

        val filter = IntentFilter()

        //接收连接错误广播
        filter.addAction("com.briririo.action.ble.connect.error")
        //接收连接状态广播
        filter.addAction("com.briririo.action.ble.connect.status")
        //接收提示数据ready广播
        filter.addAction("com.briririo.action.ble.data.ready")
        filter.addAction("com.briririo.action.ble.data.change.ota")
        // Drops any earlier receiver first so repeated initializeRegister calls do not leave two
        // receivers registered.
        if (null != mBleReceiver) {
            unRegisterReceiver()
        }
        mBleReceiver = BleReceiver(this)
        // From Android 13 registration takes an export flag; NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BaseApplication.mAppContext.registerReceiver(
                mBleReceiver, filter, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            BaseApplication.mAppContext.registerReceiver(mBleReceiver, filter)
        }
    }

    /**
     * 注销广播
     */
    private fun unRegisterReceiver() {
        // Any exception, such as the one for a receiver that was never registered, is ignored so
        // teardown always continues.
        try {
            BaseApplication.mAppContext.unregisterReceiver(mBleReceiver)
        } catch (e: Exception) {
        }
    }

    override fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState) {
        ViseLog.i("onConnectionStateChange:  " + newState + " , " + this)
        //异常处理
        if (newState == RxBleConnection.RxBleConnectionState.DISCONNECTED
            && mConnectRetryCount < MAX_RETRY_COUNT
            && scanResult != null
        ) {
            val msg: MutableMap<String, String> = LinkedHashMap()
            msg["msg"] = "剩余连接次数： " + (MAX_RETRY_COUNT - mConnectRetryCount)
            LogAegisHomeHelper.getInstance().subAegisHomeBleConnectFailed(macAddress.orEmpty(), msg)
            ViseLog.e(
                "onConnectionStateChange: 剩余连接次数： " + (MAX_RETRY_COUNT - mConnectRetryCount)
                        + " , " + this
            )
            // Tears the link down before the delayed retry; this DISCONNECTED state is not passed
            // on to updateBleConnectingStatusMD.
            BleConnectHelper.getInstance().disconnect()
            // Delay grows with attempts made: counts 0 and 1 wait 1000 ms, 2 waits 2000 ms, 3 and
            // 4 wait 3000 ms.
            var ms: Long = 1000
            if (mConnectRetryCount == 0) ms = 1000
            else {
                ms = 1000 * mConnectRetryCount.toLong()
            }
            if (mConnectRetryCount > 2) {
                ms = 3000
            }
            ViseLog.i("ms:$ms")
            if (mConnectRetryCount > 4) {
                isNeedToSearchAndConnect=true
                HandlerUtil.runOnUiThreadDelay({ onReconnect(scanResult!!) }, 1000)
            } else {
                HandlerUtil.runOnUiThreadDelay({ onReconnect(scanResult!!) }, ms)
            }
            return
        }
        // Reached for every state other than DISCONNECTED and for a disconnect that is no longer
        // retried, so observers see the final drop.
        updateBleConnectingStatusMD.postValue(newState)
    }

    /**
     * 蓝牙开始重连
     */
    private fun onReconnect(scanResult: ScanResult) {
        // Each attempt, from either retry path, spends one unit of the budget before the UI is
        // asked to connect again.
        mConnectRetryCount++
        ViseLog.i("这是第  $mConnectRetryCount 次重连")
        val msg: MutableMap<String, String> = LinkedHashMap()
        msg["msg"] = "这是第  $mConnectRetryCount 次重连"
        LogAegisHomeHelper.getInstance().subAegisHomeBleConnect(macAddress.orEmpty(), msg)
        startConnectDeviceMD.postValue(scanResult)
    }

    override fun onScanResult(scanResult: ScanResult?) {
    }

    override fun onScanFailure(throwable: Throwable) {
        val msg: MutableMap<String, String> =
            LinkedHashMap()
        msg["msg"] = "搜索失败 " + throwable.message
        LogAegisHomeHelper.getInstance().subAegisHomeBleSearchFailed(macAddress.orEmpty(), msg)
    }

    override fun onScanTimeOut() {
        val msg: MutableMap<String, String> = LinkedHashMap()
        msg["msg"] = "搜索超时"
        LogAegisHomeHelper.getInstance().subAegisHomeBleSearchFailed(macAddress.orEmpty(), msg)
    }

    override fun onConnectComplete() {
    }

    override fun onConnectError(throwable: Throwable) {
        ViseLog.e(
            "onConnectError， 已尝试重连次数： " +
                    mConnectRetryCount + ", " + this + " " + throwable.message
        )
        val msg: MutableMap<String, String> =
            LinkedHashMap()
        msg["msg"] = "onConnectError， 已尝试重连次数： " +
                mConnectRetryCount + ", " + this + " " + throwable.message
        LogAegisHomeHelper.getInstance().subAegisHomeBleConnectFailed(macAddress.orEmpty(), msg)
        // Example: after onDataReady the count equals 5, so a connect error goes straight to the
        // dialog event.
        if (mConnectRetryCount >= MAX_RETRY_COUNT || scanResult == null) {
            isBleNotConnectDialogMD.postValue(false)
            return
        }
        //重连机制
        BleConnectHelper.getInstance().disconnect()
        // Shorter schedule than the disconnect path: 1000 ms while at most two attempts have been
        // made, 2000 ms after that.
        val ms: Long =
            if (mConnectRetryCount > 2) 2000 else 1000
        HandlerUtil.runOnUiThreadDelay({ onReconnect(scanResult!!) }, ms)
    }

    override fun onWriteSuccess(bytes: ByteArray, isOtaWrite: Boolean) {
    }

    override fun onWriteError() {
    }

    //数据ready需要判断设备是什么
    override fun onDataReady() {
        ViseLog.i("onDataReady: " + this)
        // Marks the budget as used up so both retry paths stop for this link.
        mConnectRetryCount = MAX_RETRY_COUNT
        isNeedToSearchAndConnect=false
        LogAegisHomeHelper.getInstance().subAegisHomeBleConnectSuccess(macAddress.orEmpty())
        if (modelCode=="010601"){
            // Waits 100 ms, writes the role command, then waits 350 ms before announcing
            // readiness; other model codes never post updateBleDataReadyMD here.
            launch {
                delay(100)
                ViseLog.i("连接上门锁设备，要发送角色命令")
                val setRoleCommand =
                    BleCommandHelper.getAegisSetRoleCommand()
                BleConnectHelper.getInstance().write(setRoleCommand)
                delay(350)
                ViseLog.i("Ble已经Ready $this")
                updateBleDataReadyMD.postValue(true)
            }
        }


    }

    override fun onDataChange(data: ByteArray, isOtaWrite: Boolean) {
        ViseLog.i("======> onDataChange")
    }

    /**
     * Only BaseModel responses are checked; a zero confirm counts as success and posts nothing.
     */
    override fun onParseResp(code: Int, model: Any?) {
        if (model is BaseModel) {
            if (model.confirm != 0) {
                updateBleDataErrorMD.postValue(model.confirm)
            }
        }
    }

    override fun otaFailed() {
        updateOtaFailedMD.postValue(true)
    }

    override fun onCleared() {
        super.onCleared()
        ViseLog.e("=======onCleared()=========")
        // Unregisters the receiver and parser callback so they no longer reference this cleared
        // ViewModel.
        unInitializeRegister()
    }

}
