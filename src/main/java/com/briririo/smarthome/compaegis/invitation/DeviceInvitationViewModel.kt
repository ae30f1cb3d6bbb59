/*
 * The view model lists, sends and deletes sharing invitations for a device through the repository,
 * publishing each outcome on its own LiveData. Each request runs inside launchNet, builds a string
 * map starting with the stored token, calls one repository method and posts the outcome. On
 * failure the list posts null, while send and delete post the response msg; on success they post
 * an empty string.
 */
package com.briririo.smarthome.compaegis.invitation

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.InvitationResult
import com.briririo.smarthome.data.success
import com.briririo.smarthome.repository.DeviceSettingRepository
import java.util.HashMap

class DeviceInvitationViewModel(private val repository: DeviceSettingRepository) : BaseViewModel() {

    var mDeviceModel: DeviceModel? = null

    // 分享用户列表
    var invitationListMD: MutableLiveData<List<InvitationResult>> = MutableLiveData()

    // 分享用户发送
    var invitationSendMD: MutableLiveData<String> = MutableLiveData()

    // 分享用户删除
    var invitationDeleteMD: MutableLiveData<String> = MutableLiveData()

    /*** 获取共享设备用户列表 */
    fun doRequestInvitationList(devicePid: String) {
        launchNet {
            val map = HashMap<String, String>()
            // A missing token is sent as an empty string, so the key is always present in the map.
            map["token"] = MKDataUtil.getToken() ?: ""
            map["devicePid"] = devicePid
            val responseResult = repository.requestInvitationList(map)
            // postValue can be called from any thread, so the outcome can be posted from inside
            // the launchNet block.
            if (responseResult.success) {
                //请求成功
                invitationListMD.postValue(responseResult.data)
            } else {
                //请求失败
                invitationListMD.postValue(null)
            }
        }
    }

    /*** 删除共享设备用户 */
    fun doRequestInvitationDelete(invationId: String) {
        launchNet {
            val map = HashMap<String, String>()
            map["token"] = MKDataUtil.getToken() ?: ""
            // The key is spelled invationId, the same as the parameter.
            map["invationId"] = invationId
            val responseResult = repository.requestInvitationDelete(map)
            if (responseResult.success) {
                //请求成功
                invitationDeleteMD.postValue("")
            } else {
                //请求失败
                invitationDeleteMD.postValue(responseResult.msg)
            }
        }
    }

    /*** 邀请共享设备用户 */
    fun doRequestInvitationSend(devicePid: String, inviteeAccount: String) {
        launchNet {
            val map = HashMap<String, String>()
            map["token"] = MKDataUtil.getToken() ?: ""
            map["devicePid"] = devicePid
            // inviteeAccount is passed through as given, with no check here for empty input.
            map["inviteeAccount"] = inviteeAccount
            val responseResult = repository.requestInvitationSend(map)
            if (responseResult.success) {
                //请求成功
                invitationSendMD.postValue("")
            } else {
                //请求失败
                invitationSendMD.postValue(responseResult.msg)
            }
        }
    }
}
