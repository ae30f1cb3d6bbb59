/*
 * Hosts the flow shown when no hub was found. It shares one GatewayViewModel with its fragments.
 * initDataBeforeView passes that view model to the base class and stores the device from the
 * intent. initData then finds the nav controller, calls initializeRegister and builds the toolbar.
 * Fragments ask for Bluetooth to be turned on by posting to bleEnableRequestMD, which this
 * activity observes. A back press at the graph's start destination returns RESULT_OK with the hub
 * bind status, and anywhere else it uses the default back handling.
 */
package com.briririo.smarthome.compaegis.gateway

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel

/**
 *功能描述: Aegis hub没有找到添加入口界面
 **/

class GatewayNotFoundActivity : BaseBleActivity() {
    /**
     * The view model is scoped to this activity through gatewayFactory, so a fragment that asks
     * ViewModelProvider with requireActivity() gets this same instance.
     */
    private val mViewModel: GatewayViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.gatewayFactory).get(GatewayViewModel::class.java)
    }
    /**
     * Set in initData and read by checkBackUp and the destination listener, so a back press before
     * initData runs would throw on the uninitialized lateinit.
     */
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_gateway_not_found)
    }

    override fun initDataBeforeView() {
        mBleViewModel = mViewModel
        // The device is null when the extra is missing, and the fragment then falls back to an
        // empty pid.
        val deviceModel = intent.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        mViewModel.mDeviceModel = deviceModel
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostGatewayNotFoundContainer)
        mViewModel.initializeRegister()
        // This call must come after findNavController, because initTitle adds a listener to
        // mNavController.
        initTitle()
    }

    private fun initTitle() {
        initToolBar(commonToolbar!!)
        initToolBarStatus()
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_aegis_hub_management_title)
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener { checkBackUp() }

        // The icon is set again on each destination change, so it stays the same across the whole
        // graph.
        mNavController.addOnDestinationChangedListener { _, _, _ ->
            commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        }

        // Any posted value starts startBleEnable, whatever it is; the fragment posts one when
        // Bluetooth is off.
        mViewModel.bleEnableRequestMD.observe(this, Observer {
            startBleEnable()
        })
    }

    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightIcon?.visibility = View.GONE
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        // Only the start destination closes the activity; from any deeper destination the default
        // back handling runs instead.
        if (mNavController.currentDestination?.id == mNavController.graph.startDestination) {
            val intent = intent
            // The launching intent is reused, so the result keeps its original extras plus
            // bindstatus. bindstatus is null while mAegisDetailResp has not been loaded.
            intent.putExtra("bindstatus", mViewModel.mAegisDetailResp?.hubBindStatus)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else
            super.onBackPressed()
    }
}
