package com.briririo.smarthome.comphome

import android.graphics.Bitmap
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.R
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.comphome.HomeScreens.tapId
import com.briririo.smarthome.comphome.HomeScreens.type
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.compusercenter.UserCenterScreens.awaitRoute
import com.briririo.smarthome.compusercenter.UserCenterScreens.dialogMessage
import com.briririo.smarthome.compusercenter.UserCenterScreens.tapDialogButton
import com.briririo.smarthome.compusercenter.usercenter.UserCenterNickNameActivity
import com.briririo.smarthome.network.FaceIDHelper
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.RouteRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.ByteArrayOutputStream

@RunWith(AppTestRunner::class)
class UserCentreTest {

    private fun rightText(activity: android.app.Activity, id: Int) =
        activity.findViewById<CommonItem>(id).tvCommonRight?.text?.toString()

    /**
     * From the side menu's user header the user centre shows the account; the user changes
     * the nickname (an empty one is refused), then logs out and the app goes back to login.
     */
    @Test
    fun changeTheNicknameAndLogOut() {
        val home = HomeScreens.startAtHome("erin.centre@example.com")
        tapId(home, R.id.llUserManager)
        AppDriver.runUntil { home.findViewById<CommonItem>(R.id.ciNickname)?.tvCommonRight?.text?.toString() == "Erin" }
        assertEquals("Erin", rightText(home, R.id.ciNickname))
        assertEquals("erin.centre@example.com", rightText(home, R.id.ciAccount))
        // each row that opens a page shows its label
        for ((row, label) in listOf(R.id.ciBindPhone to R.string.key_userCenter_main_bindPhone,
                R.id.ciUpdatePwd to R.string.key_userCenter_main_changePassword, R.id.ciFaceId to R.string.key_ipcSettings_face_id)) {
            val text = home.findViewById<CommonItem>(row).tvCommonItem!!
            assertTrue(text.isShown)
            assertEquals(home.getString(label), text.text.toString())
        }

        HomeScreens.tap(home.findViewById<CommonItem>(R.id.ciNickname))
        val nickname = HomeScreens.opened()
        assertTrue(nickname is UserCenterNickNameActivity)
        assertEquals(nickname.getString(R.string.key_userCenter_info_nickname_title),
            nickname.findViewById<android.widget.TextView>(R.id.tvToolbarTitle).text.toString())
        assertTrue(nickname.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tbCommonToolbar).navigationIcon != null)
        type(nickname, R.id.ciUsername, " ")
        tapId(nickname, R.id.btnNiceNameSave)
        assertEquals(nickname.getString(R.string.key_userCenter_error_username_void), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)
        type(nickname, R.id.ciUsername, "Erin Shore")
        tapId(nickname, R.id.btnNiceNameSave)
        val back = HomeScreens.closed()
        AppDriver.runUntil { rightText(back, R.id.ciNickname) == "Erin Shore" }
        assertEquals("Erin Shore", rightText(back, R.id.ciNickname))
        assertEquals("Erin Shore", HomeScreens.accounts.accounts["erin.centre@example.com"]!!.nickname)

        val before = RouteRecorder.asked.size
        tapId(back, R.id.btnLogOut)
        assertEquals(back.getString(R.string.key_userCenter_info_logout_tips), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)
        awaitRoute("/login/activity", before)
        assertTrue("the token is cleared", MKDataUtil.getToken().isNullOrEmpty())
    }

    /**
     * The user binds a phone from the user centre; the connection drops before the e-mailed code
     * is checked, so the app closes its loading and says the network is not available.
     */
    @Test
    fun bindingAPhoneWithoutAConnectionSaysSo() {
        val home = HomeScreens.startAtHome("erin.bind@example.com")
        tapId(home, R.id.llUserManager)
        tapId(home, R.id.ciBindPhone)
        val bind = HomeScreens.opened()
        type(bind, R.id.ciPhoneNumber, "2025550143")
        tapId(bind, R.id.btnBindPhoneNext)
        val code = UserCenterScreens.awaitCode("2025550143", "sendBindCode")
        UrlConfig.addDomainUrl("user_domain", "http://127.0.0.1:1/user/")
        UserCenterScreens.typeCode(bind, code)
        assertEquals(bind.getString(R.string.key_common_error_network), dialogMessage())
        assertTrue("the loading is closed", UserCenterScreens.loadingClosed())
    }

    /**
     * The user centre's face ID lists the faces the account keeps (one saved as the face
     * capture saves a picture it took).
     */
    @Test
    fun theFaceIdListsTheAccountsFaces() {
        val home = HomeScreens.startAtHome("erin.faces@example.com")
        FaceIDHelper.initParameter("", "", FaceIDHelper.JAVA_USER_INFO_REQUEST_ID)
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 40, it) }
        var saved = false
        FaceIDHelper.addFace("Erin", "", 0, 1, picture.toByteArray(), "{\"name\":\"Erin\",\"faceOrientation\":\"FRONTAL\"}", true, { saved = it?.code == 0 }, {})
        AppDriver.runUntil { saved }
        tapId(home, R.id.llUserManager)
        HomeScreens.tap(home.findViewById<CommonItem>(R.id.ciFaceId))
        HomeScreens.awaitText(HomeScreens.opened(), "Erin")
    }

    /**
     * The user changes the password from the user centre: the current one is checked
     * first, a new one typed twice (a mismatch is refused), and the stand-in then takes the new one.
     */
    @Test
    fun changeThePassword() {
        val home = HomeScreens.startAtHome("erin.password@example.com")
        tapId(home, R.id.llUserManager)
        HomeScreens.tap(home.findViewById<CommonItem>(R.id.ciUpdatePwd))
        val pwd = HomeScreens.opened()
        type(pwd, R.id.ciVerifyPwd, "Harbour77")
        tapId(pwd, R.id.btnVerifyPwd)
        type(pwd, R.id.ciSetPwd, "Tide2024")
        type(pwd, R.id.ciSetRepwd, "Tide2025")
        tapId(pwd, R.id.btnSetPwdSave)
        assertEquals(pwd.getString(R.string.key_userCenter_error_passwordretype_invalid), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)
        type(pwd, R.id.ciSetRepwd, "Tide2024")
        tapId(pwd, R.id.btnSetPwdSave)
        val account = HomeScreens.accounts.accounts["erin.password@example.com"]!!
        AppDriver.runUntil { account.password == com.briririo.cipher.MD5.getMD5("Tide2024") }
        assertEquals(com.briririo.cipher.MD5.getMD5("Tide2024"), account.password)
        // the result page's button closes it and the user stays logged in
        AppDriver.runUntil { pwd.findViewById<android.view.View>(R.id.btnPwdResult)?.isShown == true }
        tapId(pwd, R.id.btnPwdResult)
        assertTrue(pwd.isFinishing)
        assertTrue(!MKDataUtil.getToken().isNullOrEmpty())
    }
}
