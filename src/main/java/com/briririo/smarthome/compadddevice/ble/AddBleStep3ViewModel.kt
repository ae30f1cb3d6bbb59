/*
 * Runs the last step of adding Bluetooth devices. It writes Wi-Fi credentials to X1-type devices
 * over BLE, registers X1 and Aegis devices with the server, and binds a keypad to a lock through a
 * gateway. Device replies arrive in onParseResp, which sends the next command or request, so each
 * flow moves forward one reply at a time. Results reach the screen through LiveData, mainly
 * bindingResultStatus, bindingTimeoutStatus, applyBindResult and requestErrorMD. The caller sets
 * fields such as bleDeviceMacAddress, aegisPid, aegisMac and aegisFirmwareKey before a flow
 * starts, and the flow later reads them with !!. Every coroutine goes through the private launch
 * wrapper, which turns uncaught errors into the failure path chosen by modelCode.
 */
package com.briririo.smarthome.compadddevice.ble

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.model.KeyPadBindResp
import com.briririo.blemodule.model.KeypadDetailResp
import com.briririo.blemodule.model.X1DeviceBindResultResp
import com.briririo.blemodule.model.X1SetWiFiPasswordResp
import com.briririo.blemodule.model.X1SetWiFiSSidResp
import com.briririo.common.ModelCodeUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.OfKeyResult
import com.briririo.smarthome.data.success
import com.briririo.smarthome.eventbus.EvSceneExecute
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 添加X1设备需要的步骤
 *
 */
class AddBleStep3ViewModel(internal val repository: AddDeviceRepository) : BleViewModel() {
    /**
     * Receives only server poll results with code 0 from getAddDeviceResult; failed polls post
     * nothing, so observers see nothing until success or the timeout.
     */
    var applyBindResult: MutableLiveData<BaseTResp<DeviceModel>> = MutableLiveData()
    var updateDeviceNameMD: MutableLiveData<String> = MutableLiveData()

     /**
      * Name shown to the user after binding; whichever flow ran last overwrites it: the server
      * poll result, the shortened X1 or Aegis name, or the Keypad- nickname.
      */
     var defaultDeviceName: String? = null

    // 绑定结果通知给 BleAddActivity
    var bindingResultStatus: MutableLiveData<Boolean> =  MutableLiveData()
    //绑定超时
    var bindingTimeoutStatus: MutableLiveData<Boolean> =  MutableLiveData()

    /**
     * Sent unchanged with every poll in getAddDeviceResult, so it must be set before
     * startCheckBindResult runs.
     */
    var sessionId: String = ""

    // 轮询绑定请求任务
    var qrCodeCheckBindJob: Job? = null

    //  WiFi 信息
    private lateinit var wifiSSid: String
    /**
     * Both lateinit fields are filled by doSetWiFiSSid or doSetAiBoxWiFi; an X1SetWiFiSSidResp
     * that arrives before either call throws UninitializedPropertyAccessException when the
     * password command is built.
     */
    private lateinit var wifiPassword: String

    // Aegis 相关信息
    var aegisPid: String? = null
    var aegisMac: String? = null
    /**
     * Sent as fkeyOfLock in doBindAegisDeviceReq and read there with !!, so it must be set before
     * that call.
     */
    var aegisFirmwareKey: String? = null
    // Aegis和keypad共用参数
    var bleDeviceName: String? = null
    /**
     * Colon-separated MAC as scanned; every request strips the colons, e.g. AA:BB:CC:DD:EE:FF
     * becomes AABBCCDDEEFF, and the keypad flows read it with !!.
     */
    var bleDeviceMacAddress: String? = null
    // 绑定成功返回的设备对象
    var bindResultDeviceModel: DeviceModel? = null
    /**
     * Sent as deviceVersion in the Aegis bind, or an empty string when null.
     */
    var bleDeviceVersion: String? = null
    // 请求错误信息
    var requestErrorMD: MutableLiveData<String> = MutableLiveData()

    // keypad相关信息
    internal val queryDeviceTimer:RxTimerUtil by lazy {
        RxTimerUtil()
    }
    /**
     * Tick counter of the keypad polling interval; doSaveSearchToGateway resets it to 0 each time
     * it starts polling, and checkBindStatus also reads it for its own timeout check.
     */
    internal var queryKeypadTime = 0

    /**
     * Fallback for keypads that answer the bind command: if no KeyPadBindResp cancels it within 12
     * s, the gateway search starts anyway.
     */
    private val checkSendOfflineTimer: RxTimerUtil by lazy {
        RxTimerUtil()
    }

    /**
     * Shared limit: the number of 3 s server polls in the 011002 Wi-Fi flow, and the number of 5 s
     * keypad polling ticks before failure.
     */
    internal var QUERY_TIME :Long= 20
    /**
     * Code of the last failed checkBindStatus, posted to requestErrorMD when keypad polling gives
     * up; it is null if no check has failed yet.
     */
    var errorCode : String?=null
    var mKeypadVersion :String?=null


    companion object {
        /**
         * Wait between server polls in startCheckBindResult.
         */
        private const val BIND_RESULT_CHECK_SPACING = 3000L
    }

    /**
     * 解析设备端返回的数据
     */
    override fun onParseResp(code: Int, value: Any?) {
        super.onParseResp(code, value)
        when (value) {
            // 设备端 SSId 设置返回后,开启 WiFi Password 设置命令流程
            is X1SetWiFiSSidResp -> {
                ViseLog.i("WiFi SSid 设置返回")
                // The password goes out only after the device answers the SSID write, so the two
                // writes never overlap.
                val x1SetWiFiPasswordCommand = BleCommandHelper.getX1SetWiFiPasswordCommand(wifiPassword)
                BleConnectHelper.getInstance().write(x1SetWiFiPasswordCommand)
            }
            // 设备端 WiFi Password 返回后开始轮询绑定结果
            is X1SetWiFiPasswordResp -> {
                ViseLog.i("WiFi Password 设置返回, 启动 Timer计时器,等待设备端配网结果返回")
                // Only model 011002 learns its bind result from the server; other models wait for
                // an X1DeviceBindResultResp from the device instead.
                if (modelCode == "011002") {
                    startCheckBindResult(QUERY_TIME.toInt())
                }
            }
            // 设备端绑定结果返回
            is X1DeviceBindResultResp -> {
                ViseLog.i("设备绑定结果返回 : $value")
                if (value.result == 0) {
                    if (modelCode != "011002") {
                        // When the device reports success, the server bind uses the uid and
                        // password the device sent. Model 011002 is excluded because its result
                        // comes from polling, and a null modelCode falls back to 010320.
                        doBindX1DeviceReq(value.uid ?: "", value.password ?: "", modelCode ?: "010320", bleDeviceName, bleDeviceMacAddress!!)
                    }
                } else {
                    doX1BindFailure()
                }
            }

            // keypad 回复offlineKey的结果
            is KeyPadBindResp -> {
                ViseLog.i("value = $value")
                ViseLog.i("keypad绑定接口的返回 ")
                // The keypad link is dropped on every reply, whatever the result.
                BleConnectHelper.getInstance().disconnect()
                // The result code is used only when compareVersion accepts this version; otherwise
                // the reply is ignored and the delayed search scheduled in
                // doGetKeyPadOfflineKeyReq runs on its own.
                if(NormalUtil.compareVersion(mKeypadVersion, "V1.0.3.1")){
                    if (value.result == 0) {
                        // Cancelling the fallback timer first keeps doSaveSearchToGateway from
                        // running twice.
                        checkSendOfflineTimer.cancel()
                        ViseLog.i("offlineKey发送成功，断开与keypad蓝牙连接")
                        aegisPid?.let { doSaveSearchToGateway(it) }
                    } else {
                        bindingResultStatus.postValue(false)
                    }
                }

            }

            is KeypadDetailResp -> {
                ViseLog.i("获取版本号返回 = $value")
                mKeypadVersion = "${value.ver01}.${value.ver02}.${value.ver03}.${value.ver04}"
                // The version must be known before the offline key request, because that request
                // picks its confirmation strategy from mKeypadVersion.
                doGetKeyPadOfflineKeyReq()
            }
        }
    }

    /**
     * 开始轮询设备绑定结果
     */
    private fun startCheckBindResult(checkNum : Int) {
        // Cancelling the earlier job means a repeated password reply restarts the countdown
        // instead of running two polls at once.
        qrCodeCheckBindJob?.cancel()
        qrCodeCheckBindJob = launch {
            // Trace with checkNum 20: for num 20 down to 1, each pass waits 3 s and then polls,
            // giving 20 polls over 60 s; num 0 waits a last 3 s and posts the timeout at 63 s. The
            // loop does not stop on success, so the caller ends it through stopCheckBindResult.
            for (num in checkNum downTo 0) {
                delay(BIND_RESULT_CHECK_SPACING)
                if (num == 0) {
                    ViseLog.e("绑定设备轮询结果超时")
                    bindingTimeoutStatus.postValue(true)
                    return@launch
                }
                getAddDeviceResult()
            }
        }
    }

    /**
     * Cancels the poll only while it is active, and does nothing when no poll was started because
     * the job is then null.
     */
    fun stopCheckBindResult() {
        try {
            if (qrCodeCheckBindJob?.isActive == true) {
                qrCodeCheckBindJob?.cancel()
            }
        }catch (e: Exception){
            ViseLog.e("${e}")
        }
    }

    /**
     * 查询创建设备结果
     */
    internal fun getAddDeviceResult(){
        // Each poll runs in its own coroutine and the loop does not wait for it, so a slow request
        // can overlap the next poll.
        launch {
            val params = HashMap<String,String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["sessionId"] = sessionId
            val result = repository.getApplyBindResult(params)
            if(result.code == 0) {
                defaultDeviceName = result.data.deviceName
                applyBindResult.postValue(result)
            }
        }
    }

    /**
     * 设置设备名称
     */
    fun doSetDeviceNameReq(pid : String ,name: String) {
        // updateDeviceNameMD receives the new name once the request returns, without checking the
        // response code; a thrown error goes to the launch wrapper's failure handling instead.
        launch {
            val params = HashMap<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["deviceName"] = name
            repository.setDeviceModelName(pid,params)
            updateDeviceNameMD.postValue(name)
        }
    }

    /**
     * Starts the X1 Wi-Fi chain: only the SSID is written here, and onParseResp sends the password
     * once the device replies.
     */
    fun doSetWiFiSSid(sSid: String, password: String) {
        wifiSSid = sSid
        wifiPassword = password
        val x1SetWiFiSSidCommand = BleCommandHelper.getX1SetWiFiSSidCommand(wifiSSid)
        BleConnectHelper.getInstance().write(x1SetWiFiSSidCommand)
    }

    /**
     * 保存AIBox设备的WIFI信息
     */
    fun doSetAiBoxWiFi(sSid: String, password: String , deviceUid : String) {
        // Only stores the credentials; nothing is written to the device here.
        wifiSSid = sSid
        wifiPassword = password
    }

    /**
     * X1绑定失败的处理
     */
    internal fun doX1BindFailure() {
        // The failure command is written before disconnect, so the device is told while it is
        // still connected; the result is then reported as false.
        ViseLog.e("X1设备绑定失败")
        val x1SetBindResultFailureAskCommand = BleCommandHelper.getX1SetBindResultFailureAskCommand()
        BleConnectHelper.getInstance().write(x1SetBindResultFailureAskCommand)
        bindingResultStatus.postValue(false)
        BleConnectHelper.getInstance().disconnect()
    }

    /**
     * 绑定X1设备请求
     * @param deviceUid 设备返回的uid。
     * @param devicePassword 设备返回的password。
     * @param gatewayId 网关ID
     */
    private fun doBindX1DeviceReq(deviceUid: String,
                                  devicePassword: String,
                                  modelCode: String,
                                  deviceName: String?,
                                  macAddress: String,
                                  gatewayId: String = "") {
        // Names shorter than 10 characters are kept, an empty name becomes X1, and longer names
        // keep their last 4 characters behind a prefix: e.g. the 12-character ABCDEFGHIJKL gives
        // X1-IJKL, or Station-IJKL when modelCode is 011002.
        launch {
            // 设备名称按照规则截取
            val realDeviceName =  if (TextUtils.isEmpty(deviceName)) {
                "X1"
            } else if (deviceName!!.length < 10) {
                deviceName
            } else if (modelCode == "011002") {
                var length = deviceName.length
                "Station-" + deviceName.substring(length - 4, length)
            } else {
                "X1-" + deviceName.takeLast(4)
            }

            // 密码二次加密
            val devicePasswordEncrypt = AesUtil.encryptWithIvHexStr(
                devicePassword,
                EncryptUtil.getInstance().getCommonKey(BaseApplication.mAppContext),
                EncryptUtil.getInstance().getCommonKeyIV(BaseApplication.mAppContext),
                true
            )
            // The device password has just been encrypted with AES-CBC using the app's common key
            // and IV and is sent as a hex string; the shortened name becomes the default shown
            // name.
            defaultDeviceName = realDeviceName
            
            val midFilterMac = macAddress.replace(":", "")

            val params = HashMap<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["deviceId"] = deviceUid
            params["modelCode"] = modelCode
            params["gatewayDeviceId"] = gatewayId
            params["devicePassword"] = devicePasswordEncrypt
            params["deviceName"] = realDeviceName
            params["btAddress"] = midFilterMac
            params["fkeyOfLock"]= ""
            params["familyId"] = if (Session.isPersonalMode()) "" else Session.getCurrentFamilyId()

            val dataBean = repository.doBindDevice(params)
            // A non-zero code runs the same failure path as a failure reported by the device, so
            // the device is told and then disconnected.
            if (dataBean.code != 0) {
                doX1BindFailure()
                return@launch
            }
            // 发送绑定成功命令,等待3s后再断开X1连接
            val x1SetBindResultSuccessAskCommand = BleCommandHelper.getX1SetBindResultSuccessAskCommand()
            BleConnectHelper.getInstance().write(x1SetBindResultSuccessAskCommand)
            // bindingResultStatus is posted only after the wait and the disconnect. Because
            // postValue delivers later on the main thread, bindResultDeviceModel, set right after,
            // is already assigned when observers react.
            delay(3000L)
            BleConnectHelper.getInstance().disconnect()
            bindingResultStatus.postValue(true)
            bindResultDeviceModel = dataBean.data
            ViseLog.i("设备添加成功 ${dataBean.data}")
        }
    }

    /**
     * 绑定Aegis设备请求
     */
    fun doBindAegisDeviceReq() {
        // Both values are required; if either is missing, failure is reported and the link dropped
        // without any server call.
        if (bleDeviceName == null || bleDeviceMacAddress == null) {
            ViseLog.e("Device name or device mac address is null")
            bindingResultStatus.postValue(false)
            BleConnectHelper.getInstance().disconnect()
            return
        }

        // 蓝牙MAC原始字符串过滤 ":"后的字符串
        val midFilterMac = bleDeviceMacAddress?.replace(":", "")

        // 设备名称截取规则
        val tempDeviceName = bleDeviceName!!
        // E.g. the 13-character name AEGIS12345678 becomes Aegis-5678.
        val realDeviceName = if (tempDeviceName.length < 13) { // 设备名称长度小于13,则全部使用
            tempDeviceName
        } else {
            "Aegis-" + tempDeviceName.substring(tempDeviceName.length - 4) // 加名称前缀
        }
        defaultDeviceName = realDeviceName

        val params = HashMap<String, String>()
        params["token"] = MKDataUtil.getToken() ?: ""
        params["deviceId"] = midFilterMac!!
        params["modelCode"] = modelCode ?: ""
        params["gatewayDeviceId"] = ""
        params["deviceName"] = realDeviceName
        params["btAddress"] = midFilterMac
        params["fkeyOfLock"] = aegisFirmwareKey!!
        params["deviceVersion"] = bleDeviceVersion ?: ""
        params["familyId"] = if (Session.isPersonalMode()) "" else Session.getCurrentFamilyId()

        launch {
            // 等待3s后再请求绑定
            delay(3000)

            // 保存Aegis信息到服务端
            val dataBean = repository.doBindDevice(params)
            // On success the device is told first, then the model is stored, then the cached
            // offline key is refreshed; Unconfined starts that cache update on the current thread
            // without a dispatcher switch.
            if (dataBean.code == 0) {
                doAegisBindSuccess()
                bindResultDeviceModel = dataBean.data
                withContext(Dispatchers.Unconfined) {
                    // 本地的offlineKey是登录的时候请求的,若在登录时未添加到offlineKeys,需要单独刷新保存
                    reSaveOfflineKey(dataBean.data)
                }
            } else {
                doAegisBindFailure()
            }
        }
    }

    /**
     * 走绑定失败流程
     */
    internal fun doAegisBindFailure() {
        ViseLog.e("走绑定失败流程")
        // Unlike the X1 failure path, this one does not disconnect the link.
        val bleAegisSetBindResultCommand = BleCommandHelper.getAegisSetBindResultCommand(false)
        BleConnectHelper.getInstance().write(bleAegisSetBindResultCommand)
        bindingResultStatus.postValue(false)
    }

    /**
     * 走绑定成功流程
     */
    private fun doAegisBindSuccess() {
        ViseLog.e("走绑定成功流程")
        val bleAegisSetBindResultCommand = BleCommandHelper.getAegisSetBindResultCommand(true)
        BleConnectHelper.getInstance().write(bleAegisSetBindResultCommand)
        bindingResultStatus.postValue(true)
    }

    /**
     * 重新保存添加的门锁的离线钥匙
     * @param result 服务器添加后返回的门锁对象
     */
    internal fun reSaveOfflineKey(result: DeviceModel) {
        val userInfo = Session.getUserInfo()
        // The key info is looked up by the lock's MAC, so bleDeviceMacAddress must still be set;
        // if the user info, the key info or the key list is missing, the refresh is skipped.
        val  slGenKeyInfo =  Session.getSLGenKeyInfo(bleDeviceMacAddress!!)
        if (userInfo == null || slGenKeyInfo == null || userInfo.oflKeys==null) return

        var isNotFound = true
        val deviceOfflineKeyList = userInfo.oflKeys ?: return

        // Linear search by pid: a match with a different key is overwritten and saved, a match
        // with the same key writes nothing, and no match adds a new entry below. The break means
        // only the first match is updated.
        for (index in 0 until deviceOfflineKeyList.size) {
            // 缓存离线钥匙列表有添加设备的pid,需更新离线钥匙
            if (deviceOfflineKeyList.get(index).devicePid == result.pid) {
                isNotFound = false
                val tempUserOfflineKey = deviceOfflineKeyList.get(index).key!!
                val ssTempGetAddOfflineKey = slGenKeyInfo.offlineKey!!
                if (tempUserOfflineKey != ssTempGetAddOfflineKey) {
                    ViseLog.i("更新OfflineKey")
                    deviceOfflineKeyList.get(index).key = ssTempGetAddOfflineKey
                    MKDataUtil.putUserInfo(userInfo)
                }
                break
            }
        }

        // 缓存离线钥匙列表没有添加设备的pid,需添加到列表中
        if (isNotFound) {
            val newOflKey = OfKeyResult()
            newOflKey.key = slGenKeyInfo.offlineKey
            newOflKey.devicePid = result.pid
            deviceOfflineKeyList.add(newOflKey)
            MKDataUtil.putUserInfo(userInfo)
            ViseLog.i("Save New Device Offline Key to Cache")
        }
    }

    /**
     * 获取keypad版本号命令
     */
    fun doGetKeypadVersionInfo() {
        // Entry point of the keypad flow: the KeypadDetailResp reply stores the version and moves
        // on to the offline key request.
        val keypadVersionCommand = BleCommandHelper.getKeypadVersionCommand()
        ViseLog.i("获取Keypad版本号：$keypadVersionCommand")
        BleConnectHelper.getInstance().write(keypadVersionCommand)
    }



    /**
     * 获取 OfflineKey 钥匙命令
     */
    private fun doGetKeyPadOfflineKeyReq() {
        // 请求服务器获取OfflineKey
        launch {
            // The server returns the key for lock aegisPid as Base64. It is decoded, converted by
            // Session.getOfflineKey, and packed with aegisMac and the current Unix time in seconds
            // into the bind command.
            val params = HashMap<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["lockPid"] = aegisPid ?: ""
            params["fbMac"] = bleDeviceMacAddress!!.replace(":", "")
            ViseLog.i("fbMac = ${bleDeviceMacAddress!!.replace(":", "")}")

            val dataBean = repository.queryLockOfflineKey(params)
            if (dataBean.success) {
                val resultTemp = dataBean.data as String
                ViseLog.i("aegisMac = $aegisMac")
                val fromBASE64 = NormalUtil.getFromBASE64(resultTemp)
                // 对OfflineKey做Hex转换
                val offlineKeyHexString = Session.getOfflineKey(fromBASE64)

                // 拼接完整的Keypad绑定命令
                val keyPadBindCommand = BleCommandHelper.getKeyPadBindCommand(offlineKeyHexString,aegisMac,System.currentTimeMillis() / 1000)

                ViseLog.i("即将发送绑定数据")

                // 发送绑定命令
                BleConnectHelper.getInstance().write(keyPadBindCommand)


                // When compareVersion accepts the version, the keypad is expected to reply and the
                // 12 s timer only covers a missing reply; otherwise the search simply starts 3 s
                // after the write.
                if(NormalUtil.compareVersion(mKeypadVersion,"V1.0.3.1")){
                    ViseLog.i("开启超时检查 $mKeypadVersion")
                    checkSendOfflineTimer.cancel()
                    checkSendOfflineTimer.timer(12000) {
                        aegisPid?.let { pid -> doSaveSearchToGateway(pid) }
                    }
                }else{
                    ViseLog.i("1.0.3.1版本之前，不等回复直接搜索gateway $mKeypadVersion")
                    HandlerUtil.runOnUiThreadDelay({
                        aegisPid?.let { pid -> doSaveSearchToGateway(pid) }
                    }, 3000L)
                }
            } else {
                ViseLog.e("Fail to get OfflineKey and FirmwareKey from server")
                // A failed request posts the server code and false, and no gateway search follows.
                requestErrorMD.postValue(dataBean.code.toString())
                bindingResultStatus.postValue(false)
            }
        }
    }

    /**
     * 通过网关查询门锁
     */
    internal fun doSaveSearchToGateway(lockDevicePid : String){
        // Asks the server to have the gateway search for the keypad, then polls every 5 s. Each
        // tick runs doQueryDeviceInfo and checkBindStatus as separate coroutines, so a tick's
        // status check may not yet see the device model that the same tick fetches.
        launch {
            val params = HashMap<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["lockDevicePid"] = lockDevicePid
            params["fbMac"] = bleDeviceMacAddress!!.replace(":", "")
            ViseLog.i("mac = ${bleDeviceMacAddress!!.replace(":", "")}")
            val result = repository.sendSlaveSearchToGateway(params)
            if (result.success) {
                // Cancel and reset first, so a second search restarts the count instead of running
                // two intervals.
                queryDeviceTimer.cancel()
                queryKeypadTime = 0
                queryDeviceTimer.interval(5000) {
                    queryKeypadTime++
                    if(queryKeypadTime > QUERY_TIME){
                        queryDeviceTimer.cancel()
                        requestErrorMD.postValue(errorCode)
                        bindingResultStatus.postValue(false)
                    }else{
                        doQueryDeviceInfo()
                        checkBindStatus()
                    }
                }
            } else {
                ViseLog.e("Fail to get OfflineKey and FirmwareKey from server")
                requestErrorMD.postValue(result.code.toString())
                bindingResultStatus.postValue(false)
            }
        }
    }

    /**
     * Stores the keypad's server model, which checkBindStatus needs before it reports success. It
     * also links the devices to the current family when the session shows lock aegisPid in no
     * family yet and a current family exists.
     */
    internal fun doQueryDeviceInfo(){
        launch {
            val params = HashMap<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["deviceId"] =  bleDeviceMacAddress!!.replace(":", "")
            params["modelCode"] = "010409"
            ViseLog.i("deviceId = ${bleDeviceMacAddress!!.replace(":", "")}")
            val result = repository.queryDeviceInfo(params)
            if(result.success){
                bindResultDeviceModel = result.data
                ViseLog.i("bindResultDeviceModel = $bindResultDeviceModel")
                if (!Session.checkDeviceAddFamilyByPid(aegisPid ?: "") && !TextUtils.isEmpty(Session.getCurrentFamilyId())) {
                    addFamily(result.data.pid?:"")
                }
            }
        }
    }

    /**
     * Sends the lock, the keypad and the gateway found for the lock as one comma-joined deviceIds
     * list, e.g. lockPid,keypadPid,gatewayPid; the result is only logged.
     */
    private fun addFamily(keypadPid : String){
        launch {
            val param = HashMap<String,String>()
            param["familyId"] = Session.getCurrentFamilyId()
            param["deviceIds"] = "$aegisPid,$keypadPid,${Session.getGatewayPidByAegisPid(aegisPid?:"")}"
            val result = repository.addDeviceToFamily(param)
            ViseLog.i("result = $result")
        }
    }

    /**
     * Success needs both a successful status response and a non-null bindResultDeviceModel.
     * Polling then stops, the name becomes Keypad- plus the last 4 MAC hex digits (AABBCCDDEEFF
     * gives Keypad-EEFF), and an EvSceneExecute with status 1 is posted on the EventBus.
     */
    internal fun checkBindStatus(){
        launch {
            val params = HashMap<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["deviceId"] =  bleDeviceMacAddress!!.replace(":", "")
            params["modelCode"] = "010409"
            ViseLog.i("deviceId = ${bleDeviceMacAddress!!.replace(":", "")}")
            val result = repository.checkBindStatus(params)
            if(result.success && bindResultDeviceModel != null){
                queryDeviceTimer.cancel()
                val keypadSuffix = bleDeviceMacAddress!!.replace(":", "")
                val keypadNickname =  "Keypad" + "-" + (keypadSuffix.substring(keypadSuffix.length - 4,keypadSuffix.length))
                defaultDeviceName = keypadNickname
                bindingResultStatus.postValue(true)
                var evSceneExecute =  EvSceneExecute()
                evSceneExecute.status = 1
                EventBus.getDefault().post(evSceneExecute)
            }else{
                // A failure stores its code for the interval's final report, and also reports
                // failure here once the tick count has passed QUERY_TIME.
                errorCode=result.code.toString()
                if(queryKeypadTime > QUERY_TIME){
                    requestErrorMD.postValue(errorCode)
                    bindingResultStatus.postValue(false)
                }
            }
        }
    }

    /**
     * Runs each coroutine on viewModelScope, so the work stops when the ViewModel is cleared.
     * Cancellation is ignored; any other error runs the X1 failure path when ModelCodeUtil allows
     * the X1 process, the Aegis failure path for 010601, and for other model codes is only logged.
     */
    private fun launch(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e : Throwable){
                ViseLog.e(e)
                // 协程被取消时不走绑定失败流程
                if (e is CancellationException) {
                    return@launch
                }
                if (ModelCodeUtil.Add.supportX1AddProcess(modelCode)) {
                    doX1BindFailure()
                } else if (modelCode == "010601") {
                    doAegisBindFailure()
                }
            }
        }
    }
}
