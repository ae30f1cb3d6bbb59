/*
 * Shows a date/time picker inside a MaterialDialog and reports the two bottom buttons to an
 * OnDialogSelectTimeListener. The dialog is kept in one shared field, so the dismiss and
 * right-text-view methods act on whichever dialog was shown most recently. They do nothing when no
 * dialog has been shown yet. Each button closes the dialog before it calls the listener.
 */
package com.briririo.smarthome.event

import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.briririo.smarthome.R
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.listener.OnDialogSelectTimeListener
import com.briririo.smarthome.base.wiget.PickerWheel
import com.briririo.utils.CalendarUtil
import java.util.Date
import java.util.TimeZone
import org.jetbrains.anko.sdk27.coroutines.onClick

object CustomEventDatePickerDialog {

    /**
     * Each call to showTimeSelectDialog overwrites this, and the other methods read it through
     * safe calls.
     */
    var dialog: MaterialDialog? = null
    fun showTimeSelectDialog(
        context: Context,
        listener: OnDialogSelectTimeListener,
        type: Int,
        timeZone: TimeZone?,
        dateString: String,
        site: String? = null
    ) {
        // The custom layout is attached and the dialog is shown here, so the views looked up below
        // come from this dialog's layout.
        dialog = MaterialDialog(context).apply {
            customView(
                R.layout.layout_event_date_picker_dialog,
                noVerticalPadding = true
            )
            cancelOnTouchOutside(false)
            cornerRadius(10f)
            lifecycleOwner()
            show()
        }

        val dialogView = dialog?.getCustomView()
        val timeSelector = dialogView?.findViewById<LinearLayout>(R.id.timeSelector)
        val leftButton = dialogView?.findViewById<Button>(R.id.btnDateSelectedDialogLeft)
        val rightButton = dialogView?.findViewById<Button>(R.id.btnDateSelectedDialogRight)

        // The wheel fills the timeSelector container and uses type to choose its mode.
        val pickerWheel = PickerWheel(timeSelector, type)

        // A null time zone falls back to the device default, and that zone is used for both
        // parsing and the wheel.
        val mTimeZone = timeZone ?: TimeZone.getDefault()

        // An empty dateString opens the wheel at the current moment; otherwise the string is
        // parsed with the zone and site.
        val date: Date = if (TextUtils.isEmpty(dateString)) {
            Date()
        } else {
            CalendarUtil.getDateBySite(mTimeZone, dateString, site)
        }

        pickerWheel.initDateTimePicker(date, mTimeZone, site)

        leftButton?.onClick {
            dialog?.dismiss()
            listener.leftButton()
        }

        // The wheel itself is handed over so the listener can read the value the user picked.
        rightButton?.onClick {
            dialog?.dismiss()
            listener.rightButton(pickerWheel)
        }
    }

    fun dismissTimeSelectDialog() {
        dialog?.dismiss()
    }

    /**
     * Only works after showTimeSelectDialog, and only for the dialog currently stored.
     */
    fun setOnRightTextViewClickListener(listener: OnDialogOkListener) {
        val dialogView = dialog?.getCustomView()
        val rightTextView = dialogView?.findViewById<TextView>(R.id.tvDateSelectedDialogAllDate)

        rightTextView?.onClick {
            dialog?.dismiss()
            listener.rightButton()
        }
    }

    /**
     * Takes a View visibility value such as View.GONE.
     */
    fun setOnRightTextViewVisibility(visible: Int) {
        val dialogView = dialog?.getCustomView()
        val rightTextView = dialogView?.findViewById<TextView>(R.id.tvDateSelectedDialogAllDate)
        rightTextView?.visibility = visible
    }
}
