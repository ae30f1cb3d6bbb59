/*
 * Data-binding adapters for layout XML. Two of them format timestamps to the minute, using the
 * device's default time zone and the signed-in user's site. The other two choose an icon or a text
 * visibility from a status code. Each adapter stands alone and they share no state.
 */
package com.briririo.smarthome.compkeypad

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.briririo.smarthome.Session
import com.briririo.utils.CalendarUtil
import com.vlog.ViseLog

import java.util.TimeZone

@BindingAdapter("text")
fun TextView.text(createTime: Long) {
    ViseLog.i("createTime = $createTime")
    text = CalendarUtil.getStringUntilTheMinute(TimeZone.getDefault(), Session.getUserInfo()?.site, createTime)
}

/**
 * requireAll means this runs only when both attributes are bound. The range ends at startTime +
 * validTime, so a start of 1000 with validTime 500 shows the formatted minutes for 1000 and for
 * 1500.
 */
@BindingAdapter("startTime", "validTime", requireAll = true)
fun TextView.validTimeText(startTime: Long, validTime: Long) {
    ViseLog.i("validTime = $validTime")
    ViseLog.i("startTime = $startTime")

    text = StringBuilder().append(CalendarUtil.getStringUntilTheMinute(TimeZone.getDefault(), Session.getUserInfo()?.site, startTime))
        .append(" - ")
        .append(CalendarUtil.getStringUntilTheMinute(TimeZone.getDefault(), Session.getUserInfo()?.site, startTime + validTime))
        .toString()
}

@BindingAdapter("setImage")
fun ImageView.setImage(status: Int) {
    // Only status 0 gets the first icon. Any other value, negatives included, falls to the second.
    when (status) {
        0 -> setImageResource(R.mipmap.ic_setting_management_password_expired)
        else -> setImageResource(R.mipmap.ic_setting_temporary_password)
    }
}

@BindingAdapter("expiredShow")
fun TextView.expiredShow(status: Int) {
    visibility = when (status) {
        0 -> View.VISIBLE
        else -> View.GONE
    }
}
