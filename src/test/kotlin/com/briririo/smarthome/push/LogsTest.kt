/*
 * Exercises the app's log system against the test cloud's LogModule: the log screens reached from
 * the about page, and UploadLogWorker run directly. Records are written to AppDatabase off the
 * main thread, so tests poll the store with awaitStored before acting. They keep the LiveData from
 * getAllCountsSync observed so its value updates. runUploadWorker builds WorkerParameters by hand
 * and runs doWork on its own thread while AppDriver turns the main looper, so work the worker
 * posts to the main thread can run. Uploads are checked through logs.files by key prefix and
 * content.
 */
package com.briririo.smarthome.push

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.logger.BriririoLoggerSettingActivity
import com.briririo.logger.logcat.BSLogcatDetailActivity
import com.briririo.logger.logcat.BSLogcatMainActivity
import com.briririo.logsystem.db.AppDatabase
import com.briririo.logsystem.delegate.LogBusinessDelegate
import com.briririo.logsystem.helper.LogBehaviorHelper
import com.briririo.logsystem.impl.LogBusinessImpl
import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.worker.UploadLogWorker
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.compsplash.SplashActivity
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.R
import com.briririo.smarthome.Session
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import com.google.common.util.concurrent.Futures
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stub.cloud.LogModule
import java.util.concurrent.Executors
import java.util.UUID

@RunWith(AppTestRunner::class)
class LogsTest {

    private val logs: LogModule get() = TestCloud.server.module(LogModule::class.java)
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the upload worker as WorkManager runs it (its parameters, its background executor, off
     * the main thread while the main looper turns) and returns its result once it has one.
     */
    private fun runUploadWorker(input: Data = Data.EMPTY): ListenableWorker.Result {
        // One thread serves as both the worker's background executor and its task executor.
        val executor = Executors.newSingleThreadExecutor()
        // The two trailing lambdas answer progress and foreground updates with an already
        // completed future, so those calls return at once and do nothing.
        val params = WorkerParameters(UUID.randomUUID(), input, listOf(UploadLogWorker.TAG), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })
        // doWork runs inside runBlocking on a separate thread, which leaves the test thread free
        // to turn the main looper in runUntil below.
        val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { runBlocking { UploadLogWorker(app, params).doWork() } }
        AppDriver.runUntil(20_000) { result.isDone }
        // If runUntil timed out with the future still running, get throws TimeoutException after 1
        // s and fails the test.
        return result.get(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** Waits until the log store holds a record of each message; records are inserted off the main thread, in no set order. */
    private fun awaitStored(vararg messages: String) {
        val reader = Executors.newSingleThreadExecutor()
        // The query runs on the reader thread each poll. containsAll ignores order and duplicates,
        // so two records with the same message count as one.
        AppDriver.runUntil { reader.submit<List<String?>> { AppDatabase.getInstance(app).getLogsDao().getAll().map { it.resMsg } }.get().containsAll(messages.toList()) }
        reader.shutdown()
    }

    /**
     * A user's action as the app records it. A record's key is its time in ms, so a record made in
     * the same ms as an earlier one replaces it; a user's actions come at least a ms apart.
     */
    private fun behaviour(action: String, deviceId: String) {
        // Sleeping before each record keeps two calls in a row at least 2 ms apart, so neither
        // replaces the other.
        Thread.sleep(2)
        LogBehaviorHelper.getInstance().subBehavior(action, deviceId)
    }

    /** Five quick taps, as the about page counts them. */
    private fun tapFiveTimes(home: android.app.Activity, id: Int) {
        HomeScreens.pause()
        // A runUntil whose condition is always false runs the main looper for its full 50 ms. Five
        // taps therefore take at least 250 ms between them.
        repeat(5) { home.findViewById<android.view.View>(id)!!.performClick(); AppDriver.runUntil(50) { false } }
    }

    private fun openAbout(home: android.app.Activity) {
        // Scrolls the menu first so the about item is laid out before it is tapped by text.
        home.findViewById<RecyclerView>(R.id.rvHomeMenuItemRecyclerView)!!.scrollToPosition(9)
        HomeScreens.tapText(home, home.getString(R.string.key_home_menu_about_label))
        AppDriver.runUntil { home.findViewById<TextView>(R.id.tvAboutVersion)?.isShown == true }
    }

    /**
     * Logged in on the login screen, home records the phone's details in the app's log; five taps on
     * the about page's version open the log list, which counts it, uploads it to the log bucket and
     * turns debug mode on; the detail screen (its route: no screen links to it) counts what is left;
     * in debug mode five taps on the about page's logo open the log settings.
     */
    @Test
    fun theLogScreensShowAndUploadTheAppsLog() {
        HomeScreens.account("lena.logs@example.com")
        val login = UserCenterScreens.startAtLogin()
        UserCenterScreens.logIn(login, "lena.logs@example.com", "Harbour77")
        val home = HomeScreens.home()
        val uid = Session.getUserInfo()!!.uid!!
        // Another plain wait: 1.5 s of looper time for home's start-up work, such as the phone's
        // details record, before the about page opens.
        AppDriver.runUntil(1500) { false }
        openAbout(home)

        tapFiveTimes(home, R.id.tvAboutVersion)
        val list = HomeScreens.opened() as BSLogcatMainActivity
        // The list's total-records line shows "1": the single phone-details record.
        awaitText(list, list.getString(R.string.key_logger_total_records, "1"))

        HomeScreens.tapId(list, R.id.btnUploadToServer)
        HomeScreens.tapDialogText(list.getString(R.string.key_common_ok))
        AppDriver.runUntil(20_000) { logs.files.any { it.uid == uid } }
        val file = logs.files.first { it.uid == uid }
        // The key is passed as the assertion message so a failure shows it.
        assertTrue(file.key, file.key.startsWith("logs/$uid/"))
        // The uploaded text carries the quoted "HARD CODEC INFORMATION" entry, which is the
        // phone-details record.
        assertTrue(file.text, file.text.contains("\"HARD CODEC INFORMATION\""))
        // After the upload the list counts 0, so the uploaded records were dropped.
        awaitText(list, list.getString(R.string.key_logger_total_records, "0"))
        HomeScreens.tap(list.findViewById<CustomSettingItem>(R.id.CSIDebugMode)!!.mSwitchBtn!!)
        // Debug mode is kept per uid, so it is checked for the logged-in user.
        assertTrue(MKSettingUtil.isDebugAble(uid))

        // Opened by route path through ARouter.
        ARouter.getInstance().build("/log_detail/activity").navigation()
        val detail = HomeScreens.opened() as BSLogcatDetailActivity
        awaitText(detail, detail.getString(R.string.key_logger_total_records, "0"))
        HomeScreens.back()
        // Two backs leave the detail screen and then the list.
        HomeScreens.back()

        // In debug mode, from the next start on, five taps on the about page's logo open the log settings.
        AppDriver.start(SplashActivity::class.java)
        val again = HomeScreens.home()
        openAbout(again)
        tapFiveTimes(again, R.id.ivLogo)
        val settings = HomeScreens.opened() as BriririoLoggerSettingActivity
        HomeScreens.tap(settings.findViewById<SwitchCompat>(R.id.logSwitch)!!)
        assertTrue(MKDataUtil.getLogViewEnable())
    }

    /** The upload worker puts the stored records into the log bucket under the user's key and drops them. */
    @Test
    fun theUploadWorkerSendsTheRecordsToTheLogBucket() {
        val uid = PushScreens.signedIn("luca.worker@example.com")
        // Binds the log system to this account before any behaviour is recorded.
        LogSystemHelper.initUserId("luca.worker@example.com", LogBusinessDelegate(LogBusinessImpl()))
        behaviour("LIVE START", "D1")
        behaviour("LIVE SNAPSHOT", "D1")
        val count = LogSystemHelper.getAllCountsSync()!!
        // An empty observer keeps the LiveData active so count.value follows the store; it is
        // never removed.
        count.observeForever { }
        awaitStored("LIVE START", "LIVE SNAPSHOT")

        // The uid goes in as KEY_USER_ID input; the worker must answer success.
        assertEquals(ListenableWorker.Result.success(), runUploadWorker(Data.Builder().putString(UploadLogWorker.KEY_USER_ID, uid).build()))
        AppDriver.runUntil(20_000) { logs.files.any { it.uid == uid } }
        val file = logs.files.first { it.uid == uid }
        assertTrue(file.key, file.key.startsWith("logs/$uid/") && file.key.endsWith("/$uid"))
        // Each message appears on exactly one line that starts with "[{", so it was uploaded once.
        assertEquals(file.text, 1, file.text.lines().count { it.startsWith("[{") && "\"LIVE START\"" in it })
        assertEquals(file.text, 1, file.text.lines().count { it.startsWith("[{") && "\"LIVE SNAPSHOT\"" in it })
        AppDriver.runUntil { count.value == 0 }
        assertEquals(0, count.value)
    }

    /** Logged out, the worker drops the stored records and sends nothing. */
    @Test
    fun loggedOutTheWorkerDropsTheRecords() {
        PushScreens.signedIn("mia.logout@example.com")
        LogSystemHelper.initUserId("mia.logout@example.com", LogBusinessDelegate(LogBusinessImpl()))
        behaviour("LIVE TALK", "D2")
        val count = LogSystemHelper.getAllCountsSync()!!
        count.observeForever { }
        awaitStored("LIVE TALK")
        // Clears the stored token after the record is written, so the worker runs with an empty
        // token.
        MKDataUtil.putToken("")

        // The auth count before the run; an unchanged count afterwards shows the worker made no
        // auth request.
        val auths = logs.auths.size
        // No input data here, so the worker gets no KEY_USER_ID.
        assertEquals(ListenableWorker.Result.success(), runUploadWorker())
        AppDriver.runUntil { count.value == 0 }
        assertEquals(0, count.value)
        assertEquals(auths, logs.auths.size)
        assertNull(logs.files.firstOrNull { it.text.contains("LIVE TALK") })
    }
}
