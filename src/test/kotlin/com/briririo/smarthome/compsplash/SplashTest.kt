package com.briririo.smarthome.compsplash

import com.briririo.smarthome.compusercenter.login.LoginActivity
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SplashTest {
    @Test
    fun withoutSessionTheSplashAsksForLogin() {
        AppDriver.start(SplashActivity::class.java)
        val next = AppDriver.nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }
}
