/*
 * Drives a firmware update of a lock over BLE and reports each stage through LiveData.
 * initOfflineKey first loads the offline key and tiny uid from the session cache, then refreshes
 * them from the server. checkAegisUpdate asks the server for newer firmware, and doUpdateFwTask
 * sends the encrypted update command. When onParseResp sees the acknowledgement, the link is
 * dropped and rebuilt, and startFirmwareUpdate then streams mDownLoadedFile through
 * OTAFUHandler_v1, which calls back into onOtaSendMessage, onOtaProgress and onOtaDone. After the
 * file is sent, the version the device reports decides success, or 60 s without a report counts as
 * success. Every stage shares the single mUpdateTimer, so starting one stage's timer cancels the
 * previous one.
 */
package com.briririo.smarthome.compaegis.ota

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.AegisEncryptCommandHelper
import com.briririo.blemodule.dfu.OTAFUHandler_v1
import com.briririo.blemodule.dfu.OTAFirmwareWrite_v1
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.AegisFirmwareUpdateResp
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.logsystem.helper.LogAegisOtaHelper
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.SLGenKeyModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.utils.HandlerUtil
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * Implements FirmwareWriteCallBack so the OTA handler created in startFirmwareUpdate reports
 * writes, progress, completion and errors back to this view model.
 */
class AegisOtaViewModel(private val aegisRepository: AegisRepository): BleViewModel(), OTAFirmwareWrite_v1.FirmwareWriteCallBack {

    /**
     * Set by checkAegisUpdate; its productmodel.version is the target version used both to judge
     * success in checkUpdateSuccessStatus and to report to the server in doUpdateFirmwareVersion.
     */
    var firmwareUpdateResp: FirmwareUpdateResp? = null
    private var aegisEncryptCommandHelper: AegisEncryptCommandHelper? = null
    /**
     * Overwritten by every getAegisVersion call, so it holds the last version parsed, whether
     * initial or post-update.
     */
    var oldVersion: String? = null

    var checkAegisUpdateMD = MutableLiveData<FirmwareUpdateResp>()
    var updateErrorMD = MutableLiveData<Boolean>()
    var updateOtaProgressMD = MutableLiveData<Int>()
    var updateOtaFinishMD = MutableLiveData<Boolean>()
    var updateOtaSuccessTimeoutMD = MutableLiveData<Boolean>()
    /**
     * Posted only from doUpdateFirmwareVersion, after the server call and the cache update.
     */
    var updateOtaSuccessMD = MutableLiveData<Boolean>()
    var updateAegisDetailResp = MutableLiveData<AegisDetailResp>()

    var mDeviceModel: DeviceModel? = null
    var isGuest = false
    private var mTinyUid: String? = null
    /**
     * Must be non-empty for doUpdateFwTask to proceed; filled from the cache and then from the
     * server response.
     */
    var mOfflineKey: String? = null
    /**
     * Must be set before startFirmwareUpdate, which returns silently while it is null.
     */
    var mDownLoadedFile: File? = null

    /**
     * Built on the first startFirmwareUpdate with the file set at that moment, then reused for
     * later calls.
     */
    private var mOtafuHandler: OTAFUHandler_v1? = null
    /**
     * One timer shared by the command timeout, the send-stall watchdog, the post-OTA reconnect
     * delay and the 60 s success fallback; each starter cancels whatever is running.
     */
    private var mUpdateTimer: RxTimerUtil? = null
    /**
     * Seconds since the last progress callback; onOtaProgress resets it and the watchdog fails the
     * update once it passes 30.
     */
    private var mSendDataTimeTick = 0
    /**
     * Set by onOtaDone; only after that does a later AegisDetailResp count as the post-update
     * version check.
     */
    var isOtaFileSendSuccess = false

    var isOtaSuccess = false    //ota 是否已经执行过了

    /**
     * 开始执行ota命令
     */
    var isNeedSendOtaDataBeforeReConnected = false

    /**
     * -1 means no AegisDetailResp has arrived yet; the first one fills it and is shown as device
     * detail rather than checked as an update result.
     */
    var battery = -1        //电池电量

    /**
     * 离线key
     */
    fun initOfflineKey() {
        // The cached key is used only when both a stored key for this BT address and a user tiny
        // uid exist; otherwise the key is cleared.
        mTinyUid = Session.getUserInfo()?.tinyuid
        isGuest = mDeviceModel?.guestFlag == 1

        var key: SLGenKeyModel? = Session.getSLGenKeyInfo(mDeviceModel?.btAddress)
        if (key != null && mTinyUid != null) {
            // The stored key is base64 text; it is decoded before Session.getOfflineKey derives
            // the usable key.
            val lockKey = NormalUtil.getFromBASE64(key?.offlineKey)
            mOfflineKey = Session.getOfflineKey(lockKey)            //获取offlineKey
            ViseLog.i("====> TinyUid : $mTinyUid, mOfflineKey loaded")
        } else {
            mOfflineKey = null
        }

        // Always called, so a cache hit is still refreshed from the server.
        doGetOfflineKeyReq()
    }

    /**
     * 获取离线密钥
     */
    private fun doGetOfflineKeyReq() {
        launchNet {
            val map = mutableMapOf<String, String>()
            // mDeviceModel, its pid and its deviceId must be set before initOfflineKey; the !!
            // throws otherwise.
            map["devicePid"] = mDeviceModel?.pid!!
            map["deviceId"] = mDeviceModel?.deviceId!!
            val offlineKeyResp = aegisRepository.getAegisOfflineKey(map)
            // On a failed response or empty data, the values from the cache stay in place.
            if (offlineKeyResp.success && offlineKeyResp.data != null) {
                val offlineKeyModel = offlineKeyResp.data            //获取offlineKey
                val lockKey = NormalUtil.getFromBASE64(offlineKeyModel!!.offlineKey)
                mOfflineKey = Session.getOfflineKey(lockKey)            //获取离线key
                if (!TextUtils.isEmpty(offlineKeyModel!!.tinyuid)) {
                    // A server tiny uid replaces the local one only when it is non-empty.
                    mTinyUid = offlineKeyModel!!.tinyuid        //这个是服务生成的值
                }
                ViseLog.i("===== offlineKey updated ======")

                // Persists the raw key and tiny uid per BT address, which is what the next
                // initOfflineKey reads back, and also stores the key per pid.
                val slGenKeyModel = SLGenKeyModel()
                slGenKeyModel.macAddress = mDeviceModel?.btAddress
                slGenKeyModel.offlineKey = offlineKeyModel!!.offlineKey
                slGenKeyModel.tinyUid = offlineKeyModel!!.tinyuid

                Session.setSLGenKeyInfo(mDeviceModel?.btAddress, slGenKeyModel)

                Session.setOFLKeyByPid(mDeviceModel?.pid, offlineKeyModel!!.offlineKey)
                ViseLog.i("更新TinyUid")
                // Copies the server tiny uid into the stored user info so later sessions see it.
                var userInfo = Session.getUserInfo()
                if (userInfo != null) {
                    userInfo.tinyuid = offlineKeyModel?.tinyuid
                }
                MKDataUtil.putUserInfo(userInfo)
            }
        }
    }

    /**
     * 检查是否有新版本
     * @param modelCode String
     * @param uid String
     * @param version String
     */
    fun checkAegisUpdate(modelCode: String, uid: String, version: String) {
        ViseLog.i("--checkAegisUpdate--")
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        // A missing token is sent as an empty string rather than omitted.
        map["token"] = token ?: ""
        map["uid"] = uid
        map["version"] = version
        map["country"] = LoginUtils.getUserCountryID()
        // Without user info the method returns before any request, so checkAegisUpdateMD never
        // fires.
        val userInfo = Session.getUserInfo() ?: return

        var otaUrl = userInfo.otaUrl
        // Registers the "ota_domain" host from the user's otaUrl, falling back to a fixed default
        // when it is null, before the repository request runs.
        UrlConfig.addDomainUrl("ota_domain", otaUrl
            ?: "http://ota.example:4080/admin/ota/version/Cam-PT/010320/2/newest")

        ViseLog.i("account = " + userInfo.account)
        // The account goes into either email or mobile, with the other field blank; account must
        // be non-null here.
        if (AppUtil.isEmail(userInfo.account)) {
            map["email"] = userInfo.account!!
            map["mobile"] = ""
        } else {
            map["email"] = ""
            map["mobile"] = userInfo.account!!
        }
        map["lang"] = AppUtil.getLang(BaseApplication.mAppContext)

        launchNet {
            // The result is stored and posted whether or not the server reported success, so
            // observers must check it.
            val result = aegisRepository.checkAegisUpdate(modelCode, map)
            ViseLog.i("检查一下ota升级返回")
            firmwareUpdateResp = result
            checkAegisUpdateMD.postValue(firmwareUpdateResp)
        }
    }

    /**
     * 用于在升级成功后调用，告诉服务器最新的版本号
     */
    fun doUpdateFirmwareVersion() {
        // Reports the target version from firmwareUpdateResp, not the version read back from the
        // device.
        val keys = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        keys["token"] = token ?: ""
        val pid = mDeviceModel?.pid ?: ""
        keys["pid"] = pid
        val version = firmwareUpdateResp?.data?.productmodel?.version ?: ""
        keys["deviceVersion"] = version

        launchNet {
            val baseResp = aegisRepository.updateFirmwareVersion(keys)
            ViseLog.i("更新固件版本接口数据返回 $baseResp")
            // The local cache update and the event run after the server call regardless of its
            // result.
            withContext(Dispatchers.IO) {
                updateVersionToCache(firmwareUpdateResp?.data?.productmodel?.version)
            }
            mDeviceModel?.deviceVersion = firmwareUpdateResp?.data?.productmodel?.version
            //设备状态更新
            val status = EvDeviceStatus()
            // Posts an EvDeviceStatus with status 2 carrying the model whose deviceVersion was
            // just updated.
            status.status = 2
            status.deviceModel = mDeviceModel
            EventBus.getDefault().post(status)
            updateOtaSuccessMD.postValue(true)
        }
    }

    /**
     * 更新缓存设备的版本信息
     * @param latestVersion String?
     */
    private fun updateVersionToCache(latestVersion: String?) {
        // Every cached device whose pid matches gets the new version; when the list is null
        // nothing is written back.
        var list = MKDataUtil.getDeviceList(Array<DeviceModel>::class.java)
        if (list != null) {
            for (model in list) {
                if (model.pid == mDeviceModel?.pid) {
                    model.deviceVersion = latestVersion
                }
            }
        }
        if (list != null) {
            ViseLog.i("重新更新值")
            Session.updateDeviceList(list.toMutableList())
        }
    }

    /**
     * 扫描回调
     * @param scanResult ScanResult
     */
    override fun onScanResult(scanResult: ScanResult?) {
        super.onScanResult(scanResult)
        // Kept so later reconnects in onParseResp and onOtaDone can connect directly instead of
        // searching; scanning stops at the first result, which must be non-null.
        this.scanResult = scanResult
        ViseLog.i("Found Devices: " + scanResult?.bleDevice?.name)
        BleScanHelper.getInstance().dispose()
        startConnect(scanResult!!)
    }

    /**
     * 搜索失败回调
     * @param throwable Throwable
     */
    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        ViseLog.i("onScanFailure")
        // Search errors are coded 2 for failure and 1 for timeout.
        updateBleSearchErrorMD.postValue(2)
    }

    /**
     * 搜索超时回调
     */
    override fun onScanTimeOut() {
        super.onScanTimeOut()
        updateBleSearchErrorMD.postValue(1)
    }

    /**
     * Needs both the offline key and the tiny uid; a missing one logs a failure and posts
     * updateErrorMD without sending anything.
     */
    fun doUpdateFwTask(newFirmwareVersion: String) {
        ViseLog.i("--newFirmwareVersion = $newFirmwareVersion--")
        if (TextUtils.isEmpty(mOfflineKey)) {
            val map = linkedMapOf<String, String>()
            map["msg"] = "ota版本信息或版本号为空"
            LogAegisOtaHelper.getInstance().subAegisOtaFailed(mDeviceModel?.deviceName ?: "", map)
            updateErrorMD.postValue(true)
            ViseLog.e("OfflineKey isEmpty")
            return
        }

        if (TextUtils.isEmpty(mTinyUid)) {
            ViseLog.e("mTinyUid isEmpty")
            val map = linkedMapOf<String, String>()
            map["msg"] = "mTinyUid为空"
            LogAegisOtaHelper.getInstance().subAegisOtaFailed(mDeviceModel?.deviceName ?: "", map)
            updateErrorMD.postValue(true)
            return
        }
        // 需要等待OTA命令是否响应成功，才能开始OTA
        ViseLog.i("mOfflineKey loaded")
        ViseLog.i("mTyubyUid = $mTinyUid")
        if (aegisEncryptCommandHelper == null) {
            // The helper is created once with the key and uid present at that time and reused on
            // later calls.
            aegisEncryptCommandHelper = AegisEncryptCommandHelper(BaseApplication.mAppContext, mOfflineKey
                    ?: "", mTinyUid ?: "")
        }
        // Cleared again once the acknowledgement arrives and the reconnect is scheduled in
        // onParseResp.
        isNeedSendOtaDataBeforeReConnected = true
        //OTA发送命令
        aegisEncryptCommandHelper?.firmwareUpdateCommand(newFirmwareVersion)
        //计时，6秒后，命令还没响应就重连设备
        startOtaCommandTimer()
    }

    /**
     * 开始发送文件进度
     */
    fun startFirmwareUpdate() {
        // Without a downloaded file nothing is sent and no error is posted.
        if (mDownLoadedFile == null) {
            ViseLog.e("升级文件为空")
            return
        }
        if (mOtafuHandler == null) {
            mOtafuHandler = OTAFUHandler_v1(BaseApplication.mAppContext, mDownLoadedFile, this)
        }
        LogAegisOtaHelper.getInstance().subAegisOtaStart(mDeviceModel?.deviceName?:"", linkedMapOf<String, String>())
        // Starts the file transfer, then starts the one-second stall watchdog that replaces any
        // running timer.
        mOtafuHandler?.prepareFileWrite()
        startOtaSendDataTimer()
    }

    /**
     * Every incoming BLE notification is handed to the OTA handler, which does nothing until it
     * has been created.
     */
    override fun onDataChange(data: ByteArray, isOtaWrite: Boolean) {
        super.onDataChange(data, isOtaWrite)
        //发送给升级工具类
        mOtafuHandler?.onReceiveFormBle(data)
    }

    /**
     * 解析数据
     * @param code Int
     * @param value Any
     */
    override fun onParseResp(code: Int, value: Any?) {
        super.onParseResp(code, value)
        // The update acknowledgement cancels the 6 s command timer so it cannot trigger its own
        // reconnect.
        if (value is AegisFirmwareUpdateResp) {    //固件升级命令返回了
            mUpdateTimer?.cancel()
            isUpdateMode = true
            ViseLog.i("发送固件升级命令返回")
            isNeedToSearchAndConnect = false
            // Retry count is 5 during the wait and reset to 0 just before reconnecting: after 2 s
            // the device is disconnected, and 3 s later, about 5 s after the acknowledgement, a
            // reconnect starts.
            mConnectRetryCount = 5
            launch {
                delay(2000)
                ViseLog.i("固件升级模式，即将再次断开设备，准备开始重新连接")
                BleConnectHelper.getInstance().disconnect()
                HandlerUtil.runOnUiThreadDelay({
                    mConnectRetryCount = 0
                    mSendDataTimeTick = 0
                    isNeedToSearchAndConnect = false
                    isNeedSendOtaDataBeforeReConnected = false
                    var map = linkedMapOf<String, String>()
                    // Connects directly when a scan result is known, otherwise searches by BT
                    // address first.
                    if (scanResult != null) {
                        map["msg"] = "开始升级命令回来后的尝试重连(直连) : " + mDeviceModel?.deviceName
                        BleScanHelper.getInstance().dispose()
                        startConnect(scanResult!!)
                    } else {
                        map["msg"] = "开始升级命令回来后的尝试重连(搜索之后连接) : " + mDeviceModel?.deviceName
                        startSearch(mDeviceModel?.btAddress ?: "")
                    }
                    LogAegisOtaHelper.getInstance().subAegisOtaDoing(map)
                }, 3000)
            }
        }
        else if (value is AegisDetailResp) {
            // The first detail response only sets the battery level and is shown to the UI.
            if (battery == -1) {
                battery = (value as AegisDetailResp).electric
                updateAegisDetailResp.postValue(value)
            } else {
                // Later detail responses are checked only after the whole file was sent.
                if (isOtaFileSendSuccess) {
                    checkUpdateSuccessStatus(value)
                }
            }
        }
    }

    /**
     * Cancels the 60 s fallback timer, so a reported version decides the outcome instead. A true
     * result from compareVersion is treated as failure, and an all-FF device version also fails;
     * only otherwise is the new version reported.
     */
    private fun checkUpdateSuccessStatus(result: AegisDetailResp) {
        mUpdateTimer?.cancel()
        val deviceVersion = getAegisVersion(result as AegisDetailResp)
        //让固件给的升级固件与设备返回的固件版本比较
        val contrastFw = NormalUtil.compareVersion(firmwareUpdateResp?.data?.productmodel?.version,
                deviceVersion)
        if (contrastFw) {        //升级固件小于或等于设备的版本号，升级没有成功
            ViseLog.e("门锁版本号没有升级，OTA失败！")
            val map = linkedMapOf<String, String>()
            map["msg"] = "门锁版本号没有升级，OTA失败！ OTA版本： " + firmwareUpdateResp?.data?.productmodel?.version + ", 门锁版本：" + deviceVersion
            LogAegisOtaHelper.getInstance().subAegisOtaFailed(mDeviceModel?.deviceName?:"", map)
            updateErrorMD.postValue(true)
        } else if ("ff.ff.ff.ff".equals(deviceVersion, true)) {     //版本号为ff.ff.ff.ff，认为升级失败
            ViseLog.e("门锁升级之后的版本号为FF，升级失败")
            val map = linkedMapOf<String, String>()
            map["msg"] = "门锁升级之后的版本号为FF，升级失败"
            LogAegisOtaHelper.getInstance().subAegisOtaFailed(mDeviceModel?.deviceName?:"", map)
            updateErrorMD.postValue(true)
        } else {
            doUpdateFirmwareVersion()
            val map = linkedMapOf<String, String>()
            map["msg"] = "升级成功！ " + mDeviceModel?.deviceName
            LogAegisOtaHelper.getInstance().subAegisOtaSuccess(mDeviceModel?.deviceName?:"", map)
        }
    }

    /**
     * Null chunks are skipped; every other chunk is written to the OTA channel.
     */
    override fun onOtaSendMessage(message: ByteArray?) {
        if (message == null) {
            ViseLog.e("ota 数据为空，不写入")
            return
        }
        BleConnectHelper.getInstance().writeOTA(message)
    }

    override fun onOtaProgress(fileLineNos: Float, totalLines: Float) {
        mSendDataTimeTick = 0
        updateOtaProgressMD.postValue(((fileLineNos / totalLines) * 100).toInt())
    }

    /**
     * Disconnects first, marks the file as sent and leaves update mode, then waits 5 s before
     * reconnecting.
     */
    override fun onOtaDone() {
        mUpdateTimer?.cancel()
        //提前主动断开连接
        BleConnectHelper.getInstance().disconnect()
        isOtaFileSendSuccess = true
        isUpdateMode = false  //ota发送完毕，开始重连
        //ota发送完成，5秒之后重连
        mUpdateTimer = RxTimerUtil()
        // When the 5 s delay fires, it starts the 60 s fallback, which replaces this timer, and
        // then reconnects directly or by search.
        mUpdateTimer?.timer(5000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                var map = linkedMapOf<String, String>()
                LogAegisOtaHelper.getInstance().subAegisOtaDoing(map)
                //计时，ota发送完成之后多少秒之后搜索不到设备，认为升级成功
                searchTimeoutAfterOta()
                // Retry count is reset to 0 before the reconnect after the file transfer.
                mConnectRetryCount = 0
                if (scanResult != null) {
                    map["msg"] = "文件发送成功，重新连接设备：" + mDeviceModel?.btAddress
                    BleScanHelper.getInstance().dispose()
                    startConnect(scanResult!!)
                } else {
                    map["msg"] = "文件发送成功，重新搜索设备：" + mDeviceModel?.btAddress
                    startSearch(mDeviceModel?.btAddress ?: "")
                }
            }
        })
    }

    /**
     * 发送OTA命令之后的计时
     */
    private fun startOtaCommandTimer() {
        // If no acknowledgement arrives within 6 s, the device is disconnected and searched for
        // again; the command itself is not resent here.
        mUpdateTimer?.cancel()
        mUpdateTimer = RxTimerUtil()
        mUpdateTimer?.timer(6000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ViseLog.e("开启OTA命令超时,尝试重新连接门锁设备")
                val map = linkedMapOf<String, String>()
                map["msg"] = "开启OTA命令超时，尝试重新连接门锁设备"
                LogAegisOtaHelper.getInstance().subAegisOtaDoing(map)
                mConnectRetryCount = 0
                BleConnectHelper.getInstance().disconnect()
                startSearch(mDeviceModel?.btAddress ?: "")
            }
        })
    }

    /**
     * 发送数据计时，如果多少秒，数据没有发送，认为发送超时
     */
    private fun startOtaSendDataTimer() {
        mUpdateTimer?.cancel()
        mUpdateTimer = RxTimerUtil()
        // Ticks every second; with no progress callback the counter reaches 31 after about 31 s,
        // which fails the update and stops the watchdog.
        mUpdateTimer?.interval(1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ++mSendDataTimeTick
                if (mSendDataTimeTick > 30) {       //30秒没有数据发出
                    mUpdateTimer?.cancel()
                    mSendDataTimeTick = 0
                    ViseLog.e("固件升级数据发送超时")
                    val map = linkedMapOf<String, String>()
                    map["msg"] = "固件升级数据发送超时"
                    LogAegisOtaHelper.getInstance().subAegisOtaFailed(mDeviceModel?.deviceName?:"", map)
                    updateErrorMD.postValue(true)
                }
            }
        })
    }

    /**
     * 发送OTA文件之后，直接连接门锁设备，搜索不到，延时1分钟，就可以判断升级成功
     */
    private fun searchTimeoutAfterOta() {
        mUpdateTimer?.cancel()
        mUpdateTimer = RxTimerUtil()
        // If no post-update version report cancels this within 60 s, the update is treated as
        // successful and reported to the server.
        mUpdateTimer?.timer(60 * 1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                doUpdateFirmwareVersion()
                var map = linkedMapOf<String, String>()
                map["msg"] = "文件发送成功后，重新搜索设备超时，认为升级成功。 " + mDeviceModel?.deviceName
                LogAegisOtaHelper.getInstance().subAegisOtaSuccess(mDeviceModel?.deviceName ?: "", map)
            }
        })
    }

    /**
     * Any handler error posts updateErrorMD; no timer is cancelled here.
     */
    override fun onOtaError(error: String?) {
        ViseLog.e("固件升级失败：" + error)
        var map = linkedMapOf<String, String>()
        map["msg"] = "OTA升级过程失败：" + error
        LogAegisOtaHelper.getInstance().subAegisOtaFailed(mDeviceModel?.deviceName?:"", map)
        updateErrorMD.postValue(true)
    }

    /**
     * 将门锁的版本返回转成字符串，四段都为FF时保留原样
     * @param aegisDetailResp AegisDetailResp
     * @return String
     */
    public fun getAegisVersion(aegisDetailResp: AegisDetailResp): String {
        // When all four parts equal "FF" (ignoring case), they are joined as raw text; otherwise
        // each part goes through BlueUtils.parseInt and the numbers are joined with dots.
        var version: String
        version = if ("FF".equals(aegisDetailResp.ver01, true)
                && "FF".equals(aegisDetailResp.ver02, true)
                && "FF".equals(aegisDetailResp.ver03, true)
                && "FF".equals(aegisDetailResp.ver04, true)) {
            aegisDetailResp.ver01 + "." + aegisDetailResp.ver02 + "." +
                    aegisDetailResp.ver03 + "." + aegisDetailResp.ver04
        } else {
            BlueUtils.parseInt(aegisDetailResp.ver01).toString() + "." +
                    BlueUtils.parseInt(aegisDetailResp.ver02).toString() + "." +
                    BlueUtils.parseInt(aegisDetailResp.ver03).toString() + "." +
                    BlueUtils.parseInt(aegisDetailResp.ver04).toString()
        }
        // Side effect: every call updates oldVersion.
        oldVersion = version
        return version
    }

    /**关闭锁端网关*/
    fun disConnectSlaveDevice(pid: String) {
        // Sends the token and the slave device pid; the response is not examined.
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        map["token"] = token ?: ""
        map["slaveDevicePid"] = pid
        launchNet {
            aegisRepository.setSlaveDeviceTempDisconnect(map)
        }
    }

    /**
     * onCleared
     */
    override fun onCleared() {
        // Releases the command helper and cancels only the timer currently held, the latest one
        // started.
        super.onCleared()
        ViseLog.i("onCleared")
        aegisEncryptCommandHelper?.destroy()
        mUpdateTimer?.cancel()
    }

    companion object {
        private val UPDATE_GUIDE_TAG = "ff.ff.ff.ff"
    }
}
