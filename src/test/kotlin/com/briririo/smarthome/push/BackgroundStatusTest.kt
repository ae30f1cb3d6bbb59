/*
 * Checks that status notices from the test cloud's StatusModule reach the app. One test starts at
 * home and watches a camera's offline label appear and clear. The other binds WsService directly
 * and collects what the app posts on its EventBus. Both wait until a connection lists the devices'
 * pids before pushing a notice, and they expect a count of 1 from setOnline and sceneChanged.
 * `status` is a getter, so it always names the module of the current test's server.
 */
package com.briririo.smarthome.push

import android.content.Intent
import com.briririo.smarthome.R
import com.briririo.smarthome.base.WsService
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.eventbus.EvFamilyList
import com.briririo.smarthome.eventbus.EvWsAegisStatus
import com.briririo.smarthome.eventbus.EvWsDeviceBatteryStatus
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stub.cloud.DeviceListModule
import stub.cloud.StatusModule

@RunWith(AppTestRunner::class)
class BackgroundStatusTest {

    private val status: StatusModule get() = TestCloud.server.module(StatusModule::class.java)

    /** Binds the status service as the home screen does and lets it connect. */
    private fun connectAsHome(uid: String, vararg pids: String): StatusModule.Connection {
        // Robolectric creates the service so its onCreate runs. It is then bound with a blank
        // Intent, and activeConnect on the returned binder starts the connection.
        val service = Robolectric.buildService(WsService::class.java).create().get()
        (service.onBind(Intent()) as WsService.Companion.WsConnectBinder).activeConnect()
        // Waits for a connection for uid that carries every pid asked for. With no pids,
        // containsAll of an empty list is true, so any connection for uid passes.
        AppDriver.runUntil { status.connections.any { it.uid == uid && it.pids.containsAll(pids.toList()) } }
        // runUntil returns false rather than throwing on timeout, so with no connection for uid,
        // first throws NoSuchElementException here.
        return status.connections.first { it.uid == uid }
    }

    /**
     * Home connects the status websocket; a camera going offline shows offline on home, and online
     * again after the next notice.
     */
    @Test
    fun aDeviceGoingOfflineShowsOnHome() {
        // lateinit because the device is bound inside the callback that startAtHome calls with the
        // new uid. Reading it before that callback has run throws.
        lateinit var camera: DeviceListModule.Device
        val home = HomeScreens.startAtHome("olivia.status@example.com") { uid ->
            camera = PushScreens.devices.bind(uid, "010320", "Porch")
        }
        AppDriver.runUntil { status.connections.any { camera.pid in it.pids } }
        // Read from home's resources so the text matches what the screen shows.
        val offline = home.getString(R.string.key_deviceList_offline)

        assertEquals(1, status.setOnline(camera.pid, false))
        HomeScreens.awaitText(home, offline)
        assertEquals(1, status.setOnline(camera.pid, true))
        // runUntil does not fail on timeout; the assertFalse below is what fails the test if the
        // label stays.
        AppDriver.runUntil { offline !in HomeScreens.texts(home) }
        assertFalse(offline in HomeScreens.texts(home))
    }

    /** Shadow notices: a lock's goes out as lock status, any other device's as battery; a scene change asks for the family list. */
    @Test
    fun shadowAndSceneNoticesArePostedByKind() {
        val uid = PushScreens.signedIn("oscar.shadow@example.com")
        val lock = PushScreens.devices.bind(uid, "010601", "Front door")
        val camera = PushScreens.devices.bind(uid, "010395", "Garden")
        // Session holds the devices before the service connects.
        PushScreens.refreshDevices(uid)
        // use closes Events, and so unregisters it from EventBus, even when an assertion throws.
        PushScreens.Events().use { events ->
            connectAsHome(uid, lock.pid, camera.pid)

            status.reportLock(lock.pid, lockStatus = "1", doorStatus = "0", battery = 80)
            val lockNotice = events.await<EvWsAegisStatus>().notifyStatusResp
            assertEquals(lock.deviceId, lockNotice.deviceId)
            // The battery is sent as the Int 80 and checked as the string "80".
            assertEquals("80", lockNotice.notifyData?.battery)
            assertEquals("1", lockNotice.notifyData?.lockStatus)

            status.reportBattery(camera.pid, battery = 35, charging = true, mains = false)
            val battery = events.await<EvWsDeviceBatteryStatus>().notifyStatusResp
            assertEquals(camera.deviceId, battery.deviceId)
            assertEquals("35", battery.notifyData?.battery)
            // charging = true arrives as chargeFlag "1".
            assertEquals("1", battery.notifyData?.chargeFlag)
            // No lock-status event was posted for a model code other than the lock's "010601", so
            // the camera's report went out only as battery.
            assertTrue(events.posted.none { it is EvWsAegisStatus && it.notifyStatusResp.modelCode != "010601" })

            assertEquals(1, status.sceneChanged(listOf(uid), "F1", "S1", "Away", true))
            events.await<EvFamilyList>()
        }
    }
}
