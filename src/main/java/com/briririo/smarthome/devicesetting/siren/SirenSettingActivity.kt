/*
 * Hosts the siren settings screen. It sets up the toolbar and picks which fragment opens first in
 * the navigation graph, based on the device's model code. The device model comes from a Parcelable
 * intent extra, or if that is missing, from the pid that ARouter injected and a lookup in Session.
 * A view model is built only when a device model is found.
 */
package com.briririo.smarthome.devicesetting.siren

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.vlog.ViseLog

class SirenSettingActivity : BaseActivity() {

    /**
     * Exposed as a plain field so the generated injector can assign it directly.
     */
    @JvmField
    var pid: String? = null

    private var mViewModel: SirenSettingViewModel? = null
    private var mDeviceModel: DeviceModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_siren_setting)
    }

    override fun initDataBeforeView() {
        val intent = intent
        // Prefers the Parcelable device extra, and falls back to a Session lookup by pid.
        this.mDeviceModel = if (intent == null) { null } else { intent.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") }
        if (mDeviceModel == null) {
            val pid = this.pid
            this.mDeviceModel = if (pid != null) {
                Session.getDeviceModelByPID(pid)
            } else {
                null
            }
        }
        ViseLog.e(mDeviceModel)
        mDeviceModel?.let {
            // Scoped to this activity; the fragments build their own instances.
            mViewModel = ViewModelProvider(this, SirenSettingFactory(it))
                .get(SirenSettingViewModel::class.java)
        }
    }

    override fun initData() {
        // Throws if the base class has not provided a toolbar.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_ipcSettings_siren_titile)
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }
        val navController = findNavController(R.id.navHostSirenSettingContainer)
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_siren_setting)

        // Gets a null model code when no device model was found.
        if (ModelCodeUtil.Camera.isLowPowerDevice(this.mDeviceModel?.modelCode)) {
            // 低功耗IPC，直接展示联动参数
            navGraph.setStartDestination(R.id.sirenLinkageFragment)
        } else {
            // 非低功耗IPC需要展示警笛响铃
            navGraph.setStartDestination(R.id.sirenSettingFragment)
        }
        // The graph is assigned only after its start destination is set, so navigation opens on
        // the chosen fragment.
        navController.graph = navGraph
    }
}
