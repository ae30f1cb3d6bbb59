/*
 * After a five-second suspend, clears the siren alarm LiveData and, if the siren popup exists,
 * re-enables its seek control and resets its status to 0.
 */
package com.briririo.smarthome.compliveview.doorbell

import kotlinx.coroutines.delay

/**
 *描述: 重置警笛状态相关
 */
suspend fun DoorBellLiveViewActivity.resetSirenAlarmOpen(){
    delay(5000)
    mLiveViewModel?.sirenAlarmOpenLiveData?.value = null
    sirenPopupView?.run {
        enableSeek(true)
        updateSirenStatus(0)
        updateSirenStatusDesc(0)
    }
}
