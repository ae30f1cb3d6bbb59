/*
 * Greys out and disables every calendar day after today. shouldDecorate selects those days, and a
 * null day is never decorated. decorate marks the selected days disabled and adds a grey
 * foreground text span.
 */
package com.briririo.smarthome.event

import android.graphics.Color
import android.text.style.ForegroundColorSpan

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class PrimeDayDisableDecorator : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return day?.isAfter(CalendarDay.today()) ?: false
    }

    override fun decorate(view: DayViewFacade?) {
        view!!.setDaysDisabled(true)
        view.addSpan(ForegroundColorSpan(Color.parseColor("#757575")))
    }
}
