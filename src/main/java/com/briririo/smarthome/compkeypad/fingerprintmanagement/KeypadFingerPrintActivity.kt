/*
 * Hosts the keypad fingerprint screens in a navigation host and gets the device pid through
 * ARouter injection in onCreate. initData looks up the NavController, and back presses go through
 * checkBackUp, which needs initData to have run first because mNavController is lateinit.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compkeypad.R

class KeypadFingerPrintActivity : BaseActivity() {
    private lateinit var mNavController: NavController

    /**
     * Stays unset when the intent lacks this extra, and reading it then throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    lateinit var pid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_keypad_fingerprint)
    }

    override fun initDataBeforeView() {

    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostKeypadFingerPrintContainer)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * 检查返回首页
     */
    private fun checkBackUp() {
        val currentId = mNavController.currentDestination?.id
        val startId = mNavController.graph.startDestination

        // A null current destination also takes this branch, so back finishes the activity only
        // when the current destination is the graph's start.
        if (currentId != startId) {
            super.onBackPressed()
        } else {
            finish()
        }
    }
}
