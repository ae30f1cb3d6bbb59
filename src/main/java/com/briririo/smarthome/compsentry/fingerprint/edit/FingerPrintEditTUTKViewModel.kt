package com.briririo.smarthome.compsentry.fingerprint.edit

import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.vlog.ViseLog

class FingerPrintEditTUTKViewModel(
    deviceModel: DeviceModel
) : BaseViewModel() {

    private val mCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)

    var deleteFBStatusMD: MutableLiveData<Boolean> = MutableLiveData()

    fun deleteFBStatus(fbId: Byte){
        mCommander.launchConnect { deviceSettingCommander, _ ->
            deviceSettingCommander
                .deleteFBStatus(fbId)
                .execute(
                    object : BriririoCmdCallback<FWCommonResponse> {

                        override fun onResponse(response: FWCommonResponse) {
                            // Only a device response posts a value, so observers see true or false
                            // per reply and nothing at all when the command fails.
                            deleteFBStatusMD.postValue(response.success())
                        }

                        // A failed command is logged and not posted, so the screen gets no signal
                        // for it.
                        override fun onFailure(code: Int) {
                            ViseLog.i("code = $code")
                        }
                    }
                )
        }
    }

    /**
     * Closes the connection that deleteFBStatus opens, so call it when the screen goes away.
     */
    fun destroy(){
        mCommander.disConnect{}
    }
}
