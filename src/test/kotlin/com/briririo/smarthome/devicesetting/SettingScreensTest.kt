package com.briririo.smarthome.devicesetting

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.R
import com.briririo.smarthome.Session
import com.briririo.fw.basictype.FWChar
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.fw.basictype.FWUnsignedInt
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.bean.APP_HOUR_SCOPE
import com.briririo.smarthome.base.WebViewActivity
import com.briririo.smarthome.base.wiget.PickerView
import com.briririo.smarthome.base.wiget.UISwitchButton
import com.briririo.smarthome.devicesetting.accessory.AccessorySettingActivity
import com.briririo.smarthome.devicesetting.betteryreport.BatterReportActivity
import com.briririo.smarthome.devicesetting.databinding.LayoutBatteryReportPart1Binding
import com.briririo.smarthome.devicesetting.nodisturb.NoDisturbActivity
import com.briririo.smarthome.devicesetting.notification.EditVideoProgramFragment
import com.briririo.smarthome.devicesetting.notification2.NotificationMainActivity
import com.briririo.smarthome.devicesetting.notification.videoandnotification.VideoAndNotificationActivity
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.push.PushScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.RouteRecorder
import com.briririo.smarthome.testing.TestCloud
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stub.cloud.AddDeviceModule
import stub.cloud.DeviceSettingModule

/**
 * The setting screens a device's menu and its other callers (live view, the device cards) open:
 * what the cloud keeps is read from and written to the stand-in; what the camera keeps runs to
 * the TUTK SDK's licence refusal.
 */
@RunWith(AppTestRunner::class)
class SettingScreensTest {

    private val PID = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID"
    private val DEVICE = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE"

    /** Asks ARouter for [path] as the app's callers do and builds the activity it starts; returns its controller. */
    private fun open(path: String, extras: (Postcard) -> Unit): ActivityController<Activity> {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        ARouter.getInstance().build(path).also(extras).navigation()
        val next = AppDriver.nextStartedActivity()
        assertNotNull("nothing opened for $path", next)
        return AppDriver.follow(next!!)
    }

    /** The event notification switches are read from the cloud and a change is saved there. */
    @Test
    fun notificationsAreReadFromAndSavedToTheCloud() {
        val camera = DeviceSettingScreens.userWithDevice("screens.notify@example.com", "010801", "Garden")
        val screen = open("/device_setting_event_notification/activity") { it.withParcelable(DEVICE, Session.getDeviceModelByPID(camera.pid)) }.get()
        assertTrue(screen is NotificationMainActivity)
        val total = screen.findViewById<UISwitchButton>(R.id.usbMotionDetectionSwitch)
        AppDriver.runUntil { total.isChecked }
        assertTrue("the cloud has notifications on", total.isChecked)

        total.performClick()
        AppDriver.runUntil { DeviceSettingScreens.settings.config(camera.pid)["notification"] == 0 }
        assertEquals(0, DeviceSettingScreens.settings.config(camera.pid)["notification"])
        val events = screen.findViewById<View>(R.id.llEventNotificationContainer)
        AppDriver.runUntil { events.visibility == View.GONE }
        assertEquals(View.GONE, events.visibility)
    }

    /**
     * The battery report reads the day summaries the camera uploaded to the cloud: the
     * last charge, the days left (80 % left after 20 % spent in the one day since the charge: 4)
     * and the chart of the last days; its Help opens the help page.
     */
    @Test
    fun theBatteryReportReadsTheCloudsSummaries() {
        val camera = DeviceSettingScreens.userWithDevice("screens.battery@example.com", "010501", "Front door")
        camera.battery = 80
        val yesterday = System.currentTimeMillis() / 1000 - 86_400
        DeviceSettingScreens.settings.batteryReport(camera.pid, yesterday, listOf(
            mapOf("tp" to "liveMinutes", "name" to "Live view", "unit" to "min", "value" to 12, "scale" to 0)))
        val activity = DeviceSettingScreens.openSettings(camera.pid)
        DeviceSettingScreens.tapItem(activity, "reportBattery")
        val report = AppDriver.follow(AppDriver.nextStartedActivity()!!).get()
        assertTrue(report is BatterReportActivity)
        val day = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(yesterday * 1000))
        AppDriver.runUntil { day in HomeScreens.texts(report) }
        assertTrue(HomeScreens.texts(report).toString(), day in HomeScreens.texts(report))
        val part1 = DataBindingUtil.getBinding<LayoutBatteryReportPart1Binding>(report.findViewById(R.id.part1))!!
        assertEquals("4" + report.getString(R.string.key_battery_report_unit_day), part1.tvExpectWorkDays.text.toString())
        val chart = chartIn(report.window.decorView)!!
        AppDriver.runUntil { chart.data != null }
        assertNotNull("the chart shows the last days", chart.data)
        HomeScreens.tap(report.findViewById(R.id.tvHelp))
        assertEquals(WebViewActivity::class.java.name, AppDriver.nextStartedActivity()?.component?.className)
    }

    /**
     * Do not disturb (a doorbell setting the cloud keeps in the doorbell's shadow): the screen
     * shows the shadow's state (a tap on the card already chosen sends nothing) and a change is
     * saved there.
     */
    @Test
    fun doNotDisturbReadsAndSavesTheDoorbellsShadow() {
        val doorbell = DeviceSettingScreens.userWithDevice("screens.leave@example.com", "010501", "Front door")
        val adds = TestCloud.server.module(AddDeviceModule::class.java)
        adds.deviceReports(doorbell.deviceId, mapOf("leave" to "1"))
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), NoDisturbActivity::class.java)
            .putExtra(DEVICE, Session.getDeviceModelByPID(doorbell.pid))
        val screen = AppDriver.follow(intent).get()
        AppDriver.runUntil { TestCloud.server.requests.any { it.path == "api/deviceShadow/getDeviceInfo" } }
        AppDriver.runUntil(1000) { false }
        HomeScreens.tapId(screen, R.id.mcvNoDisturbSwitchOn)
        assertFalse(TestCloud.server.requests.any { it.path == "api/deviceShadow/modifyDeviceInfo" })
        HomeScreens.tapId(screen, R.id.mcvNoDisturbSwitchOff)
        AppDriver.runUntil { adds.shadow(doorbell.pid)["leave"] == "0" }
        assertEquals("0", adds.shadow(doorbell.pid)["leave"])
    }

    private fun chartIn(view: View): LineChart? = when (view) {
        is LineChart -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { chartIn(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /**
     * The recording mode screen, opened from its route as the menu item does once the camera
     * answers, shows the item's title.
     */
    @Test
    fun theRecordingModeScreenIsTitledAsItsItem() {
        val camera = DeviceSettingScreens.userWithDevice("screens.recording@example.com", "010801", "Garden")
        val screen = open("/device_video_and_notification/activity") { it.withString(PID, camera.pid) }.get()
        assertTrue(screen is VideoAndNotificationActivity)
        assertEquals(screen.getString(R.string.key_ipcSettings_recording_type_titile),
            (screen as VideoAndNotificationActivity).toolbarTitle?.text.toString())
    }

    /** A hub sensor's settings list the features its product offers, read from the cloud. */
    @Test
    fun anAccessorysSettingsListItsFeatures() {
        val sensor = DeviceSettingScreens.userWithDevice("screens.sensor@example.com", "010401", "Window")
        val screen = open("/sub_device_settings/activity") { it.withString(PID, sensor.pid) }.get()
        assertTrue(screen is AccessorySettingActivity)
        val menu = DeviceSettingScreens.menu(screen as FragmentActivity).mapNotNull { it.feature }
        assertTrue(menu.containsAll(listOf("deviceName", "notificationSwitch", "eventDetectionSwitch", "sirenSwitch")))
        assertFalse("callVolume" in menu)
    }

    /** A sensor whose product lists the preset positions, with no pan-tilt hub, lists its settings without them. */
    @Test
    fun anAccessoryWithoutAPanTiltHubLeavesOutThePresetPositions() {
        DeviceSettingScreens.settings.publishFeatures("010402", listOf(DeviceSettingModule.Group("otherConfig", "Basic settings",
            listOf(DeviceSettingModule.Feature("presetPositionConfig", "Preset positions"), DeviceSettingModule.Feature("notificationSwitch", "Notifications"),
                DeviceSettingModule.Feature("sirenSwitch", "Siren")))))
        val sensor = DeviceSettingScreens.userWithDevice("screens.ptz@example.com", "010402", "Door")
        val screen = open("/sub_device_settings/activity") { it.withString(PID, sensor.pid) }.get()
        val menu = DeviceSettingScreens.menu(screen as FragmentActivity).mapNotNull { it.feature }
        assertTrue(menu.toString(), "notificationSwitch" in menu && "sirenSwitch" in menu)
        assertFalse("presetPositionConfig" in menu)
    }

    /** Sharing a camera opens the family members with the device, as the share item does. */
    @Test
    fun sharingOpensTheFamilyMembersWithTheDevice() {
        val camera = DeviceSettingScreens.userWithDevice("screens.share@example.com", "010801", "Garden")
        val activity = DeviceSettingScreens.openSettings(camera.pid)
        RouteRecorder.asked.clear()
        DeviceSettingScreens.tapItem(activity, "deviceFamilyAuth")
        AppDriver.runUntil { "/family_member/activity" in RouteRecorder.asked }
        assertTrue(RouteRecorder.asked.toString(), "/family_member/activity" in RouteRecorder.asked)
    }

    /** A battery camera's own work mode opens its first setting page, the recording resolution over the live picture. */
    @Test
    fun aCustomWorkModeOpensItsResolutionPage() {
        val guide = customWorkModeFirstPage("screens.workmode@example.com")
        val options = AppDriver.view(guide, R.id.resolutionRecycler) as RecyclerView
        AppDriver.runUntil { options.childCount == 2 }
        assertEquals(2, options.childCount)
    }

    /** A work mode whose product also has an event filter leads on from its resolution page instead of saving there. */
    @Test
    fun aWorkModeWithAnEventFilterLeadsOnFromItsResolutionPage() {
        val guide = customWorkModeFirstPage("screens.workmode.filter@example.com",
            mapOf("identifier" to "EventFilter", "boolSpecs" to mapOf("list" to listOf(option(0, "Off"), option(1, "On")))))
        val next = AppDriver.view(guide, R.id.btnResolutionNext) as android.widget.Button
        assertFalse(next.text.toString() == guide.getString(R.string.key_common_complete))
    }

    private val option = { key: Int, value: String -> mapOf("key" to key, "value" to value) }

    /**
     * A battery doorbell with a custom work mode whose specs are the resolution and [moreSpecs]:
     * its install guide opened at the work modes, and the mode's edit tapped until its first page shows.
     */
    private fun customWorkModeFirstPage(account: String, vararg moreSpecs: Map<String, Any>): Activity {
        val doorbell = DeviceSettingScreens.userWithDevice(account, "010501", "Front door")
        DeviceSettingScreens.settings.publishWorkModes("010501",
            listOf(mapOf("modeId" to 4, "modelVersion" to "1", "editFlag" to true, "langMap" to mapOf("title" to "Custom"))),
            listOf(mapOf("identifier" to "resolution", "enumSpecs" to mapOf("list" to listOf(option(0, "1080p"), option(1, "720p"))))) + moreSpecs)
        val guide = open("/install_guide/activity") { it.withString(PID, doorbell.pid).withInt("processType", 5) }.get()
        val edit = AppDriver.view(guide, R.id.tvEdit)
        // the edit opens a page only once the property specs have come too, so it is tapped again until then
        AppDriver.runUntil { guide.findViewById<View>(R.id.resolutionRecycler)?.isShown == true || !edit.performClick() }
        return guide
    }

    /** A recording plan from [start] to [end] (minutes since midnight) on weekday [day]. */
    private fun plan(start: Int, end: Int, day: Int) = APP_HOUR_SCOPE().apply {
        uStartTime = FWUnsignedInt(start.toLong())
        uEndTime = FWUnsignedInt(end.toLong())
        uWeekScope = Array(7) { FWUnsignedChar((if (it == day) 1 else 0).toShort()) }
        uEffect = FWUnsignedChar(1.toShort())
    }

    /**
     * The plan editor on plan [index] of [plans], opened as the recording schedule list opens it on
     * a tap of that plan (the list itself comes from the camera over P2P).
     */
    private fun editPlan(account: String, plans: ArrayList<APP_HOUR_SCOPE>, index: Int): DeviceSettingActivity {
        val camera = DeviceSettingScreens.userWithDevice(account, "010801", "Garden")
        val activity = DeviceSettingScreens.openSettings(camera.pid)
        DeviceSettingScreens.menu(activity)
        activity.findNavController(R.id.navHostDeviceSettingContainer).navigate(R.id.editVideoProgramFragment, Bundle().apply {
            putInt("com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_INDEX", index)
            putSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_ITEM", plans[index])
            putSerializable("com.briririo.smarthome.common.IntentKey.EXTRA_VIDEO_PROGRAM_LIST", plans)
        })
        AppDriver.runUntil { DeviceSettingScreens.current(activity) is EditVideoProgramFragment }
        return activity
    }

    /** Picks [hour]:[minute] as the plan's start in the time dialog and saves the plan. */
    private fun startAtAndSave(activity: DeviceSettingActivity, hour: Int, minute: Int) {
        com.briririo.base.userdata.BriririoFramework.getInstance().enableLog(true)
        HomeScreens.tapId(activity, R.id.llStartTime)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<PickerView>(R.id.wv_datewheel_hour).setSelected("%02d".format(hour))
        dialog.findViewById<PickerView>(R.id.wv_datewheel_min).setSelected("%02d".format(minute))
        HomeScreens.tap(dialog.findViewById(R.id.btDateSelectedOk))
        HomeScreens.tapId(activity, R.id.btnVideoProgramSave)
        AppDriver.runUntil(500) { false }
    }

    /** The start times of the schedule the editor last sent to the camera, as its debug log shows it. */
    private fun sentStarts() = Regex("uStartTime=(\\d+)")
        .findAll(ShadowLog.getLogs().lastOrNull { it.msg.startsWith("Data onOtaSendMessage") }?.msg.orEmpty())
        .map { it.groupValues[1].toLong() }.toList()

    /** With ten plans saved, an edited plan is saved: an edit does not add to the list. */
    @Test
    fun aPlanEditedAmongTenIsSaved() {
        val plans = ArrayList((0 until 10).map { plan(60 * it, 60 * it + 30, it % 7) })
        val activity = editPlan("screens.plan.ten@example.com", plans, 3)
        startAtAndSave(activity, 3, 15)
        assertEquals("the edit was refused", 3 * 60 + 15L, sentStarts().getOrNull(3))
    }

    /** A plan edited to start at 00:00 starts then. */
    @Test
    fun aPlanEditedToStartAtMidnightStartsThen() {
        val plans = arrayListOf(plan(9 * 60, 10 * 60, 1))
        val activity = editPlan("screens.plan.midnight@example.com", plans, 0)
        startAtAndSave(activity, 0, 0)
        assertEquals(listOf(0L), sentStarts())
    }

    /** An edit the camera refuses leaves the caller's plan as it was. */
    @Test
    fun aPlanEditTheCameraRefusesLeavesThePlanAsItWas() {
        val plans = arrayListOf(plan(9 * 60, 10 * 60, 1))
        val activity = editPlan("screens.plan.refused@example.com", plans, 0)
        startAtAndSave(activity, 8, 0)
        val editor = DeviceSettingScreens.current(activity)!!
        ViewModelProvider(editor)[DeviceSettingTUTKViewModel::class.java].setVideoScheduleMD
            .postValue(FWCommonResponse().apply { result = FWChar((-1).toByte()) })
        AppDriver.runUntil(500) { false }
        assertEquals(9 * 60L, plans[0].uStartTime.value)
    }

    /** The AI test and face list screens opened without a device stay open, and back closes them. */
    @Test
    fun theAiTestAndTheFaceListOpenWithoutADevice() {
        DeviceSettingScreens.userWithDevice("screens.aitest@example.com", "010801", "Garden")
        for (path in listOf("/ai/ai_test_activity", "/face_id_list/activity")) {
            val screen = open(path) { }.get()
            AppDriver.runUntil(500) { false }
            assertFalse("$path closed", screen.isFinishing)
            screen.onBackPressed()
            assertTrue("$path stayed open", screen.isFinishing)
        }
    }

    /**
     * The screens kept on the camera (lens switch, activity
     * zones, siren, firmware update, Wi-Fi, quick replies, AI recognition and test, faces) open
     * from their routes and ask the camera over P2P, which ends at the licence refusal; the zone
     * editor keeps its edit bar hidden, since no picture arrives to draw on, and the firmware page
     * offers no update when none is newer.
     */
    @Test
    fun cameraKeptScreensRunToTheLicenceRefusal() {
        val camera = DeviceSettingScreens.userWithDevice("screens.p2p@example.com", "010801", "Garden")
        val doorbell = DeviceSettingScreens.devices.bind(camera.ownerUid, "010501", "Front door")
        PushScreens.refreshDevices(camera.ownerUid)
        // a face the AI cloud learned, which the face list shows
        DeviceSettingScreens.settings.faceLearned(camera.pid, "Postman", TestCloud.server.url("static") + "snapshot/face.jpg")
        val model = Session.getDeviceModelByPID(camera.pid)
        val screens = listOf<Pair<String, (Postcard) -> Unit>>(
            "/device_setting_lens_switch/activity" to { it.withString(PID, camera.pid) },
            "/setting/activity_zone/activity" to { it.withParcelable("DEVICE_MODEL", model) },
            "/device_siren_setting/activity" to { it.withString(PID, camera.pid) },
            "/device_setting_ota/activity" to { it.withString(PID, camera.pid) },
            "/device_wifi_net_config/activity" to { it.withString(PID, camera.pid) },
            "/ai_recognition/activity" to { it.withString(PID, camera.pid) },
            "/ai/ai_test_activity" to { it.withParcelable(DEVICE, model) },
            "/face_id_list/activity" to { it.withString(PID, camera.pid) },
            "/reply_voice/activity" to { it.withParcelable(DEVICE, Session.getDeviceModelByPID(doorbell.pid)) },
        )
        for ((path, extras) in screens) {
            val shown = open(path, extras)
            val screen = shown.get()
            AppDriver.runUntil(1000) { false }
            assertFalse("$path closed", screen.isFinishing)
            if (path == "/setting/activity_zone/activity") {
                assertEquals(View.GONE, screen.findViewById<View>(R.id.llAreaEditBar).visibility)
            }
            if (path == "/device_setting_ota/activity") {
                // no newer firmware: the page offers the update log, not an update
                assertTrue(screen.findViewById<View>(R.id.tvNoOtaReleaseLog).isShown)
                assertFalse(screen.findViewById<View>(R.id.btnFirmwareOtaUpdateNow).isShown)
            }
            screen.finish()
            // closed as the system closes a finished screen, so its connect retries end with it
            shown.pause().stop().destroy()
        }
        assertEquals("TuTk SDK Init Fail", DeviceSettingScreens.p2pConnectMessage(camera.deviceId))
        assertEquals("TuTk SDK Init Fail", DeviceSettingScreens.p2pConnectMessage(doorbell.deviceId))
    }
}
