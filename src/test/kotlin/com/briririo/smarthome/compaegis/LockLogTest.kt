/*
 * Drives the app from home through a lock's settings to its records screen. The cloud's log for
 * that lock is seeded inside the callback that runs before home starts. The tests then check the
 * order entries are listed in, paging by 20, a page requested twice, and the errors shown when the
 * user domain stops answering.
 */
package com.briririo.smarthome.compaegis

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briririo.api.lab.net.UrlConfig
import com.briririo.smarthome.R
import com.briririo.smarthome.compaegis.home.AegisHomeActivity
import com.briririo.smarthome.compaegis.home.AegisSettingsActivity
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.compusercenter.UserCenterScreens.dialogMessage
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
class LockLogTest {

    /**
     * A fixed base timestamp. Entries add multiples of 60 to it so their order in time is strict.
     */
    private val day = 1_700_000_000L

    /**
     * Every value is put in as a string, including the action type and the timestamp.
     */
    private fun entry(actType: Int, who: String, at: Long) =
        mapOf("actType" to actType.toString(), "nickName" to who, "timestamp" to at.toString())

    /** Home -> the lock -> its settings -> Lock records. */
    private fun openRecords(account: String, log: (String) -> Unit): Activity {
        // The lock only exists once startAtHome runs the callback, hence lateinit.
        lateinit var lock: DeviceListModule.Device
        LockScreens.publishLockSettings()
        val home = HomeScreens.startAtHome(account) { uid ->
            lock = LockScreens.lockWithHub(uid)
            log(lock.pid)
        }
        val lockHome = LockScreens.open(home, "Front door lock", AegisHomeActivity::class.java)
        HomeScreens.tap(lockHome.findViewById(R.id.ivToolbarRightIcon))
        val next = AppDriver.nextStartedActivity()
        assertEquals(AegisSettingsActivity::class.java.name, next?.component?.className)
        val settings = AppDriver.follow(next!!).get()
        // The records are looked up in this same activity after the tap, so the settings screen is
        // what gets returned.
        tapText(settings, settings.getString(R.string.key_aegisSetting_unlock_record))
        return settings
    }

    /**
     * The lock's records: the lock's log as the cloud keeps it, newest first, with who
     * did what; clearing it (the toolbar's edit icon, confirmed) empties it in the cloud.
     */
    @Test
    fun recordsShowTheLockLogAndCanBeCleared() {
        // Captured from the callback so the cloud log can be checked after clearing.
        var pid = ""
        val screen = openRecords("lock.records@example.com") {
            pid = it
            // Type 2 is oldest and type 6 newest. The assertion below expects 6 shown as forced, 3
            // as locked and 2 as unlocked.
            LockScreens.locks.uploadedLog(it, listOf(entry(2, "Erin", day), entry(3, "Erin", day + 60), entry(6, "", day + 120)))
        }
        awaitText(screen, screen.getString(R.string.key_aegis_log_forced))
        val shown = HomeScreens.texts(screen)
        val forced = shown.indexOf(screen.getString(R.string.key_aegis_log_forced))
        val locked = shown.indexOf(screen.getString(R.string.key_aegis_home_door_locked))
        val unlocked = shown.indexOf(screen.getString(R.string.key_aegis_home_door_unlocked))
        // The range also fails when the forced text is missing (index -1). It fails too if
        // unlocked is missing, because locked < -1 is false.
        assertTrue(shown.toString(), forced in 0 until locked && locked < unlocked)

        HomeScreens.tap(screen.findViewById(R.id.ivToolbarRightIcon))
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk, showing = screen.getString(R.string.key_aegis_log_delete_tips))
        awaitText(screen, "No records yet")
        assertTrue(LockScreens.locks.log(pid).isEmpty())
    }

    /** The records come a page of 20 at a time; the next page loads at the end of the list. */
    @Test
    fun recordsLoadPageByPage() {
        val list = firstPageOfTwentyFiveRecords("lock.pages@example.com")
        // 25 entries with pages of 20 means only the first page is listed.
        assertEquals(20, list.adapter?.itemCount)
        // Position 19 is the last of the first page, which triggers loading of the remaining 5.
        list.scrollToPosition(19)
        AppDriver.runUntil { list.adapter?.itemCount == 25 }
        assertEquals(25, list.adapter?.itemCount)
    }

    /** Reaching the end of the list again before the next page has come shows that page once. */
    @Test
    fun aPageAskedForTwiceIsShownOnce() {
        val list = firstPageOfTwentyFiveRecords("lock.twice@example.com")
        val layoutNow = {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
        }
        // Reaches the end, goes back to the top, then reaches the end again. Layout is forced each
        // time so both arrivals at the end happen before the next page comes in.
        for (position in listOf(19, 0, 19)) {
            list.scrollToPosition(position)
            layoutNow()
        }
        // A doubled second page would give 20 + 5 + 5 = 30. This bounded wait should end with the
        // count still at 25.
        AppDriver.runUntil(3_000) { (list.adapter?.itemCount ?: 0) > 25 }
        assertEquals(25, list.adapter?.itemCount)
    }

    /** A next page that cannot be loaded (no connection) says so and closes the loading. */
    @Test
    fun aPageThatCannotBeLoadedSaysSo() {
        val list = firstPageOfTwentyFiveRecords("lock.page.offline@example.com")
        // Nothing listens on port 1 of the loopback address. Because this is set after the first
        // page loads, only the next page's request fails.
        UrlConfig.addDomainUrl("user_domain", "http://127.0.0.1:1/user/")
        list.scrollToPosition(19)
        assertEquals(list.context.getString(R.string.key_common_error_network), dialogMessage())
        assertTrue("the loading is closed", UserCenterScreens.loadingClosed())
    }

    /** Clearing the records without a connection says so and closes the loading. */
    @Test
    fun clearingTheRecordsWithoutAConnectionSaysSo() {
        val screen = openRecords("lock.clear.offline@example.com") { LockScreens.locks.uploadedLog(it, listOf(entry(2, "Erin", day))) }
        awaitText(screen, screen.getString(R.string.key_aegis_home_door_unlocked))
        // Set only after the entry shows, so loading succeeds and only the clearing call fails.
        UrlConfig.addDomainUrl("user_domain", "http://127.0.0.1:1/user/")
        HomeScreens.tap(screen.findViewById(R.id.ivToolbarRightIcon))
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk, showing = screen.getString(R.string.key_aegis_log_delete_tips))
        assertEquals(screen.getString(R.string.key_common_error_network), dialogMessage())
        assertTrue("the loading is closed", UserCenterScreens.loadingClosed())
    }

    /** The records page of a lock with 25 guest unlocks uploaded, once its first page is listed. */
    private fun firstPageOfTwentyFiveRecords(account: String): RecyclerView {
        val screen = openRecords(account) { pid ->
            LockScreens.locks.uploadedLog(pid, (1..25).map { entry(2, "Guest $it", day + it * 60L) })
        }
        val list = screen.findViewById<RecyclerView>(R.id.rvAegisUnlockLogList)
        // Waits for the first page so callers start from a listed page of 20.
        AppDriver.runUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }
}
