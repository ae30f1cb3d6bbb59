/*
 * Posts a PTZ status byte to the model only when the device's status command matches the rotate
 * status the model currently holds. Failures are ignored.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.PtzStatusBean
import com.briririo.business.liveview.listener.PtzStatusListener

class PtzStatusFirstCallback(private val liveViewModel: BaseLiveViewViewP2PModel) :
    PtzStatusListener {
    override fun success(ptzStatusRespBean: PtzStatusBean) {
        ptzStatusRespBean.statusCmd.let {
            // Accepted pairs are command 1 with rotate status 1, 2 with 2, 9 with 10, and 10 with
            // 11. For example, command 9 while currentRotateStatus is 10 posts 9, while any other
            // combination posts nothing.
            if (it.toInt() == 1 && liveViewModel.currentRotateStatus == 1) {
                liveViewModel.ptzStatusLiveData.postValue(1.toByte())
            } else if (it.toInt() == 2 && liveViewModel.currentRotateStatus == 2) {
                liveViewModel.ptzStatusLiveData.postValue(2.toByte())
            } else if (it.toInt() == 9 && liveViewModel.currentRotateStatus == 10) {
                liveViewModel.ptzStatusLiveData.postValue(9.toByte())
            } else if (it.toInt() == 10 && liveViewModel.currentRotateStatus == 11) {
                liveViewModel.ptzStatusLiveData.postValue(10.toByte())
            }
        }
    }

    /**
     * Failure leaves ptzStatusLiveData unchanged.
     */
    override fun fail(errorCode: Int) {

    }
}
