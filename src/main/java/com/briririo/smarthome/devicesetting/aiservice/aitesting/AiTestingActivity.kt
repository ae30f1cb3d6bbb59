/*
 * Hosts the AI test flow for one device: ARouter injection in onCreate fills the device and
 * process type from intent extras, and initDataBeforeView retries the device extra. initData then
 * creates a view model when a device is present, starts the navigation graph with the process type
 * as its start argument, and sets up the toolbar. Toolbar back presses go to checkBackUp, which
 * reads the current destination of mNavController, so that controller must be set in initData
 * first.
 */
package com.briririo.smarthome.devicesetting.aiservice.aitesting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.vlog.ViseLog

class AiTestingActivity : BaseActivity() {

    private lateinit var mNavController: NavController
    /**
     * Stays null when no device arrived, so checkBackUp then skips the test status request.
     */
    private var aiTestingViewModel: AiTestingViewModel? = null

    // Filled in by AiTestingActivity$$ARouter$$Autowired
    @JvmField
    var mDeviceModel: DeviceModel? = null
    /**
     * Keeps 1 unless the intent carries a "processType" int extra.
     */
    @JvmField
    var mProcessType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies intent extras into mDeviceModel and mProcessType, which initDataBeforeView and
        // initData read later.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_ai_testing)
    }

    override fun initDataBeforeView() {
        // Fallback when injection left the device empty; the device stays null if the extra is
        // missing or of another type.
        if (mDeviceModel == null)
            mDeviceModel = intent?.getParcelableExtra<Parcelable>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as? DeviceModel
    }

    override fun initData() {
        mDeviceModel?.let {
            // The factory hands the device to the view model, and ViewModelProvider keeps the same
            // instance for this activity across configuration changes.
            aiTestingViewModel = ViewModelProvider(this, AiTestingFactory(it)).get(AiTestingViewModel::class.java)
        }
        mNavController = findNavController(R.id.navHostAiTestingContainer)
        // The key must match the one AiTestingFragmentArgs.fromBundle reads.
        val bundle = Bundle().apply {
            putInt("processType", mProcessType) //测试阶段为1， 引导安装为2
        }
        val graph = mNavController.navInflater.inflate(R.navigation.nav_graph_device_setting_ai_testing)
        // Inflating the graph here instead of in the layout lets the bundle be passed as the start
        // destination's arguments.
        mNavController.setGraph(graph, bundle)
        initTitle()
    }

    private fun initTitle() {
        commonToolbar?.apply {
            initToolBar(this)
            setNavigationIcon(R.mipmap.common_back_yellow)
            title = ""
        }
        // Process type 1 shows the AI test title, and any other value, for example 2, shows the
        // install guide title.
        if (mProcessType == 1) {
            toolbarTitle?.text = getString(R.string.key_ipcSettings_ai_test_title)
        } else {
            toolbarTitle?.text = getString(R.string.key_add_device_install_guide_parcel_title)
        }
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // Runs on every destination change, including the first one, and replaces the back icon
        // set above.
        mNavController.addOnDestinationChangedListener { _, _, _ ->
            commonToolbar?.apply {
                setNavigationIcon(R.mipmap.ic_usercenter_black)
            }
        }
    }

    /*
         * 判断当前fragment需不需要特别回退操作
         */
    private fun checkBackUp() {
        val currentId = mNavController.currentDestination?.id
        // On the test fragment, a status byte of 1 sends a request to set it to 0, and the
        // activity finishes without waiting for the callback, which only logs.
        if (currentId != null && currentId == R.id.aiTestingFragment) {
            if (aiTestingViewModel?.mCurrentTestingStatus == 1.toByte()) {
                aiTestingViewModel?.requestSetAiTestStatus(0.toByte()) {
                    ViseLog.i("关闭Ai测试了")
                }
            }
            finish()
        } else if (currentId != null && currentId == R.id.adjustGuideFragment2) {
            // On the adjust guide, back pops to the previous destination and the activity stays
            // open.
            mNavController.navigateUp()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Does nothing when the device is null. Only the device extra is set, so the target falls
         * back to process type 1.
         */
        fun startActivity(context: Context, deviceModel: DeviceModel?) {
            deviceModel?.apply {
                val intent = Intent(context, AiTestingActivity::class.java)
                intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", this)
                context.startActivity(intent)
            }
        }
    }
}
