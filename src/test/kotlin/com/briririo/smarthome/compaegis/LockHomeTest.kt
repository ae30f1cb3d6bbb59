/*
 * Covers the lock's home screen and removing the lock. The first test seeds the lock's reported
 * state and offline key in the cloud stubs before home starts. It then checks the status texts,
 * the key that Session keeps under the lock's Bluetooth address, and that an unlock tap sends no
 * order. The second test walks removal: the confirm dialog, the account password, then the second
 * code mailed to the account. After that the lock is gone from the stub's device list.
 */
package com.briririo.smarthome.compaegis

import com.briririo.smarthome.R
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compaegis.home.AegisHomeActivity
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
class LockHomeTest {

    /**
     * The lock's card opens the lock's home; it reads the lock's state that the lock
     * reported to the cloud (through its hub) and keeps the lock's offline key from the cloud.
     */
    @Test
    fun lockHomeShowsTheStateTheLockReported() {
        lateinit var lock: stub.cloud.DeviceListModule.Device
        val home = HomeScreens.startAtHome("lock.owner@example.com") { uid ->
            lock = LockScreens.lockWithHub(uid)
            // The offline key is stored in the stub against the lock's pid before home starts, so
            // the lock home can fetch it.
            LockScreens.locks.storeOfflineKey(lock.pid, "b2ZmbGluZS1rZXktMQ==", "7301")
            // These reported values are expected to read as closed and locked on screen, and the
            // 80 battery value as "80%".
            LockScreens.adds.deviceReports(lock.deviceId, mapOf("lockStatus" to 1, "doorStatus" to 1, "battery" to 80))
        }
        val screen = LockScreens.open(home, "Front door lock", AegisHomeActivity::class.java)
        awaitText(screen, "Front door lock")
        val closed = screen.getString(R.string.key_aegis_home_door_close)
        val locked = screen.getString(R.string.key_aegis_home_door_locked)
        // Door state and lock state appear as one text, joined by " | ".
        awaitText(screen, "$closed | $locked")
        awaitText(screen, screen.getString(R.string.key_aegis_home_tap_to_unlock))
        awaitText(screen, "80%")

        // Session keys the fetched key by the lock's Bluetooth address, so the test waits until
        // that entry has an offline key.
        AppDriver.runUntil { Session.getSLGenKeyInfo(lock.btAddress)?.offlineKey != null }
        assertEquals("b2ZmbGluZS1rZXktMQ==", Session.getSLGenKeyInfo(lock.btAddress)?.offlineKey)
        AppDriver.screenshot(screen, "lock-home")

        // Unlocking through the hub needs the offline key decrypted by the native library, which
        // is absent: the ring spins and stays locked against further taps, and no order reaches
        // the cloud.
        val ring = screen.findViewById<android.view.View>(R.id.cpAegisHomeProgress)
        HomeScreens.tap(ring)
        // The wait is bounded at 2000; the ring turning unclickable shows that the attempt began.
        AppDriver.runUntil(2000) { !ring.isClickable }
        assertFalse(ring.isClickable)
        // The stub's order list stays empty because the attempt never gets far enough to call the
        // cloud.
        assertEquals(0, LockScreens.locks.remoteOrders.size)
    }

    /**
     * The owner removes the lock from its settings; away from the lock (no Bluetooth link)
     * the account's password and then the code e-mailed to the account confirm it, and the lock
     * leaves the account.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun removingTheLockTakesThePasswordAndAnEmailedCode() {
        LockScreens.publishLockSettings()
        lateinit var lock: stub.cloud.DeviceListModule.Device
        val home = HomeScreens.startAtHome("lock.remover@example.com") { uid -> lock = LockScreens.lockWithHub(uid) }
        val settings = LockScreens.openSettings(home)
        // The guest user row appearing shows that the settings list has loaded before the delete
        // button is used.
        awaitText(settings, settings.getString(R.string.key_aegisSetting_guest_user))
        HomeScreens.tap(AppDriver.view(settings, R.id.btnDeviceSettingDelete))
        // Confirming the dialog is what brings up the password step.
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk)
        (AppDriver.view(settings, R.id.ciRemovePwd) as CommonItem).etCommonItem!!.setText("Harbour77")
        // Submitting the password leads to the code step, and the cloud mails a code to the
        // account.
        HomeScreens.tap(settings.findViewById(R.id.btnRemovePWDNext))

        AppDriver.view(settings, R.id.verificationCode)
        // nth = 2 picks the second code sent to that address for this step.
        UserCenterScreens.typeCode(settings, UserCenterScreens.awaitCode("lock.remover@example.com", "", nth = 2))
        AppDriver.runUntil { settings.isFinishing }
        assertTrue(settings.isFinishing)
        // The lock's pid is no longer a key in the stub's device list.
        assertFalse(HomeScreens.devices.devices.containsKey(lock.pid))
    }
}
