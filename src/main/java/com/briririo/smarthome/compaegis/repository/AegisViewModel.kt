/*
 * Wraps the smart-home device's server requests and its Bluetooth scan, connect and heartbeat
 * callbacks for the UI layer. Each request method builds a string map, usually with a login token,
 * and runs the repository call through the private launch helper. That helper logs any thrown
 * exception, so the result reaches the matching LiveData only on success. On the Bluetooth side, a
 * scan result stops scanning and starts a connection, and a completed connection starts a
 * 20-second "01" heartbeat. When data is ready, the heartbeat is cancelled and the loading flag is
 * cleared. initUpgradeBaseInfo must run before anything that needs the stored pid, version, MAC or
 * offline key.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.AegisEncryptCommandHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.cache.MemoryCache
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.data.AegisLocationModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.VerifyPasswordResult
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.cipher.MD5
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AegisViewModel(private val repository: AegisRepository) : BleViewModel() {


    private var mDelayHandlerTimer: RxTimerUtil? = null
    /**
     * Set only by initUpgradeBaseInfo, so it stays null until that method has run.
     */
    private var mDeviceMac: String? = null
    var aegisEncryptCommandHelper: AegisEncryptCommandHelper? = null
    /**
     * Each of these LiveData fields receives the response from one request method below. If the
     * repository call throws, no value is posted and observers keep their previous value.
     */
    var saveDeviceLocationMD = MutableLiveData<BaseTResp<String>>()
    var queryDeviceLocationMD = MutableLiveData<BaseTResp<AegisLocationModel>>()
    var updateDeviceShowStatusMD = MutableLiveData<BaseTResp<String>>()
    var doPasswordCheckReqMD = MutableLiveData<BaseTResp<VerifyPasswordResult>>()
    var doGetVerifyCodeReqMD = MutableLiveData<BaseTResp<String>>()
    var doCheckVerifyCodeReqDataMD = MutableLiveData<BaseTResp<String>>()
    var countDownTimerMD = MutableLiveData<Int>()
    var updateFirmwareVersionMD = MutableLiveData<BaseTResp<String>>()
    var saveActionValueMD = MutableLiveData<BaseTResp<String>>()
    var getActionValueMD = MutableLiveData<BaseTResp<String>>()
    var doDevNameSetMD = MutableLiveData<BaseTResp<String>>()

    fun saveDeviceLocation(
        devicePid: String,
        latitude: String,
        longitude: String,
        radius: String
    ) {
        val map = HashMap<String, String>()
        // A missing token becomes an empty string, so the map never holds null values and the
        // request is still sent.
        map["token"] = MKDataUtil.getToken() ?: ""
        map["devicePid"] = devicePid
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["radius"] = radius
        // postValue is used so the result is delivered on the main thread, whichever thread the
        // repository call resumes on.
        launch {
            val observable = repository.saveDeviceLocation(map)
            ViseLog.i("请求添加设备位置接口返回")
            saveDeviceLocationMD.postValue(observable)
        }
    }

    fun queryDeviceLocation(devicePid: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["devicePid"] = devicePid
        launch {
            val observable = repository.queryDeviceLocation(map)
            ViseLog.i("请求查询设备位置接口数据返回")
            queryDeviceLocationMD.postValue(observable)
        }
    }


    fun updateDeviceShowStatus(pid: String, homepage: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["pid"] = pid
        map["homepage"] = homepage
        launch {
            // The pid goes to the repository both as its own argument and inside the map.
            val observable = repository.updateDeviceShowStatus(pid, map)
            ViseLog.i("请求设置设备是否首页显示返回")
            updateDeviceShowStatusMD.postValue(observable)
        }
    }

    fun doPasswordCheckReq(password: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        // Only the MD5 digest of the password is put in the request map; the plain text is never
        // sent.
        map["md5Pwd"] = MD5.getMD5(password)
        launch {
            val observable = repository.doPasswordCheckReq(map)
            ViseLog.i("请求用户密码验证接口数据返回")
            doPasswordCheckReqMD.postValue(observable)
        }
    }

    fun doGetVerifyCodeReq() {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        launch {
            val observable = repository.doGetVerifyCodeReq(map)
            ViseLog.i("请求发送验证码接口数据返回")
            doGetVerifyCodeReqMD.postValue(observable)
        }
    }

    fun doCheckVerifyCodeReq(code: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["code"] = code
        launch {
            val observable = repository.doCheckVerifyCodeReq(map)
            ViseLog.i("请求检验验证码接口数据返回")
            doCheckVerifyCodeReqDataMD.postValue(observable)
        }
    }

    fun doDevNameSet(pid: String, deviceName: String) {
        val map = HashMap<String, String>()
        // This request takes its token from Session instead of MKDataUtil, with no empty-string
        // fallback.
        map["token"] = Session.getCurrentUserToken()
        map["deviceName"] = deviceName
        launch {
            val observable = repository.doDevNameSet(pid, map)
            ViseLog.i("请求设置设备名称返回")
            doDevNameSetMD.postValue(observable)
        }
    }

    /**
     * Emits 60, 59, ... 0 with a one-second delay before each value, so 60 appears after one
     * second and 0 after about 61 seconds. A second call starts another loop in parallel, and both
     * write to the same LiveData.
     */
    fun countDownTimer() {
        launch {
            // Setting value directly works here because viewModelScope dispatches on the main
            // thread.
            for (i in 60 downTo 0) {
                delay(1000)
                countDownTimerMD.value = i
            }
        }
    }

    private var mHeartBreakTimer: RxTimerUtil? = null
    private var mUpdateTimer: RxTimerUtil? = null
    private var mDevicePid: String? = null
    private var mVersion: String? = null

    private var mTyubyUid: String? = null
    private var mOfflineKey: String? = null

    /**
     * Stores the device identity used later by the upgrade flow. The offline key is derived by
     * Base64-decoding the offlineKey that Session holds for this MAC and passing those bytes to
     * Session.getOfflineKey.
     */
    fun initUpgradeBaseInfo(pid: String, version: String, deviceMac: String, TyubyUid: String) {
        mDevicePid = pid
        mVersion = version
        mDeviceMac = deviceMac
        mTyubyUid = TyubyUid

        val slGenKeyInfo =
            Session.getSLGenKeyInfo(deviceMac)
        val base64Byte = NormalUtil.getFromBASE64(slGenKeyInfo?.offlineKey)
        mOfflineKey = Session.getOfflineKey(base64Byte)
    }

    override fun onConnectComplete() {
        super.onConnectComplete()
        ViseLog.e("==发送随机命令，维持心跳==")
        // One "01" is written straight away so the link does not wait 20 seconds for its first
        // keep-alive.
        BleConnectHelper.getInstance().write("01")
        // Any earlier heartbeat is cancelled before a new timer is created, so repeated
        // connections do not stack several timers.
        if (mHeartBreakTimer != null) {
            mHeartBreakTimer?.cancel()
        }
        // Keep the connection alive by writing "01" every 20 seconds
        mHeartBreakTimer = RxTimerUtil()
        mHeartBreakTimer?.interval(
            20000
        ) {
            BleConnectHelper.getInstance().write("01")
        }
    }

    override fun onParseResp(code: Int, value: Any?) {
        super.onParseResp(code, value)
        ViseLog.i("--onParseResp--")
    }

    /**
     * Writes the reset-status query command and turns on the loading flag; onDataReady later turns
     * that flag off.
     */
    private fun doCheckResetTask() {
        ViseLog.i("doCheckResetTask")
        val aegisCheckResetStatusCommand: String? =
            BleCommandHelper.getAegisCheckResetStatusCommand()
        BleConnectHelper.getInstance().write(aegisCheckResetStatusCommand)
        isLoadingProgress().postValue(true)
    }


    override fun onScanResult(scanResult: ScanResult?) {
        super.onScanResult(scanResult)
        // The first reported device is kept, scanning is disposed and a connection starts at once.
        // Later scan results are not waited for.
        this.scanResult = scanResult
        ViseLog.i("Found Devices: " + scanResult?.bleDevice?.name)
        // The model code is fixed to "010601" before connecting.
        modelCode = "010601"
        BleScanHelper.getInstance().dispose()
        startConnect(scanResult!!)
    }

    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        ViseLog.i("onScanFailure")
        // Error code 2 means scan failure; onScanTimeOut posts 1.
        errorStatus.postValue(2)
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        ViseLog.i("onScanTimeOut")
        errorStatus.postValue(1)
    }

    override fun onDataReady() {
        super.onDataReady()
        ViseLog.i("--onDataReady--")
        isLoadingProgress().postValue(false)
        // The heartbeat runs only from connection complete until data is ready.
        if (mHeartBreakTimer != null) {
            mHeartBreakTimer?.cancel()
        }
        ViseLog.i("Reconnect Success")
    }


    fun unRegisterScanCB() {
        BleScanHelper.getInstance().unRegisterScanCB()
        BleScanHelper.getInstance().dispose()
    }


    /**
     * Holds 1 after a scan timeout and 2 after a scan failure.
     */
    val errorStatus: MutableLiveData<Int> = MutableLiveData<Int>()

    var otaUpgradeResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()


    override fun onCleared() {
        super.onCleared()
        // Releases the encrypt helper and detaches scan callbacks, because BleScanHelper is a
        // shared instance that outlives this ViewModel.
        aegisEncryptCommandHelper?.destroy()
        BleScanHelper.getInstance().unRegisterScanCB()
        BleScanHelper.getInstance().dispose()

    }

    fun saveActionValue(devicePid: String, actionType: String, actionValue: String) {
        val map = HashMap<String, String>()
        // The token is added only when the memory cache holds "mcache_token". Otherwise the map
        // has no token key at all.
        if (MemoryCache.getInstance().get("mcache_token") != null) {
            map["token"] = MKDataUtil.getToken() ?: ""
        }
        map["devicePid"] = devicePid
        map["actionType"] = actionType
        map["actionValue"] = actionValue
        launch {
            val observable = repository.saveActionValue(map)
            ViseLog.i("请求保存设备动作配置信息接口返回")
            saveActionValueMD.postValue(observable)
        }
    }

    fun getActionValue(devicePid: String, actionType: String) {
        val map = HashMap<String, String>()
        // This request carries only the device pid and action type, with no token.
        map["devicePid"] = devicePid
        map["actionType"] = actionType
        launch {
            val observable = repository.getActionValue(map)
            ViseLog.i("请求读取动作配置信息接口返回")
            getActionValueMD.postValue(observable)
        }
    }

    // Runs the block in viewModelScope and logs any exception it throws
    private fun launch(block: suspend () -> Unit): Job {
        // Returns the Job, though none of the callers shown keep it. Any failure is only logged,
        // so the caller's LiveData is not updated.
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e("" + e)
            }
        }
    }

    companion object {
        /**
         * These lists live in the companion object, so every AegisViewModel instance shares them.
         * The synchronized wrappers make single calls thread-safe, but iterating over a list still
         * needs an explicit synchronized block on it.
         */
        var mCommonOtherList: MutableList<ButtonEventListItemModel> =
            Collections.synchronizedList(ArrayList<ButtonEventListItemModel>())
        var mActionList: MutableList<ButtonEventListItemModel> =
            Collections.synchronizedList(ArrayList<ButtonEventListItemModel>())

    }


}
