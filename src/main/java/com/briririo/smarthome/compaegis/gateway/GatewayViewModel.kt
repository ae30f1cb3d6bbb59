/*
 * Drives a BLE gateway screen. A scan result stops the scan and starts a connection, and once data
 * is ready an Aegis detail command is written after a short pause. Replies arrive in onParseResp,
 * which stores the hub or Aegis detail and signals observers through LiveData. checkGatewayUpdate
 * builds a request from the cached token, the session user and the hub fields, then asks the
 * repository for a firmware update in a coroutine.
 */
package com.briririo.smarthome.compaegis.gateway

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.cache.MemoryCache
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.UserInfoResult
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GatewayViewModel(private val repository: AegisRepository) : BaseGatewayViewModel() {
    //Hub详情返回
    var hubDetailResp: HubDetailResp? = null
    //Aegis 详情返回
    var mAegisDetailResp: AegisDetailResp? = null
    //选中的wifi密码
    var currentSelectWiFiPassword: String? = null
    var isHubConnected = true
    //初始化数据 请求
    val initDataRespMD = MutableLiveData<Boolean>()
    //Hub详情返回
    val hubDetailRespMD = MutableLiveData<Boolean>()
    //是否正在查询Hub详情
    var isHubDetailLoading = false
    //WiFi配置是否完成
    var isWiFiConfigFinished = false
    //是否在升级流程
    var isUpdating = false

    /**
     * Receives 1 when the scan times out and 2 when it fails.
     */
    var updateBleSearchResultMD: MutableLiveData<Int> = MutableLiveData()

    companion object{
        const val GATEWAY_NOT_CONNECT = 0

        //从wifi配置页面跳转回来
        const val EXTRA_WIFI_CONFIG = "extra_wifi_config"
        //升级后跳转回来
        const val EXTRA_WIFI_NEW_VERSION = "extra_wifi_new_version"
    }

    override fun onParseResp(code: Int, value: Any?) {
        super.onParseResp(code, value)
        // Dispatches on the runtime type of the parsed reply; anything else is only logged.
        if (value is HubDetailResp) {
            hubDetailResp = value
            // Clears the flag set in doHubDetailReq, so it stays true until a hub reply is parsed.
            isHubDetailLoading = false
            mDeviceModel?.hubVersion = "${hubDetailResp!!.ver01}.${hubDetailResp!!.ver02}.${hubDetailResp!!.ver03}.${hubDetailResp!!.ver04}"
            if (!mDeviceModel?.hubVersion.isNullOrEmpty()) {
                Session.updateHubVersionToSession(mDeviceModel?.pid ?: "", mDeviceModel?.hubVersion ?: "")
            }
            // postValue can be called from any thread, which matters because BLE callbacks need
            // not run on the main thread.
            hubDetailRespMD.postValue(true)
            ViseLog.i("查询Hub详情返回: $value")
        } else if (value is AegisDetailResp) {
            mAegisDetailResp = value
            ViseLog.i("查询Aegis详情返回: $value")
        } else {
            ViseLog.i("Unknown Command error: $value")
        }
    }

    override fun onScanResult(scanResult: ScanResult?) {
        super.onScanResult(scanResult)
        this.scanResult = scanResult
        ViseLog.i("Found Devices: ${scanResult?.bleDevice?.name}")
        // Stops scanning at the first result, so only that device is connected; a null result
        // throws on the next line.
        BleScanHelper.getInstance().dispose()
        startConnect(scanResult!!)
    }

    override fun onScanFailure(throwable: Throwable) {
        super.onScanFailure(throwable)
        ViseLog.i("onScanFailure")
        updateBleSearchResultMD.postValue(2)
    }

    override fun onScanTimeOut() {
        super.onScanTimeOut()
        updateBleSearchResultMD.postValue(1)
    }

    override fun onDataReady() {
        super.onDataReady()
        launch {
            // Waits 500 ms after data is ready before writing the Aegis detail command.
            delay(500)
            doAegisDetailReq()
        }
    }

    override fun onCleared() {
        super.onCleared()
        qryWiFiListTimer?.cancel()
        ViseLog.i("onCleared")
    }

    fun doAegisDetailReq() {
        val aegisReq = BleCommandHelper.getAegisDetailInfoCommand()
        BleConnectHelper.getInstance().write(aegisReq)
    }

    fun doHubDetailReq() {
        isHubDetailLoading = true
        // Falls back to a fixed all-F address when the model has no Bluetooth address.
        val hubReq = BleCommandHelper.getHubInformationCommand(mDeviceModel?.btAddress ?: "FFFFFFFFFFFF")
        BleConnectHelper.getInstance().write(hubReq)
    }

    var hubFirmwareUpdateResp: FirmwareUpdateResp? = null
    var updateGatewayFirmwareUpdateRespMD: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    fun checkGatewayUpdate() {
        if (mDeviceModel == null || mDeviceModel?.hubMac == null) {
            ViseLog.i("未绑定，不查询更新")
            return
        }
        val map: HashMap<String, String> = HashMap()

        // Uses the cached token when present, otherwise an empty string.
        map["token"] = if (MemoryCache.getInstance().get("mcache_token") != null){
            MemoryCache.getInstance()["mcache_token"] as String
        }else ""
        map["uid"] = mDeviceModel?.hubMac ?: ""
        map["version"] =
             mDeviceModel?.hubVersion ?: ""
        val userInfo: UserInfoResult? = Session.getUserInfo()
        // Without a stored identity, the country of the default locale is sent.
        map["country"] = userInfo?.identity ?: Locale.getDefault().country
        val account: String = userInfo?.account ?: ""
        // With no account, the method returns before any request, so
        // updateGatewayFirmwareUpdateRespMD is never posted.
        if (TextUtils.isEmpty(account)) {
            return
        }
        // The account fills exactly one of email or mobile, and the other is sent as an empty
        // string.
        if (AppUtil.isEmail(account)) {
            map["email"] = account
            map["mobile"] = ""
        } else {
            map["email"] = ""
            map["mobile"] = account
        }
        map["lang"] = AppUtil.getLang(BaseApplication.mAppContext)

        launch {
            val aegisBind =
                repository.checkFirmwaresUpdate("010701", map)
            ViseLog.i("检查一下ota升级返回: $aegisBind")
            // Keeps the full response so observers of the success flag below can read its details.
            hubFirmwareUpdateResp = aegisBind
            updateGatewayFirmwareUpdateRespMD.postValue(aegisBind.success)
        }
    }
}
