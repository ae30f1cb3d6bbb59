package com.briririo.smarthome.compaegis

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.smarthome.R
import com.briririo.smarthome.compaegis.map.AutoUnlockEditGoogleMapActivity
import com.briririo.smarthome.compaegis.map.AutoUnlockPermissionActivity
import com.briririo.smarthome.compaegis.map.AutoUnlockService
import com.briririo.smarthome.compaegis.map.AutoUnlockSettingGoogleMapActivity
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.data.AegisLocationModel
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class LockAutoUnlockTest {

    private fun bluetoothAndLocationAllowed() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /** Home -> the lock's settings -> Auto unlock; returns the screen it starts, the permission screen. */
    private fun autoUnlockTapped(account: String): Intent {
        LockScreens.publishLockSettings()
        val home = HomeScreens.startAtHome(account) { uid -> LockScreens.lockWithHub(uid) }
        val settings = LockScreens.openSettings(home)
        tapText(settings, settings.getString(R.string.key_aegisSetting_auto_unlock))
        val next = AppDriver.nextStartedActivity()
        assertEquals(AutoUnlockPermissionActivity::class.java.name, next?.component?.className)
        return next!!
    }

    /**
     * Turning auto unlock on first asks for Bluetooth and location; with both allowed the
     * map settings open and, with no home spot yet, the map editor, where Google's map needs Google
     * Play services (absent here).
     */
    @Test
    fun autoUnlockAsksForPermissionsThenOpensTheMapEditor() {
        val next = autoUnlockTapped("lock.auto@example.com")
        bluetoothAndLocationAllowed()
        HomeScreens.tapId(AppDriver.follow(next).get(), R.id.btnNext)
        val map = AppDriver.nextStartedActivity()
        assertEquals(AutoUnlockSettingGoogleMapActivity::class.java.name, map?.component?.className)
        AppDriver.follow(map!!)
        val edit = AppDriver.nextStartedActivity()
        assertEquals(AutoUnlockEditGoogleMapActivity::class.java.name, edit?.component?.className)
        val editor = AppDriver.follow(edit!!).get()
        awaitText(editor, editor.getString(R.string.common_google_play_services_unsupported_text, editor.getString(R.string.app_name)))
    }

    /**
     * The location item asks for fine and coarse location, and once they are granted for background
     * location alone, as Android 11 and later want them asked.
     */
    @Test
    fun theLocationItemAsksForLocationThenBackgroundLocationAlone() {
        val permission = AppDriver.follow(autoUnlockTapped("lock.ask@example.com")).get()
        HomeScreens.tapId(permission, R.id.CSILocation)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), shadowOf(permission).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        HomeScreens.tapId(permission, R.id.CSILocation)
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), shadowOf(permission).lastRequestedPermission.requestedPermissions.toList())
    }

    /**
     * With auto unlock on for a lock and its home spot kept on the phone (as the map
     * settings leave them), the app coming to home starts the auto-unlock service, which stays to
     * follow the phone's location through Google's location services.
     */
    @Test
    fun homeStartsAutoUnlockForTheLock() {
        bluetoothAndLocationAllowed()
        HomeScreens.startAtHome("lock.away@example.com") { uid ->
            val lock = LockScreens.lockWithHub(uid)
            MKAutoUnLockUtil.putIsAutoUnLockOpen(lock.pid, true)
            MKAutoUnLockUtil.putAutoUnLockLocation(lock.pid, AegisLocationModel(lock.pid, "100", "52.37", "4.89", lock.deviceName))
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = generateSequence { app.nextStartedService }.firstOrNull { it.component?.className == AutoUnlockService::class.java.name }
        assertNotNull(started)
        val service = Robolectric.buildService(AutoUnlockService::class.java, started).create().startCommand(0, 1).get()
        assertFalse(shadowOf(service).isStoppedBySelf)
    }
}
