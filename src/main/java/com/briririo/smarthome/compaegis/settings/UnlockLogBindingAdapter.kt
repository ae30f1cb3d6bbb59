/*
 * Data binding adapters that turn a log entry's action type and timestamp into text through the
 * logAction and logTime attributes.
 */
package com.briririo.smarthome.compaegis.settings

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.briririo.smarthome.compaegis.R
import com.briririo.utils.CalendarUtil
import java.util.TimeZone

/**
 * What a lock log entry records, by its action type: 1 alarm turned off, 2 unlocked, 3 locked,
 * 5 lock in an abnormal state, 6 forced open. Other types show nothing.
 */
@BindingAdapter("logAction")
fun TextView.logAction(actType: Int?) {
    // Type 4, and any unlisted or null type, falls to the else branch and clears the text.
    text = when (actType) {
        1 -> context.getString(R.string.key_aegis_log_alarm_off)
        2 -> context.getString(R.string.key_aegis_home_door_unlocked)
        3 -> context.getString(R.string.key_aegis_home_door_locked)
        5 -> context.getString(R.string.key_aegis_log_abnormal)
        6 -> context.getString(R.string.key_aegis_log_forced)
        else -> ""
    }
}

/** When a lock log entry happened (UTC seconds), in the phone's time zone. */
@BindingAdapter("logTime")
fun TextView.logTime(timestamp: Long?) {
    // Seconds are multiplied by 1000 to give the milliseconds getDateTimeString takes, so 90
    // becomes 90000. A null timestamp clears the text.
    text = if (timestamp == null) "" else CalendarUtil.getDateTimeString(TimeZone.getDefault(), timestamp * 1000)
}
