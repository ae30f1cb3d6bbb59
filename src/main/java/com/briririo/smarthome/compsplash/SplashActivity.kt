package com.briririo.smarthome.compsplash

import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.R
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compsplash.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import java.util.Locale

/**
 * Launcher: looks up the phone's country on the global server, shows the tablet tip once, then
 * hands over to login, or to home when a session is stored.
 */
class SplashActivity : BaseActivity() {

    private lateinit var mSplashViewModel: SplashViewModel

    private var handedOver = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun initDataBeforeView() {
        mSplashViewModel = ViewModelProvider(this, InjectorUtil.getUpdateModelFactory())
            .get(SplashViewModel::class.java)
        mBaseViewModel = mSplashViewModel
    }

    override fun initData() {
        // Whether the lookup answers or fails, the app goes on: the country only preselects the
        // region on the login screen.
        mSplashViewModel.updateCountryInfoRespMD.observe(this) { showTabletTipsThenGoOn() }
        mSplashViewModel.isNetworkError.observe(this) { if (it) showTabletTipsThenGoOn() }
        mSplashViewModel.getCountryInfo(Locale.getDefault().country)
    }

    private fun showTabletTipsThenGoOn() {
        val isTablet = resources.configuration.smallestScreenWidthDp >= 600 ||
            (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        if (isTablet && mSplashViewModel.isTabletShowTips()) {
            DialogUtils.showOkDialog(this, getString(R.string.key_splash_tablet_tips), getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        mSplashViewModel.setTabletShowTips(false)
                        goOn()
                    }
                }, cancelable = false)
        } else {
            goOn()
        }
    }

    private fun goOn() {
        if (handedOver) {
            return
        }
        handedOver = true
        val path = if (mSplashViewModel.isGoToLogin()) "/login/activity" else "/home/activity"
        ViseLog.i("Splash hands over to $path")
        ARouter.getInstance().build(path).navigation(this)
        finish()
    }

    override fun onDestroy() {
        mSplashViewModel.cancelCountryJop()
        super.onDestroy()
    }
}
