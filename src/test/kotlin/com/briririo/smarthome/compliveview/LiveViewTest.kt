/*
 * Opens camera and doorbell live views on the test cloud's devices and follows the P2P connection
 * as far as the TUTK SDK's licence refusal, counted from Robolectric's log. With logging on before
 * each test, every test waits for two refusals so that the connection attempts end inside it. The
 * first test then checks the connecting label and the siren control from its toolbar button and
 * from More. The pinch test sends hand-built two-finger touch events to the picture view and
 * checks its scale. The doorbell test sends a push message to the messaging service, accepts the
 * watch dialog, and uses the answer and quick reply buttons.
 */
package com.briririo.smarthome.compliveview

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.briririo.bosmapush.MyFirebaseMessagingService
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.R
import com.briririo.smarthome.compaegis.LockScreens
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.compliveview.doorbell.DoorBellLiveViewActivity
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.devicesetting.replyvoice.list.ReplyVoiceListActivity
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stub.cloud.LockModule
import stub.cloud.PushModule

@RunWith(AppTestRunner::class)
class LiveViewTest {

    /** The P2P layer logs as in a debug build, where the refusal shows. */
    @Before
    fun debugLog() = com.briririo.base.userdata.BriririoFramework.getInstance().enableLog(true)

    /**
     * Counts the log lines of the SDK's failed start; each connection attempt adds one.
     */
    private fun refusals() = ShadowLog.getLogs().count { it.msg == "Connect Status: TuTk SDK Init Fail" }

    /**
     * The camera on the home banner opens its live view, which connects over P2P; the TUTK
     * SDK refuses the licence, so after its two attempts the picture stays at "connecting" and no
     * video comes. The siren button, and the siren under More, open the siren control.
     */
    @Test
    fun theHomeCameraOpensItsLiveViewWhichStopsAtTheLicenceRefusal() {
        val home = HomeScreens.startAtHome("lena.live@example.com") { uid ->
            HomeScreens.devices.bind(uid, "010320", "Porch camera")
        }
        LiveScreens.tapBanner(home)
        val live = HomeScreens.opened() as BaseLiveViewActivity
        assertEquals("Porch camera", live.toolbarTitle!!.text.toString())

        // The attempts run on delays, so the clock is moved on until both refusals are logged, at
        // most ten seconds.
        LiveScreens.waitSeconds(10) { refusals() == 2 }
        // The licence call's failure return is logged before the refusals are counted.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("TUTK SDK Set License Key, ret: -1004") })
        assertEquals(2, refusals())
        HomeScreens.awaitText(live, live.getString(R.string.key_camera_living_view_connecting_label))
        // After the refusal no video arrives, so the refresh control never shows.
        assertFalse(LiveScreens.shows(live, R.id.llCommonVideoRenderContainerVideoRefresh))

        // The siren control lives in a dialog, so the check looks at the latest dialog, not the
        // activity's own views.
        val sirenShown = { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.sbVideoToolBarSirenController)?.isShown == true }
        HomeScreens.tapId(live, R.id.ibtnCommonVideoToolBarPortraitSiren)
        AppDriver.runUntil(done = sirenShown)
        assertTrue(sirenShown())

        // More lists what this camera offers (its siren); the siren there opens the same control.
        HomeScreens.tapDialogText(live.getString(R.string.key_common_close))
        HomeScreens.tapId(live, R.id.llCommonVideoToolBarPortraitMore)
        HomeScreens.tapDialogText(live.getString(R.string.key_camera_living_component_siren_title))
        AppDriver.runUntil(done = sirenShown)
        assertTrue(sirenShown())
    }

    /**
     * Two fingers on the live view's picture zoom it as far as they spread; held apart
     * while the phone goes on reporting them, the zoom stays where the fingers put it.
     */
    @Test
    fun aHeldPinchOnTheLiveViewZoomsAsFarAsTheFingersSpread() {
        val home = HomeScreens.startAtHome("pia.pinch@example.com") { uid ->
            HomeScreens.devices.bind(uid, "010320", "Porch camera")
        }
        LiveScreens.tapBanner(home)
        val live = HomeScreens.opened() as BaseLiveViewActivity
        // The picture is the first child of the render container; the touches below are sent to it
        // directly.
        val picture = live.findViewById<ViewGroup>(R.id.flCommonVideoRenderContainerSurface).getChildAt(0) as CTextureView
        // A width over 100 keeps the x positions used below (100, 150, 175) inside the view.
        assertTrue(picture.width > 100)
        // the connect attempts end here, not in a later test
        LiveScreens.waitSeconds(10) { refusals() == 2 }

        fingers(picture, MotionEvent.ACTION_DOWN, 100f)
        // The second finger goes down at index 1, which is placed in the action's pointer-index
        // bits.
        fingers(picture, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 150f)
        // The same spread is sent four times; the zoom must not grow with repeated reports of
        // unmoved fingers.
        repeat(4) { fingers(picture, MotionEvent.ACTION_MOVE, 100f, 175f) }
        // The fingers start 50 apart (100 to 150) and end 75 apart (100 to 175), so the spread
        // grows by 25: for a width of 400 the expected scale is 1 + 25/400 = 1.0625.
        assertEquals(1f + 25f / picture.width, picture.scaleX, 0.001f)
    }

    /** Touches [view] with one finger at each x in [xs] (all at y 100). */
    private fun fingers(view: View, action: Int, vararg xs: Float) {
        // Each finger gets its index as its pointer id, so ids stay the same from event to event.
        val ids = Array(xs.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val at = Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = 100f } }
        // Both times are 0 and the meta state, buttons, device, edge flags, source and flags are
        // all 0, with precision 1 on both axes.
        val event = MotionEvent.obtain(0L, 0L, action, xs.size, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        // The event is recycled after it has been dispatched.
        event.recycle()
    }

    /**
     * The doorbell rings while home is open; the app asks whether to watch, and "watch"
     * opens the doorbell's live view with answer and refuse, and the unlock button of the lock the
     * doorbell is linked to. Its P2P connection stops at the licence refusal; answering starts the
     * talk and puts the ring bar away; quick reply opens the doorbell's reply list.
     */
    @Test
    fun aRingOpensTheDoorbellWhichStopsAtTheLicenceRefusal() {
        var doorbell = ""
        HomeScreens.startAtHome("dora.bell@example.com") { uid ->
            doorbell = HomeScreens.devices.bind(uid, "010501", "Front door").pid
            val lock = LockScreens.lockWithHub(uid)
            // Linking the doorbell to the lock is what gives the doorbell view its unlock button.
            LockScreens.locks.links[doorbell] = LockModule.Link(doorbell, lock.pid, "D01122334455", lock.btAddress!!)
        }
        val ring = TestCloud.server.module(PushModule::class.java)
            .alarm(doorbell, "60", "Front door", "Someone is ringing", durtTime = null, tagTypes = listOf(60))
        // The push extras are the "from" sender plus every pair of the ring's alarm payload.
        val extras = Bundle().apply { putString("from", "1234567890"); ring.forEach { (k, v) -> putString(k, v) } }
        // The message is handed straight to the app's messaging service, as a delivered push would
        // be.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(extras))
        // The dialog's OK is the choice to watch the ringing doorbell.
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk)
        // The first activity returned is passed over; the next one is the doorbell live view.
        HomeScreens.opened()
        val bell = HomeScreens.opened() as DoorBellLiveViewActivity
        assertEquals("Front door", bell.toolbarTitle!!.text.toString())
        assertTrue(LiveScreens.shows(bell, R.id.llDoorBellVideoRingContainer))
        // The unlock button appears only once the linked lock is known, so the test waits for it.
        AppDriver.runUntil { LiveScreens.shows(bell, R.id.llDoorBellVideoToolBarPortraitUnlock) }
        assertTrue(LiveScreens.shows(bell, R.id.llDoorBellVideoToolBarPortraitUnlock))

        LiveScreens.waitSeconds(10) { refusals() == 2 }
        assertEquals(2, refusals())
        HomeScreens.awaitText(bell, bell.getString(R.string.key_camera_living_view_connecting_label))

        HomeScreens.tapId(bell, R.id.ibtDoorBellVideoToolBarPortraitAnswer)
        // Answering starts the talk and hides the ring bar.
        assertFalse(LiveScreens.shows(bell, R.id.llDoorBellVideoRingContainer))

        HomeScreens.tapId(bell, R.id.ibtDoorBellVideoToolBarPortraitReply)
        // The reply list is recognised by its auto reply text.
        HomeScreens.awaitText(HomeScreens.opened() as ReplyVoiceListActivity, bell.getString(R.string.key_ipcSettings_auto_reply))
    }
}
