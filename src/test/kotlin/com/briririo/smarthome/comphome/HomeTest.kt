package com.briririo.smarthome.comphome

import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import com.briririo.smarthome.R
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.wiget.slidemenu.SlideMenu
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicelist.CameraDeviceFragment
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.comphome.HomeScreens.texts
import com.briririo.smarthome.compusercenter.UserCenterScreens.awaitRoute
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.RouteRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class HomeTest {

    /**
     * Home shows the account's devices (a camera in the banner, a lock in the device list)
     * and its family in the title's drop-down; the lock's card opens the lock's screen; the device
     * tab lists the devices under their type tabs.
     */
    @Test
    fun homeShowsTheFamiliesAndDevicesOfTheAccount() {
        val home = HomeScreens.startAtHome("erin.home@example.com") { uid ->
            val camera = HomeScreens.devices.bind(uid, "010320", "Front door camera")
            HomeScreens.devices.bind(uid, "010601", "Front door lock")
            val family = HomeScreens.families.create(uid, "Seaside")
            camera.familyIds.add(family.familyId)
        }
        awaitText(home, "Front door camera")
        awaitText(home, "Front door lock")

        // The title drops down the families, with the personal mode (the nickname) last.
        HomeScreens.tap(home.findViewById(R.id.tvToolbarTitle))
        AppDriver.runUntil { "Seaside" in HomeScreens.popupTexts() }
        assertEquals(listOf("Seaside", "Erin"), HomeScreens.popupTexts())
        HomeScreens.tapPopupText("Erin")

        val before = RouteRecorder.asked.size
        tapText(home, "Front door lock")
        awaitRoute("/aegis_home/activity", before)

        tapText(home, home.getString(R.string.key_tabbar_item_device_title))
        awaitText(home, "Cameras")
        awaitText(home, "Locks")
        val shown = texts(home)
        assertTrue(shown.toString(), "Front door camera" in shown && "Front door lock" in shown)
    }

    /**
     * The device tab follows a family switch: a family with only the lock shows the lock's page,
     * not the camera page the personal mode showed first.
     */
    @Test
    fun theDeviceTabShowsTheDevicesOfTheFamilyChosen() {
        val home = HomeScreens.startAtHome("frank.home@example.com") { uid ->
            HomeScreens.devices.bind(uid, "010320", "Porch camera")
            val lock = HomeScreens.devices.bind(uid, "010601", "Back door lock")
            lock.familyIds.add(HomeScreens.families.create(uid, "Brookside").familyId)
        }
        HomeScreens.tap(home.findViewById(R.id.tvToolbarTitle))
        AppDriver.runUntil { "Brookside" in HomeScreens.popupTexts() }
        HomeScreens.tapPopupText("Erin")
        tapText(home, home.getString(R.string.key_tabbar_item_device_title))
        awaitText(home, "Cameras")
        awaitText(home, "Locks")

        var homeTab: View? = HomeScreens.viewWithText(home.findViewById(R.id.ctlHomeTabContainerLayout), home.getString(R.string.key_tabbar_item_home_title))
        while (homeTab != null && !homeTab.isClickable) homeTab = homeTab.parent as? View
        HomeScreens.tap(homeTab!!)
        HomeScreens.tap(home.findViewById(R.id.tvToolbarTitle))
        AppDriver.runUntil { "Brookside" in HomeScreens.popupTexts() }
        HomeScreens.tapPopupText("Brookside")
        tapText(home, home.getString(R.string.key_tabbar_item_device_title))
        awaitText(home, "Back door lock")
        AppDriver.runUntil { "Porch camera" !in texts(home) }
        assertFalse(texts(home).toString(), "Porch camera" in texts(home))
    }

    /**
     * A device that home puts into the session (added, renamed) keeps the type it comes with (1:
     * shared with the account); one that comes without a type is a family device (2) when it names
     * a family, else the account's own (0).
     */
    @Test
    fun aDeviceAddedToTheSessionKeepsItsTypeOrTakesOneFromItsFamily() {
        Session.addDeviceToSession(DeviceModel(pid = "P-SHARED", deviceId = "SHARED-1", type = 1))
        Session.addDeviceToSession(DeviceModel(pid = "P-FAMILY", deviceId = "FAMILY-1", familyId = "F-1"))
        Session.addDeviceToSession(DeviceModel(pid = "P-OWN", deviceId = "OWN-1"))
        val types = Session.getAllDevices()!!.associate { it.deviceId to it.type }
        assertEquals(mapOf("SHARED-1" to 1, "FAMILY-1" to 2, "OWN-1" to 0), types)
    }

    /**
     * A device whose gateway is not (yet) in the session is given no gateway device id, so it
     * stays among the top-level devices instead of hanging under a gateway named "null".
     */
    @Test
    fun aDeviceWhoseGatewayIsNotKnownStaysAmongTheTopLevelDevices() {
        Session.addDeviceToSession(DeviceModel(pid = "P-SENSOR", deviceId = "SENSOR-1"))
        Session.updateHubDeviceIdToSession("P-SENSOR", "P-UNKNOWN-HUB")
        assertEquals(listOf("SENSOR-1"), Session.getGatewayDeviceList().map { it.deviceId })
    }

    /**
     * The camera page with no cameras (as Android brings it back, through its no-argument
     * constructor) shows the no-data tip instead of a blank page.
     */
    @Test
    fun aCameraPageWithNoCamerasShowsTheNoDataTip() {
        val home = HomeScreens.startAtHome("erin.nocamera@example.com")
        val page = CameraDeviceFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertTrue(page.requireView().findViewById<View>(R.id.tvDeviceListCameraNoDataTips).isShown)
    }

    /** Home's scene panel lists the current family's own scenes (here one run by a tap). */
    @Test
    fun theScenePanelListsTheFamilysOwnScenes() {
        val home = HomeScreens.startAtHome("gwen.home@example.com") { uid ->
            val seaside = HomeScreens.families.create(uid, "Seaside")
            HomeScreens.devices.bind(uid, "010320", "Porch camera").familyIds.add(seaside.familyId)
            HomeScreens.logIn("gwen.home@example.com")
            HomeScreens.cloudCall("api/family/addScene", mapOf("familyId" to seaside.familyId, "scenePkg" to
                """{"scene":{"sceneName":"Good night","sceneType":1,"sceneFrom":0,"enable":1},"conditions":[{"skillId":"skill-uniManual"}],"actions":[{"skillId":"skill-uniInform"}]}"""))
        }
        HomeScreens.tap(home.findViewById(R.id.tvToolbarTitle))
        AppDriver.runUntil { "Seaside" in HomeScreens.popupTexts() }
        HomeScreens.tapPopupText("Seaside")
        AppDriver.runUntil { home.findViewById<android.widget.TextView>(R.id.tvToolbarTitle).text.toString() == "Seaside" }
        HomeScreens.tap(home.findViewById(R.id.layoutHomeCommonScene))
        AppDriver.runUntil { "Good night" in texts(home) }
        assertTrue(texts(home).toString(), "Good night" in texts(home))
    }

    /** A tap on the content beside the open side menu closes it, though the finger jitters a pixel or two. */
    @Test
    fun aTapBesideTheOpenMenuClosesItThoughTheFingerJitters() {
        val home = HomeScreens.startAtHome("erin.menu@example.com")
        val toolbar = home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tbCommonToolbar)
        HomeScreens.tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        HomeScreens.pause()
        val menu = home.findViewById<SlideMenu>(R.id.smHomeSideMenu)
        assertTrue(menu.ismIsOpen())
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 302f, MotionEvent.ACTION_UP to 301f)) {
            val event = MotionEvent.obtain(0L, 0L, action, x, 300f, 0)
            menu.dispatchTouchEvent(event)
            event.recycle()
        }
        HomeScreens.pause()
        assertFalse(menu.ismIsOpen())
    }
}
