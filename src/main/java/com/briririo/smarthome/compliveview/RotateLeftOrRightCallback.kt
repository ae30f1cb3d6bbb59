/*
 * Matches PTZ status replies against the model's currentRotateStatus. A code is posted to
 * ptzStatusLiveData only when the reply agrees with the rotation the model has recorded. Failures
 * are ignored.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.PtzStatusBean
import com.briririo.business.liveview.listener.PtzStatusListener

class RotateLeftOrRightCallback(val model: BaseLiveViewViewP2PModel) : PtzStatusListener {

    override fun success(ptzStatusRespBean: PtzStatusBean?) {
        val statusCmd = ptzStatusRespBean?.statusCmd!!.toInt()
        // Four pairs are accepted: reply 0x01 with status 1 posts 1, 0x02 with 2 posts 2, 0x09
        // with 10 posts 9, and 0x0a with 11 posts 10; any other combination posts nothing.
        if (statusCmd == 0x01 && model.currentRotateStatus == 1) {
            model.ptzStatusLiveData.postValue(1)
        } else if (statusCmd == 0x02 && model.currentRotateStatus == 2) {
            model.ptzStatusLiveData.postValue(2)
        } else if (statusCmd == 0x09 && model.currentRotateStatus == 10) {
            model.ptzStatusLiveData.postValue(9)
        } else if (statusCmd == 0x0a && model.currentRotateStatus == 11) {
            model.ptzStatusLiveData.postValue(10)
        }
    }

    /**
     * 设备控制云台状态查询继电器返回数据失败回调
     * @param errorCode P2P错误码
     */
    override fun fail(errorCode: Int) {

    }
}
