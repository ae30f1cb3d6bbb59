/*
 * Hosts the password change flow in a navigation container and owns its toolbar. initData first
 * looks up the NavController and then configures the toolbar. The toolbar's destination listener
 * needs that controller, so this order must be kept. The toolbar's back arrow and the system back
 * button share one handler. It checks the current destination and finishes the activity for the
 * start destination and the three known flow screens. Any other destination gets the default back
 * behaviour.
 */
package com.briririo.smarthome.compusercenter.usercenter.updatepwd

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compusercenter.R

class UserCenterModifyPwdActivity : BaseActivity() {
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center_modify_pwd)
    }

    override fun initDataBeforeView() {

    }

    override fun initData() {
        // Must run before initTitle, because the lateinit controller is read there when the
        // destination listener is added.
        mNavController = findNavController(R.id.navHostUserCenterPWDContainer)
        initTitle()
    }

    private fun initTitle() {
        commonToolbar?.let { initToolBar(it) }
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        // The toolbar's own title is blanked, and the visible heading is set on toolbarTitle
        // instead.
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_userCenter_info_setNewPassword_title)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // Each of the three known destinations gets the same icon and title. An id not listed
        // leaves the toolbar as it was.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.userCenterModifyPasswordFragment -> {
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_userCenter_info_setNewPassword_title)
                }
                R.id.userCenterModifyPWDResultFragment -> {
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_userCenter_info_setNewPassword_title)
                }
                R.id.userCenterSetNewPasswordFragment -> {
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_userCenter_info_setNewPassword_title)
                }

            }
        }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * Going back from any listed screen closes the whole flow instead of popping to the previous
     * password step.
     */
    private fun checkBackUp() {
        when {
            mNavController.currentDestination?.id == mNavController.graph.startDestination -> {
                finish()
            }
            mNavController.currentDestination?.id == R.id.userCenterModifyPasswordFragment -> {
                finish()
            }
            mNavController.currentDestination?.id == R.id.userCenterModifyPWDResultFragment -> {
                finish()
            }
            mNavController.currentDestination?.id == R.id.userCenterSetNewPasswordFragment -> {
                finish()
            }
            else -> {
                // Only reached when the current destination matches none of the checks above, or
                // is null while the start destination check also fails.
                super.onBackPressed()
            }
        }
    }
}
