/*
 * Checks the lock's firmware update screen twice in one test. The first time no newer firmware
 * exists; the second time version 1.2.0 has been published for model code 010601. Both times the
 * screen is reopened from the same settings activity through the local openUpdate, which taps the
 * settings row and follows the activity that starts. Each round therefore goes through the real
 * entry point and a fresh firmware check.
 */
package com.briririo.smarthome.compaegis

import android.app.Activity
import android.view.View
import com.briririo.smarthome.R
import com.briririo.smarthome.compaegis.home.AegisHomeActivity
import com.briririo.smarthome.compaegis.home.AegisSettingsActivity
import com.briririo.smarthome.compaegis.ota.AegisOtaActivity
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Every test runs on a 400 by 1000 dp screen configuration.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class LockFirmwareTest {

    /**
     * The lock's settings open the firmware update, which reads the newest firmware for the
     * lock's model from the OTA domain and offers it with its notes; with none newer it offers none.
     */
    @Test
    fun firmwareUpdateOffersTheNewestFirmware() {
        LockScreens.publishLockSettings()
        val home = HomeScreens.startAtHome("lock.firmware@example.com") { uid -> LockScreens.lockWithHub(uid) }
        val lockHome = LockScreens.open(home, "Front door lock", AegisHomeActivity::class.java)
        // The toolbar's right icon on the lock home is what opens the settings.
        HomeScreens.tap(lockHome.findViewById(R.id.ivToolbarRightIcon))
        val settings = AppDriver.follow(AppDriver.nextStartedActivity()!!).get()
        assertEquals(AegisSettingsActivity::class.java, settings.javaClass)
        // Fails the test if the settings row starts anything other than the lock update activity.
        fun openUpdate(): Activity {
            tapText(settings, settings.getString(R.string.key_ipcSettings_device_firmware_update))
            val next = AppDriver.nextStartedActivity()
            assertEquals(AegisOtaActivity::class.java.name, next?.component?.className)
            return AppDriver.follow(next!!).get()
        }
        val latest = openUpdate()
        awaitText(latest, latest.getString(R.string.key_ipcSettings_ota_newest_version_tip))
        // With nothing newer, the "update now" button is not shown at all.
        assertFalse(latest.findViewById<View>(R.id.btnAegisFirmwareOtaUpdateNow).isShown)
        // Closed so the second round opens a new instance instead of reusing this one's result.
        latest.finish()

        // Published only after the first check, so only the second opening can offer it.
        LockScreens.adds.publishFirmware("010601", "1.2.0", "Faster unlocking")
        val ota = openUpdate()
        awaitText(ota, "Front door lock 1.2.0")
        awaitText(ota, "Faster unlocking")
        AppDriver.screenshot(ota, "lock-firmware")
    }
}
