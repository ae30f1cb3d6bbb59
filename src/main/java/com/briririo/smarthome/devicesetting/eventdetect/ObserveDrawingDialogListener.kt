/*
 * Confirming the dialog wipes the drawn area, hides the drawing layout, rechecks the edit bar and
 * then saves an empty area. Cancelling does nothing.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.devicesetting.R

class ObserveDrawingDialogListener(private val activity: AreaEditActivity) :
    OnDialogOkCancelListener {
    override fun rightButton() {
        activity.mDrawBoard.clear()
        activity.findViewById<RelativeLayout>(R.id.drawingLayout).isVisible = false
        activity.checkEditBar()

        //以空区域保存一次
        activity.preparedToSave("", -1)
    }

    /**
     * Cancelling keeps the current drawing and layout unchanged.
     */
    override fun leftButton() {

    }
}
