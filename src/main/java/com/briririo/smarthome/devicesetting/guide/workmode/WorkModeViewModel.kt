/*
 * Runs the device work-mode screen's server calls: fetching property specs, fetching the work-mode
 * list, saving a mode and switching the active mode. Each call builds a fresh header map holding
 * the session token, the app language and any call-specific keys. It then hands the map to the
 * repository inside launchNet and posts the reply to its matching LiveData. When a call throws,
 * the exception is caught and nothing is posted, so observers see no new value. The mutable fields
 * hold screen state for callers, and hasNewEventFilter reads the specs list that callers fill.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import androidx.lifecycle.MutableLiveData

import com.briririo.api.lab.net.UrlConfig
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.workmode.ModeDataModel
import com.briririo.smarthome.data.workmode.SwitchModeModel
import com.briririo.smarthome.data.workmode.WorkModeListModel
import com.briririo.smarthome.data.workmode.WorkModeModel
import com.briririo.smarthome.data.workmode.WorkModeSpecsModel
import com.briririo.smarthome.repository.DeviceSettingRepository
import com.vlog.ViseLog

/**
 * All network access goes through the injected repository; this class only shapes the headers and
 * routes replies.
 */
class WorkModeViewModel(private val repository: DeviceSettingRepository):BaseViewModel() {

    // 产品功能属性说明
    var getPropertySpecsMD: MutableLiveData<BaseTResp<List<WorkModeSpecsModel>>> = MutableLiveData()
    // 获取工作模式数组
    var getWorkModeListMD: MutableLiveData<BaseTResp<List<WorkModeListModel>>> = MutableLiveData()
    // 保存工作模式
    var saveModeMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    // 切换工作模式
    var switchModeMD: MutableLiveData<BaseTResp<SwitchModeModel>> = MutableLiveData()


    /**
     * Read by hasNewEventFilter; nothing in this class fills it from the getPropertySpecs reply,
     * so callers must copy the specs in first.
     */
    var mWorkModeSpecsList: MutableList<WorkModeSpecsModel> = ArrayList<WorkModeSpecsModel>()
    var mDeviceModel: DeviceModel? = null
    var mModelVersion: String? = null

    // 模型己提交保存的模型
    var mWorkModeModel: WorkModeModel? = null


    /**
     * 产品功能属性说明
     */
    fun getPropertySpecs(modelCode: String, deviceVersion: String) {
        // Built before launchNet so the token and language are read once, when the call is made.
        val mapHead: MutableMap<String, String> = HashMap<String, String>()
        mapHead["token"] = Session.getCurrentUserToken()
        mapHead["lang"] = AppUtil.getLang(UrlConfig.mApplication)
        mapHead["modelCode"] = modelCode
        mapHead["deviceVersion"] = deviceVersion

        launchNet {
            try {
                val result = repository.getPropertySpecs(mapHead)
                ViseLog.i("获取模型描述接口数据返回")
                // postValue is used because the block may run off the main thread; observers get
                // the reply on the main thread.
                getPropertySpecsMD.postValue(result)
            } catch (e: Exception) {
                ViseLog.i("获取模型描述接口异常")
                e.printStackTrace()
            }
        }
    }

    /**
     * 是否存新事件件过滤功能
     */
    fun hasNewEventFilter() : Boolean {
        // Counts entries whose identifier is either filter name. For example, a list holding
        // humanFilter and motionFilter gives 2, which is true. An empty list gives 0, which is
        // false, and three matches also give false.
        var customCount = 0
        for (item in mWorkModeSpecsList) {
            if (item.identifier == "humanFilter" || item.identifier == "motionFilter") {
                customCount++
            }
        }
        return customCount == 2
    }


    /**
     * 获取工作模式数组
     */
    fun getWorkModeList(modelCode: String, deviceVersion: String,devicePid: String) {
        val mapHead: MutableMap<String, String> = HashMap<String, String>()
        mapHead["token"] = Session.getCurrentUserToken()
        mapHead["lang"] = AppUtil.getLang(UrlConfig.mApplication)
        mapHead["modelCode"] = modelCode
        mapHead["deviceVersion"] = deviceVersion
        mapHead["devicePid"] = devicePid

        launchNet {
            try {
                val result = repository.getWorkModeList(mapHead)
                ViseLog.i("获取工作模式数组数据返回")
                getWorkModeListMD.postValue(result)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 保存工作模式
     */
    fun saveMode(body: ModeDataModel) {
        // Only token and language go in the headers; the mode data travels in the request body.
        val mapHead: MutableMap<String, String> = HashMap<String, String>()
        mapHead["token"] = Session.getCurrentUserToken()
        mapHead["lang"] = AppUtil.getLang(UrlConfig.mApplication)
        launchNet {
            try {
                val result = repository.saveMode(mapHead, body)
                ViseLog.i("保存工作模式数据返回")
                saveModeMD.postValue(result)
            } catch (e: Exception) {
                ViseLog.i("保存工作模式异常")
                e.printStackTrace()
            }
        }
    }

    /**
     * 切换工作模式
     */
    fun switchMode(devicePid: String?,modelCode:String?,modelVersion:String?, modeId: String?) {
        val mapHead: MutableMap<String, String> = HashMap<String, String>()
        mapHead["token"] = Session.getCurrentUserToken()
        mapHead["lang"] = AppUtil.getLang(UrlConfig.mApplication)
        // Header values must be non-null Strings, so any null argument is sent as an empty string.
        mapHead["modelCode"] = modelCode?:""
        mapHead["modelVersion"] = modelVersion?:""
        mapHead["devicePid"] = devicePid?:""
        mapHead["modeId"] = modeId?:""
        launchNet {
            try {
                val result = repository.switchMode(mapHead)
                ViseLog.i("切换工作模式数据返回")
                switchModeMD.postValue(result)
            } catch (e: Exception) {
                ViseLog.i("切换工作模式异常")
                e.printStackTrace()
            }
        }
    }
}
