/*
 * Shared steps for the lock, hub and keypad tests. Device helpers bind devices in the test cloud's
 * device list and are meant for startAtHome's setup callback, where the account's uid is known.
 * publishLockSettings and keypad publish the settings menu the cloud returns for a model code.
 * open and openSettings then follow the activities the app starts, and open asserts each class
 * before following.
 */
package com.briririo.smarthome.compaegis

import android.app.Activity
import com.briririo.smarthome.R
import com.briririo.smarthome.compaegis.home.AegisHomeActivity
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import stub.cloud.AddDeviceModule
import stub.cloud.DeviceListModule
import stub.cloud.DeviceSettingModule
import stub.cloud.DeviceSettingModule.Feature
import stub.cloud.DeviceSettingModule.Group
import stub.cloud.KeypadModule
import stub.cloud.LockModule

/**
 * What a lock, hub or keypad owner does: has the devices bound on the stand-in, starts the app,
 * reaches home and opens a device's screen from its card.
 */
object LockScreens {

    /**
     * These are getters, so each read fetches the module from TestCloud.server as it is at that
     * moment rather than one captured once.
     */
    val locks: LockModule get() = TestCloud.server.module(LockModule::class.java)
    val keypads: KeypadModule get() = TestCloud.server.module(KeypadModule::class.java)
    val adds: AddDeviceModule get() = TestCloud.server.module(AddDeviceModule::class.java)

    /** A keypad bound to [uid], paired with the hub of a lock, with the keypad's settings menu. */
    fun keypad(uid: String, name: String = "Porch keypad"): DeviceListModule.Device {
        // Published for model code "010409", the code the keypad is bound with below. Each Group
        // holds a key, a title and its features.
        TestCloud.server.module(DeviceSettingModule::class.java).publishFeatures(
            "010409", listOf(
                Group("deviceInfo", "Device", listOf(Feature("deviceName", "Name"), Feature("firmwareUpgrade", "Firmware"))),
                Group("userId", "Users", listOf(Feature("password", "PIN codes"), Feature("tempPassword", "Temporary codes"), Feature("fingerprintIdOfKeypad", "Fingerprints"))),
                Group("keypad", "Keypad", listOf(Feature("homeKeyConfig", "Home button"))),
                Group("generalFunction", "General", listOf(Feature("removeDevice", "Remove device")))
            )
        )
        // The keypad needs a lock with a hub, and the lock's pid becomes the keypad's gateway.
        val lock = lockWithHub(uid)
        return HomeScreens.devices.bind(uid, "010409", name).apply {
            gatewayPid = lock.pid
            // A fixed Bluetooth address, distinct from the lock's.
            btAddress = "D1:22:33:44:55:66"
        }
    }

    /** A lock bound to [uid] and paired with a hub (which hangs on the lock), as the add flows leave them. */
    fun lockWithHub(uid: String, name: String = "Front door lock"): DeviceListModule.Device {
        // The hub is bound first so the lock can copy its MAC and version.
        val hub = HomeScreens.devices.bind(uid, "010701", "Hallway hub")
        hub.hubMac = "A4C1380F2B11"
        hub.hubVersion = "1.0.0"
        return HomeScreens.devices.bind(uid, "010601", name).apply {
            btAddress = "C8:47:8C:10:22:33"
            hubMac = hub.hubMac
            hubVersion = hub.hubVersion
            // Inside apply these are the lock's pid and deviceId, so the hub points back at the
            // lock it hangs on.
            hub.gatewayPid = pid
            hub.gatewayDeviceId = deviceId
        }
    }

    /** The lock's settings menu as the cloud offers it for the lock's model. */
    fun publishLockSettings() {
        // Published for model code "010601", the code lockWithHub binds the lock with.
        TestCloud.server.module(DeviceSettingModule::class.java).publishFeatures(
            "010601", listOf(
                Group("deviceInfo", "Device", listOf(Feature("deviceName", "Name"), Feature("firmwareUpgrade", "Firmware"))),
                Group("lockEventManage", "Events", listOf(Feature("lockLog", "Records"))),
                Group("lockShare", "Sharing", listOf(Feature("lockNormalAuth", "Guests"))),
                Group("lockBasicConfig", "Basic", listOf(Feature("autoUnlock", "Auto unlock"))),
                Group("lockMatch", "Accessories", listOf(Feature("lockMatchGateway", "Hub"))),
                Group("generalFunction", "General", listOf(Feature("removeDevice", "Remove device")))
            )
        )
    }

    /** From home, opens the lock's home from its card and its settings from the toolbar. */
    fun openSettings(home: Activity, card: String = "Front door lock"): Activity {
        val lockHome = open(home, card, AegisHomeActivity::class.java)
        HomeScreens.tap(lockHome.findViewById(R.id.ivToolbarRightIcon))
        // Unlike open, this does not check which activity the toolbar icon started.
        return AppDriver.follow(AppDriver.nextStartedActivity()!!).get()
    }

    /** From home, taps the card named [card] and follows the screen it opens, of type [screen]. */
    fun <T : Activity> open(home: Activity, card: String, screen: Class<T>): T {
        HomeScreens.tapText(home, card)
        val next = AppDriver.nextStartedActivity()
        // Fails with a readable message if the card started another screen or none.
        assertEquals(screen.name, next?.component?.className)
        // The cast is unchecked, but the class name was asserted just above.
        @Suppress("UNCHECKED_CAST")
        return AppDriver.follow(next!!).get() as T
    }
}
