/*
 * Provisions a newly found BLE device. It scans for an advertised name chosen by modelCode,
 * connects, and then runs a command chain over BleConnectHelper in which each reply parsed in
 * onParseResp writes the next command. For X1-type models, the reset check leads to a country
 * code, a random device password and an operate mode, and then to a session-id write or to the
 * Wi-Fi page. For the lock model, the chain reads the reset status and R1, fetches keys through
 * the repository and writes bind data. Results reach the UI only through MutableLiveData posted
 * with postValue, and RxTimerUtil timers bound the reset-check retries and the Wi-Fi query.
 */
package com.briririo.smarthome.compadddevice.ble

import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.base.userdata.BriririoFramework
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.model.AegisGetRandomR1Resp
import com.briririo.blemodule.model.AegisGetResetStatusResp
import com.briririo.blemodule.model.AegisSetBindDataResp
import com.briririo.blemodule.model.AegisSetRoleResp
import com.briririo.blemodule.model.BaseModel
import com.briririo.blemodule.model.BoxCheckResetStatusResp
import com.briririo.blemodule.model.BoxSetCountryCodeResp
import com.briririo.blemodule.model.X1CheckResetStatusResp
import com.briririo.blemodule.model.X1SetCountryCodeResp
import com.briririo.blemodule.model.X1SetDevicePasswordResp
import com.briririo.blemodule.model.X1SetOperateModeResp
import com.briririo.blemodule.model.X1SetSessionIdResp
import com.briririo.blemodule.model.X1WiFiListEndResp
import com.briririo.blemodule.model.X1WiFiListResp
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.cipher.MD5
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.SLFKAndOFKModel
import com.briririo.smarthome.data.SLGenKeyModel
import com.briririo.smarthome.data.SlIsBindModel
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Relies on members it does not declare itself: modelCode, scanResult, launch, launchNet,
 * startConnect, isLoadingProgress, updateBleSearchErrorMD and updateBleSearchFoundMD. Error codes
 * are posted to updateBleSearchErrorMD as plain integers, so observers tell each failure apart by
 * its value.
 */
class AddBleDevicesViewModel(private val repository: AddDeviceRepository) : BleViewModel() {
    // 连接要操作的设备
    val connectToDevices = MutableLiveData<String>()

    //刷新WiFi列表
    val refreshWifiList = MutableLiveData<Boolean>()

    //是否正在加载WiFi列表
    private var isLoadingWiFiList = false

    /**
     * Counts the reset-check commands written in the current polling run. It is zeroed in
     * onDataReady and on every cancel, so each run starts at 0 and allows 11 writes.
     */
    private var checkResetCount = 0

    var currentErrorCode = -1

    //WiFi列表查询定时器
    private var mWiFiSearchTimerUtil: RxTimerUtil? = null

    /**
     * Resends the reset-status query until a reply arrives or the retry limit is hit.
     * checkX1OrMiniBoxResetStatus cancels any running instance before it creates a new one.
     */
    private var x1CheckResetTimerUtil: RxTimerUtil? = null

    //当前设备的Session ID
    var mSessionId: String? = null

    //当前选择的WiFi
    var currentSelectWiFi: String? = null

    //当前选择的WiFi的密码
    var currentWiFiPassword: String? = null

    //当前设备的BLE设备的MAC地址
    var bleDeviceMacAddress: String? = null

    //当前设备的BLE设备的版本号
    var bleDeviceVersion: String? = null

    //当前设备的BLE设备的名称
    var bleDeviceName: String? = null

    //当前设备的设备ID
    var deviceId: String? = null

    //当前设备的固件Key
    var aegisFirmwareKey: String? = null

    //当前设备的型号对象
    var mDeviceModel: DeviceModel? = null

    /**
     * Rebuilt on every scan result and used only to test whether the device name contains
     * "KeypadR".
     */
    private var mRegex: Regex? = null

    /**
     * 收到第一条WiFi数据时通知更新
     */
    val updateX1WiFiListMD = MutableLiveData<Boolean>()


    /**
     * WiFi列表
     */
    val x1WiFiList = ArrayList<X1WiFiListResp>()

    //更新推荐WiFi列表
    val recommendWifiListLiveData = MutableLiveData<ArrayList<X1WiFiListResp>>()

    //更新非推荐WiFi列表
    val notRecommendWifiListLiveData = MutableLiveData<ArrayList<X1WiFiListResp>>()

    /**
     * 是否跳转到wifi配置页
     */
    val isNavigationToWiFiConfig = MutableLiveData<Boolean>()

    /**
     * 更新是否停止服务LiveData
     */
    val updateStopServiceMD = MutableLiveData<Boolean>()

    /**
     * 更新设备版本号LiveData("06.01.00.00")
     */
    val updateAegisVersion = MutableLiveData<String>()

    /**
     * 更新固件Key
     */
    val updateAegisFirmwareKey = MutableLiveData<String>()

    /**
     * 绑定数据发送完成
     */
    val updateSetBindDataResp = MutableLiveData<Boolean>()

    // MARK: - API

    fun getAddDeviceSession() {
        launchNet {
            val params = HashMap<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["familyId"] = Session.getCurrentFamilyId()
            val baseResponse = repository.getApplyBindSession(params)
            if (baseResponse.code == 0) {
                // Only a zero code is handled. Any other code leaves mSessionId and
                // applyBindSession untouched and posts no error. The token falls back to an empty
                // string when none is stored.
                val decodeSessionId = Base64.decode(
                    baseResponse.data as String,
                    Base64.DEFAULT
                )
                // mSessionId keeps the decoded text (Base64 "YWJj" becomes "abc"), while
                // applyBindSession receives the raw Base64 string. For model "011002" the decoded
                // value is later written to the device as the session id.
                mSessionId = String(decodeSessionId)
                applyBindSession.postValue(baseResponse.data as String)
            }
        }
    }

    var applyBindSession = MutableLiveData<String>()


    /**
     * 获取设备扫描到的WiFi列表
     */
    fun searchX1WiFiListFromIpc() {
        // Progress is posted before the duplicate check, so a repeated call while a query is
        // running still shows the spinner, and the running query clears it when it ends.
        isLoadingProgress.postValue(true)

        //保证数据同一时间不能被重复请求
        if (isLoadingWiFiList) {
            ViseLog.i("正在加载WiFi列表")
            return
        }
        //必须保证数据全部获得之后才不会继续请求
        isLoadingWiFiList = true
        // The list is emptied before the new query is written, so entries from an earlier query
        // are not mixed into this one.
        x1WiFiList.clear()
        val dataCommand = BleCommandHelper.getX1GetDeviceWiFiListCommand()
        BleConnectHelper.getInstance().write(dataCommand)
        // Cancelling the old timer before creating a new one keeps a single 15 s timeout per
        // query.
        if (mWiFiSearchTimerUtil != null)
            mWiFiSearchTimerUtil!!.cancel()
        mWiFiSearchTimerUtil = RxTimerUtil()
        // Fallback for when X1WiFiListEndResp never arrives. Whatever entries came in are still
        // sorted and published, and the busy flag is released so the next call can run. With zero
        // entries, neither list LiveData is posted.
        mWiFiSearchTimerUtil?.timer(15 * 1000L, RxTimerUtil.IRxNext { next: Long ->
            //倒计时取消回调
            ViseLog.i("加载WiFi列表超时")
            if (x1WiFiList.isNotEmpty()) {
                //更新UI
                sortWiFiListUpdate()
            }
            isLoadingProgress.postValue(false)
            isLoadingWiFiList = false
        })
    }


    /**
     * Splits x1WiFiList by signal. The ranges overlap at 50 and the first branch wins, so signals
     * 80, 50, 62, -3, 120 give recommended [80, 62] and not-recommended [50], with -3 and 120
     * dropped. Both lists are posted even when empty, which replaces whatever the UI showed
     * before.
     */
    fun sortWiFiListUpdate() {
        val recommendWifiList = ArrayList<X1WiFiListResp>()
        val notRecommendWifiList = ArrayList<X1WiFiListResp>()
        for (item in x1WiFiList) {
            if (item.signal in 0..50) {
                notRecommendWifiList.add(item)
            } else if (item.signal in 50..100) {
                recommendWifiList.add(item)
            } else {
                //非法数据忽略
            }
        }
        // Lists of size 0 or 1 are already ordered, so only larger lists are sorted, strongest
        // signal first.
        if (recommendWifiList.size > 1) {
            recommendWifiList.sortByDescending {
                it.signal
            }
        }
        recommendWifiListLiveData.postValue(recommendWifiList)

        if (notRecommendWifiList.size > 1) {
            notRecommendWifiList.sortByDescending {
                it.signal
            }
        }
        notRecommendWifiListLiveData.postValue(notRecommendWifiList)
    }


    // MARK: - BLE Search Call Back

    /**
     * 开启扫描
     */
    fun startSearch() {
        // The wait is 1 ms when no scan is running. When a scan is running, it is disposed first
        // and the new scan waits 1000 ms before starting.
        var delayCD: Long = 1
        if (BleScanHelper.getInstance().isScanning) {
            ViseLog.i("Device is connecting, disconnect device first")
            BleScanHelper.getInstance().dispose()
            delayCD = 1000
        }
        viewModelScope.launch {
            delay(delayCD)
            // The callback is registered before the scan starts, so its results reach
            // onScanResult. It is unregistered only in onCleared.
            BleScanHelper.getInstance().registerScanCB(this@AddBleDevicesViewModel)
            // modelCode picks the name regex passed to the scan helper. An unknown code only logs,
            // and no scan is started.
            when (modelCode) {
                "010320",
                "010392",
                "010395" -> {
                    ViseLog.i("开始搜索X1设备")
                    BleScanHelper.getInstance().startSearch(null, null, ".*Briririo.*")
                }
                "010409" -> {
                    ViseLog.i("开始搜索Keypad设备")
                    BleScanHelper.getInstance().startSearch(null, null, ".*Keypad.*", null)
                }
                "010601" -> {
                    ViseLog.i("开始搜索门锁设备")
                    BleScanHelper.getInstance().startSearch(null, null, ".*DoorLock.*")
                }
                "011002" -> {
                    ViseLog.i("开始搜索HomeStation设备")
                    BleScanHelper.getInstance().startSearch(null, null, ".*Station.*", null)
                }
                else -> {
                    ViseLog.e("Unknown device model code")
                }
            }
        }
    }

    /**
     * The first result disposes the scan, so each search handles at most one device. A null name
     * becomes the string "null", which does not match, so a connection is attempted.
     */
    override fun onScanResult(result: ScanResult?) {
        super.onScanResult(result)
        scanResult = result
        val deviceName = result?.bleDevice?.name
        ViseLog.i("Found Devices: $deviceName")
        BleScanHelper.getInstance().dispose()
        mRegex = ".*KeypadR.*".toRegex()
        // A name containing "KeypadR" is not connected. Instead, 3 is posted together with the
        // scan result, and the UI decides what follows.
        if (mRegex!!.containsMatchIn(deviceName.toString())) {
            ViseLog.i("搜索到keypad的ota模式")
            updateBleSearchErrorMD.postValue(3)
            updateBleSearchFoundMD.postValue(result)
        } else {
            startConnect(result!!)
        }
    }

    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        ViseLog.i("onScanFailure")
        // Failure posts 2 and timeout posts 1, which keeps them distinct from the 3 posted for a
        // "KeypadR" name.
        updateBleSearchErrorMD.postValue(2)
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        updateBleSearchErrorMD.postValue(1)
    }

    /**
     * 当连接上设备之后需要发送一些命令获取一些基础信息
     *  x1：检测设备是否重置
     */
    override fun onDataReady() {
        super.onDataReady()
        ViseLog.i("onDataReady")
        // Only the first matching branch runs, and a model matching none writes nothing, so no
        // chain starts. The lock and keypad writes run in coroutines that wait 1 s and 100 ms
        // after the connection is ready.
        when {
            ModelCodeUtil.Add.supportX1AddProcess(modelCode) -> {
                // X1 或Box 则查询设备是否重置状态
                //initialize value
                checkResetCount = 0
                // The counter is zeroed first, so a reconnect gets a fresh retry budget.
                checkX1OrMiniBoxResetStatus()
            }
            modelCode == "010601" -> {
                launch {
                    ViseLog.i("延迟1秒，发送检查Reset状态命令")
                    delay(1000)
                    //判断这个设备是否重置过，如果没有重置过则获取R1
                    val dataCommand = BleCommandHelper.getAegisCheckResetStatusCommand()
                    BleConnectHelper.getInstance().write(dataCommand)
                }

            }
            modelCode == "010409" -> {
                launch {
                    delay(100)
                    ViseLog.i("连接上KeyPad设备，要发送角色命令")
                    val dataCommand = BleCommandHelper.getKeyPadSetRoleCommand()
                    BleConnectHelper.getInstance().write(dataCommand)
                }
            }
        }
    }

    /**
     * 开始检查X1/Box”是否重置“的循环计时器
     */
    private fun checkX1OrMiniBoxResetStatus() {
        //首先清楚定时器的数据内容
        if (x1CheckResetTimerUtil != null) {
            x1CheckResetTimerUtil!!.cancel()
        }
        x1CheckResetTimerUtil = RxTimerUtil()
        // On each tick, a write happens while checkResetCount is at most 10. Ticks 1 to 11 write
        // (the count goes from 0 to 11), and tick 12 cancels polling, posts -80102 and
        // disconnects. A reset-status reply cancels the timer earlier.
        x1CheckResetTimerUtil?.interval(
            100L, 3 * 1000L, RxTimerUtil.IRxNext({ next: Long ->
                if (checkResetCount > 10) {
                    ViseLog.e("检查设备Reset状态命令重发超时")
                    cancelX1OrBoxResetStatusTimer()

                    //更新UI
                    updateBleSearchErrorMD.postValue(-80102)
                    BleConnectHelper.getInstance().disconnect()
                } else {
                    ViseLog.i("检查设备Reset状态命令")
                    //发送命令
                    val dataCommand = when (modelCode) {
                        "011002" -> {
                            BleCommandHelper.getMiniBoxCheckResetStatusCommand()
                        }
                        else -> {
                            BleCommandHelper.getX1CheckResetStatusCommand()
                        }
                    }
                    BleConnectHelper.getInstance().write(dataCommand)
                    checkResetCount++
                }
            })
        )
    }

    /**
     * 取消检查X1/Box”是否重置“的循环计时器
     */
    private fun cancelX1OrBoxResetStatusTimer() {
        //清空重发计数并停止定时器
        checkResetCount = 0
        // Zeroing the count together with the cancel means the next polling run starts again at 0.
        if (x1CheckResetTimerUtil != null) {
            x1CheckResetTimerUtil!!.cancel()
        }
    }

    /**
     * 解析数据
     *
     * @param code
     * @param value
     */
    override fun onParseResp(code: Int, value: Any?) {
        super.onParseResp(code, value)
        ViseLog.i("onParseResp code = $code value = $value")
        //只要是不为0的，都是出现错误了
        if (value is BaseModel) {
            val baseModel = value
            val statusCode = baseModel.confirm
            if (statusCode != 0) {
                //更新UI
                updateBleSearchErrorMD.postValue(-80103)
                return
            }
        }
        // Each branch handles one reply type and writes the next command. For X1 and Box the order
        // is: reset check, country code, password, operate mode, then session id (only for
        // "011002"), then the Wi-Fi page.
        when (value) {
            is X1CheckResetStatusResp -> {
                // Polling stops first, so no further reset queries are sent once the device has
                // answered.
                cancelX1OrBoxResetStatusTimer()
                ViseLog.i("检查设备Reset状态返回")
                //Set country code
                val userCountryID = LoginUtils.getUserCountryID()
                // An empty country ID ends the chain here. No command is written and no error is
                // posted.
                if (TextUtils.isEmpty(userCountryID)) {
                    ViseLog.i("用户国家码为空")
                    return
                }
                ViseLog.i("设置用户国家码: $userCountryID")
                //发送命令
                val dataCommand =
                    BleCommandHelper.getX1SetCountryCodeCommand(userCountryID)
                BleConnectHelper.getInstance().write(dataCommand)
            }
            is BoxCheckResetStatusResp -> {
                cancelX1OrBoxResetStatusTimer()
                ViseLog.i("检查Box设备Reset状态返回")
                //Set country code
                val userCountryID = LoginUtils.getUserCountryID()
                if (TextUtils.isEmpty(userCountryID)) {
                    ViseLog.i("用户国家码为空")
                    return
                }
                ViseLog.i("设置Box用户国家码: $userCountryID")
                //发送命令
                val dataCommand = BleCommandHelper.getMiniBoxSetCountryCodeCommand(userCountryID)
                BleConnectHelper.getInstance().write(dataCommand)
            }
            is X1SetCountryCodeResp -> {
                ViseLog.i("设置国家代码返回")
                // Both country-code replies lead to the same password step.
                setDevicePassword()
            }
            is BoxSetCountryCodeResp -> {
                ViseLog.i("设置Box国家代码返回")
                setDevicePassword()
            }
            is X1SetDevicePasswordResp -> {
                ViseLog.i("设置设备密码返回")
                //设置设备操作模式（添加模式）
                //发送命令
                val dataCommand = BleCommandHelper.getX1SetOperateModeToAddCommand()
                BleConnectHelper.getInstance().write(dataCommand)
            }
            is X1SetOperateModeResp -> {
                ViseLog.i("设置设备操作模式返回")
                // Only "011002" needs the session id. If getAddDeviceSession has not succeeded,
                // mSessionId is null and an empty string is sent.
                if (modelCode == "011002") {
                    ViseLog.i("开始设置Session ID")
                    //设置Session Id
                    val code = BriririoFramework.getInstance().serverEnv()
                    ViseLog.e("服务Code：$code")
                    //发送命令
                    val dataCommand =
                        BleCommandHelper.getMiniBoxSessionIdCommand(mSessionId ?: "", code)
                    BleConnectHelper.getInstance().write(dataCommand)
                } else {
                    //跳转到wifi配置页
                    isNavigationToWiFiConfig.postValue(true)
                }
            }
            is AegisGetResetStatusResp -> {
                ViseLog.i("获取门锁设备Reset状态返回")
                // 门锁版本号：06.01.00.00
                val aegisGetResetStatusResp = value
                // Joins ver01 to ver04 with dots in that order. Each part is rendered with
                // toString, so the padding of each part depends on its field's type.
                var AegisVersion = aegisGetResetStatusResp.ver01.toString()
                AegisVersion += "." + aegisGetResetStatusResp.ver02.toString()
                AegisVersion += "." + aegisGetResetStatusResp.ver03.toString()
                AegisVersion += "." + aegisGetResetStatusResp.ver04.toString()
                ViseLog.i("门锁版本号：$AegisVersion")
                updateAegisVersion.postValue(AegisVersion)
                // A resetStatus equal to STATUS_UN_RESET (1) posts -80104 and disconnects. Any
                // other value continues by requesting R1.
                if (aegisGetResetStatusResp.resetStatus == STATUS_UN_RESET) {
                    // 门锁未被重置
                    updateBleSearchErrorMD.postValue(-80104)
                    BleConnectHelper.getInstance().disconnect()
                } else {
                    // 获取随机数R1，之后请求FirmwareKey以及OfflineKey
                    doSendGetRandomR1Command()
                }

            }
            is AegisGetRandomR1Resp -> {
                ViseLog.i("获取门锁随机字符串返回")
                // A null r1 reaches doGetFirmwareKeyAndOfflineKeyReq, where it is only logged.
                doGetFirmwareKeyAndOfflineKeyReq(value.r1)
            }
            is AegisSetBindDataResp -> {
                ViseLog.i("发送绑定数据返回,即将跳转到loading 页面 ： $value")
                updateSetBindDataResp.postValue(true)
            }
            is AegisSetRoleResp -> {
                ViseLog.i("获取当前设备的角色 ： $value")
                // Only role 1 posts completion. Any other role, or a null role, posts nothing.
                val role: Int? = value.role
                role?.let {
                    if (it == 1) {
                        updateSetBindDataResp.postValue(true)
                    }
                }
            }
            is X1WiFiListResp -> {
                ViseLog.i("WiFi 返回：$value")
                //插入一个数据
                x1WiFiList.add(value)
                if (x1WiFiList.size == 1) {
                    //更新UI
                    updateX1WiFiListMD.postValue(true)
                }
            }
            is X1WiFiListEndResp -> {
                // Does what the timeout callback does, and also cancels the timer so the 15 s
                // callback does not run after the list is complete.
                ViseLog.i("WiFi列表查询结束")
                //这个需要转为排序的List
                sortWiFiListUpdate()
                //关闭小圈圈
                isLoadingProgress.postValue(false)
                isLoadingWiFiList = false
                mWiFiSearchTimerUtil?.cancel()
            }
            is X1SetSessionIdResp -> {
                ViseLog.i("SessionID 设置返回，跳转到设置页面")
                //跳转到wifi配置页
                isNavigationToWiFiConfig.postValue(true)
            }
        }
    }

    /**
     * 设置设备密码
     */
    private fun setDevicePassword() {
        //Set Password
        //生成一个key
        val key = NormalUtil.getRandomNumbersAndLetters(16)
        // Takes 16 random characters, hashes them with MD5, keeps the first 16 characters and
        // lowercases them with the default locale. Only the length is logged, not the value.
        var md5 = MD5.getMD5(key)
        md5 = md5.substring(0, 16)
        md5 = md5.lowercase(Locale.getDefault())
        ViseLog.i("设置设备密码 (${md5.length})")
        //发送命令
        val dataCommand = BleCommandHelper.getX1SetDevicePasswordCommand(md5)
        BleConnectHelper.getInstance().write(dataCommand)
    }

    /**
     * 获取门锁设备的随机数据
     */
    private fun doSendGetRandomR1Command() {
        val dataCommand = BleCommandHelper.getAegisRandomR1Command()
        BleConnectHelper.getInstance().write(dataCommand)
    }

    /**
     * 获取到门锁生成的随机数据之后
     * 请求设备FirmwareKey以及OfflineKey，然后发送绑定数据
     */
    private fun doGetFirmwareKeyAndOfflineKeyReq(r1String: String?) {
        // Needs both scanResult and r1. Otherwise it only logs, and the bind chain stops without
        // posting an error.
        if (scanResult != null && r1String != null) {
            //处理使用协程进行请求

            launchNet {
                val params = HashMap<String, String>()
                params["token"] = MKDataUtil.getToken() ?: ""
                // Colons are stripped, so "AA:BB:CC:DD:EE:FF" is sent as "AABBCCDDEEFF", with r1
                // as the plaintext.
                val macAddress: String = scanResult?.bleDevice?.macAddress!!.replace(":", "")
                params["mac"] = macAddress
                params["plaintext"] = r1String
                val baseResponse = repository.getFirmwareKeyAndOfflineKey(params)
                // A server failure posts the same -80103 as a device reply with a nonzero confirm.
                if (baseResponse.code != 0) {
                    ViseLog.e("Fail to get OfflineKey and FirmwareKey from server")
                    // 后台服务返回失败
                    updateBleSearchErrorMD.postValue(-80103)
                } else {
                    val offlineKeyInfo = baseResponse.data as SLFKAndOFKModel
                    val slGenKeyModel = SLGenKeyModel()
                    slGenKeyModel.offlineKey = offlineKeyInfo.offlineKey
                    slGenKeyModel.tinyUid = offlineKeyInfo.tinyuid
                    // The key info is stored under the colon-separated MAC, not the stripped form
                    // sent to the server.
                    Session.setSLGenKeyInfo(scanResult?.bleDevice?.macAddress!!, slGenKeyModel)
                    // 把 FirmwareKey 更新 UI
                    updateAegisFirmwareKey.postValue(offlineKeyInfo.firmwareKey)
                    // The offline key is Base64-decoded before being passed to
                    // Session.getOfflineKey. The bind command carries r1, tinyuid, firmwareKey and
                    // that derived key, and its reply arrives as AegisSetBindDataResp.
                    val offlineKey = Session.getOfflineKey(NormalUtil.getFromBASE64(offlineKeyInfo.offlineKey))
                    val dataCommand = BleCommandHelper.getAegisSetBindDataCommand(
                        r1String,
                        offlineKeyInfo.tinyuid!!,
                        offlineKeyInfo.firmwareKey!!,
                        offlineKey
                    )
                    ViseLog.i("即将发送绑定数据")
                    BleConnectHelper.getInstance().write(dataCommand)
                }
            }
        } else {
            ViseLog.e("R1 String or Mac Address is Empty")
        }
    }

    //查询是否绑定过这个设备
    private fun doQueryLockBindRequest() {
        if (scanResult == null) {
            ViseLog.e("Mac Address is Empty")
        } else {
            // The MAC is sent without colons. A false isBind is handled like a lock that has not
            // been reset: it posts -80104 and disconnects. A true value sends the R1 command on
            // the main dispatcher.
            launchNet {
                val macAddress: String = scanResult?.bleDevice?.macAddress!!.replace(":", "")
                val baseResponse = repository.queryIsLockBind(macAddress)
                ViseLog.i("Is user Bind : $baseResponse")
                val baseModel = baseResponse.data as SlIsBindModel
                if (!baseModel.isBind) {
                    updateBleSearchErrorMD.postValue(-80104)
                    BleConnectHelper.getInstance().disconnect()
                } else {
                    withContext(Dispatchers.Main) {
                        doSendGetRandomR1Command()
                    }
                }
            }
        }
    }

    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keypadBindAegisPid: String
    lateinit var keypadBindAegisMAC: String
    
    var isBinding = false

    /**
     * Unregisters the scan callback and stops reset polling. cancelX1OrBoxResetStatusTimer also
     * zeroes the retry count.
     */
    override fun onCleared() {
        super.onCleared()
        BleScanHelper.getInstance().unRegisterScanCB()
        x1CheckResetTimerUtil?.cancel()
        cancelX1OrBoxResetStatusTimer()
    }

    companion object {

        /**
         * Compared with resetStatus in AegisGetResetStatusResp. A lock reporting this value ends
         * the lock flow with -80104.
         */
        private const val STATUS_UN_RESET = 1

    }

}
