/*
 * Runs the cloud playback screen's network calls. Each public method builds a string map from the
 * stored token, or an empty string when there is none, plus its own keys. It then calls the
 * repository inside launchNet and posts the outcome to a LiveData field. The URL and AWS auth
 * calls forward the raw response, while the collection and deletion calls reduce it to true or
 * false.
 */
package com.briririo.smarthome.event.playback.cloud

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.AWSAuthInfoModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.success
import com.briririo.smarthome.event.repository.CloudServiceRepository
import com.vlog.ViseLog

class CloudServiceViewModel(private val cloudServiceRepository: CloudServiceRepository) :
    BaseViewModel() {
    val getCloudPlayerUrlMD = MutableLiveData<BaseTResp<String>>()
    val awsAuthInterfaceDataMD = MutableLiveData<BaseTResp<AWSAuthInfoModel>>()
    /**
     * Receives true after a successful collection update and false otherwise.
     */
    var collectMutableLiveData = MutableLiveData<Boolean>()
    /**
     * Receives true after a successful deletion and false otherwise.
     */
    var deleteMutableLiveData = MutableLiveData<Boolean>()

    /**
     * Requests AWS auth info for the given stream region; the whole response, whether it succeeded
     * or not, goes to awsAuthInterfaceDataMD.
     */
    fun awsAuthInterface(streamRegion: String) {
        val parameterMap: HashMap<String, String> = HashMap()
        parameterMap["token"] = MKDataUtil.getToken() ?: ""
        parameterMap["streamRegion"] = streamRegion
        launchNet {
            val awsAuthInterfaceData = cloudServiceRepository.awsAuthInterface(parameterMap)
            ViseLog.i("请求AWS权限认证接口返回")
            // postValue lets the coroutine deliver from any thread, and observers receive the
            // value on the main thread.
            awsAuthInterfaceDataMD.postValue(awsAuthInterfaceData)
        }
    }

    /**
     * 更新收藏状态
     */
    fun updateCollectionStatus(
        pid: String,
        cloudFavorite: String) {
        val parameterMap: HashMap<String, String> = HashMap()
        parameterMap["token"] = MKDataUtil.getToken() ?: ""
        parameterMap["pid"] = pid
        parameterMap["cloudFavorite"] = cloudFavorite
        // Both favorite fields carry the same value.
        parameterMap["localFavorite"] = cloudFavorite

        launchNet {
            var updateCollectionStatusData = cloudServiceRepository.updateCollectionStatus(parameterMap)
            // Exactly one value is posted for each response, and on failure the response msg is
            // logged.
            if (updateCollectionStatusData.success) {
                collectMutableLiveData.postValue(true)
                ViseLog.i("Update Collect Status Success")
            } else if(!updateCollectionStatusData.success){
                collectMutableLiveData.postValue(false)
                ViseLog.i(updateCollectionStatusData.msg.toString())
            }
        }
    }

    fun getCloudPlayerUrl(pid: String) {
        val parameterMap: HashMap<String, String> = HashMap()
        parameterMap["token"] = MKDataUtil.getToken() ?: ""
        parameterMap["pid"] = pid
        launchNet {
            // The response is posted unchanged, including its success flag.
            val cloudPlayerUrl = cloudServiceRepository.getCloudPlayerUrl(parameterMap)
            ViseLog.i("请求获取云播放地址返回")
            getCloudPlayerUrlMD.postValue(cloudPlayerUrl)
        }
    }

    /**
     * @param pid cloudEventId的集合
     */
    fun deleteCloudData(pid: String) {
        val parameterMap: HashMap<String, String> = HashMap()
        parameterMap["token"] = MKDataUtil.getToken() ?: ""
        // The argument is sent as a single string under the plural key pids.
        parameterMap["pids"] = pid
        launchNet {
            val cloudPlayerUrl = cloudServiceRepository.deleteCloudData(parameterMap)
            ViseLog.i("请求删除云视频数据返回")
            // Uses the same true or false reduction as updateCollectionStatus, posted to
            // deleteMutableLiveData.
            if (cloudPlayerUrl.success) {
                deleteMutableLiveData.postValue(true)
                ViseLog.i("deleteCloudData Status Success")
            } else if(!cloudPlayerUrl.success){
                deleteMutableLiveData.postValue(false)
                ViseLog.i(cloudPlayerUrl.msg.toString())
            }
        }
    }
}
