/*
 * On success, posts the siren's enable flag, duration and remaining duration to the model's status
 * LiveData. On failure, it posts a bean whose first field carries the error code and whose two
 * durations are -1, so observers can tell a failure apart from a real status.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.SirenInfoBean
import com.briririo.business.liveview.listener.GetSirenStatusListener
import com.briririo.smarthome.compliveview.data.SirenStatusBean
import com.vlog.ViseLog

class SirenStatusCallback(private val liveViewModel: BaseLiveViewViewP2PModel) :
    GetSirenStatusListener {
    override fun success(sirenInfoBean: SirenInfoBean?) {
        sirenInfoBean?.let {
            liveViewModel.sirenAlarmStatusLiveData.postValue(
                SirenStatusBean(
                    it.enable,
                    it.duration,
                    it.surplusduration.toShort()
                )
            )
            ViseLog.i("get siren alarm status success enable:${(it.enable).toInt()}, duration: ${(it.duration).toInt()}, surplusduration: ${it.surplusduration}")
        }
    }

    override fun fail(errorCode: Int) {
        // toByte keeps only the low 8 bits, so an error code of 300 arrives as 44.
        liveViewModel.sirenAlarmStatusLiveData.postValue(SirenStatusBean(errorCode.toByte(),
            -1,
            -1))
        ViseLog.i("get siren alarm status fail:$errorCode")
    }

}
