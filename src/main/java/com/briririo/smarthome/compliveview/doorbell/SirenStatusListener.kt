/*
 * Turns the siren status callback into a SirenStatusBean and posts it to the view model's status
 * LiveData. Real enable and duration values come only from a non-null bean; otherwise both
 * durations are -1.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.business.liveview.bean.SirenInfoBean
import com.briririo.business.liveview.listener.GetSirenStatusListener
import com.briririo.smarthome.compliveview.data.SirenStatusBean
import com.vlog.ViseLog

internal class SirenStatusListener(
    private val viewModel: DoorBellLiveViewViewModel
) : GetSirenStatusListener {
    override fun success(sirenInfoBean: SirenInfoBean?) {
        if (sirenInfoBean == null) {
            // A null bean still posts a result, with -1 in all three fields, so observers get a
            // reply on every path.
            viewModel.sirenAlarmStatusLiveData.postValue(SirenStatusBean((-1).toByte(), (-1).toShort(), (-1).toShort()))
            ViseLog.i("get siren alarm status fail bufferData is null")
            return
        }
        viewModel.sirenAlarmStatusLiveData.postValue(
            SirenStatusBean(
                sirenInfoBean.enable,
                sirenInfoBean.duration,
                sirenInfoBean.surplusduration
            )
        )
        ViseLog.i(
            "get siren alarm status success enable:${sirenInfoBean.enable}, " +
                "duration: ${sirenInfoBean.duration}, surplusduration: ${sirenInfoBean.surplusduration}"
        )
    }

    override fun fail(errorCode: Int) {
        // The error code is narrowed to a byte in the enable field, keeping only its low 8 bits:
        // 300 becomes 44, while -1 stays -1.
        viewModel.sirenAlarmStatusLiveData.postValue(SirenStatusBean(errorCode.toByte(), (-1).toShort(), (-1).toShort()))
        ViseLog.i("get siren alarm status fail:$errorCode")
    }
}
