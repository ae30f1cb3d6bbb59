package com.briririo.smarthome.compaegis.ota

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.vlog.ViseLog

/**
 * Hosts the lock firmware update flow (nav_graph_aegis_ota). The OTA view model is scoped to this
 * activity, so the update, download, firmware-write and complete screens share the device, the
 * firmware info and the BLE link.
 */
class AegisOtaActivity : BaseBleActivity() {

    lateinit var pid: String

    /** Battery level passed as text by the caller; "-1" means not known yet. */
    var battery: String? = null

    /** Version read from the lock by the caller (add-device flow); null means use the device's. */
    var deviceVersion: String? = null

    @JvmField
    var firmwareUpdateResp: FirmwareUpdateResp? = null

    private val mViewModel: AegisOtaViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.aegisOtaFactory)[AegisOtaViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_aegis_ota)
    }

    override fun initDataBeforeView() {
        mBleViewModel = mViewModel
        mViewModel.mDeviceModel = Session.getDeviceModelByPID(pid)
        ViseLog.i("读取门锁信息 ： $pid  ${mViewModel.mDeviceModel}")
        mViewModel.firmwareUpdateResp = firmwareUpdateResp
        mViewModel.oldVersion = deviceVersion
        mViewModel.battery = battery?.toIntOrNull() ?: -1
        mViewModel.initOfflineKey()
    }

    override fun initData() {
        mViewModel.startConnectDeviceMD.observe(this) { scanResult ->
            ViseLog.i("连接锁设备 ${scanResult.bleDevice.macAddress}")
            // The connect request is dropped when the BLE service is not bound yet.
            mServiceBinder?.connect(scanResult.bleDevice.macAddress)
        }
    }
}
