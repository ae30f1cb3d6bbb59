/*
 * Hosts the accessory preset-position settings screen. onCreate injects the routed pid and sets
 * the layout. initData then sets up the toolbar with a back button that finishes the activity, and
 * loads the preset-position navigation graph into the nav host fragment, whose destinations supply
 * the screen content.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.devicesetting.R

class PresetPositionActivity: BaseActivity() {
    private lateinit var mNavController: NavController

    lateinit var pid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pid is lateinit, so reading it before this injection, or when the extra was absent,
        // throws UninitializedPropertyAccessException.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_device_accessory_preset_position_setting)
    }

    override fun initDataBeforeView() {
    }

    override fun initData() {
        initToolBar(commonToolbar!!)

        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_accessorySetting_device_position_title)
        commonToolbar?.setNavigationOnClickListener { finish() }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostAccessoryPresetPositionSettingContainer) as NavHostFragment
        mNavController = navHostFragment.navController

        val navInflater = mNavController.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_graph_accessory_preset_position_setting)
        // Assigning the graph makes the controller show the graph's start destination.
        mNavController.graph = navGraph

    }
}
