/*
 * Shows the spotlight settings screen for the device passed in the launching intent. It also
 * builds a view model for that device through a factory and sets up the toolbar. For one model
 * code it replaces the navigation host's graph so that the screen opens straight on the linkage
 * page.
 */
package com.briririo.smarthome.devicesetting.spotlight

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.vlog.ViseLog

class SpotlightSettingActivity : BaseActivity() {
    private var mDeviceModel: DeviceModel? = null
    private var mViewModel: SpotlightSettingViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spotlight_setting)
    }

    override fun initDataBeforeView() {
        val intent = intent
        // The launcher must supply this extra, because the non-null cast throws when it is
        // missing.
        mDeviceModel = intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel

        ViseLog.e(mDeviceModel)
        // Inside apply, this is the device given to the factory, while the qualified this makes
        // the activity the view model's owner. When the device is null, mViewModel stays null.
        mDeviceModel?.apply {
            mViewModel =
                ViewModelProvider(this@SpotlightSettingActivity, SpotlightSettingFactory(this)).get(
                    SpotlightSettingViewModel::class.java
                )
        }
    }

    override fun initData() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_camera_living_component_spotlight_title)
        commonToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        // 型号 011101 直接进入灯光联动页
        if (mDeviceModel?.modelCode == "011101") {
            // For "011101", the graph is inflated again and its start becomes the linkage
            // fragment. Any other code, or a null device, keeps the graph from the layout.
            val controller = findNavController(R.id.navHostSpotlightSettingContainer)
            val navGraph = controller.navInflater.inflate(R.navigation.nav_graph_spotlight_setting)
            navGraph.setStartDestination(R.id.spotlightLinkageFragment)
            controller.setGraph(navGraph, null)
        }
    }

}
