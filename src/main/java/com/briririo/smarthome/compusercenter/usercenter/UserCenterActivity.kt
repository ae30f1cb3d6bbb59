/*
 * Hosts the user center navigation graph and sets up its toolbar. initData looks up the
 * NavController, then initTitle routes both the toolbar icon and the system back key into
 * checkBackUp. It also restores the main page icon and title whenever navigation returns there.
 */
package com.briririo.smarthome.compusercenter.usercenter

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compusercenter.R

class UserCenterActivity : BaseActivity() {

    private lateinit var mNavController: NavController


    override fun initDataBeforeView() {
    }

    override fun initData() {
        // This must run before initTitle, which reads the lateinit controller to register its
        // listener.
        mNavController = findNavController(R.id.navHostUserCenterContainer)
        initTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center)
    }

    /**
     * 标题初始化
     */
    private fun initTitle() {
        commonToolbar?.let { initToolBar(it) }
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_info_list)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_userCenter_info_title)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        // Tapping the toolbar icon follows the same rule as the back key, so on the main page it
        // closes the activity.
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // Restore the toolbar icon and title when the main page is shown again
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.userCenterMainFragment -> {
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_info_list)
                    toolbarTitle?.text = getString(R.string.key_userCenter_info_title)
                }
            }
        }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        val currentId = mNavController.currentDestination?.id
        // Finishing on either the graph start or the main fragment covers whichever one is the
        // root; any deeper screen goes to the inherited back handling.
        if (currentId == mNavController.graph.startDestination
                || currentId == R.id.userCenterMainFragment) {
            finish()
        } else {
            // This calls the parent implementation directly, because calling this class's
            // onBackPressed would loop back into checkBackUp.
            super.onBackPressed()
        }
    }

}
