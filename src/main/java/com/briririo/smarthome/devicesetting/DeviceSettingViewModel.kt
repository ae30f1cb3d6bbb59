/*
 * Turns device-settings actions (face records, device removal, renaming, homepage visibility,
 * notifications, firmware checks, feature queries and leave mode) into parameter maps that carry
 * the current session token. Most methods hand these maps to the repository inside launchNet, or
 * launchNet2 in one case, and post the reply to a LiveData field of their own for the screen to
 * observe. querySettingConfig is the exception: it goes through a Retrofit callback and posts null
 * when the request fails. The homepage and leave-mode setters post the requested value on success
 * and the opposite value otherwise, so an observing toggle can return to its earlier position.
 */
package com.briririo.smarthome.devicesetting

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FaceRecognitionModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.enums.DeviceFeatureModule
import com.briririo.smarthome.network.DeviceSettingHttpHelper
import com.briririo.smarthome.repository.DeviceSettingRepository
import com.briririo.api.lab.storage.gson.GsonUtil
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * The repository is the only route for the coroutine-based requests; querySettingConfig alone
 * calls DeviceSettingHttpHelper directly.
 */
class DeviceSettingViewModel(private val repository: DeviceSettingRepository) : BaseViewModel() {

    var mDeviceModel: DeviceModel? = null

    var updateIntervalValue: MutableLiveData<Int> = MutableLiveData()

    var faceIDListMD: MutableLiveData<BaseTResp<List<FaceRecognitionModel>>> = MutableLiveData()
    var faceIDDeleteMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var faceIDUpdateMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var deleteDeviceMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    /**
     * Holds the homepage flag that was settled on (0 or 1), not the server response.
     */
    var updateDeviceShowStatusMD: MutableLiveData<Int> = MutableLiveData()
    var doDevNameSetMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var doQryVersionInfoMD: MutableLiveData<BaseTResp<DeviceModel>> = MutableLiveData()
    var doQryDevInfoAndCheckUpdateMD: MutableLiveData<FirmwareUpdateResp> = MutableLiveData()
    var updateNotificationStatusMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var updateNotificationIntervalUpdateMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var queryDoorbellMainInfoDataMD: MutableLiveData<BaseTResp<DeviceRemoteStausModel>> = MutableLiveData()
    /**
     * Carries the leave mode as the string "0" or "1" once modifyDeviceInfo finishes, whether the
     * request succeeded or failed.
     */
    var deviceLeaveMD: MutableLiveData<String> = MutableLiveData()
    var queryCloudFeaturesMD: MutableLiveData<BaseTResp<ProductFeatureModel>> = MutableLiveData()

    /**
     * A null value stands for any failure: a non-2xx status, a missing body or data, or a
     * transport error.
     */
    val groupFeaturesModelMD = MutableLiveData<GroupFeaturesModel?>()


    fun querySettingConfig(deviceModel:DeviceModel) {
        DeviceSettingHttpHelper.getGroupFeaturesByModule(
            deviceModel.modelCode,
            deviceModel.deviceVersion,
            DeviceFeatureModule.AI_SERVICE.value
        )
            .enqueue(object : Callback<BaseTResp<GroupFeaturesModel>> {
                override fun onResponse(
                    call: Call<BaseTResp<GroupFeaturesModel>>,
                    response: Response<BaseTResp<GroupFeaturesModel>>
                ) {
                    // isSuccessful only checks for an HTTP 2xx status, so a 2xx reply with a null
                    // body or null data still posts null, the same as a failure.
                    if (response.isSuccessful){
                        groupFeaturesModelMD.postValue(response.body()?.data)
                    }else{
                        groupFeaturesModelMD.postValue(null)
                    }
                }

                // Network or parsing errors also post null, so observers always receive a value
                // for each call.
                override fun onFailure(call: Call<BaseTResp<GroupFeaturesModel>>, t: Throwable) {
                    groupFeaturesModelMD.postValue(null)
                }
            })
    }

    /**
     * Sent as the corp parameter of queryCloudFeatures.
     */
    private val aiFeatureCrop: String = "Briririo"
    //查询云端设备功能特性
    fun queryCloudFeatures(
        modelCode: String,
        modelVersion: String,
        devicePid: String,
        firmwarePlatform: String
    ) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        paramsMap["corp"] = aiFeatureCrop
        paramsMap["lang"] = AppUtil.getLang(UrlConfig.mApplication)
        paramsMap["modelCode"] = modelCode
        paramsMap["modelVersion"] = modelVersion
        paramsMap["devicePid"] = devicePid
        paramsMap["firmwarePlatform"] = firmwarePlatform
        // This is the only request here that catches its own exceptions; on an error the failure
        // is logged and queryCloudFeaturesMD is left unchanged, so observers get no new value.
        launchNet {
            try {
                val data = repository.queryCloudFeatures(paramsMap)
                ViseLog.i("查询设备功能特性数据返回")
                queryCloudFeaturesMD.postValue(data)
            } catch (e: Exception) {
                ViseLog.i("查询设备功能特性异常")
                e.printStackTrace()
            }
        }
    }

    //请求删除人脸数据
    fun faceIDDelete(itemId: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        paramsMap["oid"] = itemId
        launchNet {
            val data = repository.faceIDDelete(paramsMap)
            ViseLog.i("请求删除人脸数据返回")
            faceIDDeleteMD.postValue(data)
        }
    }

    //请求获取人脸列表数据
    fun faceIDList(devicePid: String?) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        // A null devicePid is still sent, as an empty string.
        paramsMap["devicePid"] = devicePid ?: ""
        launchNet {
            val data = repository.faceIDList(paramsMap)
            ViseLog.i("请求获取人脸列表数据返回")
            faceIDListMD.postValue(data)
        }
    }

    //请求更新人脸数据
    fun faceIDUpdate(itemId: String, name: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        paramsMap["oid"] = itemId
        paramsMap["name"] = name

        launchNet {
            val data = repository.faceIDUpdate(paramsMap)
            ViseLog.i("请求更新人脸数据返回")
            faceIDUpdateMD.postValue(data)
        }
    }

    fun deleteDevice(pid: String?) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        // As in faceIDList, a null pid is sent as an empty string rather than skipping the
        // request.
        paramsMap["pid"] = pid ?: ""

        launchNet {
            val data = repository.deleteDevice(paramsMap)
            ViseLog.i("请求设备设置删除返回")
            deleteDeviceMD.postValue(data)
        }
    }

    fun updateDeviceShowStatus(pid: String?, homepage: Int) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        paramsMap["pid"] = pid ?: ""
        paramsMap["homepage"] = homepage.toString()
        launchNet {
            //请求设置设备是否首页显示
            val data = repository.updateDeviceShowStatus(pid ?: "", paramsMap)
            ViseLog.i("请求设置设备是否首页显示返回")
            val success = data.success
            if (success) {
                updateDeviceShowStatusMD.postValue(homepage)
            } else {
                // For example, if a request to show the device (homepage = 1) fails, 0 is posted,
                // so the switch reflects that the device is still hidden.
                updateDeviceShowStatusMD.postValue(if (homepage == 1) 0 else 1) //默认0:不显示，1:显示
            }

        }
    }

    fun doDevNameSet(pid: String?, deviceName: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        paramsMap["deviceName"] = deviceName
        launchNet {
            // The pid is a separate repository argument here, not a map entry; only the token and
            // the new name go in the map.
            val data = repository.doDevNameSet(pid ?: "", paramsMap)
            ViseLog.i("请求设置设备名称返回")
            doDevNameSetMD.postValue(data)
        }
    }


    fun doQryVersionInfo(pid: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        launchNet {
            // Despite the method name, this calls doQryDeviceInfo and posts the full DeviceModel
            // response.
            val data = repository.doQryDeviceInfo(pid, paramsMap)
            ViseLog.i("请求查询设备信息返回")
            doQryVersionInfoMD.postValue(data)
        }
    }


    fun doQryDevInfoAndCheckUpdate(modelCode: String, uid: String, version: String) {
        var country =
            MKDataUtil.getUserCountyIdentity()//用户首先从本地获取国家标识符，如果获取不到，再从系统设置里面获取
        // When no country identity is stored, the default locale's country code is used, for
        // example "US" for en_US.
        if (country == null) {
            country = Locale.getDefault().country
        }
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        paramsMap["uid"] = uid
        paramsMap["version"] = version
        paramsMap["country"] = country
        // If there is no user info or account, the whole request is skipped and
        // doQryDevInfoAndCheckUpdateMD gets no value.
        val account = Session.getUserInfo()?.account
        account?.let {
            // The account fills either the email field or the mobile field, depending on
            // AppUtil.isEmail; the other field is sent as an empty string.
            if (AppUtil.isEmail(it)) {
                paramsMap["email"] = it
                paramsMap["mobile"] = ""
            } else {
                paramsMap["email"] = ""
                paramsMap["mobile"] = it
            }
            // The language is read from BaseApplication.mAppContext here, while queryCloudFeatures
            // reads it from UrlConfig.mApplication.
            paramsMap["lang"] = AppUtil.getLang(BaseApplication.mAppContext) //语言
            launchNet {
                val data = repository.doQryDevInfoAndCheckUpdate(modelCode, paramsMap)
                ViseLog.i("检查一下ota升级返回")
                doQryDevInfoAndCheckUpdateMD.postValue(data)
            }
        }
    }

    fun updateNotificationStatus(pid: String?, notificationStatus: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        // The status string is passed to the server as it is given, without checking it.
        paramsMap["notification"] = notificationStatus
        launchNet {
            val data = repository.updateNotificationStatus(pid ?: "", paramsMap)
            ViseLog.i("Notification开关状态保存")
            updateNotificationStatusMD.postValue(data)
        }
    }

    fun updateNotificationIntervalUpdate(pid: String?, notifyInterval: Int) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        // The interval is sent as its decimal string, for example 30 becomes "30".
        paramsMap["notifyInterval"] = notifyInterval.toString()
        launchNet {
            val data = repository.updateNotificationIntervalUpdate(pid ?: "", paramsMap)
            ViseLog.i("更新通知时间间隔")
            updateNotificationIntervalUpdateMD.postValue(data)
        }
    }

    fun queryDoorbellMainInfo(pid: String) {
        val paramsMap = HashMap<String, String>()
        paramsMap["token"] = Session.getCurrentUserToken()
        paramsMap["devicePid"] = pid
        // This is the only request here that uses launchNet2 instead of launchNet.
        launchNet2 {
            val data = repository.queryDoorbellMainInfo(paramsMap)
            ViseLog.i("请求查询设备信息数据返回")
            queryDoorbellMainInfoDataMD.postValue(data)
        }
    }

    fun modifyDeviceInfo(deviceId: String, modifyLeaveMode: String) {
        launchNet {
            val infoMap = mutableMapOf<String, String>()
            infoMap["leave"] = modifyLeaveMode
            // The info field is a JSON string with a single key, for example {"leave":"1"} when
            // modifyLeaveMode is "1".
            val infoParams = GsonUtil.gson().toJson(infoMap)

            val paramsMap = mutableMapOf<String, String>()
            paramsMap["deviceId"] = deviceId
            paramsMap["info"] = infoParams

            val data = repository.modifyDeviceInfo(paramsMap)
            if (data.success) {
                deviceLeaveMD.postValue(modifyLeaveMode)
            } else {
                if (!data.success) {
                    // On failure the opposite mode is posted: a request for "0" posts "1", and any
                    // other requested value posts "0".
                    if (modifyLeaveMode == "0") {
                        deviceLeaveMD.postValue("1")
                    } else {
                        deviceLeaveMD.postValue("0")
                    }
                    // The server's message is also posted to the shared error LiveData from
                    // BaseViewModel, so the screen can show why the change was rejected.
                    updateNetworkDataErrorMD.postValue(data.msg)
                }
            }
        }
    }

}
