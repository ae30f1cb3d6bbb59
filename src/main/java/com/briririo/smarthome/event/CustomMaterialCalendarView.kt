/*
 * Calendar view that blocks picking any day after today. A future click shows a top toast and
 * returns before the library's own click handling runs. Past days and today go through normally.
 */
package com.briririo.smarthome.event

import android.content.Context
import android.util.AttributeSet
import com.briririo.smarthome.R
import com.briririo.smarthome.base.BaseActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

class CustomMaterialCalendarView : MaterialCalendarView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The cast assumes the view sits in a BaseActivity; any other host context throws.
     */
    override fun onDateClicked(date: CalendarDay, nowSelected: Boolean) {
        // Dates after today cannot be selected
        if (date.isAfter(CalendarDay.today())) {
            (context as BaseActivity).showTopToast(resources.getString(R.string.key_event_list_date_select_error_tips))
            return
        }
        super.onDateClicked(date, nowSelected)
    }
}
