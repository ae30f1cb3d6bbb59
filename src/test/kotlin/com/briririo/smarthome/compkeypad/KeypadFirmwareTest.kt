/*
 * Tests keypad settings whose data comes from the test cloud, set up before the app opens the
 * keypad: published firmware, published features and device reports. The settings page is reached
 * through LockScreens.open, and sub-pages such as the home key choice are entered by tapping their
 * labels and left with back. The firmware test waits until the settings fragment knows the newest
 * version before tapping the update row, whose activity must then show the published version and
 * notes. The home key test checks the cloud's stored function and then the selection shown again,
 * and the sound test follows the keypad's reported mute value to the switch.
 */
package com.briririo.smarthome.compkeypad

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briririo.smarthome.R
import com.briririo.smarthome.base.BaseDeviceSettingFragment
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.compaegis.LockScreens
import com.briririo.smarthome.compkeypad.ota.KeypadOtaActivity
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.cloud.DeviceSettingModule
import stub.cloud.DeviceSettingModule.Feature
import stub.cloud.DeviceSettingModule.Group

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class KeypadFirmwareTest {

    /**
     * The keypad's settings offer the home button's two functions to pick from; they
     * check the OTA domain for the keypad's model, and the firmware update offers the newest
     * keypad firmware with its notes.
     */
    @Test
    fun firmwareUpdateOffersTheNewestFirmware() {
        // Published before the app starts, so the settings page can find this firmware when it
        // checks for the keypad's model.
        LockScreens.adds.publishFirmware("010409", "1.1.0", "Quieter keys")
        val home = HomeScreens.startAtHome("keypad.firmware@example.com") { uid -> LockScreens.keypad(uid) }
        val settings = LockScreens.open(home, "Porch keypad", KeypadSettingActivity::class.java)
        tapText(settings, settings.getString(R.string.key_keypad_setting_family_settings))
        // Picking the disarmed function must show its check mark and hide the at-home one.
        tapText(settings, settings.getString(R.string.key_aegisSetting_buttonSet_disarmed_title))
        assertTrue(settings.findViewById<View>(R.id.ivDisarmedSelected).isShown)
        assertFalse(settings.findViewById<View>(R.id.ivAtHomeSelected).isShown)
        settings.onBackPressed()
        // The settings activity's first fragment hosts the settings pages in its child fragment
        // manager; its primary navigation fragment holds the version found.
        val host = (settings as FragmentActivity).supportFragmentManager.fragments.first()
        // Tapping the update row before mNewVersion is set could open nothing, so the test waits
        // for the version check to finish.
        AppDriver.runUntil {
            (host.childFragmentManager.primaryNavigationFragment as? BaseDeviceSettingFragment)?.mNewVersion != null
        }
        tapText(settings, settings.getString(R.string.key_ipcSettings_device_firmware_update))
        val next = AppDriver.nextStartedActivity()
        assertEquals(KeypadOtaActivity::class.java.name, next?.component?.className)
        val ota = AppDriver.follow(next!!).get()
        awaitText(ota, "Porch keypad 1.1.0")
        awaitText(ota, "Quieter keys")
    }

    /**
     * The keypad's home key is set to arm "at home"; the cloud keeps it, and the home key
     * screen shows it chosen when opened again.
     */
    @Test
    fun theHomeKeyKeepsWhatItArms() {
        lateinit var keypad: stub.cloud.DeviceListModule.Device
        val home = HomeScreens.startAtHome("keypad.homekey@example.com") { uid -> keypad = LockScreens.keypad(uid) }
        val settings = LockScreens.open(home, "Porch keypad", KeypadSettingActivity::class.java)
        val homeKey = settings.getString(R.string.key_keypad_setting_family_settings)
        tapText(settings, homeKey)
        HomeScreens.tap(AppDriver.view(settings, R.id.cLayoutAtHome))
        // The at-home choice is saved when the cloud reports defendedSwitch as "1" for this
        // keypad.
        AppDriver.runUntil { HomeScreens.cloudCall("api/fb/getHomeKeyFunction", mapOf("keypadMac" to keypad.deviceId)).contains("\"defendedSwitch\":\"1\"") }

        HomeScreens.pause()
        // Leaving and re-entering the home key page makes it show the choice again rather than the
        // one tapped in this visit.
        settings.onBackPressed()
        tapText(settings, homeKey)
        AppDriver.runUntil { settings.findViewById<View>(R.id.ivAtHomeSelected)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.ivAtHomeSelected).visibility)
        // The unchosen mark is INVISIBLE, not GONE, so the comparison uses that exact value.
        assertEquals(View.INVISIBLE, settings.findViewById<View>(R.id.ivDisarmedSelected).visibility)
    }

    /** The keypad reports its key sound on (mute "0"): the settings show the key sound switched on. */
    @Test
    fun theKeySoundSwitchFollowsTheKeypad() {
        val home = HomeScreens.startAtHome("keypad.sound@example.com") { uid ->
            val keypad = LockScreens.keypad(uid)
            // Features are published in the start callback so the settings page finds the keypad's
            // key sound row when it first loads.
            TestCloud.server.module(DeviceSettingModule::class.java).publishFeatures(
                "010409", listOf(
                    Group("battery", "Battery", listOf(Feature("remainingBattery", "Battery"))),
                    Group("keypad", "Keypad", listOf(Feature("keyPressingSound", "Key sound")))
                )
            )
            // The device reports mute "0", which the settings must show as the key sound switched
            // on, together with battery 80.
            LockScreens.adds.deviceReports(keypad.deviceId, mapOf("mute" to "0", "battery" to "80"))
        }
        val settings = LockScreens.open(home, "Porch keypad", KeypadSettingActivity::class.java)
        awaitText(settings, "80%")
        // "80%" can come from the device status (its shadow) before the keypad info that sets the switch.
        val soundOn = {
            var row: View? = HomeScreens.viewWithText(settings.window.decorView, settings.getString(R.string.key_keypad_setting_touch_tone))
            while (row != null && row !is CustomSettingItem) row = row.parent as? View
            (row as CustomSettingItem).mSwitchBtn!!.isChecked
        }
        // The switch is set by the keypad info, which can come after the battery text, so the test
        // waits for it on its own.
        AppDriver.runUntil { soundOn() }
        assertTrue(soundOn())
    }
}
