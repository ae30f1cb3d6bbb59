/*
 * Hosts the screen shown for devices without gateway support, with a back-arrow toolbar whose
 * title is the sub-device list string.
 */
package com.briririo.smarthome.compadddevice.select

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compadddevice.R

class NotSupportGatewayActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects ARouter route parameters into this activity before the content view is set.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_not_support_gateway_function)
    }

    override fun initDataBeforeView() {
    }

    override fun initData() {
        // The !! throws if commonToolbar is null, although the next lines access it with safe
        // calls.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_ipcSettings_sub_device_list)
        commonToolbar?.setNavigationOnClickListener { finish() }
    }

}
