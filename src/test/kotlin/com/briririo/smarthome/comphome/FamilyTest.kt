package com.briririo.smarthome.comphome

import com.briririo.smarthome.R
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapId
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.comphome.HomeScreens.type
import com.briririo.smarthome.compfamily.addfamily.FamilyAddActivity
import com.briririo.smarthome.compusercenter.UserCenterScreens.dialogMessage
import com.briririo.smarthome.compusercenter.UserCenterScreens.tapDialogButton
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FamilyTest {

    /**
     * Job 2: from the side menu's family page the user creates a family (an empty name is refused
     * first), skips adding devices and invites another account by e-mail; the family is listed and
     * the other account holds the invitation.
     */
    @Test
    fun createAFamilyAndInviteAMember() {
        val finn = HomeScreens.account("finn.home@example.com", nickname = "Finn")
        val home = HomeScreens.startAtHome("erin.family@example.com")
        tapText(home, home.getString(R.string.key_home_menu_family_label))
        tapId(home, R.id.ivToolbarRightIcon)
        val add = HomeScreens.opened()
        assertTrue(add is FamilyAddActivity)

        tapId(add, R.id.btnNameSave)
        assertEquals(add.getString(R.string.key_family_create_nickname_error_empty_tip), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)

        type(add, R.id.ciNickName, "Lakeside")
        tapId(add, R.id.btnNameSave)
        tapId(add, R.id.tvIgnore)
        type(add, R.id.etMemberEmail, "finn.home@example.com")
        tapId(add, R.id.btnSend)
        assertEquals(add.getString(R.string.key_family_member_invite_wait_to_accept), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)

        val back = HomeScreens.closed()
        awaitText(back, "Lakeside")
        val family = HomeScreens.families.families.values.single { it.familyName == "Lakeside" }
        assertEquals(0, family.members[finn]?.state)
    }
}
