package com.briririo.smarthome.testing

import android.content.Context
import com.briririo.smarthome.base.listener.RouterService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands in for the lock's auto-unlock provider (/aegis_service/autounlock, compaegis.map
 * .RouterAutoUnlockService) while the lock package is not in the build: the add-device screens
 * stop the auto-unlock service through it before they start. It notes the calls; the test route
 * table ARouter$$Root$$addtest registers it only when the app's own provider is absent.
 */
class AutoUnlockProviderStandIn : RouterService {
    override fun init(context: Context?) {}

    override fun <T> startService(vararg args: T) {
        calls.add("start")
    }

    override fun <T> stopService(vararg args: T) {
        calls.add("stop")
    }

    override fun <T> set(vararg args: T) {}

    companion object {
        val calls: MutableList<String> = CopyOnWriteArrayList()
    }
}
