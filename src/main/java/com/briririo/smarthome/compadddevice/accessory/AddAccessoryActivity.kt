/*
 * Hosts the accessory-adding flow in a navigation host and holds the model code its fragments
 * read. Callers start it through the companion helper, which puts the model code and an optional
 * DeviceModel into the intent. initDataBeforeView copies the code into the activity-scoped
 * AddAccessoryViewModel, where AccessoryInitFragment reads it. Back presses are handled according
 * to the current fragment.
 */
package com.briririo.smarthome.compadddevice.accessory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel

/**
 * description: 子设备入口
 */
class AddAccessoryActivity :  BaseActivity() {

    companion object {
        fun startActivity(
            context: Context,
            modelCode: String,
            deviceModel: DeviceModel? = null
        ) {
            val intent = Intent(context, AddAccessoryActivity::class.java)
            // These extra keys must match the ones read in initDataBeforeView and
            // AccessoryInitFragment.
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE", modelCode)
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL", deviceModel)
            context.startActivity(intent)
        }
    }

    private val mViewModel: AddAccessoryViewModel by lazy {
        ViewModelProvider(this,ViewModelProvider.NewInstanceFactory()).get(AddAccessoryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_add_accessory)
    }

    override fun initDataBeforeView() {
        val modelCode = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE")
        mViewModel.mModelCode = modelCode
    }

    private lateinit var mNavController: NavController

    override fun initData() {
        mNavController = findNavController(R.id.navHostAddAccessoryDeviceContainer)
        initTitle()
    }

    private fun initTitle() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_add_select_type_navi_title)
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }
        // Sets the yellow back icon again after every destination change.
        mNavController.addOnDestinationChangedListener { _, _, _ ->
            commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        }
    }

    /**
     * Only InitGatewayFragment and ScanAccessoryFragment get default back handling. The binding
     * fragment disconnects before the activity finishes, and any other fragment, or none, finishes
     * the activity at once.
     */
    override fun onBackPressed() {
        when (mCurrentFragment?.javaClass) {
            InitGatewayFragment::class.java, ScanAccessoryFragment::class.java -> super.onBackPressed()
            AccessoryBindingFragment::class.java -> {
                (mCurrentFragment as AccessoryBindingFragment).disconnect()
                finish()
            }
            else -> finish()
        }
    }
}
