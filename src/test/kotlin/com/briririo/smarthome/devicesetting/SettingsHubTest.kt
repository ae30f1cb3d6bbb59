/*
 * Drives the device settings activity end to end against the test cloud. Each test seeds an
 * account with a bound device, opens settings for its pid, and then either reads the menu or taps
 * items. It checks both what the screens show and what the cloud or session stored. The menu is
 * read through DeviceSettingScreens.menu, and features() turns it into feature keys. Whenever
 * another device is bound, PushScreens.refreshDevices runs before that device's settings are
 * opened. Asynchronous results are awaited with AppDriver.runUntil before any assertion.
 */
package com.briririo.smarthome.devicesetting

import android.view.View
import android.widget.Button
import com.briririo.smarthome.R
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.devicesetting.deviceinformation.DeviceNameFragment
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.push.PushScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The device settings hub (/device_setting/activity) and its general items: the menu the
 * product's feature table gives, renaming, the home-page switch, removing the device, and the
 * items that talk to the camera over P2P.
 */
@RunWith(AppTestRunner::class)
class SettingsHubTest {

    /**
     * mapNotNull drops rows whose feature is null and keeps the menu's order, so tests compare
     * keys only.
     */
    private fun features(activity: DeviceSettingActivity) = DeviceSettingScreens.menu(activity).mapNotNull { it.feature }

    /** The menu lists what the product's feature table offers: an outdoor camera and a doorbell differ. */
    @Test
    fun theMenuListsWhatTheProductOffers() {
        val camera = DeviceSettingScreens.userWithDevice("hub.menu@example.com", "010801", "Garden")
        val settings = DeviceSettingScreens.openSettings(camera.pid)
        val outdoor = features(settings)
        // containsAll only checks that these keys are present, not their order or that nothing
        // else is listed, so the absence checks below cover items that must be missing.
        assertTrue(outdoor.containsAll(listOf("deviceName", "callVolume", "indicatorLight", "restartDeviceItem", "spotlight", "siren")))
        assertFalse("externalDoorbell" in outdoor)
        // nothing of the offline bar or the failed-load panel shows while the device is online
        assertFalse(settings.findViewById<View>(R.id.tv_offline_tips).isShown)
        // isShown is false when the view or any ancestor is hidden, so a bar inside a hidden
        // parent also counts as not showing.
        assertFalse(settings.findViewById<View>(R.id.tvConnect).isShown)

        // The second device goes to the same owner, and the refresh on the next line runs before
        // its settings are opened.
        val doorbell = DeviceSettingScreens.devices.bind(camera.ownerUid, "010501", "Front door")
        PushScreens.refreshDevices(camera.ownerUid)
        val bell = features(DeviceSettingScreens.openSettings(doorbell.pid))
        assertTrue(bell.containsAll(listOf("antiTheft", "externalDoorbell", "voiceMsg", "reportBattery")))
        assertFalse("spotlight" in bell)
        // the floodlight is a module's: the doorbell's shadow lists no module, so the row is left out
        assertFalse("floodlight" in bell)

        val box = DeviceSettingScreens.devices.bind(camera.ownerUid, "011001", "AI box")
        PushScreens.refreshDevices(camera.ownerUid)
        // For the third product the menu is checked only for the linkage item.
        assertTrue("addLinkageDevice" in features(DeviceSettingScreens.openSettings(box.pid)))
    }

    /** While the device is offline only the features marked for offline use are listed. */
    @Test
    fun anOfflineDeviceListsOnlyWhatWorksOffline() {
        val camera = DeviceSettingScreens.userWithDevice("hub.offline@example.com", "010801", "Garage")
        // The flag is set on the seeded device before the refresh and before settings open, so the
        // menu is built for an offline device.
        camera.online = false
        PushScreens.refreshDevices(camera.ownerUid)
        val settings = DeviceSettingScreens.openSettings(camera.pid)
        val menu = features(settings)
        assertTrue(menu.containsAll(listOf("deviceName", "homepage", "eventNotification", "deviceFamilyAuth")))
        assertTrue(settings.findViewById<View>(R.id.tv_offline_tips).isShown)
        // Features that need the device online are absent, while the offline tips bar is showing.
        assertFalse("colorNightVision" in menu)
        assertFalse("callVolume" in menu)
    }

    /** Renaming: the new name is saved in the cloud and the menu shows it; an empty name is refused. */
    @Test
    fun renamingSavesTheNameAndRefusesAnEmptyOne() {
        val camera = DeviceSettingScreens.userWithDevice("hub.rename@example.com", "010801", "Garden")
        val activity = DeviceSettingScreens.openSettings(camera.pid)
        DeviceSettingScreens.tapItem(activity, "deviceName")
        AppDriver.runUntil { DeviceSettingScreens.current(activity) is DeviceNameFragment }
        val name = activity.findViewById<CommonItem>(R.id.ciDevName)

        // A whitespace-only name is refused like an empty one: the tip dialog shows and the cloud
        // name stays the seeded one.
        name.etCommonItem!!.setText("   ")
        activity.findViewById<Button>(R.id.btnSetDevName).performClick()
        assertEquals(activity.getString(R.string.key_ipcSettings_device_name_set_tips), UserCenterScreens.dialogMessage())
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk)
        assertEquals("Garden", DeviceSettingScreens.cloudDevice(camera.pid)!!.deviceName)

        name.etCommonItem!!.setText("Back garden")
        activity.findViewById<Button>(R.id.btnSetDevName).performClick()
        // The save is asynchronous, so the loop waits until the cloud record carries the new name.
        AppDriver.runUntil { DeviceSettingScreens.cloudDevice(camera.pid)!!.deviceName == "Back garden" }
        assertEquals("Back garden", DeviceSettingScreens.cloudDevice(camera.pid)!!.deviceName)
        // After a successful save the screen returns to the main settings fragment, and the
        // phone's session model holds the new name as well.
        AppDriver.runUntil { DeviceSettingScreens.current(activity) is IPCSettingFragment }
        assertEquals("Back garden", Session.getDeviceModelByPID(camera.pid)!!.deviceName)
    }

    /** Removing the device (after confirming) takes it off the account in the cloud and on the phone. */
    @Test
    fun removingTheDeviceTakesItOffTheAccount() {
        val camera = DeviceSettingScreens.userWithDevice("hub.remove@example.com", "010801", "Shed")
        // The collector is created before the removal, so events posted during it can be awaited
        // below.
        val events = PushScreens.Events()
        val activity = DeviceSettingScreens.openSettings(camera.pid)
        DeviceSettingScreens.menu(activity)
        AppDriver.view(activity, R.id.btnDeviceSettingDelete).performClick()
        assertEquals(activity.getString(R.string.key_ipcSettings_delete_device_tip), UserCenterScreens.dialogMessage())
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk)
        // Removal is asynchronous: the loop ends once the cloud returns no device for the pid, and
        // the request log must then contain the unbind call.
        AppDriver.runUntil { DeviceSettingScreens.cloudDevice(camera.pid) == null }
        assertNull(DeviceSettingScreens.cloudDevice(camera.pid))
        assertTrue(TestCloud.server.requests.any { it.path == "api/userdevice/unbind" })
        // the home screen hears of it and drops the device from its list
        val removed = events.await<EvDeviceStatus> { it.status == 1 }
        assertEquals(camera.pid, removed.deviceModel!!.pid)
    }

    /**
     * Settings kept on the camera (talk volume), and the home-page switch, connect over P2P first:
     * the connect ends at the TUTK SDK's licence refusal, so no screen opens, the menu stays and
     * nothing is written to the cloud.
     */
    @Test
    fun aCameraSettingRunsToTheLicenceRefusal() {
        val camera = DeviceSettingScreens.userWithDevice("hub.p2p@example.com", "010801", "Drive")
        val activity = DeviceSettingScreens.openSettings(camera.pid)
        DeviceSettingScreens.tapItem(activity, "callVolume")
        // The connect message recorded for the device id is the SDK init failure, so no P2P
        // session was opened.
        assertEquals("TuTk SDK Init Fail", DeviceSettingScreens.p2pConnectMessage(camera.deviceId))
        // The condition never holds, so this only lets pending work run for 500 ms; a screen that
        // opened late would still be caught by the check below.
        AppDriver.runUntil(500) { false }
        assertTrue(DeviceSettingScreens.current(activity) is IPCSettingFragment)

        DeviceSettingScreens.tapItem(activity, "homepage")
        AppDriver.runUntil(2000) { false }
        // The locally kept home-page value reads 1, and no updateHomepage request reached the
        // cloud.
        assertEquals(1, DeviceSettingScreens.settings.config(camera.pid)["homepage"])
        assertFalse(TestCloud.server.requests.any { it.path.startsWith("api/userdevice/updateHomepage") })
    }
}
