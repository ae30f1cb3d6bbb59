package com.briririo.smarthome.compaegis.gateway.update

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.gateway.GatewayViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.vlog.ViseLog

/**
 * Hosts the hub firmware update flow (nav_graph_gateway_update): update info, download and
 * install progress, result, and the hub's update settings. The fragments read the hub's pid, the
 * new firmware info and the hub status from this activity.
 */
class GatewayUpdateActivity : BaseBleActivity() {

    lateinit var pid: String

    @JvmField
    var firmwareUpdateResp: FirmwareUpdateResp? = null

    @JvmField
    var hubDetailResp: HubDetailResp? = null

    private val mViewModel: GatewayViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.gatewayFactory)[GatewayViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_gateway_ota)
    }

    override fun initDataBeforeView() {
        mBleViewModel = mViewModel
        val deviceModel = Session.getDeviceModelByPID(pid)
        ViseLog.i("读取Gateway信息 ： $pid  $deviceModel")
        mViewModel.mGatewayDeviceModel = deviceModel
        // The hub is reached through the lock it is paired with.
        mViewModel.mDeviceModel = Session.getAllDevices()?.find { it.deviceId == deviceModel?.gatewayDeviceId }
        mViewModel.hubDetailResp = hubDetailResp
        mViewModel.hubFirmwareUpdateResp = firmwareUpdateResp
    }

    override fun initData() {
        mViewModel.startConnectDeviceMD.observe(this) { scanResult ->
            ViseLog.i("连接锁设备 ${scanResult.bleDevice.macAddress}")
            mServiceBinder?.connect(scanResult.bleDevice.macAddress)
        }
    }
}
