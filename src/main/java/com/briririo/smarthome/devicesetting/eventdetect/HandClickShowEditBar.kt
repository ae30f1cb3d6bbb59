/*
 * Callback that, when invoked with any Byte or null, makes the activity's area edit bar and
 * drawing layout visible.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.briririo.smarthome.devicesetting.R
import kotlin.jvm.internal.Lambda

internal class HandClickShowEditBar(private val activity: AreaEditActivity) : Lambda<Unit>(1),
    (Byte?) -> Unit {
    override fun invoke(p1: Byte?) {
        // Views are looked up by id on each call, so no view references are kept.
        activity.findViewById<LinearLayout>(R.id.llAreaEditBar).isVisible = true
        activity.findViewById<RelativeLayout>(R.id.drawingLayout).isVisible = true
    }
}
