/*
 * Sends device-related queries through the repository and publishes their results on LiveData
 * fields that the UI observes. Each public method builds a string parameter map that starts with
 * the current user token. It then runs the repository call inside a network launcher inherited
 * from BaseViewModel, and where a result is published, it is posted with postValue. The methods
 * share no state beyond the session values read at call time, so they can be called in any order.
 */
package com.briririo.smarthome.compliveview

import androidx.lifecycle.MutableLiveData

import com.briririo.api.lab.net.UrlConfig
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compliveview.repository.CheckOtaUpdateRepository
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.vlog.ViseLog

class CheckOtaUpdateViewModel(private val repository: CheckOtaUpdateRepository) : BaseViewModel() {

    /**
     * Each holds the latest response of one query method below, set from that method's launch
     * block with postValue.
     */
    var doQryVersionInfoMD = MutableLiveData<BaseResult<DeviceModel>>()
    var doQryDevInfoAndCheckUpdateMD = MutableLiveData<FirmwareUpdateResp>()
    var queryCloudFeaturesMD = MutableLiveData<BaseTResp<ProductFeatureModel>>()

    /**
     * Sent as the corp parameter of queryCloudFeatures.
     */
    private val aiFeatureCrop = "Briririo"


    fun doQryVersionInfo(pid:String){

        val map = HashMap<String, String>()
        map["token"] = Session.getCurrentUserToken()

        launchNet2 {
            val resp = repository.doQryDeviceInfo(pid, map)
            ViseLog.i("请求查询设备信息返回")
            doQryVersionInfoMD.postValue(resp)
        }

    }

    fun doQryDevInfoAndCheckUpdate(modelCode: String, uid: String, version: String) {

        val map = HashMap<String, String>()
        map["token"] = Session.getCurrentUserToken()
        map["uid"] = uid
        map["version"] = version

        // Without a logged-in account nothing is requested and the LiveData is left unchanged; the
        // account fills either email or mobile and the other is sent empty, so an email account
        // gives mobile as an empty string.
        Session.getUserInfo()?.account?.let {
            if (AppUtil.isEmail(it)) {
                map["email"] = it
                map["mobile"] = ""
            } else {
                map["email"] = ""
                map["mobile"] = it
            }

            map["lang"] = AppUtil.getLang(BaseApplication.mAppContext)

            launchNet {
                val resp = repository.doQryDevInfoAndCheckUpdate(modelCode, map)
                ViseLog.i("检查一下ota升级返回")
                doQryDevInfoAndCheckUpdateMD.postValue(resp)
            }
        }
    }

    /**
     * 服务器下发功能特性
     */
    fun queryCloudFeatures(
        modelCode: String,
        modelVersion: String,
        devicePid: String,
        firmwarePlatform: String,
    ) {
        val map = hashMapOf<String, String>()
        map["token"] = Session.getCurrentUserToken()
        map["corp"] = aiFeatureCrop
        map["lang"] = AppUtil.getLang(UrlConfig.mApplication)
        map["modelCode"] = modelCode
        map["modelVersion"] = modelVersion
        map["devicePid"] = devicePid
        map["firmwarePlatform"] = firmwarePlatform

        // A failure here is only logged, so observers of queryCloudFeaturesMD receive no value for
        // that call.
        launchNet {
            try {
                val resp = repository.queryCloudFeatures(map)
                ViseLog.i("查询设备功能特性数据返回")
                queryCloudFeaturesMD.postValue(resp)
            } catch (e: Exception) {
                ViseLog.i("查询设备功能特性异常")
                e.printStackTrace()
            }
        }
    }

    //唤醒低功耗设备
    fun wakeLowBatteryDevice(devicePid: String, modelCode: String?) {
        val isPowerSupplyModel = ModelCodeUtil.Function.supportWakeUp(modelCode)
        // Models that do not support wake-up return before any request is built or sent.
        if (!isPowerSupplyModel) return

        val map = HashMap<String, String>()
        map["token"] = Session.getCurrentUserToken()
        map["devicePid"] = devicePid
        map["wakeType"] = "2"

        // The wake response is only logged; nothing is posted for observers.
        launchNet  {
            val resp = repository.wakeLowBatteryDevice(map)
            ViseLog.i("尝试唤醒低功耗设备:$resp")
        }
    }
}
