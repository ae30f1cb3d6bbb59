/*
 * Timer callback that hides the change-resolution tip text on each tick it receives; the tick
 * number is ignored.
 */
package com.briririo.smarthome.compliveview

import android.view.View
import android.widget.TextView
import com.briririo.smarthome.common.RxTimerUtil

class ChangeResolutionTipsHider(private val activity: BaseLiveViewActivity) : RxTimerUtil.IRxNext {

    override fun doNext(number: Long) {
        activity.findViewById<TextView>(R.id.tvCommonVideoChangeResolutionTips).visibility = View.GONE
    }

}
