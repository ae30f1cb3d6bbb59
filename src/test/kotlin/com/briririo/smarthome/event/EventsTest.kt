package com.briririo.smarthome.event

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.R
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.cloudservice.CloudServiceActivity
import com.briririo.smarthome.comphome.home.HomeActivity
import com.briririo.smarthome.compliveview.LiveScreens
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class EventsTest {

    private val now = System.currentTimeMillis() / 1000

    /** The device names of the rows the event list shows, top first. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvCommonCenterListItemDeviceNick).text.toString()
    }

    private fun eventList(activity: android.app.Activity): RecyclerView =
        activity.findViewById(R.id.rcvCommonEventCenterEventListNewEventContainer)

    /** The home camera's live view, its "Events", once the event centre lists [rows] events. */
    private fun eventCentre(home: HomeActivity, rows: Int): EventCenterMainActivity {
        LiveScreens.tapBanner(home)
        val live = HomeScreens.opened()
        HomeScreens.tapText(live, live.getString(R.string.key_camera_living_menu_event_title))
        val centre = HomeScreens.opened() as EventCenterMainActivity
        AppDriver.runUntil { eventList(centre).childCount == rows }
        return centre
    }

    /**
     * The home events tab lists the events the cloud holds for the account's cameras
     * (newest first, none of another account's camera); its search icon opens the filter with the
     * account's cameras and event types, and unticking a camera drops that camera's events; an
     * event's picture opens in the image viewer, which loads it, and the event is then marked read.
     */
    @Test
    fun theEventsTabListsTheAccountsEventsAndOpensAPicture() {
        val other = HomeScreens.account("olaf.other@example.com")
        LiveScreens.events.report(HomeScreens.devices.bind(other, "010320", "Shed camera").pid, "10", now - 60)
        var porchEvent = ""
        val home = HomeScreens.startAtHome("eva.events@example.com") { uid ->
            val porch = HomeScreens.devices.bind(uid, "010320", "Porch camera")
            val yard = HomeScreens.devices.bind(uid, "010320", "Yard camera")
            porchEvent = LiveScreens.events.report(porch.pid, "10", now - 600).pid
            LiveScreens.events.report(yard.pid, "20", now - 300)
        }
        HomeScreens.tapText(home, home.getString(R.string.key_tabbar_item_event_title))
        AppDriver.runUntil { eventList(home).childCount == 2 }
        assertEquals(listOf("Yard camera", "Porch camera"), rows(eventList(home)))

        HomeScreens.tap(home.toolbarRightIcon!!)
        val filter = HomeScreens.opened() as EventConditionFilterActivity
        val sound = filter.getString(R.string.key_event_list_filter_event_tag_sound)
        assertTrue(HomeScreens.texts(filter).containsAll(listOf("Porch camera", "Yard camera", sound)))
        HomeScreens.tapText(filter, "Yard camera")
        HomeScreens.tap(filter.toolbarRightTitle!!)
        HomeScreens.closed()
        AppDriver.runUntil { eventList(home).childCount == 1 }
        assertEquals(listOf("Porch camera"), rows(eventList(home)))

        HomeScreens.tap(eventList(home).getChildAt(0).findViewById<View>(R.id.ivItemCommonEventListDetail))
        val viewer = HomeScreens.opened()
        assertEquals(ImageViewerActivity::class.java, viewer.javaClass)
        AppDriver.runUntil { LiveScreens.shows(viewer, R.id.ivImageViewerSave) }
        assertTrue("the picture did not load", LiveScreens.shows(viewer, R.id.ivImageViewerSave))
        assertTrue(TestCloud.server.requests.any { it.path.endsWith("snapshot/$porchEvent.jpg") })
        AppDriver.runUntil { LiveScreens.events.events[porchEvent]!!.readType == 1 }
        assertEquals(1, LiveScreens.events.events[porchEvent]!!.readType)
    }

    /**
     * The event centre of one camera (its live view's "Events") lists that camera's events only;
     * its filter narrows them to one event type: with "Motion" turned off, only the sound event
     * stays.
     */
    @Test
    fun theEventCentreFiltersByDeviceAndType() {
        var porchPid = ""
        val home = HomeScreens.startAtHome("fay.filter@example.com") { uid ->
            val porch = HomeScreens.devices.bind(uid, "010320", "Porch camera")
            porchPid = porch.pid
            val yard = HomeScreens.devices.bind(uid, "010320", "Yard camera")
            LiveScreens.events.report(porch.pid, "10", now - 180)
            LiveScreens.events.report(porch.pid, "20", now - 120)
            LiveScreens.events.report(yard.pid, "10", now - 60)
        }
        val centre = eventCentre(home, 2)
        assertEquals(listOf("Porch camera", "Porch camera"), rows(eventList(centre)))

        HomeScreens.tap(centre.toolbarRightIcon!!)
        val filter = HomeScreens.opened() as EventConditionFilterActivity
        HomeScreens.tapText(filter, filter.getString(R.string.key_event_list_filter_event_tag_motion))
        HomeScreens.tap(filter.toolbarRightTitle!!)
        HomeScreens.closed()
        LiveScreens.deliverResult(centre, filter)
        AppDriver.runUntil { eventList(centre).childCount == 1 }
        assertEquals(listOf("Porch camera"), rows(eventList(centre)))
        val last = TestCloud.server.requests.last { it.path == "api/ipcdata/getEventWithTagByStatus" }
        assertEquals(porchPid, last.params["devicePids"])
        assertTrue(last.params["alarmType"]!!.split(",").let { "20" in it && "10" !in it })
    }

    /**
     * Edit mode in the event centre ends when the list comes back empty (the page asks to hide the
     * edit icon): Cancel goes and the search icon comes back.
     */
    @Test
    fun anEmptyListEndsTheEventCentresEditMode() {
        var eventPid = ""
        val home = HomeScreens.startAtHome("ed.edit@example.com") { uid ->
            eventPid = LiveScreens.events.report(HomeScreens.devices.bind(uid, "010320", "Porch camera").pid, "10", now - 60).pid
        }
        val centre = eventCentre(home, 1)
        HomeScreens.tap(centre.findViewById<View>(R.id.ivToolbarRightSubIcon))
        assertEquals(View.VISIBLE, centre.toolbarRightTitle!!.visibility)

        synchronized(LiveScreens.events) { LiveScreens.events.events.remove(eventPid) }
        centre.supportFragmentManager.fragments.filterIsInstance<EventFragmentNew>().single().updateEventTagFilterData(mapOf())
        AppDriver.runUntil { eventList(centre).childCount == 0 && centre.findViewById<View>(R.id.ivToolbarRightSubIcon).visibility == View.GONE }
        assertEquals(View.GONE, centre.toolbarRightTitle!!.visibility)
        assertEquals(View.VISIBLE, centre.toolbarRightIcon!!.visibility)
    }

    /**
     * A camera without a cloud plan: playing its cloud event in the event centre asks whether to
     * subscribe; Cancel stays in the event centre, OK opens the cloud plan page.
     */
    @Test
    fun theCloudPlanPromptOpensThePlanPageOnOk() {
        val home = HomeScreens.startAtHome("cora.plan@example.com") { uid ->
            val porch = HomeScreens.devices.bind(uid, "010320", "Porch camera").apply { cloudStoreFlag = 0 }
            LiveScreens.events.report(porch.pid, "10", now - 60)
        }
        val centre = eventCentre(home, 1)
        val prompt = centre.getString(R.string.key_event_playback_play_fail_open_cloud_service_tips)

        HomeScreens.tap(eventList(centre).getChildAt(0))
        assertEquals(prompt, UserCenterScreens.dialogMessage())
        UserCenterScreens.tapDialogButton(R.id.btnDialogCancel)
        assertNull(AppDriver.nextStartedActivity(1_000))

        HomeScreens.tap(eventList(centre).getChildAt(0))
        assertEquals(prompt, UserCenterScreens.dialogMessage())
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk)
        assertEquals(CloudServiceActivity::class.java, HomeScreens.opened().javaClass)
    }
}
