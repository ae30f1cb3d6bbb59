package com.briririo.smarthome.event

import android.app.NotificationManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.widget.VideoView
import com.briririo.bosmapush.MyFirebaseMessagingService
import com.briririo.cloudplay.CloudPlayHelper
import com.briririo.smarthome.R
import com.briririo.smarthome.compgallery.MediaStoreProvider
import com.briririo.smarthome.compgallery.detail.GalleryBrowserActivity2
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.compliveview.LiveScreens
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.comphome.cloudservice.CloudServiceActivity
import com.briririo.smarthome.event.playback.CommonPlayBackActivity
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.EmptyGSYVideoPlayerView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import stub.cloud.EventModule
import stub.cloud.PushModule

@RunWith(AppTestRunner::class)
class PlaybackTest {

    /** The P2P layer logs as in a debug build, where the refusal shows. */
    @Before
    fun debugLog() = com.briririo.base.userdata.BriririoFramework.getInstance().enableLog(true)

    private fun refusals() = ShadowLog.getLogs().count { it.msg == "Connect Status: TuTk SDK Init Fail" }

    /**
     * Home is open; the camera raises an alarm, Firebase delivers the cloud's push, and the user
     * taps its notification, which opens the event's playback. Returns the playback screen.
     */
    private fun alarmPlayback(email: String, cloud: Boolean, kinesis: Boolean = false, tagTypes: List<Int> = emptyList()): CommonPlayBackActivity {
        var camera = ""
        home = HomeScreens.startAtHome(email) { uid -> this.uid = uid; camera = HomeScreens.devices.bind(uid, "010320", "Porch camera").pid }
        return tapAlarm(camera, "Porch camera", cloud, kinesis, tagTypes)
    }

    private lateinit var home: android.app.Activity
    private var uid = ""

    /** Opens a camera's alarm whose clip is in its Kinesis Video stream and plays the clip to its end. */
    private fun playedKinesisClip(email: String): CommonPlayBackActivity {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // The phone's media player reads the clip's length (15 s) from its file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15_000, 0) }
        val playback = alarmPlayback(email, cloud = true, kinesis = true)
        val player = playback.findViewById<EmptyGSYVideoPlayerView>(R.id.egsPlayBackView)
        // the player's clock moves a second at a time while the stream's requests take what they take
        AppDriver.runUntil(20_000) { LiveScreens.waitSeconds(1) { player.currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE } }
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.currentState)
        return playback
    }

    /** The camera [name] raises an alarm and the user taps its notification; returns the playback screen. */
    private fun tapAlarm(camera: String, name: String, cloud: Boolean, kinesis: Boolean, tagTypes: List<Int> = emptyList()): CommonPlayBackActivity {
        val push = TestCloud.server.module(PushModule::class.java).alarm(camera, "10", name, "Motion detected", tagTypes = tagTypes, cloud = cloud, kinesis = kinesis)
        val extras = Bundle().apply { putString("from", "1234567890"); push.forEach { (k, v) -> putString(k, v) } }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(extras))
        val manager = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val alarm = { manager.allNotifications.lastOrNull { it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)?.toString() == name } }
        AppDriver.runUntil { alarm() != null }
        val tap = Intent(shadowOf(alarm()!!.contentIntent).savedIntent)
        home.startActivity(tap.setClassName(home, home.packageManager.resolveActivity(tap, 0)!!.activityInfo.name))
        HomeScreens.opened()
        return HomeScreens.opened() as CommonPlayBackActivity
    }

    /**
     * An alarm kept on the SD card only opens the SD-card playback, which connects to the
     * camera over P2P; the TUTK SDK refuses the licence, so the video stays at "loading".
     */
    @Test
    fun theSdCardPlaybackStopsAtTheLicenceRefusal() {
        val playback = alarmPlayback("sid.card@example.com", cloud = false)
        assertEquals("Porch camera", playback.toolbarTitle!!.text.toString())
        // Each connect runs its two attempts to the refusal; the playback may connect again as it
        // resumes, so at least one connect's two refusals are logged.
        LiveScreens.waitSeconds(10) { refusals() >= 2 }
        assertTrue(refusals() >= 2)
        HomeScreens.awaitText(playback, playback.getString(R.string.key_event_list_event_local_label))
        HomeScreens.awaitText(playback, playback.getString(R.string.key_camera_living_view_load_video_label))
    }

    /** An alarm whose event carries recognition tags shows each tag type's icon under its playback. */
    @Test
    fun anEventsRecognitionTagsShowUnderItsPlayback() {
        val playback = alarmPlayback("tia.tags@example.com", cloud = false, tagTypes = listOf(95, 99))
        val tags = playback.findViewById<AutoWrapView>(R.id.awvCommonPlayBackAiIdentifySrc)
        assertEquals(listOf(95, 99), (0 until tags.childCount).map { tags.getChildAt(it).tag })
    }

    /**
     * An alarm kept in the cloud opens its cloud playback, which asks the cloud for the
     * clip's address and plays the clip in the video player (ExoPlayer) to its end.
     */
    @Test
    fun theCloudPlaybackPlaysTheClip() {
        val playback = alarmPlayback("cleo.cloud@example.com", cloud = true)
        val player = playback.findViewById<EmptyGSYVideoPlayerView>(R.id.egsPlayBackView)
        LiveScreens.waitSeconds(5) { player.currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE }
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.currentState)
        val asked = TestCloud.server.requests.map { it.path }
        val event = TestCloud.server.requests.last { it.path == "api/ipcdata/getVideoPresignedUrl" }.params["pid"]
        assertTrue(asked.toString(), "clip/$event.mp4" in asked)
    }

    /**
     * A clip the camera recorded into its Kinesis Video stream plays through the stream's
     * HLS session; the download saves it into the phone's media store, and "Watch it now" plays
     * the saved clip in the app's player. A clip that then fails to load saves nothing.
     */
    @Test
    fun aKinesisClipPlaysAndDownloads() {
        val playback = playedKinesisClip("kim.kinesis@example.com")
        HomeScreens.tapId(playback, R.id.ibtCommonPlayBackVideoToolBarPortraitDownload)
        assertEquals(playback.getString(R.string.key_event_playback_download_success_tips), UserCenterScreens.dialogMessage())
        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val saved = playback.contentResolver.query(videos, null, null, null, null)!!.use { it.moveToFirst(); ContentUris.withAppendedId(videos, it.getLong(0)) }
        assertTrue(playback.contentResolver.openInputStream(saved)!!.use { it.readBytes() }.isNotEmpty())
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk)
        val browser = HomeScreens.opened() as GalleryBrowserActivity2
        HomeScreens.tapId(browser, R.id.ivPlayBarStatus)
        val video = browser.findViewById<VideoView>(R.id.vv_video)
        assertEquals(saved.toString(), shadowOf(video).videoURIString)
        assertTrue(video.isPlaying)
        // the yard camera keeps its clips in the cloud only, and this alarm's clip is not there: its download fails and saves nothing
        val yard = HomeScreens.devices.bind(uid, "010801", "Yard camera").pid
        com.briririo.smarthome.push.PushScreens.refreshDevices(uid)
        val missing = tapAlarm(yard, "Yard camera", cloud = false, kinesis = false)
        HomeScreens.awaitText(missing, missing.getString(R.string.key_event_playback_play_fail_empty_tips))
        HomeScreens.tapId(missing, R.id.ibtCommonPlayBackVideoToolBarPortraitDownload)
        assertEquals(missing.getString(R.string.key_event_playback_download_fail_tips), UserCenterScreens.dialogMessage())
        assertEquals(1, playback.contentResolver.query(videos, null, null, null, null)!!.use { it.count })
    }

    /**
     * A Kinesis clip played, then dropped by the cloud before the user downloads it: the
     * cloud answers the clip request with an error, so the download fails and saves nothing.
     */
    @Test
    fun aClipTheCloudNoLongerHoldsIsNotSaved() {
        val playback = playedKinesisClip("gus.gone@example.com")
        val events = TestCloud.server.module(EventModule::class.java)
        synchronized(events) { events.events.clear() }
        HomeScreens.tapId(playback, R.id.ibtCommonPlayBackVideoToolBarPortraitDownload)
        assertEquals(playback.getString(R.string.key_event_playback_download_fail_tips), UserCenterScreens.dialogMessage())
        assertEquals(0, playback.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count })
        // asked for the clip's address again, the cloud's refusal reaches the screen's callback on the main thread
        var onMain: Boolean? = null
        CloudPlayHelper.requestCloudPlaybackUrl(playback.requestParam!!) { _, _ -> onMain = Looper.myLooper() == Looper.getMainLooper() }
        AppDriver.runUntil { onMain != null }
        assertEquals(true, onMain)
    }

    /**
     * A camera whose stream is in a region the phone's AWS SDK does not know: the clip cannot be
     * asked for, and its playback shows the failure instead of loading on.
     */
    @Test
    fun aClipInAnUnknownRegionShowsTheFailure() {
        var camera = ""
        home = HomeScreens.startAtHome("una.region@example.com") { uid ->
            camera = HomeScreens.devices.bind(uid, "010320", "Porch camera").apply { streamRegion = "ap-southeast-3" }.pid
        }
        val playback = tapAlarm(camera, "Porch camera", cloud = true, kinesis = true)
        HomeScreens.awaitText(playback, playback.getString(R.string.key_event_playback_play_fail_empty_tips))
    }

    /** Home's cloud storage card opens the cloud plan page, the account's page of the static site. */
    @Test
    fun theCloudPlanPageOpens() {
        val home = HomeScreens.startAtHome("pam.plan@example.com")
        HomeScreens.tapId(home, R.id.layoutHomeCommonAssist)
        val plan = HomeScreens.opened() as CloudServiceActivity
        assertEquals(plan.getString(R.string.key_home_menu_assist_label), plan.toolbarTitle!!.text.toString())
        assertTrue(shadowOf(plan.mWebView).lastLoadedUrl.startsWith(TestCloud.server.url("static") + "cloud_storage/index.html?"))
    }
}
