/*
 * Hosts the sign-up steps in a navigation host and sends every back action through one decision:
 * the toolbar navigation icon, the left subtitle and the system back key. initData binds the
 * navigation controller that checkBackUp reads, so back handling depends on initData having run.
 * On each destination change the toolbar is shown again. For the listed steps, its title is also
 * cleared and a dark navigation icon is set.
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compusercenter.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class SignUpActivity : BaseActivity() {
    private lateinit var mNavController: NavController
    override fun initDataBeforeView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
    }


    override fun initData() {
        // checkBackUp reads this lateinit field, so a back action handled before this assignment
        // would throw.
        mNavController = findNavController(R.id.navHostSignUpContainer)
        commonToolbar?.let {
            initToolBar(it)
        }
        commonToolbar?.title = ""
        commonToolbar?.setSubtitleTextColor(
            ContextCompat.getColor(this@SignUpActivity, R.color.view_titleText_color)
        )
        toolbarLeftSubTitle?.visibility = View.VISIBLE
        toolbarLeftSubTitle?.text = resources.getString(R.string.key_common_back)

        mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            commonToolbar?.visibility = View.VISIBLE
            when (destination.id) {
                R.id.signUpAreaFragment, R.id.signUpEmailFragment, R.id.signUpActivateAccountFragment,
                R.id.signUpSetPasswdFragment, R.id.signUpUsernameFragment, R.id.selectCountryFragment -> {
                    commonToolbar?.title = ""
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                }
            }

        }

        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        toolbarLeftSubTitle?.onClick {
            checkBackUp()
        }

    }

    override fun onBackPressed() {
        checkBackUp()
    }

    // Close on the first step; from the phone or e-mail step return to the username step
    private fun checkBackUp() {
        val currentDestination = mNavController.currentDestination?.id
        // This is the graph's first step. Being on it, or on the area step, closes the activity
        // instead of popping.
        val currentGraph = mNavController.graph.startDestination
        if (currentDestination != null && (currentDestination == currentGraph || currentDestination == R.id.signUpAreaFragment)) {
            finish()
        } else if (currentDestination != null && (currentDestination == R.id.signUpPhoneNumberFragment || currentDestination == R.id.signUpEmailFragment)) {
            // Passing false keeps the username step on the stack as the new top and drops every
            // step pushed above it.
            mNavController.popBackStack(R.id.signUpUsernameFragment, false)
        } else {
            // Any other step defers to the activity's default back handling.
            super.onBackPressed()
        }
    }

}
