/*
 * Zero-argument callback that posts a new EvFamilyChange event on the default EventBus each time
 * it is invoked.
 */
package com.briririo.smarthome.comphome.home

import com.briririo.smarthome.eventbus.EvFamilyChange
import org.greenrobot.eventbus.EventBus

object FamilyChangeNotifier : () -> Unit {

    override fun invoke() {
        EventBus.getDefault().post(EvFamilyChange())
    }

}
