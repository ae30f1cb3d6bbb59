/*
 * Drives an accessory's settings screen over two channels: direct device commands through a
 * DeviceSettingCommander, and server requests through the repository inside launchNet. Results go
 * out through the LiveData fields, which the UI observes. Each device command runs inside
 * mCommander.launchConnect and sends through the commander handed to that callback. Device
 * failures are only logged and post nothing. Every server request carries the current Session
 * token, read fresh on each call.
 */
package com.briririo.smarthome.devicesetting.accessory

import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_GET_ACCESSORY_STATUS_RESP
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.PresetPosition
import com.briririo.smarthome.data.success
import com.briririo.smarthome.repository.DeviceSettingRepository
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.vlog.ViseLog

/** 配件 */
class AccessorySettingViewModel(var mRepository: DeviceSettingRepository,
                                var deviceModel: DeviceModel
) :BaseViewModel() {
    /** 获取配件名称信息 */
    var accessoryInfoMD = MutableLiveData<APP_GET_ACCESSORY_STATUS_RESP>()
    /** 配件事件检测 */
    var eventDetectionMD = MutableLiveData<Boolean?>()
    /** 配件调用报警 */
    var accessoryAlarmMD = MutableLiveData<Boolean?>()



    /** 设置设备是否显示在我的首页  */
    var updateShowDeviceHomeMD = MutableLiveData<BaseTResp<String>>()

    /** 查询预置位置    */
    var queryPresetPositionMD = MutableLiveData<BaseTResp<List<PresetPosition>>>()
    /** 删除预置位  */
    var deletePresetPositionMD = MutableLiveData<BaseTResp<String>>()

    /** 保存预置位置   */
    var savePresetPositionMD = MutableLiveData<BaseTResp<String>>()

    /** 修改推送通知的状态  */
    var notificationStatusMD = MutableLiveData<Int>()

    /**
     * Resolved once from deviceModel when the ViewModel is built, so every connect, disconnect and
     * command in this class goes through this one commander.
     */
    private val mCommander: DeviceSettingCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)

    /**
     * Read-only view of mCommander, so callers can use the same commander but cannot replace it.
     */
    val commander:DeviceSettingCommander
        get() = mCommander

    /**
     * Passes block to disConnect, which decides when to run it.
     */
    fun disconnect(block: () -> Unit) {
        mCommander.disConnect(block)
    }

    /**
     * launchConnect's two callback arguments are ignored here, so block only learns that the
     * callback fired.
     */
    fun connect(block: () -> Unit) {
        mCommander.launchConnect { _, _ -> block() }
    }

    /**
     * 获取配件名称信息
     */
     fun getAccessoryInfo(deviceID:String?, deviceCode:String?) {
        // The command is sent with the commander that launchConnect supplies, not with mCommander
        // directly.
        mCommander.launchConnect { deviceSettingCommander, _->
            deviceSettingCommander.getAccessoryInfo(deviceID,deviceCode).execute(object : BriririoCmdCallback<APP_GET_ACCESSORY_STATUS_RESP> {
                override fun onResponse(response: APP_GET_ACCESSORY_STATUS_RESP) {
                    ViseLog.i("response = ${response}")
                    accessoryInfoMD.postValue(response)
                }

                // The failure code is only logged and accessoryInfoMD is left unchanged, so
                // observers get no signal that the request failed.
                override fun onFailure(code: Int) {
                    ViseLog.i("code = ${code}")
                }

            })
        }
    }

    /**
     * 设置配件是否发送消息
     */
     fun setAccessoryInfo(deviceID:String,isOpen:Boolean) {
        // isOpen picks one of two IOContolRef byte flags, which is widened to Short when the
        // command is sent.
        val notificationFlag:Byte = if (isOpen) IOContolRef.ACCESSORIES_NOTIFICATION_OPEN else IOContolRef.ACCESSORIES_NOTIFICATION_CLOSE
        mCommander.launchConnect { deviceSettingCommander, _->
            deviceSettingCommander.setAccessoryEventDetection(deviceID,notificationFlag.toShort()).execute(object : BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(response: FWCommonResponse) {
                    ViseLog.i("response = ${response}")
                    // Posts whatever response.success() returns, so observers see both true and
                    // false; only onFailure posts nothing.
                    eventDetectionMD.postValue(response.success())
                }

                override fun onFailure(code: Int) {
                    ViseLog.i("code = ${code}")
                }

            })
        }
    }
    /**
     * 设置配件是否响铃
     */
    fun setAccessorySirens(deviceID:String,isOpen:Boolean) {
        // Works like setAccessoryInfo, but with the alarm flags and the sirens command, and it
        // reports through accessoryAlarmMD.
        val alarmFlag:Byte = if (isOpen) IOContolRef.ACCESSORIES_ALARM_OPEN else IOContolRef.ACCESSORIES_ALARM_CLOSE
        mCommander.launchConnect { deviceSettingCommander, _->
            deviceSettingCommander.setAccessorySirens(deviceID,alarmFlag.toShort()).execute(object : BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(response: FWCommonResponse) {
                    ViseLog.i("response = ${response}")
                    accessoryAlarmMD.postValue(response.success())
                }

                override fun onFailure(code: Int) {
                    ViseLog.i("code = ${code}")
                }

            })
        }
    }
    /**
     * 修改是否接收推送通知的状态
     */
     fun updateNotificationStatus(pid: String, notificationStatus: Int) {
        // Only the token and the new status go in the body; the device pid is passed to the
        // repository separately.
        val map = HashMap<String, String>()
        map["token"] = Session.getCurrentUserToken()
        map["notification"] = notificationStatus.toString()
        launchNet {
            val resp = mRepository.updateNotificationStatus(pid, map)
            if (resp.success) {
                // The new status is posted and written to Session only when resp.success
                // holds, so Session never stores a value the server rejected.
                notificationStatusMD.postValue(notificationStatus)
                Session.updateDeviceNotificationToSession(pid, notificationStatus)
            }else {
                updateNetworkDataErrorMD.postValue(resp.msg)
                // On failure the opposite of the requested status is posted so the UI can roll
                // back. A request for 1 that fails posts 0, and any other requested value, such as
                // 0, posts 1.
                if (notificationStatus == 1) {
                    notificationStatusMD.postValue(0)
                }else {
                    notificationStatusMD.postValue(1)
                }

            }
        }
    }
    /**
     * 1.设置设备是否显示在我的首页
     * @param isShow
     *            (是否显示在主页 1-显示 0-不显示)
     */
     fun requestShowDeviceHome(pid: String, isShow: Int) {
        // pid is sent both as a call argument and in the body. homepage is 1 to show and 0 to
        // hide.
        val map = HashMap<String, String>()
        map["token"] = Session.getCurrentUserToken()
        map["pid"] = pid
        map["homepage"] = isShow.toString()
        launchNet {
            val resp = mRepository.updateDeviceShowStatus(pid, map)
            ViseLog.i("请求设置设备是否首页显示返回")
            // The whole response is posted whether it succeeded or not, so observers must check it
            // themselves.
            updateShowDeviceHomeMD.postValue(resp)
        }
    }

    /**
     * 2.查询预置位置
     */
     fun requestQueryPresetPosition(pid: String) {
        // The loading flag is raised before the request and cleared only after the response has
        // been posted.
        launchNet {
                isLoadingProgress().value = true
            val map = HashMap<String, String>()
            map["token"] = Session.getCurrentUserToken()
            // This request names the device under the key devicePid, while the delete request
            // below uses pid.
            map["devicePid"] = pid
            val resp = mRepository.requestQueryPresetPosition(map)
            queryPresetPositionMD.postValue(resp)
            isLoadingProgress().value = false
        }
    }

    /**
     * 3.删除预置位
     */
     fun requestDeletePresetPosition(pid: String) {
        // Same loading and posting pattern as the query. The pid argument is sent under the key
        // pid.
        launchNet {
            isLoadingProgress().value = true
            val map = HashMap<String, String>()
            map["token"] = Session.getCurrentUserToken()
            map["pid"] = pid
            val resp = mRepository.requestDeletePresetPosition(map)
            deletePresetPositionMD.postValue(resp)
            isLoadingProgress().value = false
        }
    }

    /**
     * 4. 保存位置点至服务器
     */
     fun requestSavePresetPosition(pid: String, name: String) {
        // Same loading and posting pattern as the query. The body adds the preset's name next to
        // devicePid.
        launchNet {
            isLoadingProgress().value = true
            val map = HashMap<String, String>()
            map["token"] = Session.getCurrentUserToken()
            map["devicePid"] = pid
            map["name"] = name
            val resp = mRepository.requestSavePresetPosition(map)
            savePresetPositionMD.postValue(resp)
            isLoadingProgress().value = false
        }
    }
}
