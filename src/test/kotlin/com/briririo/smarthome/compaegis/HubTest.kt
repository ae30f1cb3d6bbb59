/*
 * Exercises the hub's own screens: the settings list the fake cloud publishes for model code
 * 010701, renaming, the Wi-Fi entry's Bluetooth check, the firmware update and its progress, the
 * path from a lock without a hub into the add-hub flow, and leaving the update screen early. Each
 * test first publishes features or firmware on the stub cloud modules. It then starts at home with
 * an account seeded through startAtHome's callback and opens screens through the LockScreens and
 * HomeScreens helpers. Where a screen checks Bluetooth, the adapter is switched on through its
 * shadow.
 */
package com.briririo.smarthome.compaegis

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.R
import com.briririo.smarthome.compadddevice.gateway.GatewayAddActivity
import com.briririo.smarthome.compaegis.gateway.GatewayActivity
import com.briririo.smarthome.compaegis.gateway.GatewayNotFoundActivity
import com.briririo.smarthome.compaegis.gateway.GatewayViewModel
import com.briririo.smarthome.compaegis.gateway.update.GatewayUpdateActivity
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.cloud.DeviceListModule
import stub.cloud.DeviceSettingModule
import stub.cloud.DeviceSettingModule.Feature
import stub.cloud.DeviceSettingModule.Group
import java.time.Duration

/**
 * Every test runs on a 400 by 1000 dp screen configuration unless it overrides the qualifiers
 * itself.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class HubTest {

    /**
     * The hub's card opens the hub's screen with its settings; the hub is renamed on the
     * cloud; its Wi-Fi is set over Bluetooth, so with Bluetooth on but the hub not connected the
     * app asks to connect first.
     */
    @Test
    fun hubIsRenamedAndItsWiFiNeedsTheBluetoothLink() {
        // Features are published before home starts, so they are in place when the hub screen asks
        // the cloud which settings rows to show.
        TestCloud.server.module(DeviceSettingModule::class.java).publishFeatures(
            "010701", listOf(
                Group("deviceInfo", "Device", listOf(Feature("deviceName", "Name"))),
                Group("otherConfig", "Network", listOf(Feature("wifiManage", "Wi-Fi")))
            )
        )
        // Bluetooth is on but no hub is connected, which is the case the Wi-Fi entry must refuse.
        bluetoothOn()
        var owner = ""
        // The callback records the new account's uid and seeds a lock with its hub; the uid is
        // used later to find the hub's cloud record.
        val home = HomeScreens.startAtHome("hub.owner@example.com") { uid -> owner = uid; LockScreens.lockWithHub(uid) }
        val hub = LockScreens.open(home, "Hallway hub", GatewayActivity::class.java)
        awaitText(hub, "Hallway hub")
        tapText(hub, hub.getString(R.string.key_ipcSettings_device_name))
        HomeScreens.type(hub, R.id.ciAegisDevName, "Landing hub")
        HomeScreens.tapId(hub, R.id.btnSetAegisDevName)
        // single throws unless exactly one device of this owner has model code 010701, so the
        // seeding must create one and only one.
        val named = HomeScreens.devices.devices.values.single { it.ownerUid == owner && it.modelCode == "010701" }
        // Waits until the rename reaches the fake cloud's record; the assert after it gives a
        // clear mismatch if the wait ran out.
        AppDriver.runUntil { named.deviceName == "Landing hub" }
        assertEquals("Landing hub", named.deviceName)
        tapText(hub, hub.getString(R.string.key_ipcSettings_wifi_network_configuration))
        // The Wi-Fi entry answers with the not-connected dialog instead of opening Wi-Fi setup.
        assertEquals(hub.getString(R.string.key_aegisSetting_ble_not_connect), UserCenterScreens.dialogMessage())
    }

    /**
     * The hub's settings open the hub's firmware update, which offers the newest hub
     * firmware the OTA domain holds, newer than the version the hub reported; "Update now" has the
     * cloud order the hub to fetch it, and the download shows the progress the hub reports.
     */
    @Test
    fun hubFirmwareUpdateOffersTheNewestFirmware() {
        TestCloud.server.module(DeviceSettingModule::class.java).publishFeatures(
            "010701", listOf(Group("deviceInfo", "Device", listOf(Feature("firmwareUpgrade", "Firmware"))))
        )
        // Version 1.3.0 and its notes are published for model 010701 before home starts, so the
        // update check finds a newer version than the one the hub reported.
        LockScreens.adds.publishFirmware("010701", "1.3.0", "Steadier Wi-Fi")
        val home = HomeScreens.startAtHome("hub.firmware@example.com") { uid -> LockScreens.lockWithHub(uid) }
        val hub = LockScreens.open(home, "Hallway hub", GatewayActivity::class.java)
        // The same factory and owner are used, so the provider returns the activity's existing
        // view model instead of creating a new one.
        val gateway = ViewModelProvider(hub, InjectorUtil.gatewayFactory)[GatewayViewModel::class.java]
        // Waits for the firmware check's answer before tapping, so the update screen opens with
        // that answer in hand.
        AppDriver.runUntil { gateway.hubFirmwareUpdateResp != null }
        tapText(hub, hub.getString(R.string.key_ipcSettings_device_firmware_update))
        val next = AppDriver.nextStartedActivity()
        assertEquals(GatewayUpdateActivity::class.java.name, next?.component?.className)
        val ota = AppDriver.follow(next!!).get()
        awaitText(ota, "Gateway 1.3.0")
        awaitText(ota, "Steadier Wi-Fi")

        // "Update now" makes the cloud order the hub to fetch the new version.
        HomeScreens.tap(AppDriver.view(ota, R.id.btnAegisFirmwareOtaUpdateNow))
        val bar = AppDriver.view(ota, R.id.pbUpdateDownload) as ProgressBar
        // The cloud stub records the version it ordered for this hub id, and it must be the
        // published 1.3.0.
        assertEquals("1.3.0", LockScreens.locks.hubUpdates["A4C1380F2B11"]?.version)
        // Plays the hub reporting 40 percent; the bar must follow that report rather than any
        // local timer.
        LockScreens.locks.hubReports("A4C1380F2B11", 40)
        AppDriver.runUntil { bar.progress == 40 }
        assertEquals(40, bar.progress)
    }

    /**
     * A lock without a hub offers, from its settings, to pair one: the hub-not-found screen
     * leads (with Bluetooth on) into the add-hub flow for this lock.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun aLockWithoutAHubLeadsToPairingOne() {
        LockScreens.publishLockSettings()
        lateinit var lock: DeviceListModule.Device
        // Binds only a lock with a Bluetooth address and no hub, so the hub row leads to the
        // not-found screen.
        val home = HomeScreens.startAtHome("hub.pairer@example.com") { uid ->
            lock = HomeScreens.devices.bind(uid, "010601", "Front door lock").apply { btAddress = "C8:47:8C:10:22:34" }
        }
        // Turned on after home starts and before settings opens, so the repair button can go on
        // into the add flow.
        bluetoothOn()
        val settings = LockScreens.openSettings(home)
        tapText(settings, settings.getString(R.string.key_aegisSetting_aegis_hub))
        val notFound = AppDriver.nextStartedActivity()
        assertEquals(GatewayNotFoundActivity::class.java.name, notFound?.component?.className)
        HomeScreens.tapId(AppDriver.follow(notFound!!).get(), R.id.btnHubRepairing)
        val add = AppDriver.nextStartedActivity()
        assertEquals(GatewayAddActivity::class.java.name, add?.component?.className)
        // The extra key is written out in full, so the check reads the exact string the add
        // activity receives.
        assertEquals(lock.pid, add!!.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID"))
    }

    /**
     * A hub just added with the newest firmware gets the update screen from the add flow,
     * which closes it two seconds after showing "latest"; the user leaving it before then is fine.
     */
    @Test
    fun leavingTheAddedHubsUpdateScreenEarly() {
        var owner = ""
        HomeScreens.startAtHome("hub.added@example.com") { uid -> owner = uid; LockScreens.lockWithHub(uid) }
        val hub = HomeScreens.devices.devices.values.single { it.ownerUid == owner && it.modelCode == "010701" }
        // Starts the update screen directly with the hub's pid and the add-flow flag set to true,
        // as the add flow would start it.
        val update = AppDriver.follow(Intent(RuntimeEnvironment.getApplication(), GatewayUpdateActivity::class.java)
            .putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", hub.pid)
            .putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", true))
        // Waits for the "latest version" layout, which is what starts the two-second close.
        AppDriver.view(update.get(), R.id.rlAegisNotOtaUpdate)
        update.get().onBackPressed()
        assertTrue(update.get().isFinishing)
        // Takes the activity through the rest of its lifecycle before the delayed close is due.
        update.pause().stop().destroy()
        // Runs the main looper 3 seconds ahead, past the 2-second close, which must not fail
        // against the destroyed activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    private fun bluetoothOn() {
        val context = RuntimeEnvironment.getApplication()
        // Enables the default adapter through its shadow without any permission checks.
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }
}
