package com.briririo.smarthome.push

import android.content.Intent
import com.briririo.smarthome.base.WsService
import com.briririo.smarthome.eventbus.EvFamilyList
import com.briririo.smarthome.eventbus.EvWsAegisStatus
import com.briririo.smarthome.eventbus.EvWsDeviceBatteryStatus
import com.briririo.smarthome.eventbus.EvWsDeviceStatus
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stub.cloud.StatusModule

@RunWith(AppTestRunner::class)
class BackgroundStatusTest {

    private val status: StatusModule get() = TestCloud.server.module(StatusModule::class.java)

    /** Binds the status service as the home screen does and lets it connect. */
    private fun connectAsHome(uid: String, vararg pids: String): StatusModule.Connection {
        val service = Robolectric.buildService(WsService::class.java).create().get()
        (service.onBind(Intent()) as WsService.Companion.WsConnectBinder).activeConnect()
        AppDriver.runUntil { status.connections.any { it.uid == uid && it.pids.containsAll(pids.toList()) } }
        return status.connections.first { it.uid == uid }
    }

    /** After log in the status websocket connects; a camera going offline reaches the app's EventBus. */
    @Test
    fun aDeviceGoingOfflineReachesTheApp() {
        val uid = PushScreens.signedIn("olivia.status@example.com")
        val camera = PushScreens.devices.bind(uid, "010320", "Porch")
        PushScreens.refreshDevices(uid)
        PushScreens.Events().use { events ->
            val connection = connectAsHome(uid, camera.pid)
            assertEquals(setOf(camera.pid), connection.pids.toSet())

            assertEquals(1, status.setOnline(camera.pid, false))
            val notice = events.await<EvWsDeviceStatus> { it.notifyStatusResp.devicePid == camera.pid }
            assertEquals("OFFLINE", notice.notifyStatusResp.notifyData?.onlineStatus)
            assertEquals(camera.deviceId, notice.notifyStatusResp.deviceId)
        }
    }

    /** Shadow notices: a lock's goes out as lock status, any other device's as battery; a scene change asks for the family list. */
    @Test
    fun shadowAndSceneNoticesArePostedByKind() {
        val uid = PushScreens.signedIn("oscar.shadow@example.com")
        val lock = PushScreens.devices.bind(uid, "010601", "Front door")
        val camera = PushScreens.devices.bind(uid, "010395", "Garden")
        PushScreens.refreshDevices(uid)
        PushScreens.Events().use { events ->
            connectAsHome(uid, lock.pid, camera.pid)

            status.reportLock(lock.pid, lockStatus = "1", doorStatus = "0", battery = 80)
            val lockNotice = events.await<EvWsAegisStatus>().notifyStatusResp
            assertEquals(lock.deviceId, lockNotice.deviceId)
            assertEquals("80", lockNotice.notifyData?.battery)
            assertEquals("1", lockNotice.notifyData?.lockStatus)

            status.reportBattery(camera.pid, battery = 35, charging = true, mains = false)
            val battery = events.await<EvWsDeviceBatteryStatus>().notifyStatusResp
            assertEquals(camera.deviceId, battery.deviceId)
            assertEquals("35", battery.notifyData?.battery)
            assertEquals("1", battery.notifyData?.chargeFlag)
            assertTrue(events.posted.none { it is EvWsAegisStatus && it.notifyStatusResp.modelCode != "010601" })

            assertEquals(1, status.sceneChanged(listOf(uid), "F1", "S1", "Away", true))
            events.await<EvFamilyList>()
        }
    }
}
