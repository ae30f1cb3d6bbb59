/*
 * Hosts a navigation container that runs the firmware-check graph for the device passed in through
 * the route. onCreate injects mDevice through ARouter and sets the layout. initData then inflates
 * nav_graph_check_firmware, changes its start destination and hands the device to that destination
 * as the argument "mFromAddDeviceBean".
 */
package com.briririo.smarthome.compadddevice

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel

class CheckFirmwareUpdateActivity : BaseActivity() {

    @JvmField
    var mDevice: DeviceModel? = null
    override fun initDataBeforeView() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills mDevice from the launching intent, and initData later puts it into the start
        // arguments.
        ARouter.getInstance().inject(this)
        mDataBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_check_firmware_update
            )

    }


    override fun initData() {
        val navController = findNavController(R.id.navHostContainer)
        val navInflater: NavInflater = navController.navInflater
        val graph: NavGraph = navInflater.inflate(R.navigation.nav_graph_check_firmware)
        graph.setStartDestination(R.id.checkFirmwareUpdateFragment2)
        val args = Bundle()
        args.putParcelable("mFromAddDeviceBean", mDevice)
        // If the intent had no such extra, mDevice is null and the bundle carries null under that
        // key.
        navController.setGraph(graph,args)

    }
}
