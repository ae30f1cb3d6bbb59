/*
 * Drives each device-adding flow through its real screens in Robolectric until a physical lock,
 * hub, AI box or camera would have to reply, then asserts what the app is left showing or doing.
 * Before every test, setup grants Bluetooth and location permissions and turns the adapter on.
 * Teardown resets RxJava's scheduler hooks, because the hub test swaps the computation scheduler
 * for a TestScheduler. Screens are driven through the AddDeviceScreens helpers and cloud state is
 * seeded through PushScreens and TestCloud. The AI box test also starts a thread that plays the
 * box's side of the LAN search over multicast.
 */
package com.briririo.smarthome.compadddevice

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.findNavController
import com.briririo.smarthome.compadddevice.AddDeviceScreens.follow
import com.briririo.smarthome.compadddevice.AddDeviceScreens.openFromHome
import com.briririo.smarthome.compadddevice.AddDeviceScreens.passTime
import com.briririo.smarthome.compadddevice.AddDeviceScreens.pick
import com.briririo.smarthome.compadddevice.AddDeviceScreens.tap
import com.briririo.smarthome.testing.AppDriver.view
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.p2p.aibox.AiBoxLanParseHelper
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.smarthome.common.IntentKey
import com.briririo.smarthome.compadddevice.aibox.AddAiBoxActivity
import com.briririo.smarthome.compadddevice.ble.AddBleDevicesActivity
import com.briririo.smarthome.compadddevice.boxipc.AiBoxAddIpcActivity
import com.briririo.smarthome.compadddevice.calibrate.AutoLockCalibrateActivity
import com.briririo.smarthome.compadddevice.gateway.GatewayAddActivity
import com.briririo.smarthome.compadddevice.keypad.KeypadSetPropertiesActivity
import com.briririo.smarthome.testing.RouteRecorder
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertFalse
import com.briririo.smarthome.push.PushScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Adding devices the phone reaches over Bluetooth, the LAN or P2P. Each
 * runs until the device would have to answer, and checks what the app shows then.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddDeviceUntilTheDeviceAnswersTest {

    /**
     * This is a getter, so every read returns the application of the test that is running now
     * rather than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The user allowed Bluetooth and location, and Bluetooth is on. */
    @Before
    fun bluetoothOn() {
        // Both the newer Bluetooth permissions and the location ones are granted on the shadow
        // application, so whichever of them a flow checks passes without a system prompt.
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.enable()
    }

    /**
     * Removes the computation scheduler handler that the hub test installs; without this, later
     * tests in the same process would schedule timers on a clock nothing advances.
     */
    @After
    fun realClocks() = RxJavaPlugins.reset()

    /** A lock is found over Bluetooth; none is near, so the search ends with the app's "not found". */
    @Test
    fun aLockIsSearchedOverBluetoothUntilNoneAnswers() {
        // An account must be signed in before home opens, because every add flow here starts from
        // home's picker.
        PushScreens.signedIn("bea.lock@example.com")
        // The product is chosen by the name the picker shows.
        pick(openFromHome(), "Smart lock")
        // Continues into the Bluetooth add activity that the pick started.
        val ble = follow(AddBleDevicesActivity::class.java)
        tap(ble, R.id.btnAddBleStep1Next)
        val host = ble.findNavController(R.id.navHostAddBleDeviceContainer)
        // The step change goes through the navigation graph, so the test waits for the
        // NavController's destination instead of checking it at once.
        assertTrue(AppDriver.runUntil { host.currentDestination?.id == R.id.addBleStep2Fragment })
        // Time passes until the error panel shows; no lock answers the scan, so the search has to
        // end on its own.
        assertTrue(passTime(100) { ble.findViewById<android.view.View>(R.id.flAddBleSearchError)?.isShown == true })
        assertEquals(ble.getString(R.string.key_add_ble_error_not_found), (view(ble, R.id.tvAddBleSearchErrorTips) as TextView).text.toString())
        // Heights above zero prove that the tip and the retry button were actually laid out, not
        // only marked visible.
        assertTrue(view(ble, R.id.tvAddBleSearchErrorTips).height > 0 && view(ble, R.id.tvAddBleRetry).height > 0)
        AppDriver.screenshot(ble, "add-lock-not-found")
    }
    /**
     * A hub pairs with a lock of the account over Bluetooth: after the guide steps the app searches
     * for the lock, which is not near; the pairing screen waits, and after two minutes (on the
     * timers' clock) it gives up and shows the failure page.
     */
    @Test
    fun aHubIsPairedWithTheLockUntilTheLockMustAnswer() {
        // The returned uid ties the devices bound below to this account.
        val uid = PushScreens.signedIn("bea.hub@example.com")
        // Binds a device with model code 010601 to the account, so the hub flow has a lock to pair
        // with.
        PushScreens.devices.bind(uid, "010601", "Back door")
        // The app reloads its device list, so the bound lock is known before the hub flow reads
        // it.
        PushScreens.refreshDevices(uid)
        pick(openFromHome(), "Hub")
        val hub = follow(GatewayAddActivity::class.java)
        tap(hub, R.id.btnAddGatewayStep1Next)
        // Chooses the first card on the second step before going on.
        AddDeviceScreens.tapCard(hub, 0)
        tap(hub, R.id.btnAddGatewayStep2Next)
        tap(hub, R.id.btnAddGatewayConnectDistance)
        tap(hub, R.id.btnAddGatewayStep3Next)
        // the pairing's two-minute timer runs on a clock the test moves
        val clock = TestScheduler()
        // The handler has to be installed before step 4 starts its timer; a timer created earlier
        // would stay on the real computation scheduler and never fire in this test.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        tap(hub, R.id.btnGatewayAddStep4Next)
        val host = hub.findNavController(R.id.navHostAddGatewayContainer)
        assertTrue(AppDriver.runUntil { host.currentDestination?.id == R.id.addGatewayStep5Fragment })
        // The condition never holds, so this is a plain wait, long enough to show the screen does
        // not leave step 5 by itself.
        passTime(10) { false }
        assertEquals(R.id.addGatewayStep5Fragment, host.currentDestination?.id)
        // The binding progress bar still shows while the app waits for the lock.
        assertTrue(view(hub, R.id.pbBindingDevice).isShown)
        // the lock's record has no Bluetooth address, so the app searches for the lock's service
        assertTrue(BleScanHelper.getInstance().isScanning)
        AppDriver.screenshot(hub, "add-hub-pairing")
        // Moving the test clock 130 seconds passes the two-minute (120 s) timeout with 10 s to
        // spare; no real time passes.
        clock.advanceTimeBy(130, TimeUnit.SECONDS)
        assertTrue(AppDriver.runUntil { host.currentDestination?.id == R.id.addGatewayFailureFragment })
        // The failure title is found as the first child of the layout that holds the repair
        // button.
        val page = view(hub, R.id.btnHubRepair).parent as android.view.ViewGroup
        assertEquals(hub.getString(R.string.key_add_common_result_failure_title), (page.getChildAt(0) as TextView).text.toString())
    }

    /**
     * An AI box is found on the LAN: the app gets a bind session from the cloud and broadcasts its
     * search, which it hears itself too; while no box answers the search goes on, and when one does
     * the app goes on to set it up.
     */
    @Test
    fun anAiBoxIsSearchedOnTheLanUntilOneAnswers() {
        PushScreens.signedIn("bea.box@example.com")
        pick(openFromHome(), "AI box")
        val box = follow(AddAiBoxActivity::class.java)
        tap(box, R.id.btnAddAiBoxStep1Next)
        tap(box, R.id.btnAddAiBoxStep2Next)
        tap(box, R.id.btnAddAiBoxStep3Next)
        val host = box.findNavController(R.id.navHostAddAiBoxContainer)
        assertTrue(AppDriver.runUntil { host.currentDestination?.id == R.id.addAiBoxStep4Fragment })
        // The LAN search starts only after the cloud hands out a bind session, so the test waits
        // for that request in the fake server's log.
        assertTrue(passTime(20) { TestCloud.server.requests.any { it.path == "api/userdevice/applyBindSession" } })
        // A pause with no box answering; the screen must still be on step 4.
        passTime(10) { false }
        assertEquals(R.id.addAiBoxStep4Fragment, host.currentDestination?.id)
        // The fake box blocks until it hears a search, so it can start after the app's first
        // broadcast as long as the app keeps searching.
        aBoxAnswersTheSearch("a4:c1:38:5e:20:01")
        // Step 5 is reached only once the app has accepted the box's answer.
        assertTrue(passTime(30) { host.currentDestination?.id == R.id.addAiBoxStep5Fragment })
        // A progress value above zero shows that setup of the found box has begun.
        assertTrue(passTime(20) { (view(box, R.id.pbBindingDevice) as ProgressBar).progress > 0 })
        AppDriver.screenshot(box, "add-aibox-found")
    }

    /** An AI box waiting to be added hears the app's LAN search and answers the group with who it is. */
    private fun aBoxAnswersTheSearch(mac: String) = thread(isDaemon = true) {
        // Runs on a daemon thread, so a receive that never gets a matching packet cannot keep the
        // test JVM alive after the tests end.
        val group = InetAddress.getByName("224.0.0.88")
        // The box listens and answers on the same group and port, and the socket is closed when
        // the block ends.
        MulticastSocket(9090).use { socket ->
            socket.joinGroup(group)
            val heard = DatagramPacket(ByteArray(1024), 1024)
            // Reads the little-endian 16-bit field at byte 8, which comes after the 4-byte tag and
            // the 4-byte length. Packets are dropped until that field holds the command the answer
            // also carries.
            do socket.receive(heard) while (ByteBuffer.wrap(heard.data).order(ByteOrder.LITTLE_ENDIAN).getShort(8) != 0xB0AE.toShort())
            // header: tag, total length, command, result, time; body: MAC, model, ..., last byte 1: ready to be added
            val answer = ByteBuffer.allocate(18 + 173).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(AiBoxLanParseHelper.HEAD_TAG).putInt(18 + 173).putShort(0xB0AE.toShort()).putInt(0)
                .putInt((System.currentTimeMillis() / 1000).toInt())
                .put(mac.toByteArray().copyOf(18)).put("011001".toByteArray().copyOf(7))
                .put(18 + 172, 1.toByte())
            // Sends all 191 bytes. The header is 18 bytes (4 tag + 4 length + 2 command + 4 result
            // + 4 time). The body is 173 bytes: the MAC padded to 18, the model padded to 7, and
            // the final byte at index 190 (18 + 172) set to 1.
            socket.send(DatagramPacket(answer.array(), answer.capacity(), group, 9090))
        }
    }

    /**
     * A camera is added to an AI box, which the app reaches over P2P: the TUTK SDK refuses its
     * licence, no answer comes and the pairing screen keeps waiting.
     */
    @Test
    fun aCameraIsAddedToAnAiBoxUntilTheBoxMustAnswer() {
        val uid = PushScreens.signedIn("bea.boxcam@example.com")
        // The bound device's pid identifies the AI box that the camera picker is opened for.
        val aiBox = PushScreens.devices.bind(uid, "011001", "AI box")
        PushScreens.refreshDevices(uid)
        // Home is opened and closed right away, so the picker below is reached only by its route,
        // as it is from the box's own page.
        openFromHome().finish()
        // the AI box's page opens the picker for the cameras it takes (AiBoxMainActivity's "+")
        ARouter.getInstance().build("/add_devices/activity")
            .withString(IntentKey.EXTRA_DEVICE_PID, aiBox.pid)
            .withString(IntentKey.EXTRA_DESTINATION_URI, "/aibox_addipc/activity")
            .withString(IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE, "3")
            .withString(IntentKey.EXTRA_DEVICE_MODEL_CODE, "011001")
            .navigation()
        // The picker lists only products that match the select type and model code passed in the
        // route.
        val picker = follow(AddDeviceActivity::class.java)
        // Products load asynchronously, so the test waits for the camera entry, then checks that
        // the doorbell was filtered out.
        assertTrue(AppDriver.runUntil { "Battery camera" in AddDeviceScreens.products(picker) })
        assertFalse("Video doorbell" in AddDeviceScreens.products(picker))
        pick(picker, "Battery camera")
        val boxIpc = follow(AiBoxAddIpcActivity::class.java)
        tap(boxIpc, R.id.btnComInitNext)
        val host = boxIpc.findNavController(R.id.navHostAddAiBoxIpcContainer)
        // Waits for the navigation graph to reach the first pairing step.
        assertTrue(AppDriver.runUntil { host.currentDestination?.id == R.id.addBoxIpcStep1Fragment })
        // Time passes with no P2P answer, and the screen must stay on step 1 throughout.
        passTime(70) { false }
        assertEquals(R.id.addBoxIpcStep1Fragment, host.currentDestination?.id)
    }

    /** After a keypad is bound, its properties page leads to the keypad's password settings. */
    @Test
    fun theKeypadsPropertiesLeadToItsPasswords() {
        // Routes recorded by earlier tests are cleared, so the check below sees only routes
        // requested in this test.
        RouteRecorder.asked.clear()
        val uid = PushScreens.signedIn("bea.keypad@example.com")
        val keypad = PushScreens.devices.bind(uid, "010409", "Keypad")
        PushScreens.refreshDevices(uid)
        // The properties screen is opened directly by its route, with the bound keypad's pid as
        // the extra.
        ARouter.getInstance().build("/keypad_set_propertie/activity")
            .withString(IntentKey.EXTRA_DEVICE_PID, keypad.pid).navigation()
        val properties = follow(KeypadSetPropertiesActivity::class.java)
        // All three rows must be laid out with real height, not just present.
        assertTrue(listOf(R.id.clNormalPassword, R.id.clTemporaryPassword, R.id.clFingerprint).all { view(properties, it).height > 0 })
        tap(properties, R.id.clNormalPassword)
        // The password row requests the device settings route, and the test checks the recorded
        // path rather than a started activity.
        assertTrue(AppDriver.runUntil { "/keypad_device_settings/activity" in RouteRecorder.asked })
        // After "set later", the properties nav host must be on the unlock step.
        tap(properties, R.id.tvSetLater)
        val host = properties.findNavController(R.id.navHostKeypadSetPropertiesContainer)
        assertEquals(R.id.keypadSetUnlockFragment, host.currentDestination?.id)
    }

    /** Calibrating a lock needs its Bluetooth link; the lock is not connected, so the app says so. */
    @Test
    fun aLocksCalibrationAsksForItsBluetoothLink() {
        val uid = PushScreens.signedIn("bea.calibrate@example.com")
        val lock = PushScreens.devices.bind(uid, "010601", "Back door")
        PushScreens.refreshDevices(uid)
        // A Bluetooth address is passed with the pid, but no link to that address exists, so the
        // link check fails.
        ARouter.getInstance().build("/aegis_calibrate/activity")
            .withString(IntentKey.EXTRA_DEVICE_PID, lock.pid)
            .withString(IntentKey.EXTRA_DEVICE_MAC_ADDRESS, "AA:BB:CC:DD:EE:01")
            .navigation()
        val calibrate = follow(AutoLockCalibrateActivity::class.java)
        // Closing the guide is what makes the screen check the Bluetooth link and show its dialog.
        tap(calibrate, R.id.btnCalibrateGuideClose)
        assertEquals(calibrate.getString(R.string.key_aegisSetting_ble_not_connect), UserCenterScreens.dialogMessage())
    }
}
