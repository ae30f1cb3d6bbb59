/*
 * Holds one device's event-notification settings and runs three network requests through
 * launchNet, each posting its result to its own LiveData for the screen to observe. mDeviceModel
 * must be set before qryNotification or setNotification, since both take the device pid from it. A
 * successful query stores the returned model in eventNotificationModel and also persists it per
 * pid.
 */
package com.briririo.smarthome.devicesetting.notification2

import androidx.lifecycle.MutableLiveData

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.success
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.EventNotificationModel
import com.briririo.smarthome.repository.DeviceSettingRepository
import com.vlog.ViseLog

class EventNotificationViewModel(val repository: DeviceSettingRepository):BaseViewModel(){
    var eventNotificationModel:EventNotificationModel? = null
    var mDeviceModel: DeviceModel? = null
    var isSupportP2P = false


    var updateSetNotificationRespMD:MutableLiveData<Boolean> = MutableLiveData()
    var updateQryNotificationRespMD:MutableLiveData<Boolean> = MutableLiveData()
    var updateNotificationIntervalUpdateMD:MutableLiveData<BaseTResp<String>> = MutableLiveData()

    // 查询推送开关状态
    fun qryNotification() {
        launchNet {
            val map = hashMapOf<String, String>()
            // A missing token or pid is sent as an empty string rather than left out of the
            // request.
            map["token"] = MKDataUtil.getToken() ?: ""
            map["pid"] = mDeviceModel?.pid ?: ""
            val resp = repository.qryNotification(map)
            if (resp.success) {
                eventNotificationModel = resp.data
                // 模型持久化
                MKSettingUtil.putEventNotification(mDeviceModel?.pid, eventNotificationModel)
                // A successful response whose notification field is null still reports false,
                // although the model has already been stored and persisted.
                if (eventNotificationModel?.notification == null) {
                    updateQryNotificationRespMD.postValue(false)
                } else {
                    updateQryNotificationRespMD.postValue(true)
                }
            } else {
                updateQryNotificationRespMD.postValue(false)
            }
        }
    }

    /**
     * Requires eventNotificationModel to be loaded, or the !! throws. Each category at zero or
     * above is set to 0 and negative values stay as they are, so motion 1 becomes 0 while motion
     * -1 remains -1.
     */
    private fun refreshItemValueClose() {
        val notificationModel: EventNotificationModel = eventNotificationModel!!
        if (notificationModel.antiTheft >= 0) notificationModel.antiTheft =
            0
        if (notificationModel.body >= 0) notificationModel.body =
            0
        if (notificationModel.face >= 0) notificationModel.face =
            0
        if (notificationModel.motion >= 0) notificationModel.motion =
            0
        if (notificationModel.parcel >= 0) notificationModel.parcel =
            0
        if (notificationModel.animal >= 0) notificationModel.animal =
            0
        if (notificationModel.sound >= 0) notificationModel.sound =
            0
        if (notificationModel.stay >= 0) notificationModel.stay =
            0
        if (notificationModel.vehicle >= 0) notificationModel.vehicle =
            0
    }

    fun setNotification(vo: EventNotificationModel){
        launchNet {
            // Writes the current device pid into the caller's object before sending it.
            vo.pid = mDeviceModel?.pid
            val resp =
                repository.setNotification(vo)
            if (resp.success) {
                updateSetNotificationRespMD.postValue(true)
            } else {
                updateSetNotificationRespMD.postValue(false)
            }
        }
    }

    /**
     * 推送间隔
     */
    fun updateNotificationIntervalUpdate(pid:String,notifyInterval:Int) {
        // The map is built on the calling thread before the coroutine starts, and it takes its
        // token from Session rather than MKDataUtil.
        val map = hashMapOf<String, String>();
        map["token"] = Session.getCurrentUserToken()
        map["notifyInterval"] = notifyInterval.toString()
        launchNet {
            val resp = repository.updateNotificationIntervalUpdate(pid,map)
            ViseLog.i("更新通知时间间隔")
            // The whole response is posted, success or failure, so the observer has to check it.
            updateNotificationIntervalUpdateMD.postValue(resp)
        }
    }

}
