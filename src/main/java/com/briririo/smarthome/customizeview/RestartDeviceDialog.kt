/*
 * Inflates dialog_restart_device and connects two controls: releasing the SeekBar calls the stored
 * block, and the cancel button dismisses. The block sits in a plain field, so it must be set
 * before the first release and is lost if the fragment is recreated; while it is null, a release
 * still resets a short slide but reports nothing.
 */
package com.briririo.smarthome.customizeview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.briririo.smarthome.bapplication.R

/**
 * Asks before a device restarts: the user slides the bar to its end to confirm (or closes the
 * dialog). Each time the finger leaves the bar its position (0 to 100) goes to the block given to
 * setOnProgressUpBlock; a slide that stops short springs back.
 */
class RestartDeviceDialog : DialogFragment() {

    private var mProgressUpBlock: ((Int, SeekBar) -> Unit)? = null

    fun setOnProgressUpBlock(block: (Int, SeekBar) -> Unit) {
        mProgressUpBlock = block
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_restart_device, container, false)
        val seekBar = view.findViewById<SeekBar>(R.id.sbRestartDevice)
        // Fixing max at 100 makes the check below mean the bar is at its end.
        seekBar.max = 100
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {
                val progress = bar.progress
                // Example: released at 73, the bar resets to 0 but the block still gets 73; at 100
                // it stays put.
                if (progress < 100) {
                    bar.progress = 0
                }
                mProgressUpBlock?.invoke(progress, bar)
            }
        })
        view.findViewById<View>(R.id.btnRestartDeviceCancel).setOnClickListener { dismiss() }
        return view
    }
}
