/*
 * Installs one internal listener on the base switch and forwards each change to the two stored
 * listeners only while notifyListeners is true; setChecked(checked, false) clears that flag around
 * the change.
 */
package com.briririo.smarthome.base.wiget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/**
 * The app's on/off switch. Besides the usual checked-change listener it takes a "widget" listener
 * (setOnCheckedChangeWidgetListener), and setChecked(checked, false) shows a state read from the
 * device without telling either listener, so showing a status never sends it back.
 */
class UISwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var widgetListener: CompoundButton.OnCheckedChangeListener? = null
    private var notifyListeners = true

    init {
        // Only this listener reaches the base class, because the override below stores the
        // listener instead of registering it; the checked-change listener is called before the
        // widget listener.
        super.setOnCheckedChangeListener { buttonView, isChecked ->
            if (notifyListeners) {
                checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
                widgetListener?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    fun setOnCheckedChangeWidgetListener(listener: CompoundButton.OnCheckedChangeListener?) {
        widgetListener = listener
    }

    /** [notify] false changes the state without calling the listeners. */
    fun setChecked(checked: Boolean, notify: Boolean) {
        notifyListeners = notify
        try {
            // The base class calls its listener synchronously here, and only when the state really
            // changes, so the flag is still false when it runs.
            isChecked = checked
        } finally {
            // Restored in finally, so a listener that throws cannot leave the switch silent.
            notifyListeners = true
        }
    }
}
