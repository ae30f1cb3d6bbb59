/*
 * UI tests of families: creating, renaming, removing members and accepting invitations. Accounts,
 * families, memberships and devices are seeded through HomeScreens inside or before startAtHome.
 * The screens are then driven from the side menu, the toolbar and the title's drop-down.
 * HomeScreens.opened and closed give the activity just started or returned to. dialogMessage and
 * tapDialogButton act on the dialog showing now, so each dialog is dismissed before the next step.
 * Each test checks the screen and the cloud's family records.
 */
package com.briririo.smarthome.comphome

import com.briririo.smarthome.R
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapId
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.comphome.HomeScreens.type
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.compfamily.addfamily.FamilyAddActivity
import com.briririo.smarthome.compfamily.family.FamilyActivity
import com.briririo.smarthome.compusercenter.UserCenterScreens.dialogMessage
import com.briririo.smarthome.compusercenter.UserCenterScreens.tapDialogButton
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stub.cloud.FamilyModule

@RunWith(AppTestRunner::class)
class FamilyTest {

    /**
     * From the side menu's family page the user creates a family (an empty name is refused
     * first), skips adding devices and invites another account by e-mail; the family is listed and
     * the other account holds the invitation.
     */
    @Test
    fun createAFamilyAndInviteAMember() {
        // Created before start. Its nickname is the name the screens show for this account.
        val finn = HomeScreens.account("finn.home@example.com", nickname = "Finn")
        val home = HomeScreens.startAtHome("erin.family@example.com")
        tapText(home, home.getString(R.string.key_home_menu_family_label))
        // On the family page this icon opens the family add screen.
        tapId(home, R.id.ivToolbarRightIcon)
        val add = HomeScreens.opened()
        assertTrue(add is FamilyAddActivity)

        // Saving with no name typed must show the empty-name error.
        tapId(add, R.id.btnNameSave)
        assertEquals(add.getString(R.string.key_family_create_nickname_error_empty_tip), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)

        type(add, R.id.ciNickName, "Lakeside")
        tapId(add, R.id.btnNameSave)
        // Skips the add-devices step after the family is created.
        tapId(add, R.id.tvIgnore)
        type(add, R.id.etMemberEmail, "finn.home@example.com")
        tapId(add, R.id.btnSend)
        // The invitation is sent but not yet accepted.
        assertEquals(add.getString(R.string.key_family_member_invite_wait_to_accept), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)

        // The screen shown again once the add flow closes.
        val back = HomeScreens.closed()
        awaitText(back, "Lakeside")
        val family = HomeScreens.families.families.values.single { it.familyName == "Lakeside" }
        // The invited account's entry, keyed by its uid, holds state 0.
        assertEquals(0, family.members[finn]?.state)
    }

    /**
     * The user makes a family current from the title's drop-down, opens it from the family
     * page, renames it (an emptied name is refused), gives it one of the app's backgrounds, reads
     * the owner of a member's device in the family's devices and removes the member.
     */
    @Test
    fun renameAFamilyAndRemoveAMember() {
        val finn = HomeScreens.account("finn.member@example.com", nickname = "Finn")
        // Nullable var, because it is assigned inside the callback.
        var seaside: FamilyModule.Family? = null
        val home = HomeScreens.startAtHome("erin.rename@example.com") { uid ->
            seaside = HomeScreens.families.create(uid, "Seaside")
            HomeScreens.families.addMember(seaside!!, finn, uid, joined = true)
            // The camera belongs to Finn but carries the family's id, so it is listed among the
            // family's devices.
            HomeScreens.devices.bind(finn, "010320", "Porch camera").familyIds.add(seaside!!.familyId)
        }
        HomeScreens.tap(home.findViewById(R.id.tvToolbarTitle))
        AppDriver.runUntil { "Seaside" in HomeScreens.popupTexts() }
        HomeScreens.tapPopupText("Seaside")
        // The title follows the chosen family asynchronously.
        AppDriver.runUntil { home.findViewById<TextView>(R.id.tvToolbarTitle).text.toString() == "Seaside" }
        assertEquals("Seaside", home.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())

        tapText(home, home.getString(R.string.key_home_menu_family_label))
        awaitText(home, "Seaside")
        // Opens the current family's own screen.
        tapId(home, R.id.flCurrentFamilyItem)
        val family = HomeScreens.opened()
        assertTrue(family is FamilyActivity)
        // Opens the family's name editor.
        tapId(family, R.id.ivToolbarRightIcon)

        // A name of spaces only gets the same empty-name error, so blank names count as empty.
        type(family, R.id.ciNickname, "  ")
        tapId(family, R.id.btnSave)
        assertEquals(family.getString(R.string.key_family_create_nickname_error_empty_tip), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)

        type(family, R.id.ciNickname, "Seaside Villa")
        tapId(family, R.id.btnSave)
        assertEquals(family.getString(R.string.key_family_edit_save_nickname_success), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)
        // The rename reaches the cloud's family object.
        assertEquals("Seaside Villa", seaside!!.familyName)

        // A background from the app's own pictures: the first one (the garden) becomes the family's.
        HomeScreens.tap(family.findViewById(R.id.ivFamilyBg))
        HomeScreens.tapDialogText(family.getString(R.string.key_common_dialog_selectFromApp))
        // Waits until all three of the app's pictures are listed.
        AppDriver.runUntil { family.findViewById<RecyclerView>(R.id.rvSystemDefaultBgList)?.childCount == 3 }
        val pictures = family.findViewById<RecyclerView>(R.id.rvSystemDefaultBgList)
        HomeScreens.tap(pictures.getChildAt(0).findViewById(R.id.ivDefaultBgItem))
        // Waits for the chosen picture to be stored in the cloud.
        AppDriver.runUntil { seaside!!.familyPicture.isNotEmpty() }
        assertEquals("material/family/garden.png", seaside!!.familyPicture)

        HomeScreens.back()
        tapId(family, R.id.mvDevices)
        tapText(family, "Porch camera")
        AppDriver.runUntil { family.findViewById<View>(R.id.ciDeviceOwner)?.isShown == true }
        // The owner shown is the binding account's nickname, not the family owner's.
        assertEquals("Finn", family.findViewById<CustomSettingItem>(R.id.ciDeviceOwner).rightTextView?.text.toString())
        HomeScreens.back()
        // Two steps back, out of the device and then the device list.
        HomeScreens.back()
        tapId(family, R.id.mvMember)
        val members = HomeScreens.opened()
        tapText(members, "Finn")
        tapId(members, R.id.btnDelete)
        assertEquals(members.getString(R.string.key_family_member_detail_delete_tips), dialogMessage())
        // The removal is confirmed with the common OK text.
        HomeScreens.tapDialogText(members.getString(R.string.key_common_ok))
        AppDriver.runUntil { HomeScreens.viewWithText(members.window.decorView, "Finn") == null }
        assertTrue(HomeScreens.texts(members).toString(), HomeScreens.viewWithText(members.window.decorView, "Finn") == null)
        // The member is gone from the cloud's family too.
        assertTrue(seaside!!.members[finn] == null)
    }

    /**
     * Another account's family invites the user; the message centre lists the invitation,
     * the user accepts it and the family joins the title's drop-down.
     */
    @Test
    fun acceptAnInvitationInTheMessageCentre() {
        val finn = HomeScreens.account("finn.inviter@example.com", nickname = "Finn")
        var hilltop: FamilyModule.Family? = null
        val home = HomeScreens.startAtHome("erin.invited@example.com") { uid ->
            hilltop = HomeScreens.families.create(finn, "Hilltop")
            HomeScreens.families.addMember(hilltop!!, uid, finn, joined = false)
        }
        tapText(home, home.getString(R.string.key_home_menu_message_label))
        awaitText(home, "Hilltop")
        val accept = home.getString(R.string.key_messageCenter_button_accept)
        tapText(home, accept)
        // Accepting asks for confirmation first.
        assertEquals(home.getString(R.string.key_messageCenter_button_accept_tips), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)
        // Accepted, the app reloads the messages and home's families (a reload closes an open
        // drop-down): the invitation leaves the list.
        AppDriver.runUntil { HomeScreens.viewWithText(home.window.decorView, accept) == null }
        // Every member, the accepting user included, now holds state 1.
        assertTrue(hilltop!!.members.values.all { it.state == 1 })

        tapText(home, home.getString(R.string.key_home_menu_home_label))
        HomeScreens.tap(home.findViewById(R.id.tvToolbarTitle))
        AppDriver.runUntil { "Hilltop" in HomeScreens.popupTexts() }
        // The joined family is listed first, ahead of the "Erin" entry.
        assertEquals(listOf("Hilltop", "Erin"), HomeScreens.popupTexts())
    }
}
