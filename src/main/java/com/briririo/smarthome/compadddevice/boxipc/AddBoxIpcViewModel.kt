/*
 * The view model walks an IPC camera onto an AI box. It reads the box's firmware info, pair status
 * and paired devices over P2P commanders, registers the paired camera with the backend, and then
 * tells the box how the bind went. Each P2P call runs inside launchConnect on either the setting
 * commander or the AI box commander, and it reports only by posting to a LiveData, so the screen
 * observes those fields. The usual order is to set the pair status, query the paired devices and
 * then call doBindIpc, which ends by calling notifyAiBoxBindIpc. mAddedSuccessModel holds the
 * model from a successful bind for later renaming and status events.
 */
package com.briririo.smarthome.compadddevice.boxipc

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.aibox.AiBoxCommander
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_DEVICE_INFO_RESP
import com.briririo.p2p.setting.bean.APP_DEVICE_PAIR_DEVICE_RESP
import com.briririo.p2p.setting.bean.APP_SET_AIBOX_PAIR_STATUS
import com.briririo.p2p.setting.enums.ENUM_DEVICE_PAIR_STATUS
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.vlog.ViseLog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

//连接盒子添加IPC
class AddBoxIpcViewModel(val mDeviceModel: DeviceModel, val repository: AddDeviceRepository) :
    BaseViewModel() {
    /**
     * Both commanders come from the same mDeviceModel: device info queries go through the setting
     * commander, and pairing commands go through the AI box commander.
     */
    private val mDeviceCommander = DeviceCommanderHelper.getDeviceSettingCommander(mDeviceModel)
    private val mAiBoxCommander = DeviceCommanderHelper.getAiBoxCommander(mDeviceModel)
    var checkDeviceUpDateMD = MutableLiveData<APP_DEVICE_INFO_RESP>()
    /**
     * Holds the pair status value that was set, or -1 when the box rejected the request or the
     * command failed.
     */
    var setAiBoxStatusMD = MutableLiveData<Int>()
    var aiBoxPairingDeviceMD = MutableLiveData<APP_DEVICE_PAIR_DEVICE_RESP>()
    var aiBoxPairingStatusMD = MutableLiveData<APP_SET_AIBOX_PAIR_STATUS>()
    var updateDevieNameMD = MutableLiveData<String>()
    /**
     * Failure text for the query commands: a localized no-response message, a colon, then the
     * failure code.
     */
    val mCommunicationTipsMD = MutableLiveData<String>()
    var bindResultMD = MutableLiveData<Boolean>()

    //记录是否绑定成功
    var isBindSuccess = false

    //需要绑定的设备
    var mBindingDeviceModelCode = ""

    /**
     * Returns null when the AI box commander has no P2P wrapper or model yet, so observers must
     * handle a missing LiveData.
     */
    fun getAiBoxDeviceOnlineStatusMD(): MutableLiveData<Int>? {
        return mAiBoxCommander.baseP2PWrapper?.baseP2pModel?.deviceOnLineLiveData
    }

    /**
     * Reset to null at the start of each doBindIpc and filled only when the backend bind returns
     * code 0.
     */
    var mAddedSuccessModel: DeviceModel? = null

    //查询设备当前版本
    fun checkDeviceUpDateStatus() {
        mDeviceCommander.launchConnect({ commander, e ->
            commander.checkDeviceUpDateStatus().execute(object :
                BriririoCmdCallback<APP_DEVICE_INFO_RESP> {
                override fun onResponse(response: APP_DEVICE_INFO_RESP?) {
                    // A null response is posted as is, so observers must allow for null.
                    checkDeviceUpDateMD.postValue(response)
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue("${BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)}:$code")
                }
            })
        })
    }

    //查询AIBox配对状态
    fun queryAiBoxPairStatus() {
        mAiBoxCommander.launchConnect({ commander, e ->
            commander.queryAiBoxPairStatus().execute(object :
                BriririoCmdCallback<APP_SET_AIBOX_PAIR_STATUS> {
                override fun onResponse(response: APP_SET_AIBOX_PAIR_STATUS?) {
                    aiBoxPairingStatusMD.postValue(response)
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue("${BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)}:$code")
                }
            })
        })

    }

    //设置AIBox配对状态
    fun setAiBoxPairStatus(setStatus: ENUM_DEVICE_PAIR_STATUS) {
        ViseLog.d("----setStatus:${setStatus}----")
        mAiBoxCommander.launchConnect({ commander, e ->
            commander.setAiBoxPairStatus(setStatus, 120).execute(object :
                BriririoCmdCallback<FWCommonResponse> {
                override fun onResponse(response: FWCommonResponse?) {
                    // For example, setting a status whose status field is 1 posts 1 on success,
                    // while a null or non-success response posts -1.
                    setAiBoxStatusMD.postValue(
                        if (response?.success() == true) {
                            setStatus.status
                        } else {
                            -1
                        }
                    )
                }

                override fun onFailure(code: Int) {
                    setAiBoxStatusMD.postValue(-1)
                }
            })

        })
    }

    //获取AIBox配对过的设备信息
    fun queryAiBoxPairingDevices() {
        mAiBoxCommander.launchConnect({ commander, e ->
            commander.queryAiBoxPairingDevices().execute(object :
                BriririoCmdCallback<APP_DEVICE_PAIR_DEVICE_RESP> {
                override fun onResponse(response: APP_DEVICE_PAIR_DEVICE_RESP?) {
                    aiBoxPairingDeviceMD.postValue(response)
                }

                override fun onFailure(code: Int) {
                    mCommunicationTipsMD.postValue("${BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)}:$code")
                }
            })
        })
    }

    //去业务服务器里绑定设备
    fun doBindIpc(appGetPairingDevice: APP_DEVICE_PAIR_DEVICE_RESP, aiBoxDeviceId: String) {
        // Clearing first means a failed bind leaves no earlier model for later rename or status
        // notifications.
        mAddedSuccessModel = null
        launch {
            ViseLog.i("----app到后台进行ipc的绑定----")
            val params = HashMap<String, String>()
            // A missing token is sent as an empty string rather than left out.
            params["token"] = MKDataUtil.getToken() ?: ""
            // The model and mac fields are force-unwrapped, so a pairing response without them
            // throws inside the coroutine before any request is sent.
            params["modelCode"] = appGetPairingDevice.model!!.value
            params["deviceId"] = appGetPairingDevice.mac!!.value

            params["gatewayDeviceId"] = aiBoxDeviceId
            // The default name is derived from the model code, and doSetDeviceNameReq can replace
            // it later.
            params["deviceName"] =
                ModelCodeUtil.Function.getDefaultName(appGetPairingDevice.model!!.value)
            params["familyId"] = Session.getCurrentFamilyId()
            params["deviceMAC"] = appGetPairingDevice.mac!!.value
            params["deviceVersion"] = appGetPairingDevice.version.value
            val result = repository.doBindDevice(params)
            // Only code 0 counts as success, and any other code makes the box be told the bind
            // failed.
            if (result.code == 0) {
                ViseLog.i("后台绑定IPC成功")

                EvDeviceStatus().run {
                    this.status = 0

                    (result.data as DeviceModel).also {
                        // A missing type is inferred: 0 when the returned device has no family id,
                        // otherwise 2.
                        if (it.type == null) {
                            it.type = if (TextUtils.isEmpty(it.familyId)) 0 else 2
                        }
                    }.also {
                        this.deviceModel = it
                    }

                    mAddedSuccessModel = result.data
                    // The event carries status 0 and the returned model, so other screens learn of
                    // the new device before the box is notified.
                    EventBus.getDefault().post(this)
                }
                // The box gets the camera MAC and the result in both branches, so bindResultMD
                // always closes the flow.
                notifyAiBoxBindIpc(1.toShort(), appGetPairingDevice.mac.value!!)

            } else {
                ViseLog.i("后台绑定IPC失败")

                notifyAiBoxBindIpc(0.toShort(), appGetPairingDevice.mac.value!!)
            }
        }
    }

    fun doSetDeviceNameReq(pid: String, name: String) {
        launch {
            val params = HashMap<String, String>()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["deviceName"] = name

            // After the request returns, the new name is applied to the added model, if there is
            // one, and posted to observers.
            val result = repository.setDeviceModelName(pid, params)
            mAddedSuccessModel?.deviceName = name
            updateDevieNameMD.postValue(name)

        }
    }

    /**
     * A short of 1 reports a successful backend bind and 0 a failed one, while isBindSuccess and
     * bindResultMD record whether the box acknowledged.
     */
    fun notifyAiBoxBindIpc(bindIpcResult: Short, ipcMac: String) {
        ViseLog.i("----通知AiBox绑定ipc----")
        mAiBoxCommander.launchConnect({ commander, e ->
            commander.notifyAiBoxBindIpc(bindIpcResult, ipcMac)
                .execute(object : BriririoCmdCallback<FWCommonResponse> {
                    override fun onResponse(response: FWCommonResponse?) {
                        if (response?.success() == true) {
                            isBindSuccess = true
                            bindResultMD.postValue(true)
                        } else {
                            isBindSuccess = false
                            bindResultMD.postValue(false)
                        }
                    }

                    override fun onFailure(code: Int) {
                        isBindSuccess = false
                        bindResultMD.postValue(false)
                    }

                })
        })
    }

    /**
     * Only the setting commander is disconnected here, and the AI box commander is left as it is.
     */
    fun disconnect() {
        mDeviceCommander.disConnect {

        }
    }

    /**
     * Marks the added device online and posts its status, and the event carries a null model if no
     * bind succeeded in this view model.
     */
    fun deviceUpdateNotify(status: Int) {
        mAddedSuccessModel?.onlineFlag = 1
        val deviceStatus = EvDeviceStatus()
        deviceStatus.status = status
        deviceStatus.deviceModel = mAddedSuccessModel

        EventBus.getDefault().post(deviceStatus)
    }
}
