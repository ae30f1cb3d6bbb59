/*
 * Holds screen-derived sizes for a 16:9 video area and small helpers for event playback:
 * formatting a second count as minutes and seconds, and choosing and labelling the local or cloud
 * playback source. initScaleRatio fills the size fields from the activity's display, so they read
 * 0 until it has been called.
 */
package com.briririo.smarthome.event

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.R
import com.briririo.smarthome.data.EventModel
import com.briririo.smarthome.data.PlayBackParamBean
import com.vlog.ViseLog

class EventNewVewModel : ViewModel() {

    //screen width
    var mScreenWidth: Int = 0

    //screen height
    var mScreenHeight: Int = 0

    //video height
    var mVideoHeight: Float = 0f

    //video and screen scale ratio
    var scaleRatio: Float = 0f

    /**
     * Minute and second values at or below this bound get a leading zero so that each part shows
     * two digits.
     */
    val minMaxValue = 9

    fun initScaleRatio(activity: Activity?) {
        activity?.apply {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // If activity is null, the point stays at (0, 0); mVideoHeight then becomes 0 and
        // scaleRatio becomes 0/0, which is NaN.
        var point = Point()
        @Suppress("DEPRECATION")
        activity?.apply {
            val display: Display? = windowManager?.defaultDisplay
            display?.getRealSize(point)
        }
        // Swaps the sides so the width is always the shorter one, whatever the orientation; a
        // 2400x1080 landscape display gives width 1080 and height 2400.
        if (point.x > point.y) {
            mScreenWidth = point.y
            mScreenHeight = point.x
        } else {
            mScreenWidth = point.x
            mScreenHeight = point.y
        }
        // Width 1080 gives a video height of 607.5 and a ratio of 1080 / 607.5 ≈ 1.78, so any
        // nonzero width yields 16/9.
        mVideoHeight = mScreenWidth * 9f / 16
        scaleRatio = mScreenWidth / mVideoHeight
        ViseLog.i("mScreenWidth " + mScreenWidth + ", mScreenHeight " + mScreenHeight + ", mVideoHeight " + mVideoHeight)
    }

    /** Parse event playback time stamp*/
    fun parserTime(currentTime: Long): String {
        if (currentTime < 0) {
            return "00:00"
        }
        var time: String = ""
        //minute
        val minute: Long = currentTime / 60
        // Minutes are not wrapped at 60; 3725 seconds gives minute 62 and second 5, which is
        // "62:05".
        time = time.plus(if (minute <= minMaxValue) "0$minute" else "$minute")
        //second
        val second: Long = currentTime % 60
        time = time.plus(if (second <= minMaxValue) ":0$second" else ":$second")
        return time
    }

    /**
     * Any value other than "local" or "cloud" gives an empty label.
     */
    fun getPlayWayShowText(context: Context, playWay: String): String {
        return when (playWay) {
            "local" -> {
                context.getString(R.string.key_event_list_event_local_label)
            }
            "cloud" -> {
                context.getString(R.string.key_event_list_event_cloud_label)
            }
            else -> {
                ""
            }
        }
    }

    /** Get event playback playWay */
    fun getPlayBackPlayWay(
        bean: PlayBackParamBean?,
        event: EventModel,
        enableShowTips: Boolean
    ): String {
        // An explicit event playWay wins; otherwise the model code decides, and a null bean passes
        // a null model code.
        return when (event.playWay) {
            "cloud" -> {
                "cloud"
            }
            "local" -> {
                "local"
            }
            else -> {
                when (ModelCodeUtil.Function.onlySupportCloudStorage(bean?.modelCode)) {
                    true -> {
                        //代表只支持云存储
                        "cloud"
                    }

                    false -> {
                        "local"
                    }
                }
            }
        }
    }

}
