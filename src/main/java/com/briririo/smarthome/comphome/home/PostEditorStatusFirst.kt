/*
 * Posts a new EvEventEditorStatus on the default EventBus without setting any of its fields here.
 */
package com.briririo.smarthome.comphome.home

import android.view.View
import com.briririo.smarthome.eventbus.EvEventEditorStatus
import org.greenrobot.eventbus.EventBus

suspend fun postEditorStatusFirst(view: View) {
    EventBus.getDefault().post(EvEventEditorStatus())
}
