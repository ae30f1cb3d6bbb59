/*
 * Backs the smart lock home screen: it works out the lock's offline key, runs local Bluetooth and
 * server-relayed lock or unlock commands, reads lock state and log replies, checks for firmware
 * updates, and publishes every result through MutableLiveData fields that the screen observes.
 * Call initOfflineKey first, because the local command paths force-unwrap the offline key and tiny
 * uid it sets. Lock, door and battery state comes from three sources that all overwrite the same
 * fields: Bluetooth replies in onParseResp, server queries in queryAegisStatusInfo, and the remote
 * unlock flow. Most coroutines go through the local launch wrapper, so they end when the ViewModel
 * is cleared.
 */
package com.briririo.smarthome.compaegis.home

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.basic.encrypt.AesCbcUtil
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.data.AegisEncryptCommandHelper
import com.briririo.blemodule.model.AegisDeleteLogResp
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.AegisGetLogResp
import com.briririo.blemodule.model.AegisLockStatusAutoResp
import com.briririo.blemodule.model.AegisTestMotorResp
import com.briririo.blemodule.model.BaseModel
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.encrypt.EncryptUtil
import com.briririo.logsystem.helper.LogAegisHomeHelper
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.AegisBindDbModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.SLGenKeyModel
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.network.DeviceSettingHttpHelper
import com.briririo.smarthome.repository.DeviceSettingRepository
import com.briririo.smarthome.utils.DateUtil
import com.briririo.smarthome.utils.DeviceOnlineUtil
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.utils.HexUtil
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs

class AegisHomeViewModel(
    internal val aegisRepository: AegisRepository,
    private val deviceRepository: DeviceSettingRepository
) :
    BleViewModel() {
    var mPid: String? = null
    var isReset: Boolean = false
    var isGuest: Boolean = false
    var isRemote: Boolean = false
    /**
     * Hex key for local commands and the remote challenge. It stays null until initOfflineKey or
     * doGetOfflineKeyReq decodes one.
     */
    var mOfflineKey: String? = null
    var aegisDetailResp: AegisDetailResp? = null
    var firmwareUpdateResp: FirmwareUpdateResp? = null
    var mDeviceModel: DeviceModel? = null
    var aegisEncryptCommandHelper: AegisEncryptCommandHelper? = null
    var updateAegisStatusInfoMD = MutableLiveData<Boolean>()
    var updateAegisUnLockTimeoutMD = MutableLiveData<Boolean>()
    var updateAegisLockUnlockFailureMD = MutableLiveData<String>()
    var updateAegisDetailRespMD = MutableLiveData<Boolean>()
    var updateBleConnectStatusMD = MutableLiveData<Boolean>()
    var updateCheckFirmwareUpdateRespMD = MutableLiveData<Boolean>()
    var updateCheckFirmwareShowDialogMD = MutableLiveData<Boolean>()
    var showEditLogDialogMD = MutableLiveData<Boolean>()
    var updateAegisGetLogsRespMD = MutableLiveData<AegisGetLogResp>()
    var updateAegisDeleteLogsRespMD = MutableLiveData<Boolean>()
    var updateShowCalibrateDialogMD = MutableLiveData<Boolean>()
    var countDownTimerMD = MutableLiveData<Int>()
    /**
     * Set on a scan result and cleared on scan failure or timeout. None of the code here reads it.
     */
    private var isBleSearchFound = false
    private var mTinyUid: String? = null
    private var mJobCounter: Job? = null
    private var mCounter = 0
    /**
     * Kept internal so that classes in the same module, such as the remote unlock callback, can
     * reach it.
     */
    internal var remoteResultScope: Job? = null
    internal var mQueryUnLockResultTimer: RxTimerUtil? = null
    /**
     * Doorbell or hub pid that relays remote commands. resumeLockRemoteStatus sets it once, and
     * doRemoteUnlockTask sends it as dbPid.
     */
    private var mDoorbellPid: String? = null

    /**
     * Resolves the key in this order: the SLGenKey record cached under the lock's Bluetooth
     * address, then the logged-in user's oflKeys entry for this pid. A key found the second way is
     * written back to the cache. The user list is consulted only when a cached record exists but
     * decodes to empty.
     */
    fun initOfflineKey() {
        val userInfo = Session.getUserInfo()
        mTinyUid = userInfo?.tinyuid
        val guestFlag = mDeviceModel?.guestFlag
        // Only guestFlag 1 counts as guest; null or any other value means owner.
        isGuest = guestFlag != null && guestFlag == 1
        val slGenKeyInfo = Session.getSLGenKeyInfo(mDeviceModel?.btAddress)
        if (slGenKeyInfo == null || mTinyUid == null) {
            mOfflineKey = null
        } else {
            val fromBASE64 = NormalUtil.getFromBASE64(slGenKeyInfo.offlineKey)
            mOfflineKey = Session.getOfflineKey(fromBASE64)
            ViseLog.i("====> TinyUid : $mTinyUid")
            if (TextUtils.isEmpty(mOfflineKey) && userInfo != null)
                userInfo.oflKeys?.forEach {
                    if (it.devicePid == mDeviceModel?.pid) {
                        ViseLog.i("从登录端获取offLineKey")
                        val fromBASE641 = NormalUtil.getFromBASE64(it.key)
                        mOfflineKey = Session.getOfflineKey(fromBASE641)
                        ViseLog.i("从登录端获取offLineKey解码")
                        if (!TextUtils.isEmpty(mOfflineKey)) {
                            val slGenKeyModel = SLGenKeyModel()
                            slGenKeyModel.offlineKey = it.key
                            slGenKeyModel.tinyUid = mTinyUid
                            Session.setSLGenKeyInfo(mDeviceModel?.btAddress, slGenKeyModel)
                        }
                    }
                }
        }
        // Always asks the server as well. A successful reply replaces whatever key was found
        // locally, so the local value only covers the time until that reply arrives.
        doGetOfflineKeyReq()
    }

    /**
     * Decides whether remote control is possible and which relay pid to use. If the device is not
     * shown online it returns without touching isRemote. Otherwise it takes the hub MAC from the
     * device info, then any doorbell pid already known, and finally asks the server for a bound
     * doorbell.
     */
    fun resumeLockRemoteStatus() {
        launch {
            val params = mutableMapOf<String, String>()
            val token = MKDataUtil.getToken()
            params["token"] = token ?: ""
            val devicePid = mDeviceModel?.pid!!
            // The device info request is made before the online check, so it runs even when the
            // result is then ignored.
            val base = deviceRepository.doQryDeviceInfo(devicePid, params)
            val online = DeviceOnlineUtil.isDeviceOnlineShow(mDeviceModel)
            if (!online) return@launch
            this.isRemote = true
            val resp = base.data
            if (!resp?.hubMac.isNullOrEmpty()) {
                ViseLog.i("用户门锁绑定了Hub设备")
                mDoorbellPid = resp?.hubMac
                queryAegisStatusInfo(true)
                return@launch
            }
            if (isRemote && !mDoorbellPid.isNullOrEmpty()) {
                ViseLog.i("可视门铃PID已存在")
                queryAegisStatusInfo(true)
                return@launch
            }
            params["lockPids"] = devicePid
            val isBind = aegisRepository.qryIsBindDoorBell(params)
            // Reset to false so that an empty bind list, or one with no bound entry for this lock,
            // leaves remote control off.
            this.isRemote = false
            var bindDev: AegisBindDbModel? = null
            for (item in isBind.data) {
                if (item.lockPid == devicePid && item.isBind) {
                    this.isRemote = true
                    bindDev = item
                    break
                }
            }
            if (this.isRemote) {
                mDoorbellPid = bindDev?.dbPid
                queryAegisStatusInfo(true)
            }
        }
    }

    /**
     * Runs only when an offline key exists; otherwise it logs a failure and returns. The flow is:
     * refresh the state silently, fetch a random challenge, encrypt it, send the command through
     * the relay pid, then poll for the outcome.
     */
    fun doRemoteUnlockTask() {
        val paramsMap = LinkedHashMap<String, String>()
        if (mOfflineKey.isNullOrEmpty()) {
            ViseLog.e("OfflineKey isEmpty")
            paramsMap["msg"] = "远程开锁失败， OfflineKey isEmpty"
            LogAegisHomeHelper.getInstance()
                .subAegisHomeStartUnlockFailed(mLockStatus, mDeviceModel?.deviceId ?: "", paramsMap)
            return
        }
        launch {
            // Refreshes mLockStatus without updating the view, so the command direction sent below
            // is based on the server's latest state.
            queryAegisStatusInfo(false)
            val params = mutableMapOf<String, String>()
            val token = MKDataUtil.getToken()
            params["token"] = token ?: ""
            val devicePid = mDeviceModel?.pid!!
            params["devicePid"] = devicePid
            val doRemoteUnLockBefore =
                aegisRepository.doRemoteUnLockBefore(params)
            val aegisLockKeyIV =
                EncryptUtil.getInstance().getAegisLockKeyIV(BaseApplication.mAppContext)
            val mCbcIV = aegisLockKeyIV.toByteArray()
            // Encrypts the server's hex rnd challenge with the offline key, using AES-CBC and the
            // app's lock IV taken as string bytes. The server can check the result only if both
            // sides use the same key.
            val encryptText = AesCbcUtil.encryptWithIvHexStr(
                HexUtil.decodeHex(doRemoteUnLockBefore.data?.rnd), HexUtil.decodeHex(mOfflineKey),
                mCbcIV, false
            )
            // Snapshot of the state at the moment the command goes out. It is internal so the
            // result poller can compare the state before and after.
            currentLockCache = mLockStatus
            params.clear()
            params["token"] = (MKDataUtil.getToken() ?: "")
            params["devicePid"] = mDeviceModel?.pid ?: ""
            params["dbPid"] = mDoorbellPid ?: ""
            params["rndEn"] = encryptText
            // Sends the current state, not a target state. For example, DOOR_LOCKED becomes "1".
            params["isUnlock"] = mLockStatus.toString()
            paramsMap["msg"] = "执行远程开/关锁"
            LogAegisHomeHelper.getInstance()
                .subAegisHomeStartUnlock(mLockStatus, mDeviceModel?.deviceId ?: "", paramsMap)
            val resp =
                aegisRepository.doRemoteUnLock(params)
            if (resp.success &&
                !resp.data.msgId.isNullOrEmpty()
            ) {
                params.clear()
                params["token"] = (MKDataUtil.getToken() ?: "")
                params["devicePid"] = mDeviceModel?.pid ?: ""
                params["msgId"] = resp.data.msgId ?: ""
                // Cancels any earlier poller first, so only one remote result poll runs at a time.
                mQueryUnLockResultTimer?.cancel()
                mQueryUnLockResultTimer = RxTimerUtil()
                // Polls every 3000 ms. It reuses params, which by now hold only the token,
                // devicePid and the msgId returned by the command.
                mQueryUnLockResultTimer?.interval(3000, RemoteUnlockCallback(this@AegisHomeViewModel,paramsMap,params))
            } else {
                // A failed response, or one with an empty msgId, ends the flow with the server
                // message and no polling.
                updateAegisLockUnlockFailureMD.postValue(resp.msg)
            }
        }
    }

    fun cancelRemoteUnlock() {
        mQueryUnLockResultTimer?.cancel()
    }

    /**
     * Starts as DOOR_LOCKED (1) until a Bluetooth or server report arrives.
     */
    internal var mLockStatus = 1

    internal val lockStatusLock: ReentrantLock = ReentrantLock()

    internal var currentLockCache = 1

    /**
     * With no argument it toggles between DOOR_LOCKED and DOOR_UNLOCKED. Toggling from
     * DOOR_LOCK_UNKNOWN (2) gives DOOR_LOCKED, because anything other than locked maps to locked.
     * The lock is held only here; onParseResp and queryAegisStatusInfo write mLockStatus without
     * it.
     */
    fun updateLockStatu(value: Int? = null) {
        lockStatusLock.lock()
        if (value == null) {
            mLockStatus = if (mLockStatus == DOOR_LOCKED) DOOR_UNLOCKED else DOOR_LOCKED
        } else {
            mLockStatus = value
        }
        lockStatusLock.unlock()
    }

    fun getLockStatus(): Int {
        return mLockStatus
    }

    /**
     * Takes the first match: it stores it, stops scanning and connects. result must not be null,
     * since it is force-unwrapped.
     */
    override fun onScanResult(result: ScanResult?) {
        super.onScanResult(result)
        scanResult = result
        isBleSearchFound = true
        ViseLog.i("Found Devices: ${result?.bleDevice?.name}")
        BleScanHelper.getInstance().dispose()
        startConnect(result!!)
    }

    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        ViseLog.i("onScanFailure")
        isBleSearchFound = false
        // Error code 2 marks a scan failure, which the observer can tell apart from code 1 for a
        // timeout.
        updateBleSearchErrorMD.postValue(2)
    }


    override fun onScanTimeOut() {
        super.onScanTimeOut()
        isBleSearchFound = false
        updateBleSearchErrorMD.postValue(1)
    }

    override fun onDataReady() {
        super.onDataReady()
        updateBleConnectStatusMD.postValue(true)
    }

    override fun onConnectError(throwable: Throwable) {
        super.onConnectError(throwable)
        updateBleConnectStatusMD.postValue(false)
    }

    override fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState) {
        super.onConnectionStateChange(newState)
        if (newState == RxBleConnection.RxBleConnectionState.DISCONNECTED)
            updateBleConnectStatusMD.postValue(false)
    }

    /**
     * Replies whose confirm is not 0 are dropped before any field changes. Each recognised reply
     * type then updates the shared state fields and posts to its own LiveData.
     */
    override fun onParseResp(code: Int, parseResult: Any?) {
        ViseLog.i("==onParseResp=")
        super.onParseResp(code, parseResult)

        if (parseResult is BaseModel && parseResult.confirm != 0)
            return

        if (parseResult is AegisDetailResp) {
            aegisDetailResp = parseResult
            mDoorStatus = parseResult.doorStatus
            mLockStatus = parseResult.lockStatus
            mBattery = parseResult.electric
            mCalibrateStatus = parseResult.calibrateStatus
            ViseLog.i("门锁详情返回 ： $parseResult")
            updateAegisDetailRespMD.postValue(true)
            updateAegisStatusInfoMD.postValue(true)
            // A resetStatus of 0 marks the lock as reset. It posts error 0 and returns early, so
            // the time sync and firmware check are skipped.
            if (parseResult.resetStatus == 0) {
                ViseLog.e("门锁已经被重置啦")
                isReset = true
                updateBleDataErrorMD.postValue(0)
                return
            }
            // Time sync and the firmware check run only after a detail reply, which gives
            // checkAegisFirmwareUpdate the hardware version from aegisDetailResp.
            syncAegisTime(parseResult.timestamp)
            checkAegisFirmwareUpdate()
        } else if (parseResult is AegisLockStatusAutoResp) {
            val map = LinkedHashMap<String, String>()
            map["msg"] = "本地开/关锁状态返回 $parseResult"
            LogAegisHomeHelper.getInstance().subAegisHomeStartUnlockSuccess(mLockStatus, mDeviceModel?.deviceId ?: "", map)
            mDoorStatus = parseResult.doorStatus
            mLockStatus = parseResult.lockStatus
            mBattery = parseResult.battery
            ViseLog.i("门锁状态自动上传 ： $parseResult")
            ViseLog.i("Test: AegisLockStatusAutoResp")
            updateAegisStatusInfoMD.postValue(true)
            // Any non-zero alarmTips value is passed to the observer unchanged as the error code.
            if (parseResult.alarmTips != 0) {
                ViseLog.e("门锁异常：${parseResult.alarmTips}")
                updateBleDataErrorMD.postValue(parseResult.alarmTips)
            }
        } else if (parseResult is AegisGetLogResp) {
            ViseLog.i("获取日志返回：${parseResult}")
            updateAegisGetLogsRespMD.postValue(parseResult)
        } else if (parseResult is AegisDeleteLogResp) {
            ViseLog.i("日志删除返回：${parseResult}")
            updateAegisDeleteLogsRespMD.postValue(true)
        } else if (parseResult is AegisTestMotorResp) {
            ViseLog.i("电机测试返回：${parseResult}")
            val map = LinkedHashMap<String, String>()
            map["msg"] = "电机测试返回"
            // Logged with status 2, the value of DOOR_LOCK_UNKNOWN. That is the state in which
            // doOwnerUnLockTask sends the motor test.
            LogAegisHomeHelper.getInstance().subAegisHomeStartUnlockSuccess(2, mDeviceModel?.deviceId ?: "", map)
            updateAegisStatusInfoMD.postValue(true)
        }
    }

    /**
     * Requires mOfflineKey and mTinyUid to be set, since both are force-unwrapped. A helper that
     * already exists is refreshed with the current key, because doGetOfflineKeyReq may have
     * replaced it after the helper was built.
     */
    fun doOwnerUnLockTask() {
        if (aegisEncryptCommandHelper == null) {
            aegisEncryptCommandHelper = AegisEncryptCommandHelper(
                BaseApplication.mAppContext,
                mOfflineKey!!,
                mTinyUid!!
            )
        } else {
            aegisEncryptCommandHelper?.updateOfflineKey(mOfflineKey!!, mTinyUid!!)
        }
        ViseLog.i("doOwnerUnLockTask mTinyUid: $mTinyUid")
        val map = LinkedHashMap<String, String>()
        map["msg"] = "本地开/关锁"
        LogAegisHomeHelper.getInstance().subAegisHomeStartUnlock(mLockStatus, mDeviceModel?.deviceId ?: "", map)
        // The command is the opposite of the current state. Unlocked sends lock, locked sends
        // unlock, unknown sends a motor test, and any other value sends nothing.
        when (mLockStatus) {
            DOOR_UNLOCKED ->
                aegisEncryptCommandHelper?.apply {
                    ownerLocalLockCommand()
                }
            DOOR_LOCKED ->
                aegisEncryptCommandHelper?.apply {
                    ownerLocalUnlockCommand()
                }
            DOOR_LOCK_UNKNOWN -> {
                aegisEncryptCommandHelper?.apply {
                    testMotorCommand()
                }
            }
        }
    }

    /**
     * Builds the guest challenge from the timestamp and N1, encrypts it with the MAC pad key, and
     * sends it to the server. The server's ciphertext and the plain N1 then start the guest
     * command through GuestDecryptCallback. An existing helper is reused without updating its key.
     */
    fun doGuestUnLockTask() {
        if (aegisEncryptCommandHelper == null)
            aegisEncryptCommandHelper = AegisEncryptCommandHelper(
                BaseApplication.mAppContext,
                mOfflineKey!!,
                mTinyUid!!
            )
        ViseLog.i("doGuestUnLockTask mTinyUid: $mTinyUid")
        val guestN1String = NormalUtil.randomHexString(12)
        ViseLog.i("Guest N1String : $guestN1String")
        // Seconds since the epoch in lowercase hex. For example, 1700000000 becomes "6553f100",
        // which goes in front of N1 before hex decoding.
        val timest = (System.currentTimeMillis() / 1000).toString(16)
        val tsAn1 = timest + guestN1String
        ViseLog.i("Timestamp And N1String : $tsAn1")
        val macPadKey = Session.getMacPadKey()
        val hexN1String = HexUtil.decodeHex(tsAn1)
        val hexMacKeyPad = HexUtil.decodeHex(macPadKey)
        val mCbcIV =
            EncryptUtil.getInstance().getAegisLockKeyIV(BaseApplication.mAppContext).toByteArray()
        val encodeText =
            AesCbcUtil.encryptWithIvHexStr(hexN1String, hexMacKeyPad, mCbcIV, false)
        ViseLog.i(" Timestamp And N1String encode : $encodeText")
        val params = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        params["token"] = token ?: ""
        val devicePid = mDeviceModel?.pid!!
        params["devicePid"] = devicePid
        params["plaintext"] = encodeText
        launch {
            val resp =
                aegisRepository.doGuestN1Req(params)
            ViseLog.i("请求Guest用户获取N1字符串(密文)接口数据返回")
            // On a failed response the guest flow stops after logging; it posts nothing to the
            // screen.
            if (!resp.success) {
                ViseLog.i("===== errMsg: " + resp.msg + " ======")
                return@launch
            }
            ViseLog.i("Guest N1 from server: ${resp.data?.ciphertext}")
            aegisEncryptCommandHelper?.guestLocalLockCommandInit(
                guestN1String!!,
                resp.data?.ciphertext!!, GuestDecryptCallback(this@AegisHomeViewModel)
            )
        }
    }

    /**
     * Overwrites the lock, door and battery fields with the server's values. When the server
     * reports DOOR_LOCK_UNKNOWN and Bluetooth is on, it returns early and keeps the local values.
     * isUpdateView controls only whether the screen is told.
     */
    private suspend fun queryAegisStatusInfo(isUpdateView: Boolean) {
        val params = mutableMapOf<String, String>()
        val token = MKDataUtil.getToken()
        params["token"] = token ?: ""
        params["deviceId"] = mDeviceModel?.deviceId ?: ""
        params["fields"] = "lockStatus,doorStatus,battery"
        val resp =
            aegisRepository.getAegisRemoteInfo(params)
        if (resp.data.lockStatus == DOOR_LOCK_UNKNOWN && BleHelper.isBleEnable()) return
        mLockStatus = resp.data.lockStatus
        mDoorStatus = resp.data.doorStatus
        mBattery = resp.data.battery
        ViseLog.i("查询门锁远程状态返回 ： ${resp.data}")
        if (isUpdateView) {
            ViseLog.i("Test: queryAegisStatusInfo")
            updateAegisStatusInfoMD.postValue(true)
        }
    }

    /**
     * Requires the model's pid and deviceId to be non-null. On success it stores the key under the
     * Bluetooth address, under the pid and in the user info, so that initOfflineKey finds it next
     * time without the server.
     */
    private fun doGetOfflineKeyReq() {
        launch {
            val params = mutableMapOf<String, String>()
            params["devicePid"] = mDeviceModel?.pid!!
            params["deviceId"] = mDeviceModel?.deviceId!!
            val resp =
                aegisRepository.getAegisOfflineKey(params)
            if (!resp.success) {
                return@launch
            }
            val result = resp.data!!
            val fromBASE64 = NormalUtil.getFromBASE64(result.offlineKey)
            mOfflineKey = Session.getOfflineKey(fromBASE64)
            // An empty tinyuid keeps the current mTinyUid. The user info below is still written
            // with the server's value.
            if (!TextUtils.isEmpty(result.tinyuid)) {
                mTinyUid = result.tinyuid
            }
            ViseLog.i("===== offlineKey updated ======")
            val slGenKeyModel = SLGenKeyModel()
            slGenKeyModel.macAddress = mDeviceModel?.btAddress
            slGenKeyModel.offlineKey = result.offlineKey
            slGenKeyModel.tinyUid = result.tinyuid
            Session.setSLGenKeyInfo(mDeviceModel?.btAddress, slGenKeyModel)
            Session.setOFLKeyByPid(mDeviceModel?.pid, result.offlineKey)
            ViseLog.i("更新TinyUid")
            val userInfo = Session.getUserInfo()
            userInfo?.tinyuid = result.tinyuid
            MKDataUtil.putUserInfo(userInfo)
        }
    }

    /**
     * Asks the server for the newest firmware, using the user's country (or the device locale),
     * the account split into email or mobile, and the language. It normalises the returned version
     * with getNewVersion, the same way the device version is normalised, then reruns the
     * comparison.
     */
    fun doCheckFirmwareUpdate() {
        launch {
            val mutableMapOf = HashMap<String, String>()
            val token = MKDataUtil.getToken()
            mutableMapOf["token"] = token ?: ""
            mutableMapOf["uid"] = mDeviceModel?.deviceId ?: ""
            mutableMapOf["version"] =
                NormalUtil.getNewVersion(mDeviceModel?.deviceVersion) ?: ""
            val userInfo = Session.getUserInfo()
            mutableMapOf["country"] =
                userInfo?.identity ?: Locale.getDefault().country
            var account = userInfo?.account
            if (AppUtil.isEmail(account)) {
                mutableMapOf["email"] = account ?: ""
                mutableMapOf["mobile"] = ""
            } else {
                account = if (account.isNullOrEmpty()) "" else account
                mutableMapOf["email"] = ""
                mutableMapOf["mobile"] = account
            }
            mutableMapOf["lang"] = AppUtil.getLang(BaseApplication.mAppContext)
            // When modelCode is null, it falls back to a fixed model code.
            val baseResp: FirmwareUpdateResp = aegisRepository.checkFirmwaresUpdate(modelCode ?: "010601", mutableMapOf)
            ViseLog.i("检查一下ota升级返回: $baseResp")
            val newVersion = NormalUtil.getNewVersion(baseResp.data?.productmodel?.version)
            baseResp.data?.productmodel?.version = newVersion
            firmwareUpdateResp = baseResp
            checkAegisFirmwareUpdate()
        }
    }

    /**
     * Can run before firmwareUpdateResp arrives, since the Bluetooth detail reply also calls it.
     * In that case newVersion is "". When an update exists, or the version is the all-FF debug
     * pattern, the dialog is always shown for forced or debug builds. Otherwise it is shown once a
     * day per pid, and the date is stored on every such call.
     */
    fun checkAegisFirmwareUpdate() {
        val newVersion = firmwareUpdateResp?.data?.productmodel?.version ?: ""
        val oldVersion = getAegisVersion()
        ViseLog.i("newVersion = $newVersion , oldVersion = $oldVersion")
        val forceFlag = firmwareUpdateResp?.data?.productmodel?.forceFlag ?: false
        val forceUpdate = forceFlag == "1"
        // Matches the text getAegisVersion returns when all four parts are FF, in either the upper
        // or lower case form, or the 255.255 form.
        val isDebug = oldVersion.contains("255.255") || oldVersion.contains("ff.ff")
                || oldVersion.contains("FF.FF")
        if (NormalUtil.compareVersion(newVersion, oldVersion) || isDebug) {
            updateCheckFirmwareUpdateRespMD.postValue(true)
            if (!forceUpdate && !isDebug) {
                if (TextUtils.isEmpty(MKDataUtil.getTodayDate(mDeviceModel?.pid ?: ""))
                    || !DateUtil.IsToday(MKDataUtil.getTodayDate(mDeviceModel?.pid ?: ""))
                ) {
                    updateCheckFirmwareShowDialogMD.postValue(true)
                }
            } else {
                updateCheckFirmwareShowDialogMD.postValue(true)
            }
            MKDataUtil.putTodayDate(
                mDeviceModel?.pid ?: "",
                DateUtil.getYmdhms(System.currentTimeMillis())
            )
        } else {
            updateCheckFirmwareShowDialogMD.postValue(false)
        }
    }

    /**
     * Needs mOfflineKey and mTinyUid when no helper exists yet. The reply arrives later in
     * onParseResp as AegisDeleteLogResp.
     */
    fun deleteLockLogsFromBle(startTime: Long, endTime: Long) {
        if (aegisEncryptCommandHelper == null) {
            aegisEncryptCommandHelper = AegisEncryptCommandHelper(
                BaseApplication.mAppContext,
                mOfflineKey!!,
                mTinyUid!!
            )
        }
        ViseLog.i("开始删除门锁本地日志")
        aegisEncryptCommandHelper?.deleteLogsCommand(startTime, endTime)
    }

    override fun onCleared() {
        super.onCleared()
        aegisEncryptCommandHelper?.destroy()
    }

    /**
     * Starts at 2, which is neither DOOR_OPENED nor DOOR_CLOSED, until a report arrives. mBattery
     * stays -1 until then.
     */
    var mDoorStatus = 2
    var mBattery = -1
    var mCalibrateStatus = 1

    /**
     * Both values are in seconds. For example, lock 1000 and phone 1061 differ by 61, which
     * triggers the no-argument syncAegisTime; a difference of exactly 60 does not.
     */
    private fun syncAegisTime(timestamp: Long) {
        val absoluteValue =
            abs(timestamp - System.currentTimeMillis() / 1000)
        if (absoluteValue > 60) {
            ViseLog.e("门锁时间误差超过60秒，即将发送时间同步 ： $absoluteValue")
            viewModelScope.launch {
                syncAegisTime()
            }
        }
    }

    /**
     * Uses the Bluetooth detail reply when one exists, and otherwise the normalised version stored
     * on the device model. All-FF parts are returned as raw text so the debug check can spot them.
     * Otherwise each part goes through BlueUtils.parseInt and the parts are joined with dots.
     */
    fun getAegisVersion(): String {
        var currentVersion = NormalUtil.getNewVersion(mDeviceModel?.deviceVersion) ?: ""
        aegisDetailResp?.apply {
            if ("FF".equals(ver01, true)
                && "FF".equals(ver02, true)
                && "FF".equals(ver03, true)
                && "FF".equals(ver04, true)
            ) {
                return "${ver01}.${ver02}.${ver03}.${ver04}"
            }
            currentVersion =
                "${BlueUtils.parseInt(ver01)}.${BlueUtils.parseInt(ver02)}.${
                    BlueUtils.parseInt(ver03)
                }.${BlueUtils.parseInt(ver04)}"
        }
        return currentVersion
    }

    /**
     * Counts 90 seconds. A call made while a count is running is ignored rather than restarting
     * it. Each step decrements first, waits 1 s, then posts, so 89 appears after one second and 0
     * after ninety.
     */
    fun countDownTimer() {
        if (mJobCounter != null && mJobCounter?.isCompleted == false) {
            ViseLog.e("计时器尚未结束")
            return
        }
        mCounter = 90
        ViseLog.i("计时器开始")
        mJobCounter = viewModelScope.launch {
            while (mCounter > 0) {
                --mCounter
                ViseLog.i("剩余：$mCounter")
                delay(1000)
                countDownTimerMD.value = mCounter
            }
        }
    }

    fun cancelCounter() {
        // Zeroing the counter makes isTimerComplete true at once, even before the job's
        // cancellation takes effect.
        mCounter = 0
        mJobCounter?.cancel()
    }

    /**
     * True once the counter reaches 0, which happens one second before the final 0 is posted.
     */
    fun isTimerComplete(): Boolean {
        return mCounter <= 0
    }

    /**
     * True only when a family id is set and personal mode is off.
     */
    fun isFamilyMode(): Boolean {
        return !TextUtils.isEmpty(Session.getCurrentFamilyId()) && !Session.isPersonalMode()
    }

    /**
     * Caches the feature set per pid only when the body code is 0. Failures are logged and leave
     * any earlier cached features in place.
     */
    fun getSettingsItemFeatures() {
        DeviceSettingHttpHelper.getGroupFeatures(
            mDeviceModel?.modelCode ?: "",
            mDeviceModel?.deviceVersion ?: "",
            mDeviceModel?.pid ?: ""
        )
            .enqueue(object : Callback<BaseTResp<GroupFeaturesModel>> {
                override fun onResponse(
                    call: Call<BaseTResp<GroupFeaturesModel>>,
                    response: Response<BaseTResp<GroupFeaturesModel>>
                ) {
                    if (response.body()?.code == 0) {
                        response.body()?.data?.apply {
                            MKSettingUtil.putSettingFeatures(
                                mDeviceModel?.pid ?: "",
                                this
                            )
                        }
                    }
                }

                override fun onFailure(
                    call: Call<BaseTResp<GroupFeaturesModel>>,
                    t: Throwable
                ) {
                    ViseLog.e(t.message)
                }
            })
    }

    fun checkAegisIsBindDevices() {
        // Offline devices can be controlled only over Bluetooth, so the screen is asked to have
        // Bluetooth enabled.
        isRemote = DeviceOnlineUtil.isDeviceOnlineShow(mDeviceModel)
        if (!isRemote) {
            bleEnableRequestMD.postValue(true)
        }
    }


    /**
     * Runs each block through launchGuard inside viewModelScope, so the work is cancelled with the
     * ViewModel. The time sync and the countdown call viewModelScope directly instead.
     */
    internal fun launch(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            launchGuard(block)
        }
    }

    companion object {
        private const val MAX_QUERY_UNLOCK_RESULT_TIME = 10

        const val REMOTE_UNLOCK_ERROR_CODE_551 = "551"
        const val REMOTE_UNLOCK_ERROR_CODE_558 = "558"
        const val REMOTE_UNLOCK_ERROR_CODE_610 = "610"

        const val DOOR_UNLOCKED = 0
        const val DOOR_LOCKED = 1
        const val DOOR_LOCK_UNKNOWN = 2
        const val DOOR_OPENED = 0
        const val DOOR_CLOSED = 1
        const val DOOR_CALIBRATE_SUCCESS = 1
    }
}
