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
                            // A device response posts its result, so observers see true or false
                            // per reply.
                            deleteFBStatusMD.postValue(response.success())
                        }

                        // A failed command is logged and posted as false, so the screen gets a
                        // signal for it.
                        override fun onFailure(code: Int) {
                            ViseLog.i("code = $code")
                            deleteFBStatusMD.postValue(false)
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
