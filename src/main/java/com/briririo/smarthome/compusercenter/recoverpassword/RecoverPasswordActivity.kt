/*
 * Hosts the password-recovery screens in a navigation container and gives them a shared toolbar
 * and back behaviour. initData wires up the nav controller, the toolbar and the back controls.
 * Every back path (the system key, the toolbar icon and the left subtitle) goes through
 * checkBackUp, which decides whether to close the whole activity or step back one screen.
 */
package com.briririo.smarthome.compusercenter.recoverpassword

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compusercenter.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class RecoverPasswordActivity : BaseActivity() {

    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recover_password)

    }

    override fun initData() {
        // This must run after setContentView has inflated the host, and mNavController is
        // lateinit, so a back press handled before this line would throw.
        mNavController =
            findNavController(R.id.navHostRecoverPasswordContainer)

        commonToolbar?.let { initToolBar(it) }
        commonToolbar?.title = ""
        commonToolbar?.setSubtitleTextColor(
            ContextCompat.getColor(this, R.color.view_titleText_color)
        )

        toolbarLeftSubTitle?.visibility = View.VISIBLE
        toolbarLeftSubTitle?.text = resources.getString(R.string.key_common_back)
        // Every listed destination gets the same blank title and icon, and a destination not
        // listed keeps whatever toolbar state the previous screen set.
        mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.recoverPasswordMainFragment -> {
                    commonToolbar?.title = ""
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                }
                R.id.recoverPasswordGetAuthFragment -> {
                    commonToolbar?.title = ""
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                }
                R.id.recoverPasswordSetNewPasswordFragment -> {
                    commonToolbar?.title = ""
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                }
                R.id.selectCountryFragment2 -> {
                    commonToolbar?.title = ""
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                }
            }
        }

        toolbarLeftSubTitle?.onClick {
            checkBackUp()
        }

        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
    }

    override fun initDataBeforeView() {

    }

    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * For example, on recoverPasswordSetNewPasswordFragment the activity finishes rather than
     * returning to the code-entry screen, while on recoverPasswordGetAuthFragment or
     * selectCountryFragment2 the superclass back handling runs instead. A null current destination
     * matches none of the ids, so it also falls through to the superclass.
     */
    private fun checkBackUp() {
        val currentDestinationId = mNavController.currentDestination?.id
        if (currentDestinationId == mNavController.graph.startDestination ||
            currentDestinationId == R.id.recoverPasswordMainFragment
        ) {
            finish()
        } else if (currentDestinationId == R.id.recoverPasswordSetNewPasswordFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
