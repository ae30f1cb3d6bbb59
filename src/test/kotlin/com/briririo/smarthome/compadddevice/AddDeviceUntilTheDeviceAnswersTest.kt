package com.briririo.smarthome.compadddevice

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.widget.TextView
import androidx.navigation.findNavController
import com.briririo.smarthome.compadddevice.AddDeviceScreens.follow
import com.briririo.smarthome.compadddevice.AddDeviceScreens.openFromHome
import com.briririo.smarthome.compadddevice.AddDeviceScreens.passTime
import com.briririo.smarthome.compadddevice.AddDeviceScreens.pick
import com.briririo.smarthome.compadddevice.AddDeviceScreens.tap
import com.briririo.smarthome.compadddevice.AddDeviceScreens.view
import com.briririo.smarthome.compadddevice.ble.AddBleDevicesActivity
import com.briririo.smarthome.push.PushScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs 9-16 of ref/jobs.md: adding devices the phone reaches over Bluetooth, the LAN or P2P. Each
 * runs until the device would have to answer, and checks what the app shows then.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddDeviceUntilTheDeviceAnswersTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The user allowed Bluetooth and location, and Bluetooth is on. */
    @Before
    fun bluetoothOn() {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.enable()
    }

    /** A lock is found over Bluetooth; none is near, so the search ends with the app's "not found". */
    @Test
    fun aLockIsSearchedOverBluetoothUntilNoneAnswers() {
        PushScreens.signedIn("bea.lock@example.com")
        pick(openFromHome(), "Smart lock")
        val ble = follow(AddBleDevicesActivity::class.java)
        tap(ble, R.id.btnAddBleStep1Next)
        val host = ble.findNavController(R.id.navHostAddBleDeviceContainer)
        assertTrue(AppDriver.runUntil { host.currentDestination?.id == R.id.addBleStep2Fragment })
        assertTrue(passTime(100) { ble.findViewById<android.view.View>(R.id.flAddBleSearchError)?.isShown == true })
        assertEquals(ble.getString(R.string.key_add_ble_error_not_found), (view(ble, R.id.tvAddBleSearchErrorTips) as TextView).text.toString())
        AppDriver.screenshot(ble, "add-lock-not-found")
    }
}
