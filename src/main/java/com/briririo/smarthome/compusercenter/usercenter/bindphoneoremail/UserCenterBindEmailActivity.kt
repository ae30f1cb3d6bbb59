/*
 * Hosts the email-binding navigation flow inside one activity. initData looks up the NavController
 * of the layout's navigation host, and initTitle sets up the shared toolbar. A destination
 * listener then rewrites the toolbar icon and title as the graph moves between the bind-email form
 * and the phone-auth step. The toolbar's navigation button and the system back key both go through
 * checkBackUp.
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

class UserCenterBindEmailActivity : BaseActivity() {

    /**
     * Set only in initData. initTitle and checkBackUp both read it, so calling either before
     * initData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center_bind_email)

    }

    override fun initDataBeforeView() {}

    override fun initData() {
        // This must run before initTitle, which registers a destination listener on this
        // controller.
        mNavController = findNavController(R.id.navHostUserCenterBindEmailContainer)

        initTitle()

    }

    private fun initTitle() {
        commonToolbar?.let { it ->
            initToolBar(it)
        }

        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)

        // The toolbar's own title is blanked so that only toolbarTitle shows text.
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_userCenter_info_item_email)

        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener { v -> checkBackUp() }

        // The listener runs on each destination change, and the controller reports its current
        // destination as soon as the listener is added. Destinations other than the two listed
        // leave the toolbar as it is.
        mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.userCenterBindEmailFragment -> {
                    commonToolbar?.title = ""
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_userCenter_info_item_email)
                }
                R.id.userCenterPhoneAuthFragment -> {
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    // The title depends on the stored account. An account that AppUtil.isEmail
                    // accepts gets the phone title, and any other result gets the email title.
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

        // Each listed destination ends the activity instead of popping the back stack, so leaving
        // the auth step returns straight to the caller rather than to the form. The start
        // destination is matched first, so if it equals one of the later ids, that first branch
        // handles it.
        when (mNavController.currentDestination?.id) {
            mNavController.graph.startDestination -> {
                finish()
            }
            R.id.userCenterBindEmailFragment -> {
                finish()
            }
            R.id.userCenterPhoneAuthFragment -> {
                finish()
            }
            else -> {
                // This calls BaseActivity's handler, not the override above, so the fallback does
                // not loop back into checkBackUp.
                super.onBackPressed()
            }
        }
    }
}
