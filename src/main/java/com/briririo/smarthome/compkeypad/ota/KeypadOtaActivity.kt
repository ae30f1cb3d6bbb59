/*
 * Receives its launch values through ARouter injection in onCreate, before the layout is set.
 * initDataBeforeView then copies battery and firmwareUpdateResp into a KeypadOtaViewModel that
 * this activity owns.
 */
package com.briririo.smarthome.compkeypad.ota

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.data.FirmwareUpdateResp

/**
 * Hosts the keypad firmware update flow (nav_graph_keypad_ota). Opened either for a bound keypad
 * (pid, battery and the new firmware info) or from the add flow with only the keypad's MAC.
 */
class KeypadOtaActivity : BaseActivity() {

    var pid: String? = null

    var mKeypadMac: String? = null

    /**
     * Stays -1 when the intent has no battery extra, because the injector passes the current value
     * as the default.
     */
    var battery: Int = -1

    @JvmField
    var firmwareUpdateResp: FirmwareUpdateResp? = null

    /**
     * Built on first use from InjectorUtil's factory. With the activity as owner, every request
     * through this activity's ViewModelProvider returns the same instance.
     */
    private val mViewModel: KeypadOtaViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getKeypadOtaFactory())[KeypadOtaViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the fields above from the intent; reads before this call see only their defaults.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_keypad_ota)
    }

    override fun initDataBeforeView() {
        // First access here creates the ViewModel.
        mViewModel.battery = battery
        mViewModel.firmwareUpdateResp = firmwareUpdateResp
    }

    override fun initData() {
    }
}
