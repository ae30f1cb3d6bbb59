/*
 * Sends lock-log list and delete requests through the repository on viewModelScope. Each request
 * is a string map built from the saved token, the current user's tinyuid and the caller's time
 * range. Every call ends in exactly one post to its LiveData: the repository's answer, or, on any
 * exception, an answer made here with code -1 and the network-error text.
 */
package com.briririo.smarthome.compaegis.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.SlLogListResp
import com.vlog.ViseLog
import kotlinx.coroutines.launch

/**
 * The lock's log as kept by the cloud (api/log/lock/list), page by page, and its deletion.
 */
class AegisUnlockLogViewModel(private val repository: AegisRepository) : BaseViewModel() {

    /**
     * Both hold nothing until the first request; after that each request posts once, with the
     * answer or the fallback.
     */
    val queryUnlockLogMD = MutableLiveData<BaseTResp<SlLogListResp>>()
    val deleteUnlockLogMD = MutableLiveData<BaseTResp<String>>()

    /**
     * @param utcStartTimestamp start of the period, UTC seconds
     * @param utcEndTimestamp end of the period, UTC seconds
     */
    fun queryUnlockLog(devicePid: String, utcStartTimestamp: Long, utcEndTimestamp: Long, pageSize: Int, pageCurrent: Int) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["devicePids"] = devicePid
        // With no signed-in user info, tinyuid is sent as an empty string.
        map["tinyuid"] = Session.getUserInfo()?.tinyuid.orEmpty()
        // Timestamps and paging values go out as decimal text; for example, pageSize 20 and
        // pageCurrent 1 become "20" and "1".
        map["utcStartTimestamp"] = utcStartTimestamp.toString()
        map["utcEndTimestamp"] = utcEndTimestamp.toString()
        map["pageSize"] = pageSize.toString()
        map["pageCurrent"] = pageCurrent.toString()
        viewModelScope.launch {
            try {
                queryUnlockLogMD.postValue(repository.queryUnlockLog(map))
            } catch (e: Throwable) {
                ViseLog.e("queryUnlockLog: $e")
                // The fallback carries a new SlLogListResp, so observers get a non-null data
                // object whose page fields and list are all null.
                queryUnlockLogMD.postValue(BaseTResp(-1, BaseApplication.mAppContext.getString(R.string.key_common_error_network), SlLogListResp()))
            }
        }
    }

    fun deleteUnlockLog(devicePid: String, utcStartTimestamp: Long, utcEndTimestamp: Long) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["devicePid"] = devicePid
        map["tinyuid"] = Session.getUserInfo()?.tinyuid.orEmpty()
        map["utcStartTimestamp"] = utcStartTimestamp.toString()
        map["utcEndTimestamp"] = utcEndTimestamp.toString()
        viewModelScope.launch {
            try {
                deleteUnlockLogMD.postValue(repository.deleteUnlockLog(map))
            } catch (e: Throwable) {
                ViseLog.e("deleteUnlockLog: $e")
                // On failure the data is an empty string, matching the String-typed answer.
                deleteUnlockLogMD.postValue(BaseTResp(-1, BaseApplication.mAppContext.getString(R.string.key_common_error_network), ""))
            }
        }
    }
}
