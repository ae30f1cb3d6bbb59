/*
 * UI tests of a lock's guest list, opened from the lock's settings. Both tests bind a lock with
 * its hub inside startAtHome's callback and publish the lock's settings menu first. One sends an
 * invitation from the empty list's add form, then checks the cloud's guest record and the listed
 * status. The other deletes the lock from the cloud's device list after settings are open. That
 * makes the guest request fail, and the page falls back to its empty state.
 */
package com.briririo.smarthome.compaegis

import android.view.View
import com.briririo.smarthome.R
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compaegis.home.AegisHomeActivity
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.cloud.DeviceListModule

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class LockSharingTest {

    /**
     * From the lock's settings the owner invites a guest by account; back on the guest
     * list, it shows the invitation, waiting for the guest to accept.
     */
    @Test
    fun ownerInvitesAGuest() {
        LockScreens.publishLockSettings()
        // The guest account exists before the app starts, and its uid keys the lock's guest map.
        val guestUid = HomeScreens.account("lock.guest@example.com")
        lateinit var lock: DeviceListModule.Device
        val home = HomeScreens.startAtHome("lock.sharer@example.com") { uid -> lock = LockScreens.lockWithHub(uid) }
        val lockHome = LockScreens.open(home, "Front door lock", AegisHomeActivity::class.java)
        HomeScreens.tap(lockHome.findViewById(R.id.ivToolbarRightIcon))
        val settings = AppDriver.follow(AppDriver.nextStartedActivity()!!).get()
        tapText(settings, settings.getString(R.string.key_aegisSetting_guest_user))

        // The guest list loads asynchronously. With no guests it shows the add container.
        AppDriver.runUntil { settings.findViewById<View>(R.id.llEmptyAddContainer)?.isShown == true }
        HomeScreens.tap(settings.findViewById(R.id.llEmptyAddContainer))
        val account = settings.findViewById<CommonItem>(R.id.ciInvitationAccount)
        // Waits until the invitation item has its edit field.
        AppDriver.runUntil { account?.etCommonItem != null }
        account.etCommonItem!!.setText("lock.guest@example.com")
        HomeScreens.tap(settings.findViewById(R.id.btInvitationSend))

        // After sending, a dialog offers to act later. Choosing it returns to the guest list.
        HomeScreens.tapDialogText(settings.getString(R.string.key_aegisSetting_guest_invite_alert_later))
        // The cloud holds the invited guest under its uid with state 2.
        assertEquals(2, lock.guests[guestUid])
        awaitText(settings, "lock.guest@example.com")
        awaitText(settings, settings.getString(R.string.key_aegisSetting_guest_status_invited))
    }

    /**
     * When the cloud refuses the guest list (here the lock was removed from the account
     * meanwhile, on another phone), the guest list shows its empty state.
     */
    @Test
    fun aRefusedGuestListShowsTheEmptyList() {
        LockScreens.publishLockSettings()
        lateinit var lock: DeviceListModule.Device
        val home = HomeScreens.startAtHome("lock.removed@example.com") { uid -> lock = LockScreens.lockWithHub(uid) }
        // Settings load while the lock still exists, so only the guest request finds it gone.
        val settings = LockScreens.openSettings(home)
        // Removes the lock by pid while holding the devices module's monitor.
        synchronized(HomeScreens.devices) { HomeScreens.devices.devices.remove(lock.pid) }
        tapText(settings, settings.getString(R.string.key_aegisSetting_guest_user))

        AppDriver.runUntil { settings.findViewById<View>(R.id.llDataEmpty)?.isShown == true }
        assertTrue(settings.findViewById<View>(R.id.llDataEmpty).isShown)
    }
}
