/*
 * Posts a fresh EvEventConditionTranslate on the default EventBus so that its subscribers can
 * react.
 */
package com.briririo.smarthome.comphome.home

import android.view.View
import com.briririo.smarthome.eventbus.EvEventConditionTranslate
import org.greenrobot.eventbus.EventBus

suspend fun postConditionTranslate(view: View) {
    EventBus.getDefault().post(EvEventConditionTranslate())
}
