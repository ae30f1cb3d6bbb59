/*
 * Runs the add-device flows end to end against the test cloud, using the user steps in
 * `AddDeviceScreens`. The tests cover the product list, the accessory-through-doorbell flow and
 * the QR-code camera flow. Each test signs in its own address, and where needed binds devices or
 * sets what they report on the server before opening the picker from home. The tests then check
 * the routes the app asked for, the screen it reached, the requests sent to the cloud, and the
 * events posted on the bus. Time-dependent steps advance the app's clock with `passTime` rather
 * than real time.
 */
package com.briririo.smarthome.compadddevice

import com.briririo.smarthome.compusercenter.UserCenterScreens.dialogMessage
import com.briririo.smarthome.compadddevice.AddDeviceScreens.gateways
import com.briririo.smarthome.compadddevice.AddDeviceScreens.tapCard
import com.briririo.smarthome.compadddevice.AddDeviceScreens.follow
import com.briririo.smarthome.compadddevice.AddDeviceScreens.openFromHome
import com.briririo.smarthome.compadddevice.AddDeviceScreens.passTime
import com.briririo.smarthome.compadddevice.AddDeviceScreens.pick
import com.briririo.smarthome.compadddevice.AddDeviceScreens.products
import com.briririo.smarthome.compadddevice.AddDeviceScreens.readQrCode
import com.briririo.smarthome.compadddevice.AddDeviceScreens.tap
import com.briririo.smarthome.compadddevice.AddDeviceScreens.type
import com.briririo.smarthome.testing.AppDriver.view
import com.briririo.smarthome.compadddevice.accessory.AddAccessoryActivity
import com.briririo.smarthome.compadddevice.qrcode.AddQrCodeDeviceActivity
import androidx.navigation.findNavController
import com.briririo.smarthome.compadddevice.select.NotSupportGatewayActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.push.PushScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.RouteRecorder
import com.briririo.smarthome.testing.TestCloud
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stub.cloud.AddDeviceModule

/** Picking a device type, and adding a camera by QR code. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddDeviceJobsTest {

    /**
     * A getter, so the module is looked up on the current test server at each use.
     */
    private val adding get() = TestCloud.server.module(AddDeviceModule::class.java)

    @Test
    fun homesPlusListsTheProductsOfTheCloud() {
        PushScreens.signedIn("ada.picker@example.com")
        val picker = openFromHome()
        // The product list loads from the cloud after the screen opens, so it is polled until it
        // has items.
        assertTrue(AppDriver.runUntil { products(picker).isNotEmpty() })
        assertTrue("Video doorbell" in products(picker))
        // cameras made for an AI box are offered only when adding to one
        assertFalse("Battery camera" in products(picker))
        AppDriver.screenshot(picker, "add-device-picker")
    }

    /**
     * An accessory added through a doorbell: the doorbell must carry the hub module ("0102");
     * [modules] is what the doorbell reports. Returns the add-accessory screen after "next".
     */
    private fun accessoryThroughDoorbell(email: String, modules: String): AddAccessoryActivity {
        // Each caller passes its own address, so the accounts and the devices bound to them don't
        // mix.
        val uid = PushScreens.signedIn(email)
        val doorbell = PushScreens.devices.bind(uid, "010501", "Front door")
        // The doorbell's modules go out as a JSON list of modelCode entries, and the app reads
        // this to decide whether it can host the accessory.
        adding.deviceReports(doorbell.deviceId, mapOf("modules" to modules))
        // Refreshing makes the app load the newly bound doorbell before the picker is opened.
        PushScreens.refreshDevices(uid)
        pick(openFromHome(), "Door sensor")
        val accessory = follow(AddAccessoryActivity::class.java)
        // The first "next" opens the hub picker, the card tap selects the doorbell, and the second
        // "next" sets off the module check.
        tap(accessory, R.id.btnComInitNext)
        assertEquals(listOf("Front door"), gateways(accessory))
        tapCard(accessory, 0)
        tap(accessory, R.id.btnComInitNext)
        return accessory
    }

    @Test
    fun anAccessoryOnADoorbellWithoutTheHubModuleIsNotSupported() {
        accessoryThroughDoorbell("ada.doorbell@example.com", "[{\"modelCode\":\"0101\"}]")
        // `follow` asserts that the next activity started is the not-supported screen, so reaching
        // it passes the test.
        follow(NotSupportGatewayActivity::class.java)
    }

    /**
     * With the hub module the flow goes on to the doorbell, which it reaches over P2P: the TUTK SDK
     * refuses its licence, so no answer comes and the gateway's init screen keeps waiting.
     */
    @Test
    fun aDoorbellWithTheHubModuleTakesTheAccessoryUntilItMustAnswer() {
        val accessory = accessoryThroughDoorbell("ada.doorbell.hub@example.com", "[{\"modelCode\":\"0102\"}]")
        val host = accessory.findNavController(R.id.navHostAddAccessoryDeviceContainer)
        // The navigation host must reach the gateway init screen, which only happens once the
        // module check has passed.
        assertTrue(AppDriver.runUntil { host.currentDestination?.id == R.id.initGatewayFragment2 })
        // This lets 70 seconds of app time pass with nothing to wait for, so the done check never
        // ends it early.
        passTime(70) { false }
        assertEquals(R.id.initGatewayFragment2, host.currentDestination?.id)
        // The ring is still animating, so the screen is still waiting for the doorbell.
        assertTrue(view(accessory, R.id.ivAddAccessoryInitOuterRing).animation?.hasStarted() == true)
        // The app was never routed to the not-supported screen.
        assertFalse("/add_sub_device/not_support_gateway" in RouteRecorder.asked)
        AppDriver.screenshot(accessory, "add-accessory-waiting-for-hub")
    }

    /**
     * The user taps "next" on the hub picker and leaves the flow before the cloud has said which
     * modules the doorbell has: the answer that comes later finds the screen gone and is dropped.
     */
    @Test
    fun leavingTheHubPickerBeforeTheDoorbellIsCheckedEndsTheFlow() {
        val uid = PushScreens.signedIn("ada.doorbell.leaves@example.com")
        val doorbell = PushScreens.devices.bind(uid, "010501", "Front door")
        adding.deviceReports(doorbell.deviceId, mapOf("modules" to "[{\"modelCode\":\"0102\"}]"))
        PushScreens.refreshDevices(uid)
        pick(openFromHome(), "Door sensor")
        // The activity controller is kept so that the test can pause, stop and destroy the
        // activity itself.
        val flow = AppDriver.follow(AppDriver.nextStartedActivity()!!)
        val accessory = flow.get() as AddAccessoryActivity
        tap(accessory, R.id.btnComInitNext)
        assertEquals(listOf("Front door"), gateways(accessory))
        tapCard(accessory, 0)
        // This counts the device-info requests made so far, so that one sent after leaving can be
        // told apart.
        val asked = TestCloud.server.requests.count { it.path == "api/deviceShadow/getDeviceInfo" }
        // One second of idle time passes first, so the click below is not dropped as too quick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view(accessory, R.id.btnComInitNext).performClick()
        // The user leaves straight after "next", before the request can be answered.
        accessory.onBackPressed()
        flow.pause().stop().destroy()
        // A new device-info request is sent after the activity is destroyed, so its answer arrives
        // with no screen.
        assertTrue(AppDriver.runUntil { TestCloud.server.requests.count { it.path == "api/deviceShadow/getDeviceInfo" } > asked })
        // This gives the late answer time to be handled; the test passes as long as handling it
        // doesn't throw.
        AppDriver.runUntil(1_000) { false }
    }

    private fun qrFlowToTheCode(email: String, ssid: String, password: String): AddQrCodeDeviceActivity {
        PushScreens.signedIn(email)
        val picker = openFromHome()
        pick(picker, "Outdoor camera")
        val qr = follow(AddQrCodeDeviceActivity::class.java)
        // The first step's "next" leads to the Wi-Fi form, and the last tap submits what was
        // typed.
        tap(qr, R.id.btnQrCodeStep1Next)
        type(qr, R.id.ciWifiSSID, ssid)
        type(qr, R.id.ciWifiPassword, password)
        tap(qr, R.id.btWifiNext)
        return qr
    }

    /** The QR code the phone shows carries the Wi-Fi typed in, the cloud's bind session and the region. */
    @Test
    fun theQrCodeCarriesTheWifiAndTheBindSession() {
        val qr = qrFlowToTheCode("ada.qr@example.com", "HomeNet", "secret-pass")
        view(qr, R.id.ivQrCodeScanDescription)
        tap(qr, R.id.btWifiNext)
        // The code the phone shows is JSON with short keys: s and p carry what was typed, t is the
        // bind session, and c is the region.
        val code = JsonParser.parseString(readQrCode(qr)).asJsonObject
        assertEquals("HomeNet", code.get("s").asString)
        assertEquals("secret-pass", code.get("p").asString)
        assertTrue(code.get("t").asString.isNotEmpty())
        assertEquals("US", code.get("c").asString)
        AppDriver.screenshot(qr, "add-device-qr-code")
    }

    /**
     * The camera reads the code and joins the cloud: the app finds the bind, names the camera, tells
     * home, and checks the camera's firmware: newer firmware opens the update screen.
     */
    @Test
    fun aCameraThatReadsTheCodeIsBoundToTheAccount() {
        // `use` closes the event recorder when the block ends.
        PushScreens.Events().use { events ->
            val qr = qrFlowToTheCode("ada.camera@example.com", "HomeNet", "secret-pass")
            view(qr, R.id.ivQrCodeScanDescription)
            tap(qr, R.id.btWifiNext)
            // The firmware is published before the camera joins, so the later check finds a newer
            // version.
            adding.publishFirmware("010801", "1.1.0", "Sharper night view")
            // The camera joins with the text it read from the code, tying it to this account's
            // bind session.
            adding.cameraJoins(readQrCode(qr), "CAM-0001", "010801")
            // the app polls the bind result every 3 s and then shows the bound camera to name
            assertTrue(passTime(10) { events.posted.any { it is EvDeviceStatus && it.status == 0 } })
            val bound = events.await<EvDeviceStatus> { it.status == 0 }
            val camera: DeviceModel = bound.deviceModel!!
            assertEquals("CAM-0001", camera.deviceId)
            // The bound camera is now in the account's device list, keyed by its pid.
            assertNotNull(PushScreens.devices.devices[camera.pid])
            // named as it comes, the camera is checked for newer firmware, which opens the update
            RouteRecorder.asked.clear()
            tap(qr, R.id.btFinish)
            assertTrue(passTime(10) { "/device_setting_ota/activity" in RouteRecorder.asked })
        }
    }

    /** A Wi-Fi password shorter than 8 characters gets the app's own check and the flow stays. */
    @Test
    fun aTooShortWifiPasswordGetsTheAppsCheck() {
        val qr = qrFlowToTheCode("ada.short@example.com", "HomeNet", "short")
        // The length check is the app's own: a dialog shows before anything is sent.
        assertEquals(qr.getString(R.string.key_ipcSettings_config_wifi_password_length_error_tips), dialogMessage())
        // The SSID field still shows, so the flow stayed on the Wi-Fi step.
        assertTrue(qr.findViewById<android.view.View>(R.id.ciWifiSSID)?.isShown == true)
    }
}
