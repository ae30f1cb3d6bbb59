/*
 * Posts the same unmodified EvEventEditorStatus event as postEditorStatusFirst to the default
 * EventBus.
 */
package com.briririo.smarthome.comphome.home

import android.view.View
import com.briririo.smarthome.eventbus.EvEventEditorStatus
import org.greenrobot.eventbus.EventBus

suspend fun postEditorStatusSecond(view: View) {
    EventBus.getDefault().post(EvEventEditorStatus())
}
