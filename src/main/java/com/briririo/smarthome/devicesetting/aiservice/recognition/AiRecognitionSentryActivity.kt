/*
 * Hosts the older event-detection screens in a navigation container. It reads the device and an
 * ability type from the launching intent, hands both to an activity-scoped view model and sets up
 * the toolbar. Toolbar back and system back both go through checkBackUp. On the graph's start
 * destination that closes the activity; elsewhere it defers to standard back handling.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.vlog.ViseLog

class AiRecognitionSentryActivity : BaseActivity() {
    private var mDeviceModel: DeviceModel? = null


    //特征识别设置的类型
    private var abilityType: Int = IOContolRef.EVENT_PROPERTY_MOTIOM

    private val mViewModel: AiRecognitonSentryViewModel by lazy {
        // Scoped to this activity, so a hosted fragment that requests it from ViewModelProvider
        // with this activity gets the same instance.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(AiRecognitonSentryViewModel::class.java)
    }

    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_recognition_sentry)
        ViseLog.i("onCreate ： 事件侦测---旧版本页面")
    }

    override fun initDataBeforeView() {
        mDeviceModel = intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        // getIntExtra already returns the default for a missing extra, so the elvis branch is
        // reached only when intent itself is null.
        abilityType = intent?.getIntExtra("EXTRA_AI_TYPE", IOContolRef.EVENT_PROPERTY_MOTIOM)
                ?: IOContolRef.EVENT_PROPERTY_MOTIOM

        mBaseViewModel = mViewModel
        mViewModel.mDeviceModel = mDeviceModel
        mViewModel.mSensitivityType = abilityType
    }

    override fun initData() {
        // Looks up the controller from the navHostAiSentryContainer view that the layout set in
        // onCreate provides.
        mNavController = findNavController(R.id.navHostAiSentryContainer)
        initTitle()
    }

    private fun initTitle() {
        // Throws if the base class supplies no commonToolbar.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_ipcSettings_ai_service_title)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)

        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // Restores the back icon and AI service title whenever navigation reaches
        // aiRecognitionSentryFragment. Other destinations leave the toolbar as it is.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.aiRecognitionSentryFragment -> {
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_ai_service_title)
                }
            }

        }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        val destId = mNavController.currentDestination?.id
        // A null or non-start destination uses standard back handling. Being on the start
        // destination finishes the activity.
        if (destId == null || destId != mNavController.graph.startDestination) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * ai配置页
         * @param deviceModel
         */
        fun startActivity(context: Context, deviceModel: DeviceModel?) {
            val mIntent = Intent(context, AiRecognitionSentryActivity::class.java)
            // The key must match the one read in initDataBeforeView. No ability type is put here.
            mIntent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", deviceModel)
            context.startActivity(mIntent)
        }
    }
}
