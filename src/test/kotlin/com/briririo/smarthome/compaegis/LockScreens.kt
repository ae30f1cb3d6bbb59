package com.briririo.smarthome.compaegis

import android.app.Activity
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import stub.cloud.DeviceListModule
import stub.cloud.LockModule

/**
 * What a lock, hub or keypad owner does: has the devices bound on the stand-in, starts the app,
 * reaches home and opens a device's screen from its card.
 */
object LockScreens {

    val locks: LockModule get() = TestCloud.server.module(LockModule::class.java)

    /** A lock bound to [uid] and paired with a hub, as the add flows leave them. */
    fun lockWithHub(uid: String, name: String = "Front door lock"): DeviceListModule.Device {
        val hub = HomeScreens.devices.bind(uid, "010701", "Hallway hub")
        hub.hubMac = "A4C1380F2B11"
        return HomeScreens.devices.bind(uid, "010601", name).apply {
            btAddress = "C8:47:8C:10:22:33"
            hubMac = hub.hubMac
            gatewayPid = hub.pid
        }
    }

    /** From home, taps the card named [card] and follows the screen it opens, of type [screen]. */
    fun <T : Activity> open(home: Activity, card: String, screen: Class<T>): T {
        HomeScreens.tapText(home, card)
        val next = AppDriver.nextStartedActivity()
        assertEquals(screen.name, next?.component?.className)
        @Suppress("UNCHECKED_CAST")
        return AppDriver.follow(next!!).get() as T
    }
}
