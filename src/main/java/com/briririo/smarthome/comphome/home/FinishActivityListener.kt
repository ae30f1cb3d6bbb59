/*
 * Single-button dialog listener that finishes the held HomeActivity when confirm is pressed.
 */
package com.briririo.smarthome.comphome.home

import com.briririo.smarthome.base.listener.OnDialogOkListener

class FinishActivityListener(val activity: HomeActivity) : OnDialogOkListener {

    override fun rightButton() {
        activity.finish()
    }

}
