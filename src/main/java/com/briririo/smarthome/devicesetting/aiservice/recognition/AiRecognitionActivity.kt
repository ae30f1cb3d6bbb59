/*
 * Hosts the AI recognition settings screens for one device in a navigation graph and shares device
 * data with them through one AiRecognitionViewModel. onCreate injects intent extras.
 * initDataBeforeView then resolves the device, product features and cached ability list and stores
 * them in the view model. initData chooses the start screen, sets the graph and wires the toolbar.
 * If an ability arrives from settings, the graph opens directly on the setting fragment with that
 * ability preselected; otherwise it opens on the main fragment.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.KeepStateNavigator
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.devicesetting.R

class AiRecognitionActivity : BaseActivity() {
    private lateinit var mNavController: NavController

    /**
     * 设备id
     */
    @JvmField
    var mPid: String? = null

    /**
     * app的Ai能力，包含人体、人脸、快递包裹、车辆、宠物等
     */
    @JvmField
    var aiAbilityFromSetting: APP_AI_ABILITY? = null

    private var mDeviceModel: DeviceModel? = null
    private var mProductFeatureModel: ProductFeatureModel? = null

    /**
     * 从体验专区进入
     */
    @JvmField
    var mFromAiTest: Boolean = false

    /**
     * The view model is scoped to this activity's ViewModelStore, so it survives configuration
     * changes. NewInstanceFactory needs AiRecognitionViewModel to have a no-argument constructor.
     */
    private val mViewModel: AiRecognitionViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(AiRecognitionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills mPid, aiAbilityFromSetting and mFromAiTest, which the later init hooks read.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_ai_recognition)
    }

    override fun initDataBeforeView() {
        // The Elvis operator covers two cases: no pid, or a pid the Session does not know. In
        // both, the device comes from the parcelable extra, which is the only device source
        // startActivity below provides.
        mDeviceModel = mPid?.let {
            Session.getDeviceModelByPID(it)
        } ?: intent?.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        // A missing extra yields null. An extra of another type throws ClassCastException.
        mProductFeatureModel =
            intent?.getSerializableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_AI_SERVICE_PRODUCT_FEATURE") as ProductFeatureModel?
        mViewModel.mDeviceModel = mDeviceModel
        mViewModel.mProductFeatureModel = mProductFeatureModel

        // Reads the ability list cached for this device id. When the lookup returns null, the view
        // model's existing list is left unchanged.
        MKSettingUtil.getAiAbilityInfoList(mDeviceModel?.deviceId, Array<APP_AI_ABILITY>::class.java)
            ?.let {
                mViewModel.aiAbilityList = it.toMutableList()
            }
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostAiRecognitionContainer)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostAiRecognitionContainer)
        // 使用KeepStateNavigator管理导航容器中的Fragment
        mNavController.navigatorProvider.addNavigator(
            KeepStateNavigator(
                this,
                navHostFragment!!.childFragmentManager,
                R.id.navHostAiRecognitionContainer
            )
        )
        // Example: with aiAbilityFromSetting set, the graph starts on aiRecognitionSettingFragment
        // and refreshTitle shows that ability's title. With it null, the graph starts on
        // aiRecognitionMainFragment.
        var destination = R.id.aiRecognitionMainFragment
        aiAbilityFromSetting?.let {
            mViewModel.currentAiAbilityBean = it
            destination = R.id.aiRecognitionSettingFragment
        }

        val navGraph = mNavController.navInflater.inflate(R.navigation.nav_graph_device_setting_ai_recognition)
        navGraph.setStartDestination(destination)
        // from_ai_test is passed as the start destination's arguments.
        mNavController.setGraph(navGraph,Bundle().apply { putBoolean("from_ai_test",mFromAiTest) })
        initTitle()
    }

    private fun initTitle() {
        commonToolbar?.let {
            initToolBar(it)
        }
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.setTitle("")
        toolbarTitle?.text =
            getString(R.string.key_ipcSettings_ai_service_title)
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener { checkBackUp() }
        // NavController calls a newly added listener at once for the current destination, so the
        // yellow icon set above is replaced right away. Only the setting fragment forces the
        // toolbar visible and retitles it. Other destinations keep the current visibility and
        // title.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
            when (destination.id) {
                R.id.aiRecognitionSettingFragment->{
                    // 应该显示标题
                    commonToolbar?.visibility = View.VISIBLE
                    refreshTitle()
                }
                else->{

                }
            }
        }
    }

    private fun refreshTitle() {
        // The ability type is compared against EVENT_PROPERTY values. A null or unmatched type
        // leaves the previous title in place, for example the general service title set in
        // initTitle.
        val value = mViewModel.currentAiAbilityBean?.type?.value?.toInt()
        when (value) {
            EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value -> {
                toolbarTitle?.text = getString(R.string.key_ipcSettings_ai_service_recognition_setting_person_title)
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value -> {
                toolbarTitle?.text = getString(R.string.key_camera_living_health_face_recognition_title)
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value -> {
                toolbarTitle?.text = getString(R.string.key_ipcSettings_ai_service_recognition_setting_parcel_title)
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_CAR.value -> {
                toolbarTitle?.text = getString(R.string.key_ipcSettings_ai_service_recognition_setting_vehicle_title)
            }
            EVENT_PROPERTY.EVENT_PROPERTY_AI_ANIMAL.value -> {
                toolbarTitle?.text = getString(R.string.key_ipcSettings_record_event_type_animal)
            }
            EVENT_PROPERTY.EVENT_PROPERTY_STAY.value -> {
                toolbarTitle?.text =
                    getString(R.string.key_ipcSettings_ai_service_recognition_setting_stay_title)
            }
            else -> {

            }
        }
    }

    private fun checkBackUp() {
        super.onBackPressed()
    }

    companion object {
        /**
         * This sends no pid or ability extras. The device therefore comes from the parcelable
         * fallback, and the graph starts on the main fragment.
         */
        fun startActivity(context: Context, deviceModel: DeviceModel?, productFeatureModel: ProductFeatureModel?) {
            Intent(context, AiRecognitionActivity::class.java).apply {
                putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", deviceModel)
                putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_AI_SERVICE_PRODUCT_FEATURE", productFeatureModel)
            }.run {
                context.startActivity(this)
            }

        }
    }
}
