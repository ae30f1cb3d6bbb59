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
        mNavController =
            findNavController(R.id.navHostRecoverPasswordContainer)

        getCommonToolbar()?.let { initToolBar(it) }
        getCommonToolbar()?.title = ""
        getCommonToolbar()?.setSubtitleTextColor(
            ContextCompat.getColor(this, R.color.view_titleText_color)
        )

        getToolbarLeftSubTitle()?.visibility = View.VISIBLE
        getToolbarLeftSubTitle()?.text = resources.getString(R.string.key_common_back)
        mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.recoverPasswordMainFragment -> {
                    getCommonToolbar()?.title = ""
                    getCommonToolbar()?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                }
                R.id.recoverPasswordGetAuthFragment -> {
                    getCommonToolbar()?.title = ""
                    getCommonToolbar()?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                }
                R.id.recoverPasswordSetNewPasswordFragment -> {
                    getCommonToolbar()?.title = ""
                    getCommonToolbar()?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                }
                R.id.selectCountryFragment2 -> {
                    getCommonToolbar()?.title = ""
                    getCommonToolbar()?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                }
            }
        }

        getToolbarLeftSubTitle()?.onClick {
            checkBackUp()
        }

        getCommonToolbar()?.setNavigationOnClickListener {
            checkBackUp()
        }
    }

    override fun initDataBeforeView() {

    }

    override fun onBackPressed() {
        checkBackUp()
    }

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
