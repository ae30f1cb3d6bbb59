/*
 * A RobolectricTestRunner that prepares each test's sandbox before handing over to Robolectric: it
 * starts TestCloud, resets FreshProcess and turns on content-provider installation. The handler
 * installed when the companion loads applies to every thread in the JVM and only logs, so an
 * uncaught error never ends the run.
 */
package com.briririo.smarthome.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric, with the cloud stand-in running (in the test's sandbox, before the app starts) and
 * the app pointed at it through its server setting; each test's app starts as a fresh install
 * (FreshProcess), and the providers its manifest declares are created before the application's
 * onCreate, as a phone does (androidx.startup's InitializationProvider starts WorkManager).
 *
 * An exception nobody catches on one of the app's threads ends the app on a phone: its runtime
 * logs it ("FATAL EXCEPTION") and stops the process, and with it the app's threads. Here it is
 * logged the same way. On this JVM an earlier test's app keeps its background threads (Firebase's
 * session publisher reads its package after that test's package manager is gone), so a test is not
 * failed for it; without any handler Crashlytics' own would call System.exit and end the whole run.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    companion object {
        init {
            // Installed once, when the companion is first initialized, and kept for the whole JVM.
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("FATAL EXCEPTION: ${thread.name}")
                error.printStackTrace()
            }
        }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Loaded through the test class's loader, so ensureStarted acts on the sandbox's copy of
        // TestCloud, the one the app sees, rather than the runner's.
        Class.forName(TestCloud::class.java.name, true, bootstrappedMethod.declaringClass.classLoader)
            .getMethod("ensureStarted").invoke(null)
        Class.forName(FreshProcess::class.java.name, true, bootstrappedMethod.declaringClass.classLoader)
            .getMethod("reset").invoke(null)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // Called by reflection on the sandbox's environment; true makes the manifest's providers
        // be created before the application's onCreate.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)
        // Runs last, so the cloud and the reset are in place before the app starts.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
