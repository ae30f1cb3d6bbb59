/*
 * Hosts the phone-binding navigation flow, with its own layout, host id and titles. initData
 * fetches the NavController, and initTitle sets up the toolbar. A destination listener then
 * updates the icon and title as the graph moves between the bind-phone form and the phone-auth
 * step. Toolbar navigation and the system back key both go through checkBackUp.
 */
package com.briririo.smarthome.compusercenter.usercenter.bindphoneoremail

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compusercenter.R

class UserCenterBindPhoneActivity: BaseActivity() {
    /**
     * Assigned only in initData. initTitle and checkBackUp read it, so either one throws if used
     * before initData has run.
     */
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center_bind_phone)
    }

    override fun initDataBeforeView() {
    }

    override fun initData() {
        // This must come before initTitle, which attaches its destination listener to this
        // controller.
        mNavController = findNavController(R.id.navHostUserCenterBindPhoneContainer)

        initTitle()

    }

    private fun initTitle() {
        commonToolbar?.let { it ->
            initToolBar(it)
        }

        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)

        // The toolbar's own title is blanked once here, and the listener below never sets it
        // again, so toolbarTitle is the only visible title.
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_userCenter_info_bindPhone_title)

        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener { v -> checkBackUp() }

        // The listener fires for the current destination as soon as it is added and then on every
        // change. Ids other than the two listed leave the toolbar as it is.
        mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.userCenterBindPhoneFragment -> {
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_userCenter_info_bindPhone_title)
                }
                R.id.userCenterPhoneAuthFragment -> {
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    // If AppUtil.isEmail accepts the stored account, the auth step gets the phone
                    // title; otherwise it gets the email title.
                    if (AppUtil.isEmail(Session.getUserInfo()?.account)){
                        toolbarTitle?.text = getString(R.string.key_userCenter_info_item_phone)
                    }else{
                        toolbarTitle?.text = getString(R.string.key_userCenter_info_item_email)
                    }
                }
            }
        }

    }

    override
    fun onBackPressed() {
       checkBackUp()
    }

    private fun checkBackUp() {
        // The start destination and both known fragments close the activity instead of popping
        // back to the form. The start destination is matched first when ids coincide.
        when (mNavController.currentDestination?.id) {
            mNavController.graph.startDestination -> {
                finish()
            }
            R.id.userCenterBindPhoneFragment -> {
                finish()
            }
            R.id.userCenterPhoneAuthFragment -> {
                finish()
            }
            else -> {
                // This goes to BaseActivity's handler rather than the override above, so it cannot
                // re-enter checkBackUp.
                super.onBackPressed()
            }
        }

    }
}
