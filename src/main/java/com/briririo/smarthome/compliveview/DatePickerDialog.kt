/*
 * Shows a rounded date-time picker dialog built from a custom layout, seeds a PickerWheel inside
 * it with a parsed or current date, and routes its two footer buttons to an
 * OnDialogSelectTimeListener. The latest dialog is kept in a shared singleton field, so the button
 * handlers and dismissTimeSelectDialog can close it from outside the call that created it.
 */
package com.briririo.smarthome.compliveview

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.briririo.smarthome.base.listener.OnDialogSelectTimeListener
import com.briririo.smarthome.base.wiget.PickerWheel
import com.briririo.utils.CalendarUtil
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object DatePickerDialog {
    /**
     * Each showTimeSelectDialog call overwrites this, so it refers to the last dialog shown, and
     * dismissTimeSelectDialog closes only that one.
     */
    var dialog: MaterialDialog? = null

    fun showTimeSelectDialog(
        context: Context, listener: OnDialogSelectTimeListener,
        type: Int, dateString: String, timeZone: TimeZone?,
        site: String?
    ) {
        val dateDialog = MaterialDialog(context).apply {
            customView(R.layout.layout_date_picker_dialog, noVerticalPadding = true)
            cornerRadius(10f)
            lifecycleOwner()
            show()
        }
        dialog = dateDialog
        val customView = dateDialog.getCustomView()
        val timeSelector = customView?.findViewById<LinearLayout>(R.id.timeSelector)
        val tvLeft = customView?.findViewById<TextView>(R.id.tvDateSelectedDialogLeft)
        val tvRight =
            customView?.findViewById<TextView>(R.id.tvDateSelectedDialogRight)
        val pickerWheel = PickerWheel(timeSelector, type)
        // An empty dateString keeps the current time. Otherwise the string is parsed as yyyy/MM/dd
        // HH:mm:ss in the device's default zone, not in the timeZone argument.
        var d = Date()
        if (!TextUtils.isEmpty(dateString)) {
            d = CalendarUtil.getDate(
                TimeZone.getDefault(),
                dateString,
                SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            )
        }
        pickerWheel.initDateTimePicker(d, timeZone ?: TimeZone.getDefault(), site)
        tvLeft?.onClick {
            dialog?.dismiss()
            listener?.leftButton()
        }
        tvRight?.onClick {
            dialog?.dismiss()
            // The listener receives the wheel itself rather than a Date, so the selected value has
            // to be read from the wheel.
            listener?.rightButton(pickerWheel)

        }
    }

    fun dismissTimeSelectDialog() {
        dialog?.dismiss()
    }

}
