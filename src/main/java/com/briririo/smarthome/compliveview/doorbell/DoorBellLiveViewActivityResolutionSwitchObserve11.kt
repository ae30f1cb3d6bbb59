/*
 * Timer callback that hides the resolution switch tip view on the activity each time doNext runs;
 * the tick number it receives is ignored.
 */
package com.briririo.smarthome.compliveview.doorbell

import android.view.View
import android.widget.TextView
import com.briririo.smarthome.compliveview.R
import com.briririo.smarthome.utils.RxTimerUtil

/**
 *描述:定时结束后隐藏清晰度切换提示
 */
class DoorBellLiveViewActivityResolutionSwitchObserve11(
    private val activity:DoorBellLiveViewActivity
):RxTimerUtil.IRxNext{

    override fun doNext(number:Long){
        activity.findViewById<TextView>(R.id.tvCommonVideoChangeResolutionTips).visibility = View.GONE
    }
}
