/*
 * Sends the color night vision query and set commands for one device and reports the outcomes
 * through two LiveData streams. Results arrive in command callbacks and are published with
 * postValue. A known enable byte goes to mEnableInfoMD, while a null response or a failure emits
 * on mFailedMD.
 */
package com.briririo.smarthome.devicesetting.nightvision

import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.bean.APP_COLOR_NIGHT_VISION_RESP
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper

class NightVisionViewModel(deviceModel: DeviceModel) : BaseViewModel() {

    private val mDeviceCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)
    var mEnableInfoMD: MutableLiveData<Byte> = MutableLiveData()
    /**
     * Only the emission matters here, because every path posts false.
     */
    var mFailedMD: MutableLiveData<Boolean> = MutableLiveData()

    fun queryNightVisionInfo() {
        mDeviceCommander.launchConnect { deviceSettingCommander, _ ->
            deviceSettingCommander.colorNightVersion.execute(object :
                BriririoCmdCallback<APP_COLOR_NIGHT_VISION_RESP> {
                override fun onResponse(t: APP_COLOR_NIGHT_VISION_RESP?) {
                    if (t == null) {
                        mFailedMD.postValue(false)
                    } else {
                        // The device's byte is passed on unchanged, and the screen reacts only to
                        // 0 and 1.
                        mEnableInfoMD.postValue(t.enable.value)
                    }

                }

                override fun onFailure(code: Int) {
                    mFailedMD.postValue(false)
                }

            })

        }

    }

    /**
     * On success this posts the requested byte as the new state instead of querying the device
     * again. The screen then shows the requested value once the device answers.
     */
    fun setNightVisionInfo(enableStatus: Byte) {
        mDeviceCommander.launchConnect { deviceSettingCommander, _ ->
            deviceSettingCommander.setNightVisionInfo(enableStatus.toShort())
                .execute(object : BriririoCmdCallback<FWCommonResponse> {
                    override fun onResponse(t: FWCommonResponse?) {
                        if (t == null) {
                            mFailedMD.postValue(false)
                        } else {
                            mEnableInfoMD.postValue(enableStatus)
                        }
                    }

                    override fun onFailure(code: Int) {
                        mFailedMD.postValue(false)
                    }

                })
        }
    }


}
