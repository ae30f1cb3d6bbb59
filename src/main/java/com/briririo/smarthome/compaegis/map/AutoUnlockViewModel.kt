/*
 * Drives automatic unlocking of smart door locks over BLE. initOfflineKey loads a cached offline
 * key, then refreshes it from the server. doOwnerUnlock and doGuestUnLockTask turn that key, or a
 * server-assisted N1/N2 exchange, into commands sent through one shared AegisEncryptCommandHelper.
 * Scan, connect and parse callbacks from BleViewModel post results to LiveData; they do nothing
 * while ConstantValue.IsNeedStopAutoUnlockService is true. qryMatchSmartLock rebuilds
 * companion-level lists that every instance shares.
 */
package com.briririo.smarthome.compaegis.map

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.basic.encrypt.AesCbcUtil
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.AegisEncryptCommandHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.data.interf.IGuestDecryptData
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.AegisLockStatusAutoResp
import com.briririo.blemodule.model.BaseModel
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.common.ModelCodeUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.logsystem.helper.LogAutoUnlockHelper
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.AegisLocationModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.OfflineKeyModel
import com.briririo.smarthome.data.SLGenKeyModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.utils.HexUtil
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoUnlockViewModel(private val repository: AegisRepository) :
    BleViewModel() {

    /**
     * Must be set before initOfflineKey is called, and its pid, deviceId and btAddress must all be
     * non-null, or the `!!` in initOfflineKey throws.
     */
    var mDeviceModel: DeviceModel? = null
    /**
     * This is the key derived by Session.getOfflineKey from the Base64 offline key, not the Base64
     * text itself. When it is null or empty, doOwnerUnlock sends nothing.
     */
    private var mOfflineKey: String? = null
    private var mTyubyUid: String? = null
    /**
     * Receives every offline-key response, failed ones included, so observers must check success
     * themselves.
     */
    var doGetOfflineKeyReqDataMD: MutableLiveData<BaseTResp<OfflineKeyModel>> = MutableLiveData()// 请求获取OfflineKey，仅Owner使用。

    var updateBleConnectErrorMD: MutableLiveData<String> = MutableLiveData()
    var updateBleUnlockErrorMD: MutableLiveData<String> = MutableLiveData()
    var updateBleUnlockSuccessMD: MutableLiveData<AegisLockStatusAutoResp> = MutableLiveData()
    companion object {
        var mWaitForUnlockList: MutableList<DeviceModel> = Collections.synchronizedList(ArrayList())


        // Shared by all instances and rebuilt by qryMatchSmartLock. It holds at most one location
        // per pid.
        var mLockLocationList: MutableList<AegisLocationModel> = Collections.synchronizedList(ArrayList())
        // Maps a device pid to its DeviceModel; a null pid is stored under the key "".
        var mLockLocationListMap: MutableMap<String, DeviceModel> = Collections.synchronizedMap(LinkedHashMap())
    }

    /**
     * Created on the first unlock call, reused afterwards, and destroyed in onCleared.
     */
    var aegisEncryptCommandHelper: AegisEncryptCommandHelper? = null// 工具类

    /**
     * Returns without any request when mDeviceModel is null. Otherwise it fills mOfflineKey from
     * the cache (or clears it) so an owner unlock can work before the network reply arrives.
     */
    fun initOfflineKey(){
        if (mDeviceModel == null ) {
            ViseLog.i("设备为空，不进行OfflineKey请求")
            return
        }
        ViseLog.i("--initOfflineKey--")
        mTyubyUid = Session.getUserInfo()?.tinyuid
        ViseLog.i("--mTyubyUid = $mTyubyUid--  btAddress ${mDeviceModel?.btAddress}")
        // 先使用本地缓存的 OfflineKey，随后仍会发起网络请求
        val slGenKeyInfo = Session.getSLGenKeyInfo(mDeviceModel?.btAddress)
        if (slGenKeyInfo != null) {
            val hexBytes: ByteArray? = NormalUtil.getFromBASE64(slGenKeyInfo.offlineKey)
            mOfflineKey = Session.getOfflineKey(hexBytes)
            ViseLog.i("--mOfflineKey isEmpty = ${TextUtils.isEmpty(mOfflineKey)}--")
        } else {
            mOfflineKey = null
        }


        // The request is sent even after a cache hit, so a stale cached key gets replaced once the
        // server answers.
        doGetOfflineKeyReq(mDeviceModel?.pid!!, mDeviceModel?.deviceId!!, mDeviceModel?.btAddress!!)
    }

    /**
     * 获得OfflineKey，仅给 Owner 使用，通过网络请求
     * @param pid  产品PID
     * @param deviceId 设备 ID
     */
    private fun doGetOfflineKeyReq(pid: String, deviceId: String, deviceMac: String) {
        ViseLog.i("--doGetOfflineKeyReq--")
        val map: MutableMap<String, String> = HashMap()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["devicePid"] = pid
        map["deviceId"] = deviceId
        launch {
            val baseResp = repository.getAegisOfflineKey(map)
            ViseLog.i("请求获取OfflineKey，仅Owner使用接口数据返回")
            doGetOfflineKeyReqDataMD.postValue(baseResp)
            if (baseResp.success && baseResp.data != null) {
                val data = baseResp.data
                val hexBytes: ByteArray? = NormalUtil.getFromBASE64(data!!.offlineKey)
                mOfflineKey = Session.getOfflineKey(hexBytes)
                if (!TextUtils.isEmpty(data.tinyuid)) {
                    mTyubyUid = data.tinyuid
                }
                ViseLog.i("===== offlineKey isEmpty: ${TextUtils.isEmpty(mOfflineKey)} ======")
                //记录有效数据至本地，方便下次直接使用
                val localData = SLGenKeyModel()
                localData.tinyUid = data.tinyuid
                localData.offlineKey = data.offlineKey
                localData.macAddress = deviceMac
                Session.setSLGenKeyInfo(deviceMac, localData)
            } else {
                ViseLog.i("===== errMsg: " + baseResp.msg + " ======")
            }
        }
    }

    /**
     * 门锁时间与本地时间误差超过60秒时，发送时间同步
     *
     * @param lockUnLockTime 门锁时间戳（秒）
     */
    private fun syncAegisTime(lockUnLockTime: Long) {
        val abs = abs(lockUnLockTime - System.currentTimeMillis() / 1000)
        if (abs > 60) {
            logBleUnlockDoing("门锁时间误差超过60秒，即将发送时间同步：$abs" )
            ViseLog.e("门锁时间误差超过60秒，即将发送时间同步 ： $abs")
            viewModelScope.launch {
                delay(200)
                val command = BleCommandHelper.getAegisSyncTimeCommand(System.currentTimeMillis() / 1000)
                BleConnectHelper.getInstance().write(command)
            }
        }
    }


    /**
     * Owner 使用
     * @param entryTimeSec 自动开关锁使用的时间戳（精确到秒）
     */
    fun doOwnerUnlock(entryTimeSec: Long) {
        ViseLog.i("--doOwnerUnlock--")
        if (TextUtils.isEmpty(mOfflineKey)) {
            ViseLog.e("OfflineKey isEmpty")
            logBleUnlockDoing("OfflineKey 为空，不执行开锁！" )
            return
        }
        if (aegisEncryptCommandHelper == null) {
            aegisEncryptCommandHelper = AegisEncryptCommandHelper(
                BaseApplication.mAppContext,
                mOfflineKey!!,
                mTyubyUid!!
            )
        } else {
            aegisEncryptCommandHelper?.updateOfflineKey(mOfflineKey!!, mTyubyUid!!)
        }
        aegisEncryptCommandHelper?.ownerLocalUnlockCommand(entryTimeSec)
    }


    /**
     * 普通使用者使用
     * @param mPid
     */
    fun doGuestUnLockTask(mPid: String) {
        if (aegisEncryptCommandHelper == null) {
            aegisEncryptCommandHelper = AegisEncryptCommandHelper(
                BaseApplication.mAppContext,
                mOfflineKey!!,
                mTyubyUid!!
            )
        }
        val n1String: String = NormalUtil.randomHexString(12)!!
        ViseLog.i("Guest N1String : $n1String")
        val timestamp = (System.currentTimeMillis() / 1000)
        // toString(16) adds no padding, so this is 8 hex digits only for second values from
        // 0x10000000 to 0xFFFFFFFF.
        val part1Timestamp = timestamp.toString(16)// 4byte 时间戳
        val part2N1String = n1String// 6byte 随机数
        // With an 8-digit timestamp and 12 random hex digits this is 20 hex characters, which
        // decodes to the 10 bytes given to AES-CBC.
        val totalString = "$part1Timestamp$part2N1String" //part1 part2 组成10byte
        ViseLog.i("Timestamp And N1String : $totalString")
        val macPad = Session.getMacPadKey()
        // decodeHex works on pairs of characters, so the string must have an even length.
        val part1and2String: ByteArray = HexUtil.decodeHex(totalString.toCharArray())// 10byte
        val keyArray: ByteArray = HexUtil.decodeHex(macPad?.toCharArray())
        val aegisLockKeyIV = EncryptUtil.getInstance().getAegisLockKeyIV(BaseApplication.mAppContext)
        val encodeString: String = AesCbcUtil.encryptWithIvHexStr(part1and2String, keyArray, aegisLockKeyIV.toByteArray(), false)
        ViseLog.i(" Timestamp And N1String encode : $encodeString")
        val map: MutableMap<String, String> = HashMap()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["devicePid"] = mPid
        map["plaintext"] = encodeString
        launch {
            val doGuestN1Req = repository.doGuestN1Req(map)
            ViseLog.i("请求Guest用户获取N1字符串(密文)接口数据返回")
            if (doGuestN1Req.success) {
                val n1Data = doGuestN1Req.data
                ViseLog.i("Guest N1 from server: ${n1Data?.ciphertext}") // 是密文
                aegisEncryptCommandHelper?.apply {
                    // The decrypt callback can be called after this coroutine ends, so it starts
                    // its own coroutine through the launch wrapper for the N2 request.
                    guestLocalLockCommandInit(n1String, n1Data?.ciphertext!!, object : IGuestDecryptData {
                        override fun decrypt(n2EncryptString: String?) {
                            launch {
                                val map: MutableMap<String, String> = HashMap()
                                map["token"] = MKDataUtil.getToken() ?: ""
                                map["devicePid"] = mPid
                                map["ciphertext"] = n2EncryptString!! // 上传密文

                                //   网络请求获得开锁Plain字符串（明文）
                                val repGuestN2Req = repository.doGuestN2Req(map)
                                // Any exception in this block, from a `!!` included, is caught and
                                // logged by the launch wrapper, and no unlock command is sent.
                                val dataN2 = repGuestN2Req.data
                                ViseLog.i("Guest N2 from server: ${dataN2?.plaintext}") // 明文N2
                                aegisEncryptCommandHelper?.apply { guestLocalUnLockCommand(dataN2?.plaintext!!) }
                            }
                        }
                    })
                }
            } else {
                ViseLog.i("===== errMsg: " + doGuestN1Req.msg + " ======")
            }
        }
    }


    /**
     * Replies with a non-zero confirm are logged and dropped before any type check. A lock detail
     * reply triggers a clock check against the lock time, and an auto lock-status reply is posted
     * as the unlock result.
     */
    override fun onParseResp(code: Int, value: Any?) {
        super.onParseResp(code, value)
        ViseLog.i("onParseResp IsNeedStopAutoUnlockService : ${ConstantValue.IsNeedStopAutoUnlockService}")
        if (ConstantValue.IsNeedStopAutoUnlockService) {
            ViseLog.i("app前台在操作，不进行处理")
            return
        }
        ViseLog.i("value = $value")
        if(value is BaseModel){
            if(value.confirm != 0){
                logBleUnlockDoing( "门锁确认码返回错误：" + value.confirm)
                return
            }
        }
        if (value is AegisDetailResp) {
            ViseLog.i("门锁详情返回 ： $value")
            syncAegisTime(value.timestamp)
        } else if (value is AegisLockStatusAutoResp) {
            ViseLog.i("门锁开锁的状态 : $value")
            updateBleUnlockSuccessMD.postValue(value)
        }
    }


    override fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState) {
        super.onConnectionStateChange(newState)
        ViseLog.i("newState = $newState")
    }

    // region  ble 操作
    fun startSearch() {
        if (ConstantValue.IsNeedStopAutoUnlockService) {
            ViseLog.e("startSearch: app前台正在操作，不执行此逻辑")
            return
        }

        if (BleScanHelper.getInstance().isScanning) {
            ViseLog.i("Device is scanning")
            return
        }
        launch(Dispatchers.Unconfined) {
            BleScanHelper.getInstance().registerScanCB(this@AutoUnlockViewModel)
            BleScanHelper.getInstance().startSearch(
                null,
                null,
                ".*DoorLock.*",
                null,
                0,
                null,
                true
            )
        }
    }

    fun stopBleScan() {
        ViseLog.i("--stopBleScan--")
        if (BleScanHelper.getInstance().isScanning) {
            BleScanHelper.getInstance().dispose()
        }
    }

    /**
     * Keeps only the latest result in the inherited scanResult field and sets modelCode to the
     * fixed value for every result found.
     */
    override fun onScanResult(scanResult: ScanResult?) {
        super.onScanResult(scanResult)
        if (ConstantValue.IsNeedStopAutoUnlockService) {
            ViseLog.e("onScanResult: app前台正在操作，不执行此逻辑")
            return
        }
        this.scanResult = scanResult
        modelCode = "010601"// 门锁
        ViseLog.i("Found Devices: " + scanResult?.bleDevice?.name)
        updateBleSearchFoundMD.postValue(scanResult)
    }

    /**
     * Search errors are posted as codes: 2 here for a failure, 1 in onScanTimeOut for a timeout.
     */
    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        if (ConstantValue.IsNeedStopAutoUnlockService) {
            ViseLog.e("onConnectError: app前台正在操作，不执行此逻辑")
            return
        }
        ViseLog.i("onScanFailure")
        updateBleSearchErrorMD.postValue(2)
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        if (ConstantValue.IsNeedStopAutoUnlockService) {
            ViseLog.e("onScanTimeOut: app前台正在操作，不执行此逻辑")
            return
        }
        ViseLog.i("onScanTimeOut")
        updateBleSearchErrorMD.postValue(1)
    }

    /**
     * Posts the throwable's message, which can be null.
     */
    override fun onConnectError(throwable: Throwable) {
        super.onConnectError(throwable)
        if (ConstantValue.IsNeedStopAutoUnlockService) {
            ViseLog.e("onConnectError: app前台正在操作，不执行此逻辑")
            return
        }
        ViseLog.i("onConnectError")
        updateBleConnectErrorMD.postValue(throwable.message)
    }


    /**
     * Unlike stopBleScan, this disposes the scan even when none is running, and it also removes
     * the callback.
     */
    fun unRegisterScanCB() {
        BleScanHelper.getInstance().unRegisterScanCB()
        BleScanHelper.getInstance().dispose()
    }

    /**
     * Releases the command helper and the scan registration so neither outlives the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        aegisEncryptCommandHelper?.destroy()
        BleScanHelper.getInstance().unRegisterScanCB()
        BleScanHelper.getInstance().dispose()
    }

    override fun onDataReady() {
        super.onDataReady()
    }

    // endregion


    /**
     * 放入协程进行网络请求
     */
    private fun launch(block: suspend () -> Unit): Job =
        viewModelScope.launch {
            try {
                block()
            } catch (error: Throwable) {
                ViseLog.e(error.toString())
            }
        }

    /**
     * 记录自动开关锁的位置信息
     */
    @Synchronized
    fun qryMatchSmartLock() {
        val deviceModels = Session.getAllDevices() ?: return

        // 挑出智能门锁
        val lockCountList = deviceModels.iterator()
        mLockLocationList.clear()
        mLockLocationListMap.clear()
        while (lockCountList.hasNext()) {
            val deviceModel = lockCountList.next()
            if (!ModelCodeUtil.Camera.isSmartLock(deviceModel.modelCode)) continue
            val autoUnLockLocation = MKAutoUnLockUtil.getAutoUnLockLocation(
                deviceModel.pid,
                AegisLocationModel::class.java, null
            )
            if (autoUnLockLocation != null) {
                // 之前没有才添加进去
                val curContainList = mLockLocationList.filter { item ->
                    item.pid == autoUnLockLocation.pid
                }
                if (curContainList.isEmpty()) {
                    mLockLocationList.add(autoUnLockLocation)
                } else {
                    ViseLog.i("设备已存在，不再添加")
                }

                mLockLocationListMap[deviceModel.pid ?: ""] = deviceModel
            }
        }
    }

    /**
     * Sends each auto-unlock step message to the auto-unlock log helper.
     */
    private fun logBleUnlockDoing(msg: String) {
        LogAutoUnlockHelper.getInstance().subAutoUnLockDoing(msg)
    }

}
