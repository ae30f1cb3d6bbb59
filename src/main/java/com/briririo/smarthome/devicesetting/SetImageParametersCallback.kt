/*
 * Reduces the reply to an image-parameter change to one Boolean on setImageParametersLiveData. It
 * posts true only for a non-null reply whose success() holds. A null reply, an unsuccessful one
 * and a transport failure all post false, and no tip text is shown.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse

class SetImageParametersCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<FWCommonResponse> {

    override fun onResponse(t: FWCommonResponse?) {
        if (null != t && t.success()) {
            viewModel.setImageParametersLiveData.postValue(true)
        } else {
            viewModel.setImageParametersLiveData.postValue(false)
        }
    }

    override fun onFailure(code: Int) {
        viewModel.setImageParametersLiveData.postValue(false)
    }
}
