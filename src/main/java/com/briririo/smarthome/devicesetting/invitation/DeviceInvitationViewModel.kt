/*
 * Sends the device invitation requests (list, send and delete) through the repository and
 * publishes the outcomes on LiveData for the UI. Each request runs in viewModelScope through the
 * private launch helper. Each request builds a string map holding the stored token, or an empty
 * string when there is none, plus its own keys. The list request publishes only on success. Send
 * and delete post an empty string on success or the server's message otherwise, so observers tell
 * the two cases apart by emptiness. postValue lets results be set from the coroutine's thread.
 */
package com.briririo.smarthome.devicesetting.invitation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.InvitationResult
import com.briririo.smarthome.data.success
import com.briririo.smarthome.repository.DeviceSettingRepository
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeviceInvitationViewModel(private val repository: DeviceSettingRepository) :
    BaseViewModel() {

    /**
     * Stays unset until the first successful list response.
     */
    var invitationListMD: MutableLiveData<List<InvitationResult>> = MutableLiveData()
    var invitationSendMD:MutableLiveData<String> = MutableLiveData()
    var invitationDeleteMD:MutableLiveData<String> = MutableLiveData()

    /**
     * A failed response leaves the last posted list in place.
     */
    fun doRequestInvitationList(devicePid:String){
        launch {
            var params:HashMap<String,String> = HashMap()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["devicePid"] = devicePid
            val response = repository.requestInvitationList(params)
            if (response.success){
                invitationListMD.postValue(response.data)
            }
        }
    }

    fun doRequestInvitationDelete(invationId:String){
        launch {
            var params:HashMap<String,String> = HashMap()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["invationId"] = invationId
            val response = repository.requestInvitationDelete(params)
            if (response.success){
                // An empty string here means the delete succeeded.
                invitationDeleteMD.postValue("")
            }else{
                invitationDeleteMD.postValue(response.msg)
            }
        }
    }

    fun doRequestInvitationSend(devicePid:String,inviteeAccount:String){
        launch {
            var params:HashMap<String,String> = HashMap()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["devicePid"] = devicePid
            params["inviteeAccount"] = inviteeAccount
            val response = repository.requestInvitationSend(params)
            if (response.success){
                // An empty string here means the send succeeded.
                invitationSendMD.postValue("")
            }else{
                invitationSendMD.postValue(response.msg)
            }
        }
    }

    /**
     * Any Throwable thrown by a request, such as a network or parsing error, is logged with
     * ViseLog rather than crashing. In that case the request posts nothing to its LiveData.
     */
    private fun launch(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e)
            }
        }
    }


}
