/*
 * Sends accessory commands to one device through a setting commander and publishes each result as
 * LiveData for the UI to observe. The commander is resolved once from the device model given at
 * construction, and all four command methods share it. Each command method first calls
 * launchConnect. Inside its callback it sends one command and posts the response to that command's
 * own LiveData. disconnect and offLineMD pass straight through to the commander and its base P2P
 * model.
 */
package com.briririo.smarthome.compadddevice.accessory

import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.communication.bean.RawCmdDataByteArray
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper

/** TUTK 绑定设备ViewModel */
class AddAccessoryTUTKViewModel(deviceModel: DeviceModel) : BaseViewModel() {

    /**
     * Resolved once when the view model is created, so every command and disconnect use the same
     * commander and its connection state.
     */
    val mDeviceSettingCommander: DeviceSettingCommander =
        DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)
    var inAccessoryMD = MutableLiveData<FWCommonResponse>()
    var exitAccessoryMD = MutableLiveData<FWCommonResponse>()
    var scanAccessoryMD = MutableLiveData<RawCmdDataByteArray>()
    var notifyUpdateAccessoryMD = MutableLiveData<FWCommonResponse>()

    fun inAccessoryListening() {
        // The command is sent only inside the launchConnect callback, once the commander hands
        // over a connected instance. Only the argument differs from exitAccessoryListening: 1
        // here, 2 there.
        mDeviceSettingCommander.launchConnect { commander, connectInfo ->
            commander.appAddAccessories(1)
                .execute(object : BriririoCmdCallback<FWCommonResponse> {
                    override fun onResponse(response: FWCommonResponse?) {
                        // postValue is used because the callback may run off the main thread. A
                        // null response is posted to observers unchanged.
                        inAccessoryMD.postValue(response)
                    }

                    override fun onFailure(code: Int) {

                    }
                })
        }
    }

    fun exitAccessoryListening() {
        mDeviceSettingCommander.launchConnect { comander, connectInfo ->
            comander.appAddAccessories(2)
                .execute(object : BriririoCmdCallback<FWCommonResponse> {
                    override fun onResponse(response: FWCommonResponse?) {
                        exitAccessoryMD.postValue(response)
                    }

                    override fun onFailure(code: Int) {
                    }
                })
        }
    }
    fun scanAccessory(){
        mDeviceSettingCommander.launchConnect { commander, connectInfo ->
            commander.scanAccessories().execute(object :BriririoCmdCallback<RawCmdDataByteArray>{
                // This callback takes a non-null RawCmdDataByteArray, unlike the nullable
                // FWCommonResponse in the other callbacks.
                override fun onResponse(response: RawCmdDataByteArray) {
                    scanAccessoryMD.postValue(response)
                }

                override fun onFailure(code: Int) {
                }

            })
        }
    }

    fun notifyUpdateAccessory(){
        mDeviceSettingCommander.launchConnect { commander, connectInfo ->
            commander.updateAccessories().execute(object :BriririoCmdCallback<FWCommonResponse>{
                override fun onResponse(response: FWCommonResponse?) {
                    notifyUpdateAccessoryMD.postValue(response)
                }

                override fun onFailure(code: Int) {
                }
            })
        }
    }

    /**
     * The block goes to the commander's disConnect, so the commander decides when it runs.
     */
    fun disconnect(block:() ->Unit) {
        mDeviceSettingCommander.disConnect(block)
    }

    /**
     * This is re-read from the commander's base P2P model on every access, so observers get that
     * model's own online-state LiveData.
     */
    val offLineMD: MutableLiveData<Int>
        get() = mDeviceSettingCommander.baseP2pModel.deviceOnLineLiveData
}
