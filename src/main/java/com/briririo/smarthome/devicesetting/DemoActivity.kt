/*
 * Demo screen that signs a fixed test account in through TestDataUtil, then lets the user refresh
 * home data or open the device settings route for one fixed PID. Login first tries account,
 * password and IMEI; a 514 reply fetches a verification code, shows an input row, and reLogin
 * resends with the typed code. TestDataUtil.userInfo is the shared state that gates every action
 * here. Each request opens the progress dialog before the call, and every callback path closes it.
 */
package com.briririo.smarthome.devicesetting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.TestDataUtil
import com.briririo.smarthome.base.BaseActivity
import com.vlog.ViseLog

class DemoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_devicesetting_demo)
    }

    override fun initDataBeforeView() {
    }

    override fun initData() {
        // A stored session hides the login button; the toolbar is set up either way.
        if (TestDataUtil.userInfo != null)
            findViewById<Button>(R.id.btnLogin).visibility = View.GONE
        initTitle()
    }

    private fun initTitle() {
        // The !! throws if the base class left commonToolbar null, while the later ?. calls would
        // just be skipped.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(com.briririo.smarthome.devicesetting.R.mipmap.ic_usercenter_black)
        commonToolbar?.setTitle("")
        toolbarTitle?.setText("IPC设置")
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                com.briririo.smarthome.devicesetting.R.color.view_titleText_color
            )
        )
        // The navigation icon acts as the back button and leaves this screen.
        commonToolbar?.setNavigationOnClickListener { checkBackUp() }
    }

    private fun checkBackUp() {
        super.onBackPressed()
    }

    fun login(view: View) {
        if (TestDataUtil.userInfo != null) {
            ViseLog.e("已存在登录信息")
            showTopToast("已存在登录信息")
            return
        }
        // The dialog stays open on the 514 path because reGetVerifyCode closes it in its own
        // callback; the other branches close it here.
        showProgressLoading()
        TestDataUtil.login(USER_ACCOUNT, USER_PASSWORD, IMEI) {
            if (it.code == "0") {
                showTopToast("登录成功，登录信息已保存")
                closeProgressLoading()
                // After success, home data is loaded with an empty callback, so a failure there
                // shows nothing.
                TestDataUtil.getHomeData {}
            } else {
                val code = it.code
                if (code != null && 514 == code.toInt()) {//需要验证码
                    reGetVerifyCode()
                } else {
                    closeProgressLoading()
                    showTopToast(it.msg)
                }
            }
        }
    }

    private fun reGetVerifyCode() {
        TestDataUtil.getLoginVerifyCode(USER_ACCOUNT, USER_PASSWORD, IMEI) {
            closeProgressLoading()
            if (it.code == "0") {
                findViewById<LinearLayout>(R.id.llVerifyCode).visibility = View.VISIBLE
                showTopToast("请输入验证码继续登录")
            } else {
                showTopToast(it.msg)
            }
        }
    }

    fun reLogin(view: View) {
        val verifyCode = findViewById<EditText>(R.id.etVerifyCode).text.toString().trim()
        // Because of trim, whitespace-only input counts as empty and no request is sent.
        if (TextUtils.isEmpty(verifyCode)) {
            showTopToast("请输入验证码")
            return
        }
        showProgressLoading()
        TestDataUtil.login(USER_ACCOUNT, USER_PASSWORD, IMEI, verifyCode = verifyCode) {
            if (it.code == "0") {
                showTopToast("登录成功，登录信息已保存")
                closeProgressLoading()
                // The code row is hidden again only on success, so the user can retry after a
                // failure.
                findViewById<LinearLayout>(R.id.llVerifyCode).visibility = View.GONE
                TestDataUtil.getHomeData {}
            } else {
                closeProgressLoading()
                showTopToast(it.msg)
            }
        }
    }

    fun goSettings(view: View) {
        if (TestDataUtil.userInfo == null) {
            showTopToast("登录后再操作")
            return
        }
        // Navigation is refused unless Session returns a device model for the fixed PID, which is
        // then passed to the route as an extra.
        if (Session.getDeviceModelByPID(PID) == null) {
            showTopToast("设备不存在")
            return
        }
        ARouter.getInstance()
            .build("/device_setting/activity")
            .withString(
                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                PID
            )
            .navigation()
    }

    fun refreshDeviceList(view: View) {
        if (TestDataUtil.userInfo == null) {
            showTopToast("登录后再操作")
            return
        }
        showProgressLoading()
        // The callback gets an int status, and only 0 counts as success.
        TestDataUtil.getHomeData {
            closeProgressLoading()
            // -1 is a failed refresh
            showTopToast(if (it == 0) "刷新成功" else "刷新失败")
        }
    }

    companion object {
        private const val IMEI = "bbe6699242754bd1a708212ddad95d4b"
        private const val USER_ACCOUNT = "tester@demo.example"
        private const val USER_PASSWORD = "PASSWORD_PLACEHOLDER"
        private const val PID = "60063d15d10ea3ab66fc4f66a7b7ff6c"
    }
}
