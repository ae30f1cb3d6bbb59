/*
 * Forwards resolution switch outcomes to the model's LiveData: success posts the resolution byte,
 * and failure posts -4.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.listener.SwitchResolutionListener

class SwitchResolutionListenerImpl(private val model: BaseLiveViewViewP2PModel) : SwitchResolutionListener {

    override fun success(resolution: Byte) {
        model.switchResolutionLiveData.postValue(resolution)
    }

    override fun fail(errorCode: Int) {
        // 切换清晰度结果 -4：切换失败
        model.switchResolutionLiveData.postValue(-4)
    }
}
