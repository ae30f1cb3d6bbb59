package com.briririo.smarthome.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric, with the cloud stand-in running (in the test's sandbox, before the app starts) and
 * the app pointed at it through its server setting; each test's app starts as a fresh install
 * (FreshProcess).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        Class.forName(TestCloud::class.java.name, true, bootstrappedMethod.declaringClass.classLoader)
            .getMethod("ensureStarted").invoke(null)
        Class.forName(FreshProcess::class.java.name, true, bootstrappedMethod.declaringClass.classLoader)
            .getMethod("reset").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
