/*
 * Backs an Aegis device settings screen. Each request builds a parameter map with the stored
 * token, then runs a repository call through the private launch wrapper in viewModelScope. Results
 * are posted to the matching MutableLiveData fields, which the UI observes. A change to the
 * homepage flag is also written to the cached mDeviceModel, broadcast on EventBus and stored in
 * Session. When the ViewModel is cleared, the encryption helper and the shared BLE scan helper are
 * torn down.
 */
package com.briririo.smarthome.compaegis.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.blemodule.data.AegisEncryptCommandHelper
import com.briririo.blemodule.dfu.OTAFUHandler_v1
import com.briririo.blemodule.model.AegisGetLogResp
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.AegisLocationModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FileDownloadDone
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.VerifyPasswordResult
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.DownloadApkTask
import com.vlog.ViseLog

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class AegisSettingViewModel(private val aegisRepository: AegisRepository): BaseViewModel() {

    private var mDeviceMac: String? = null
    /**
     * Set by the caller. While it is null, updateFirmwareVersion sends empty pid and
     * deviceVersion, and updateDeviceShowStatus skips the local update and the event.
     */
    var mDeviceModel: DeviceModel? = null

    private var mFile: File? = null
    private var mDownLoadedFile: File? = null
    // update_guide_tag
    private val UPDATE_GUIDE_TAG = "ff.ff.ff.ff"
    // 密钥n1
    private var mN1String: String? = null
    // 密钥N2
    private var mN2String: String? = null
    // 密钥OfflineKey
    var mOfflineKey: String? = null
    private var mTyubyUid: String? = null
    // 固件版本升级器
    private var mOtafuHandler: OTAFUHandler_v1? = null


    var saveDeviceLocationMD = MutableLiveData<BaseResult<String>>()
    var queryDeviceLocationMD = MutableLiveData<BaseResult<AegisLocationModel>>()

    var updateDeviceShowStatusMD =  MutableLiveData<BaseTResp<String>>()
    var doPasswordCheckReqMD = MutableLiveData<BaseResult<VerifyPasswordResult>>()
    var doGetVerifyCodeReqMD =  MutableLiveData<BaseResult<String>>()
    var doCheckVerifyCodeReqDataMD =  MutableLiveData<BaseResult<String>>()
    var updateFirmwareVersionMD = MutableLiveData<BaseTResp<String>>()
    var checkAegisUpdateMD = MutableLiveData<FirmwareUpdateResp>()
    var showEditLogDialogMD =  MutableLiveData<Boolean>()
    var updateAegisGetLogsRespMD =  MutableLiveData<AegisGetLogResp>()
    var updateAegisDeleteLogsRespMD =  MutableLiveData<Boolean>()
    var otaErrorMD = MutableLiveData<String>()
    var otaDoneMD = MutableLiveData<Any>()
    var otaProgressMD = MutableLiveData<Int>()
    var downloadProgressMD = MutableLiveData<Int>()
    var fileDownloadDoneMD = MutableLiveData<FileDownloadDone>()
    var researchBleAfterUpdateMD = MutableLiveData<Any>()
    val errorStatus = MutableLiveData<Int>()
    private var isFileSendSuccess = false
    var aegisEncryptCommandHelper: AegisEncryptCommandHelper? = null
    var otaUpgradeResult  = MutableLiveData<Boolean>()
    private var downloadApkTask: DownloadApkTask? = null

    /**
     * homepage must be an integer string. A value like "yes" makes toInt throw after the response
     * has already been posted, so the wrapper logs the error and the model, event and Session
     * updates are skipped.
     */
    fun updateDeviceShowStatus(pid:String,homepage:String){
        val parameterMap = HashMap<String, String>()
        // A missing token is sent as an empty string rather than omitted.
        parameterMap["token"] = MKDataUtil.getToken() ?: ""
        parameterMap["pid"] = pid
        parameterMap["homepage"] = homepage
        launch {
            val resp = aegisRepository.updateDeviceShowStatus(pid,parameterMap)
            ViseLog.i("请求设置设备是否首页显示返回")
            updateDeviceShowStatusMD.postValue(resp)
            // Runs only after the repository call returns, so a call that throws leaves the cached
            // model unchanged.
            mDeviceModel?.homepage = homepage.toInt()
            mDeviceModel?.let {
                // Posts status 2 with the updated model so other subscribers see the new homepage
                // value, then stores the same model in Session.
                EventBus.getDefault().post(EvDeviceStatus().apply {
                    status = 2
                    deviceModel = it
                })
                Session.updateDevice(it)
            }
        }
    }

    /**
     * Reports the pid and deviceVersion of the cached device model to the server.
     */
    fun updateFirmwareVersion(){
        val parameterMap = HashMap<String, String>()
        parameterMap["token"] = MKDataUtil.getToken() ?: ""
        parameterMap["pid"] = mDeviceModel?.pid ?: ""
        parameterMap["deviceVersion"] = mDeviceModel?.deviceVersion ?: ""
        launch {
            val resp = aegisRepository.updateFirmwareVersion(parameterMap)
            ViseLog.i("更新固件版本接口数据返回")
            updateFirmwareVersionMD.postValue(resp)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The helper is nullable, so it is only destroyed if it was created. The scan callback is
        // unregistered before the shared scanner is disposed.
        aegisEncryptCommandHelper?.destroy()
        BleScanHelper.getInstance().unRegisterScanCB()
        BleScanHelper.getInstance().dispose()
    }
    /**
     * Any Throwable from block is logged with ViseLog.e and not rethrown, so a failed request
     * posts nothing to its LiveData. The returned Job lets callers cancel the work.
     */
    private fun launch(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e.toString())
            }
        }
    }
}
