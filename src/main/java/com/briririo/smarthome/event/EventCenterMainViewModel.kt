/*
 * Queries, favorites, marks as read and deletes events through EventCenterRepository, and wraps
 * each outcome in a map keyed by the caller's requestCode so observers can tell which request
 * produced it. A failed query, favorite or delete posts null to its LiveData. A failed read update
 * only logs and posts nothing. Every request runs inside launchNet or launchNet2 from
 * BaseViewModel.
 */
package com.briririo.smarthome.event

import androidx.lifecycle.MutableLiveData
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.EventListModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.event.data.CommonItemResponseBean
import com.briririo.smarthome.event.repository.EventCenterRepository
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.vlog.ViseLog

class EventCenterMainViewModel(val repository: EventCenterRepository) : BaseViewModel() {

    var queryEventMutableLiveData = UnPeekLiveData<Map<String, EventListModel>>()

    var collectMutableLiveData = MutableLiveData<Map<String, CommonItemResponseBean>>()

    var deleteMutableLiveData = MutableLiveData<Map<String, List<String>>>()

    var readUnReadMutableLiveData = MutableLiveData<Map<String, String>>()

    fun queryEventList(
        requestCode: String,
        queryEventRequestParam: Map<String, Any>, enableShowLoading: Boolean = true
    ) {
        // The flag only chooses the launcher: true uses launchNet, and any false value reaches
        // launchNet2, so exactly one of them runs.
        if (enableShowLoading) {
            launchNet { queryEventList(requestCode, queryEventRequestParam) }
        } else if (!enableShowLoading) {
            launchNet2 { queryEventList(requestCode, queryEventRequestParam) }
        }

    }

    private suspend fun queryEventList(requestCode: String, queryEventRequestParam: Map<String, Any>) {
        val result = repository.queryEvent(queryEventRequestParam)

        if (result.success) {
            val data = result.data
            // apply returns its non-null receiver, so the ?: branch runs only when a successful
            // response carries null data, and observers then receive null as well.
            data?.apply {
                val tData: LinkedHashMap<String, EventListModel> = LinkedHashMap()
                tData[requestCode] = data
                queryEventMutableLiveData.postValue(tData)
            } ?: kotlin.run {
                queryEventMutableLiveData.postValue(null)
                ViseLog.i("Query Event List Fail, data is null")
            }
        } else {
            queryEventMutableLiveData.postValue(null)
            ViseLog.i(result.msg.toString())
        }
    }

    fun updateCollectionStatus(
        requestCode: String,
        bean: CommonItemResponseBean,
        requestParam: Map<String, Any>
    ) {
        launchNet {
            // The loading flag is set to true here before the request is sent.
            isLoadingProgress().postValue(true)
            val resp = repository.updateCollectionStatus(requestParam)
            if (resp.success) {
                val tData: LinkedHashMap<String, CommonItemResponseBean> = LinkedHashMap()
                // The bean passed in is echoed back unchanged, not rebuilt from the response.
                tData[requestCode] = bean
                collectMutableLiveData.postValue(tData)
                ViseLog.i("Update Collect Status Success")
            } else {
                collectMutableLiveData.postValue(null)
                ViseLog.i(resp.msg.toString())
            }
        }
    }

    /**
     * 更新查看状态
     */
    fun updateReadStatus(
        requestCode: String,
        pid: String,
        requestParam: Map<String, Any>
    ) {
        launchNet2 {
            val result = repository.updateReadStatus(requestParam)
            if (result.success) {
                val tData: LinkedHashMap<String, String> = LinkedHashMap()
                // Only the caller's pid is echoed on success.
                tData[requestCode] = pid
                readUnReadMutableLiveData.postValue(tData)
            } else {
                ViseLog.i(result.msg.toString())
            }
        }
    }


    fun deleteEvent(
        requestCode: String, requestParam: MutableMap<String, Any>
    ) {
        launchNet {
            // "pids" is sent as a comma-separated string; the original list is kept for the result
            val pids = requestParam["pids"] as? MutableList<String>
            // Example: pids ["a","b"] builds "a,b," and is trimmed to "a,b". A missing or empty
            // list sends an empty string.
            var tempPids = ""
            pids?.forEach {
                tempPids += "$it,"
            }
            if (tempPids.isNotEmpty())
                tempPids = tempPids.substring(
                    0,
                    tempPids.lastIndexOf(",")
                )
            // This overwrites the caller's own map, so reusing it later sends the joined string,
            // not the list.
            requestParam["pids"] = tempPids
            val result = repository.deleteEvent(requestParam)
            if (result.success) {
                val tData: LinkedHashMap<String, List<String>> = LinkedHashMap()
                // If "pids" was absent or not a list, a successful delete posts nothing.
                pids?.let {
                    tData[requestCode] = it
                    deleteMutableLiveData.postValue(tData)
                    ViseLog.i("delete event Success")
                }
            } else {
                // On failure null is posted, and the caller's map still holds the joined string.
                deleteMutableLiveData.postValue(null)
                ViseLog.i(result.msg.toString())
            }
        }
    }

}
