/*
 * Reports the result of the refuse-answer command to the view model's refuseLiveData, posting true
 * only when a non-null response arrives.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.vlog.ViseLog

class RefuseAnswerCallback(private val viewModel: DoorBellLiveViewViewModel) :
    BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(t: FWCommonResponse?) {
        ViseLog.i("send refuse answer command success: ${t != null}")
        // A null response is treated as failure, the same as onFailure.
        viewModel.refuseLiveData.postValue(t != null)
    }

    override fun onFailure(code: Int) {
        viewModel.refuseLiveData.postValue(false)
        ViseLog.i("send refuse answer command fail:$code")
    }
}
