/*
 * Exercises the keypad's fingerprint list, which is opened from home through the keypad's card and
 * its settings. The keypad module on the test cloud holds the fingerprints, and the setup callback
 * fills it before the app loads. A rename or save sends a message that waits in that module until
 * the test answers it by message id, playing the keypad's part. The tests then check what the list
 * shows, what the keypad holds, and which dialogs appear for a blank name, a refused name and a
 * full list.
 */
package com.briririo.smarthome.compkeypad

import android.app.Activity
import android.view.View
import com.briririo.smarthome.R
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compaegis.LockScreens
import com.briririo.smarthome.compkeypad.fingerprintmanagement.KeypadFingerPrintActivity
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.cloud.DeviceListModule

/**
 * A tall screen lets more of the list rows lay out at once, so names lower down can be found by
 * their text.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class KeypadFingerprintTest {

    /** Home -> the keypad's card -> its settings -> Fingerprints: the list the keypad holds. */
    private fun openFingerprints(account: String, holds: (String) -> Unit): Activity {
        lateinit var keypad: DeviceListModule.Device
        // The callback runs with the new account's uid before home opens: it creates the keypad
        // and hands its device id to holds so fingerprints exist when the list loads.
        val home = HomeScreens.startAtHome(account) { uid ->
            keypad = LockScreens.keypad(uid)
            holds(keypad.deviceId)
        }
        val settings = LockScreens.open(home, "Porch keypad", KeypadSettingActivity::class.java)
        tapText(settings, settings.getString(R.string.key_keypad_setting_finger_management))
        // The fingerprint page must be the next started activity; follow then creates it and hands
        // it back for the test to drive.
        val next = AppDriver.nextStartedActivity()
        assertEquals(KeypadFingerPrintActivity::class.java.name, next?.component?.className)
        return AppDriver.follow(next!!).get()
    }

    /**
     * The keypad's fingerprints are listed as the keypad holds them; a rename goes to the
     * keypad through its hub, and the list shows the new name once the keypad has carried it out.
     */
    @Test
    fun renamingAFingerprintGoesThroughTheHub() {
        var mac = ""
        val screen = openFingerprints("keypad.owner@example.com") {
            mac = it
            // Each hold adds a fingerprint to the keypad under the same trailing argument that
            // held reads back later.
            LockScreens.keypads.hold(it, "Thumb", 1)
            LockScreens.keypads.hold(it, "Index", 1)
        }
        awaitText(screen, "Thumb")
        awaitText(screen, "Index")

        tapText(screen, "Thumb")
        val name = screen.findViewById<CommonItem>(R.id.ciKeypadFingerprintName)
        // The name field fills asynchronously after the tap, so the test waits for it before
        // replacing the text.
        AppDriver.runUntil { name?.etCommonItem?.text?.toString() == "Thumb" }
        name.etCommonItem!!.setText("Left thumb")
        HomeScreens.tap(screen.findViewById<View>(R.id.btnKeypadFpOperateSave))

        // The save does not change the list at once; it queues a message for the keypad, which the
        // test waits for and reads.
        AppDriver.runUntil { LockScreens.keypads.lastMessage(mac) != null }
        val order = LockScreens.keypads.lastMessage(mac)!!
        assertEquals("1", order.params["operateType"])
        assertEquals("Left thumb", order.params["nickname"])
        // Answering the message by its id plays the keypad carrying out the rename; until then the
        // list keeps the old name.
        LockScreens.keypads.keypadAnswers(order.msgId)

        // The list refresh after the answer can take a while, so the wait is lengthened to 15000.
        AppDriver.runUntil(15_000) { HomeScreens.viewWithText(screen.window.decorView, "Left thumb") != null }
        awaitText(screen, "Left thumb")
        // The renamed fingerprint keeps its first place in the keypad's list, ahead of "Index".
        assertEquals(listOf("Left thumb", "Index"), LockScreens.keypads.held(mac, 1).map { it.nickname })
    }

    /** The keypad holds at most 50 fingerprints: at 50 the add button explains and opens nothing. */
    @Test
    fun addingStopsAtFiftyFingerprints() {
        val screen = openFingerprints("keypad.full@example.com") { mac ->
            repeat(50) { LockScreens.keypads.hold(mac, "Finger ${it + 1}", 1) }
        }
        // Fifty rows take longer to load, so the wait for the last one is lengthened to 20000.
        AppDriver.runUntil(20_000) { HomeScreens.viewWithText(screen.window.decorView, "Finger 50") != null }
        awaitText(screen, "Finger 50")
        // At the count of 50 the toolbar's add icon only shows the limit dialog.
        HomeScreens.tap(screen.findViewById(R.id.ivToolbarRightIcon))
        assertEquals(screen.getString(R.string.key_keypad_fingerprint_number_max), UserCenterScreens.dialogMessage())
        // No activity may start within 500 after the tap, proving that the add page was not
        // opened.
        assertNull(AppDriver.nextStartedActivity(500))
    }

    /** A blank name is refused on the phone; a name the keypad refuses shows the keypad's reason. */
    @Test
    fun namesAreCheckedByThePhoneAndTheKeypad() {
        var mac = ""
        val screen = openFingerprints("keypad.names@example.com") {
            mac = it
            LockScreens.keypads.hold(it, "Thumb", 1)
        }
        tapText(screen, "Thumb")
        val name = screen.findViewById<CommonItem>(R.id.ciKeypadFingerprintName)
        AppDriver.runUntil { name?.etCommonItem?.text?.toString() == "Thumb" }

        // Only spaces count as a blank name: the phone refuses it and nothing is sent to the
        // keypad.
        name.etCommonItem!!.setText("   ")
        HomeScreens.tap(screen.findViewById<View>(R.id.btnKeypadFpOperateSave))
        assertEquals(screen.getString(R.string.key_fingerprint_detail_name_void), UserCenterScreens.dialogMessage())
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk)
        assertNull(LockScreens.keypads.lastMessage(mac))

        name.etCommonItem!!.setText("Ring finger")
        HomeScreens.tap(screen.findViewById<View>(R.id.btnKeypadFpOperateSave))
        AppDriver.runUntil { LockScreens.keypads.lastMessage(mac) != null }
        // The keypad answers this save with code 814, and the app must turn that into the string
        // checked below.
        LockScreens.keypads.keypadAnswers(LockScreens.keypads.lastMessage(mac)!!.msgId, code = 814)
        AppDriver.runUntil(15_000) { UserCenterScreens.dialogMessage() == screen.getString(R.string.key_keypad_password_temp_number_max) }
        assertEquals(screen.getString(R.string.key_keypad_password_temp_number_max), UserCenterScreens.dialogMessage())
        // After the refusal the keypad still holds only the old name.
        assertEquals(listOf("Thumb"), LockScreens.keypads.held(mac, 1).map { it.nickname })
    }
}
