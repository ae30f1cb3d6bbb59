/*
 * Drives the feedback screen end to end under Robolectric. openFeedback saves a 512-byte door.png
 * through PhotosProvider, logs in, opens feedback from the side menu and fills in the type and
 * e-mail. pickFromAlbum taps the attachment grid's add cell and answers the picker's for-result
 * request with the picture's URI. Each test then submits and checks either what the FeedbackModule
 * on TestCloud received or what the grid shows afterwards. The provider is registered in
 * openFeedback, before any pick, so the returned content URI can be resolved.
 */
package com.briririo.smarthome.comphome

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.R
import com.briririo.smarthome.comphome.HomeScreens.tapId
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.comphome.HomeScreens.type
import com.briririo.smarthome.comphome.feedback.FeedbackActivity
import com.briririo.smarthome.compusercenter.UserCenterScreens.dialogMessage
import com.briririo.smarthome.compusercenter.UserCenterScreens.tapDialogButton
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.cloud.FeedbackModule

@RunWith(AppTestRunner::class)
class FeedbackTest {

    /**
     * From the side menu the user writes feedback: the type from the stand-in's list, an
     * e-mail, the text (sending without text is refused) and a picture picked from the phone's
     * gallery; the stand-in receives the text and the picture.
     */
    @Test
    fun sendFeedbackWithAPicture() {
        val (feedback, picture) = openFeedback()
        // Submitting with an empty text brings up a dialog whose message is the input placeholder
        // string; OK dismisses it before the text is typed.
        tapId(feedback, R.id.btnFeedbackSubmit)
        assertEquals(feedback.getString(R.string.key_menu_feedback_item_input_placeholder), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)
        type(feedback, R.id.etContent, "The porch light stays on.")

        // pickFromAlbum has already answered the request with the picture, so the intent is only
        // checked here for its action.
        val request = pickFromAlbum(feedback, picture)
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // The condition never holds, so this only lets the app run for up to 500 ms to handle the
        // returned picture before the second submit.
        AppDriver.runUntil(500) { false }

        tapId(feedback, R.id.btnFeedbackSubmit)
        val cloud = TestCloud.server.module(FeedbackModule::class.java)
        // Polls until the module has recorded a request; last() takes the newest one.
        AppDriver.runUntil { cloud.received.isNotEmpty() }
        val sent = cloud.received.last()
        assertEquals("The porch light stays on.", sent.fields["feedback"])
        // The app copies the pick under a random number prefix.
        assertTrue(sent.attachments.single().name.matches(Regex("\\d+door\\.png")))
        // 512 is the length of the ByteArray written in openFeedback, so the attachment arrives
        // with all of its bytes.
        assertEquals(512, sent.attachments.single().size)
    }

    /**
     * Once feedback with a picture is sent, the attachment grid is back to its single add cell,
     * so the picture is neither shown nor sent again.
     */
    @Test
    fun aSentPictureLeavesTheAttachmentGrid() {
        val (feedback, picture) = openFeedback()
        type(feedback, R.id.etContent, "The porch light stays on.")
        pickFromAlbum(feedback, picture)
        val grid = feedback.findViewById<RecyclerView>(R.id.mAttachRecyclerView)
        // Two cells means the picked picture is shown beside the add cell.
        AppDriver.runUntil { grid.childCount == 2 }

        tapId(feedback, R.id.btnFeedbackSubmit)
        AppDriver.runUntil { TestCloud.server.module(FeedbackModule::class.java).received.isNotEmpty() }
        // Waits for the count to change first, because the grid is reset asynchronously after the
        // send; only then is it required to be exactly 1.
        AppDriver.runUntil { grid.childCount != 2 }
        assertEquals(1, grid.childCount)
        assertTrue(!grid.getChildAt(0).findViewById<android.view.View>(R.id.ivAttachDelete).isShown)
    }

    /** Opens feedback from the side menu, with a picture in the phone's gallery, and fills in its type and e-mail. */
    private fun openFeedback(): Pair<Activity, Uri> {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PhotosProvider::class.java, PhotosProvider.AUTHORITY)
        val picture = PhotosProvider.add(app, "door.png", ByteArray(512) { it.toByte() })
        // Granting these permissions up front means permission checks on the album path pass
        // without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

        val home = HomeScreens.startAtHome("erin.feedback@example.com")
        tapText(home, home.getString(R.string.key_home_menu_feedback_label))
        val feedback = HomeScreens.opened()
        // opened() follows whatever activity started; this assertion pins it to the feedback
        // screen.
        assertTrue(feedback is FeedbackActivity)

        tapId(feedback, R.id.ciFeedBackType)
        // "Suggestion" comes from the type list the app loads, so tapText waits for it to appear.
        tapText(feedback, "Suggestion")
        type(feedback, R.id.ciFeedbackEmail, "erin.feedback@example.com")
        return feedback to picture
    }

    /**
     * The attachment grid's first cell adds a picture: from the album, the system's picker, which
     * answers with [picture]. Gives the picker's request.
     */
    private fun pickFromAlbum(feedback: Activity, picture: Uri): Intent {
        val grid = feedback.findViewById<RecyclerView>(R.id.mAttachRecyclerView)
        // The grid fills asynchronously; its first child is the add cell that the album choice
        // hangs off.
        AppDriver.runUntil { grid.childCount > 0 }
        HomeScreens.tap(grid.getChildAt(0))
        HomeScreens.tapDialogText(feedback.getString(R.string.key_common_dialog_selectFromAlbum))
        val asked = shadowOf(feedback)
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The shadow hands out each recorded for-result start only once, so the polled value is
        // kept in request for both the reply and the return value.
        AppDriver.runUntil { request = asked.nextStartedActivityForResult; request != null }
        // Answers RESULT_OK with the picture URI as the data, matched to the request's own intent,
        // as the system picker would.
        asked.receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(picture))
        return request!!.intent
    }
}
