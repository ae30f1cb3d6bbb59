/*
 * Hosts the accessory settings screens in a navigation host and runs the toolbar around them.
 * onCreate fills pid from the launch intent through ARouter, then inflates the layout. initData
 * sets up the back button and title, picks the graph's start screen from the model code of the
 * device found by pid, and changes the title whenever the destination changes. Child screens can
 * put an action icon on the toolbar through showRightBtn.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.os.Bundle
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.devicesetting.R

class AccessorySettingActivity : BaseActivity() {

    /**
     * Only the ARouter injector sets this. Reading it before injection, or when the extra was
     * absent, throws UninitializedPropertyAccessException.
     */
    lateinit var pid: String

    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData reads pid, so injection has to happen before that.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_device_accessory_setting)
    }

    override fun initDataBeforeView() {

    }

    override fun initData() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_accessorySetting_title)

        commonToolbar?.setNavigationOnClickListener { onBackPressed() }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostAccessorySettingContainer) as NavHostFragment
        mNavController = navHostFragment.navController
        val navGraph = mNavController.navInflater.inflate(R.navigation.nav_graph_accessory_setting)
        val deviceModel = Session.getDeviceModelByPID(pid)
        // If no model is found, or its code is in neither list, the graph keeps the start
        // destination declared in its XML.
        when (deviceModel?.modelCode) {
          "0160402","010401","010402","010408" -> {
              navGraph.setStartDestination(R.id.accessorySettingFragment)
          }
          "010320","010326","010330","010334","010392","010395"-> {
              navGraph.setStartDestination(R.id.presetPositionFragment)
          }
        }
        mNavController.graph = navGraph

        // Leaving the preset position screen hides the right icon. Entering that screen changes
        // only the title, so an icon shown there through showRightBtn stays visible.
        mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.presetPositionFragment -> {
                    toolbarTitle?.text =
                        getString(R.string.key_accessorySetting_device_position_title)
                }
                else -> {
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_accessorySetting_title)
                }
            }
        }
    }

    fun showRightBtn(
        resId: Int,
        onClick: (() -> Unit)
    ) {
        toolbarRightIcon?.let {
            // A negative resId such as -1 hides the icon. Zero or any positive id shows it and
            // replaces the click handler.
            if (resId < 0){
                it.visibility = View.GONE
            }else{
                it.visibility = View.VISIBLE
                it.setImageResource(resId)
                it.setOnClickListener {
                    onClick()
                }
            }

        }

    }

}
