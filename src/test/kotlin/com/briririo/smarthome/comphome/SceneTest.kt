/*
 * Drives scene creation and running through the UI. homeInSeaside seeds a family Seaside, with
 * Finn as a joined member and a camera, then switches home to it. sceneUpToItsActions walks the
 * creation wizard up to its list of actions. The tests then create the scene, check it in the
 * server's SceneModule under Seaside's id, and follow a run or have it refused. The seaside field
 * carries the family from the hook to the assertions.
 */
package com.briririo.smarthome.comphome

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.briririo.smarthome.R
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapId
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.comphome.HomeScreens.type
import com.briririo.smarthome.compfamily.execute.ExecuteSceneProgressActivity
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity
import com.briririo.smarthome.comphome.home.HomeActivity
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stub.cloud.FamilyModule

@RunWith(AppTestRunner::class)
class SceneTest {

    /**
     * Null until homeInSeaside's hook runs, which is why the tests read it with !!.
     */
    private var seaside: FamilyModule.Family? = null

    /** The user's family Seaside (with Finn as a member) is made current from the title's drop-down. */
    private fun homeInSeaside(account: String): HomeActivity {
        // Finn's account is created first so its uid can be added to Seaside inside the hook.
        val finn = HomeScreens.account("finn.$account", nickname = "Finn")
        val home = HomeScreens.startAtHome(account) { uid ->
            seaside = HomeScreens.families.create(uid, "Seaside")
            // Adding Finn as a joined member is what lets the wizard offer "Finn" as a message
            // recipient.
            HomeScreens.families.addMember(seaside!!, finn, uid, joined = true)
            // The camera sits in Seaside; aSceneIsCreatedOnlyWithAnAction later uses it for the
            // motion detection action.
            HomeScreens.devices.bind(uid, "010320", "Porch camera").familyIds.add(seaside!!.familyId)
        }
        HomeScreens.tap(home.findViewById(R.id.tvToolbarTitle))
        AppDriver.runUntil { "Seaside" in HomeScreens.popupTexts() }
        HomeScreens.tapPopupText("Seaside")
        AppDriver.runUntil { home.findViewById<TextView>(R.id.tvToolbarTitle).text.toString() == "Seaside" }
        return home
    }

    /**
     * From the scenes tab the user starts a scene "Good night", run by a tap or at a set time (the
     * condition: [byTimer] keeps the time the timer's clock offers), that messages Finn (the
     * action); returns the creation screen at its list of actions.
     */
    private fun sceneUpToItsActions(home: HomeActivity, byTimer: Boolean = false): Activity {
        tapText(home, home.getString(R.string.key_tabbar_item_scene_title))
        tapId(home, R.id.ivToolbarRightIcon)
        val create = HomeScreens.opened()
        assertTrue(create is SceneCreateActivity)
        type(create, R.id.ciNameContent, "Good night")
        tapId(create, R.id.btnNameSave)
        val condition = if (byTimer) "Timer" else "Tap to run"
        tapText(create, condition)
        tapId(create, R.id.btnNext)
        if (byTimer) {
            // Opening the time field shows a dialog; OK keeps the offered time, and a second Next
            // leaves the timer step.
            tapId(create, R.id.tvConditionSkillTimerTime)
            HomeScreens.tapDialogText(create.getString(R.string.key_common_ok))
            tapId(create, R.id.btnNext)
        }
        // The condition's label shows again once the wizard is back on its summary.
        awaitText(create, condition)
        tapText(create, "Next")
        tapText(create, "Message")
        tapId(create, R.id.btnNext)
        tapText(create, "Finn")
        tapText(create, "Next")
        // "Bedtime" is the title that createRunAndFollowAScene later finds among the server's
        // messages.
        type(create, R.id.ciSkillMessagePushTitle, "Bedtime")
        type(create, R.id.etSkillMessagePushContent, "Lights out, doors locked.")
        tapText(create, "Next")
        // Back at the action list, Finn's row shows the action that was just added.
        awaitText(create, "Finn")
        return create
    }

    /**
     * The user creates a scene with a condition and an action, sees its page, then finds it
     * listed on the scenes tab, runs it and follows its progress to the end.
     */
    @Test
    fun createRunAndFollowAScene() {
        val create = sceneUpToItsActions(homeInSeaside("erin.scene@example.com"))
        tapId(create, R.id.btnSceneCreate)

        // Created, the app opens the new scene's page in place of the creation screens.
        HomeScreens.closed()
        val detail = HomeScreens.opened()
        assertTrue(detail is SceneActivity)
        // single() fails unless the server holds exactly one scene for Seaside.
        val scene = HomeScreens.scenes.scenesOf(seaside!!.familyId).single()
        assertEquals(scene.sceneId, (detail as SceneActivity).sceneId)
        awaitText(detail, "Good night")
        awaitText(detail, "Tap to run")
        awaitText(detail, "Finn")
        val bar = detail.findViewById<Toolbar>(R.id.tbCommonToolbar)
        // The toolbar's navigation button is its only ImageButton child; first() throws if there
        // is none.
        HomeScreens.tap((0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton })

        // Leaving the scene page brings home back.
        val home = HomeScreens.closed()
        // The scene's row is found by its name and its background view is tapped.
        HomeScreens.tapInRow(home, "Good night", R.id.ivItemManualSceneListSceneBg)
        val progress = HomeScreens.opened()
        assertTrue(progress is ExecuteSceneProgressActivity)
        awaitText(progress, "Good night")
        awaitText(progress, "Send a message")
        tapId(progress, R.id.tvSceneExecute)

        // Progress: the action's status turns to done as the stand-in carries it out; then OK.
        val status = { shadowOf(progress.findViewById<ImageView>(R.id.iv_action_status).drawable).createdFromResId }
        // Each check also idles the clock by a second, giving the server up to 20 s to report the
        // action done.
        AppDriver.runUntil(20_000) { HomeScreens.pause(); status() == R.mipmap.ic_home_scene_operation_succeful }
        assertEquals(R.mipmap.ic_home_scene_operation_succeful, status())
        // The single message's title is the one typed in the wizard.
        assertEquals(listOf("Bedtime"), HomeScreens.scenes.messages.map { it.second["title"] })
        val ok = progress.findViewById<TextView>(R.id.tvExecuteOk)
        assertEquals(progress.getString(R.string.key_common_ok), ok.text.toString())
        HomeScreens.tap(ok)
        assertTrue(progress.isFinishing)
    }

    /**
     * A scene needs an action: with its only action deleted (its condition a timer), the app offers
     * no way to create it; with a device's action in its place (the camera's motion detection) it
     * is created.
     */
    @Test
    fun aSceneIsCreatedOnlyWithAnAction() {
        val create = sceneUpToItsActions(homeInSeaside("erin.noaction@example.com"), byTimer = true)
        // Swiping Finn's row and deleting removes the scene's only action.
        HomeScreens.tapInRow(create, "Finn", R.id.tvSwipeDelete)
        AppDriver.runUntil { create.findViewById<View>(R.id.tvNothingAction).isShown }
        assertTrue(create.findViewById<View>(R.id.tvNothingAction).isShown)
        // With no action left, the create button is gone and nothing reaches the server.
        assertEquals(View.GONE, create.findViewById<View>(R.id.btnSceneCreate).visibility)
        assertTrue(HomeScreens.scenes.scenesOf(seaside!!.familyId).isEmpty())

        // On this screen the right toolbar icon adds an action, here one of the camera's.
        tapId(create, R.id.ivToolbarRightIcon)
        tapText(create, "Porch camera")
        tapId(create, R.id.btnNext)
        tapText(create, "Motion detection")
        tapId(create, R.id.btnNext)
        awaitText(create, "Motion detection")
        tapId(create, R.id.btnSceneCreate)
        AppDriver.runUntil { HomeScreens.scenes.scenesOf(seaside!!.familyId).isNotEmpty() }
        // The only action stored for the scene is the camera's motion skill.
        assertEquals("skill-motionCtrl", HomeScreens.scenes.scenesOf(seaside!!.familyId).single().actions.values.single()["skillId"])
    }

    /** A run the cloud refuses (the scene was turned off meanwhile) leaves OK to close the progress page. */
    @Test
    fun aRefusedRunCanBeLeft() {
        val create = sceneUpToItsActions(homeInSeaside("erin.refused@example.com"))
        tapId(create, R.id.btnSceneCreate)
        HomeScreens.closed()
        val detail = HomeScreens.opened()
        awaitText(detail, "Good night")
        val bar = detail.findViewById<Toolbar>(R.id.tbCommonToolbar)
        HomeScreens.tap((0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton })
        HomeScreens.tapInRow(HomeScreens.closed(), "Good night", R.id.ivItemManualSceneListSceneBg)
        val progress = HomeScreens.opened()
        // The scene is turned off on the server after its progress page opens but before the run.
        HomeScreens.scenes.scenesOf(seaside!!.familyId).single().enable = 0
        tapId(progress, R.id.tvSceneExecute)

        val ok = progress.findViewById<TextView>(R.id.tvExecuteOk)
        // OK is only pressed once it is enabled, which the refused run still leads to.
        AppDriver.runUntil { ok.isEnabled }
        assertEquals(progress.getString(R.string.key_common_ok), ok.text.toString())
        HomeScreens.tap(ok)
        assertTrue(progress.isFinishing)
    }
}
