package com.briririo.smarthome.comphome

import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class HomeTest {
    @Test
    fun homeShowsTheAccountsDevices() {
        val home = HomeScreens.startAtHome("erin.home@example.com") { uid ->
            HomeScreens.devices.bind(uid, "010320", "Front door camera")
            HomeScreens.devices.bind(uid, "010601", "Front door lock")
        }
        println("TEXTS: " + HomeScreens.texts(home))
        AppDriver.screenshot(home, "home")
    }
}
