/*
 * Dialog listener for deleting events. When the right button is pressed, it deletes the given list
 * under the query tag; the left button does nothing.
 */
package com.briririo.smarthome.event

import com.briririo.smarthome.base.listener.OnDialogOkCancelListener

class DeleteEventDialogListener(
    private val efn: EventFragmentNew,
    private val queryTag: String,
    private val list: MutableList<String>
) : OnDialogOkCancelListener {

    override fun rightButton() {
        efn.deleteEventController(queryTag, list)
    }

    override fun leftButton() {
    }
}
