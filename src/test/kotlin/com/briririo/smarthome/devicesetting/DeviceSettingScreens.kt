/*
 * Helpers for the device-setting tests. userWithDevice signs a user in through PushScreens, binds
 * a device in DeviceListModule and refreshes the app's device list; openSettings then routes to
 * the settings activity by pid. menu and tapItem read and click rows of the settings RecyclerView
 * through its DeviceSettingListAdapter, waiting until rows exist. p2pConnectMessage polls a camera
 * controller's connect status, and cloudDevice reads the module's device map.
 */
package com.briririo.smarthome.devicesetting

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel
import com.briririo.smarthome.base.settingitem.adapter.DeviceSettingListAdapter
import com.briririo.smarthome.push.PushScreens
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertNotNull
import com.briririo.p2p.tutk.IpCameraControllerManager
import org.junit.Assert.assertTrue
import com.briririo.smarthome.base.settingitem.adapter.DeviceSettingViewHolder
import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemActionType
import stub.cloud.DeviceListModule
import stub.cloud.DeviceSettingModule

/**
 * A signed-in user with a device on the account, and what the user does on the settings screens:
 * opens them as the device's card on the home screen does, reads the menu, taps its items.
 */
object DeviceSettingScreens {

    /**
     * Getters, so each use resolves the module on the current TestCloud server.
     */
    val devices: DeviceListModule get() = TestCloud.server.module(DeviceListModule::class.java)
    val settings: DeviceSettingModule get() = TestCloud.server.module(DeviceSettingModule::class.java)

    /** Signs [email] in through the app's login and puts a [modelCode] device named [name] on the account. */
    fun userWithDevice(email: String, modelCode: String, name: String): DeviceListModule.Device {
        val uid = PushScreens.signedIn(email)
        val device = devices.bind(uid, modelCode, name)
        // The refresh follows the bind so the app fetches a device list that already includes the
        // new device.
        PushScreens.refreshDevices(uid)
        return device
    }

    /** The device card's settings button: /device_setting/activity with the device's pid. */
    fun openSettings(pid: String): DeviceSettingActivity {
        // The extras use their full string keys. The boolean is false, as when the device card
        // opens the screen.
        ARouter.getInstance().build("/device_setting/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", pid)
            .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_DEVICE_SETTING", false)
            .navigation()
        val next = AppDriver.nextStartedActivity()
        assertNotNull("the settings screen did not open", next)
        return AppDriver.follow(next!!).get() as DeviceSettingActivity
    }

    /** The fragment the settings screen shows now. */
    fun current(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** The settings menu as listed, once the feature table has loaded. */
    fun menu(activity: FragmentActivity): List<DeviceSettingItemUIModel> {
        // The list stays empty until the feature table has loaded, so this returns only a
        // non-empty menu.
        AppDriver.runUntil { items(activity).isNotEmpty() }
        return items(activity)
    }

    private fun items(activity: Activity): List<DeviceSettingItemUIModel> {
        // Returns an empty list while the RecyclerView or its adapter is missing, which lets
        // runUntil poll it. The id comes from the bapplication module's R.
        val list = activity.findViewById<RecyclerView>(com.briririo.smarthome.bapplication.R.id.deviceSettingRecyclerView) ?: return emptyList()
        return (list.adapter as? DeviceSettingListAdapter)?.getData() ?: emptyList()
    }

    /** Taps the menu row of [feature] (a link row, or the switch of a switch row). */
    fun tapItem(activity: FragmentActivity, feature: String) {
        menu(activity)
        val list = activity.findViewById<RecyclerView>(com.briririo.smarthome.bapplication.R.id.deviceSettingRecyclerView)
        // The index is into the adapter's data, not the visible rows; scrolling to it makes the
        // RecyclerView bind a holder for that position.
        val index = items(activity).indexOfFirst { it.feature == feature }
        assertTrue("no $feature in the menu", index >= 0)
        list.scrollToPosition(index)
        AppDriver.runUntil { list.findViewHolderForAdapterPosition(index) != null }
        val holder = list.findViewHolderForAdapterPosition(index) as DeviceSettingViewHolder
        val row = holder.ciView!!
        // A switch row reacts to its switch button, not the row, so actionType picks the view to
        // click.
        if (items(activity)[index].actionType == DeviceSettingItemActionType.SWITCH) row.mSwitchBtn!!.performClick() else row.performClick()
        AppDriver.runUntil(300) { false }
    }

    /**
     * Where the app's P2P connect to [deviceId] ended: the TUTK stand-in refuses every licence key,
     * so the SDK never starts and the controller reports its failed start.
     */
    fun p2pConnectMessage(deviceId: String): String? {
        var message: String? = null
        // Polls up to the 20_000 bound. The safe calls give null until a controller exists for
        // this device id and has a status with a message.
        AppDriver.runUntil(20_000) {
            message = IpCameraControllerManager.getInstance().getIpCameraControllerWrapperByDeviceId(deviceId)
                ?.getIPCameraController()?.getCurrentConnectStatus()?.connectMsg
            !message.isNullOrEmpty()
        }
        return message
    }

    /** The device as the cloud stand-in holds it. */
    fun cloudDevice(pid: String): DeviceListModule.Device? = synchronized(devices) { devices.devices[pid] }
}
