/*
 * Shows the AI service settings screen for one device, opened from live view, and sends each
 * tapped AI item to its settings page. The device comes from a PID lookup in Session, or else from
 * an intent extra. Cloud product features are requested when the screen starts, and an observer on
 * the grouped features shows the panel and reveals each item whose feature identifier the response
 * lists. Models that skip the AI package check act on a tap at once. Other models first read the
 * cloud feature model, either cached or queried once, to decide the service state. When the
 * service is in use, the device's AI ability parameters are loaded or reused, and the matching
 * entry is handed to the recognition page through ARouter.
 */
package com.briririo.smarthome.devicesetting.aiservice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.DeviceSettingViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.aiservice.aitesting.AiTestingActivity
import com.briririo.smarthome.devicesetting.aiservice.autotracking.AiAutoTrackingActivity
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.utils.CheckAIPackageUtil
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog

class AiSettingFromLiveViewActivity : BaseActivity() {

    companion object {

        /**
         * 跳转到AI功能设置页面
         */
        fun startActivity(context: Context, deviceModel: DeviceModel?) {
            val intent = Intent(context, AiSettingFromLiveViewActivity::class.java)
            // Uses the same extra key that initDataBeforeView reads back when no PID lookup
            // succeeds.
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", deviceModel)
            context.startActivity(intent)
        }
    }

    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    @JvmField
    var mPid: String? = null

    @JvmField
    var mDeviceModel: DeviceModel? = null

    /**
     * Created lazily and scoped to this activity, so the initial cloud query in initData and later
     * click handlers share one ViewModel and its LiveData values.
     */
    val mSettingViewShareModel by lazy {
        ViewModelProvider(this, InjectorUtil.getDeviceSettingFactory())
            .get(DeviceSettingViewModel::class.java)
    }
    /**
     * Stays null when no device model is resolved; checkAiAbility then does nothing at all.
     */
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_service_live_view)
    }

    override fun initDataBeforeView() {
        // A PID lookup that yields null falls through to the parcelable extra written by
        // startActivity.
        mDeviceModel = mPid?.let { Session.getDeviceModelByPID(it) }
            ?: intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel
        // The TUTK ViewModel factory needs the concrete device, so it is only built once a model
        // exists.
        mDeviceModel?.let {
            mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(it))
                .get(DeviceSettingTUTKViewModel::class.java)
        }
    }

    override fun initData() {
        // Observers are registered before the query below, so the grouped-features result is not
        // missed.
        observe()
        initTitle()

        findViewById<TitleTextView>(R.id.titleTextView).setTitleText(mDeviceModel?.deviceName)

        findViewById<TextView>(R.id.tvAiServiceTitle).text = getString(R.string.key_ipcSettings_ai_service_liveview_sub_title)

        // Missing device fields are sent as empty strings; the result lands in
        // queryCloudFeaturesMD, which checkCloudServiceFeature later reuses instead of querying
        // again.
        mSettingViewShareModel.queryCloudFeatures(
            mDeviceModel?.modelCode ?: "",
            mDeviceModel?.deviceVersion ?: "",
            mDeviceModel?.pid ?: "",
            "default"
        )

        // Every branch leaves the AI panel hidden, and only the groupFeaturesModelMD observer
        // makes it visible again; container models also request their setting config.
        if (ModelCodeUtil.Setting.isSupportAiContainer(mDeviceModel?.modelCode ?: "", mDeviceModel?.deviceVersion)) {
            // 容器型号：先隐藏
            findViewById<LinearLayout>(R.id.llDeviceSettingAiService).visibility = View.GONE
            if (mDeviceModel != null) {
                // 容器 查询设置配置
                mSettingViewShareModel.querySettingConfig(mDeviceModel!!)
            } else {
                findViewById<LinearLayout>(R.id.llDeviceSettingAiService).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.llDeviceSettingAiService).visibility = View.GONE // 默认隐藏，等初始化分组状态后再展示
        }

        // Listeners are attached regardless of visibility; hidden items simply cannot be tapped.
        aiServiceClick()
    }

    /**
     * Any emission, even a null one, makes the panel visible. Items are then switched to VISIBLE
     * for each feature identifier found in groups with a non-empty features list. Identifiers not
     * matched by the when are ignored, and nothing is hidden again here, so repeated emissions
     * only add items.
     */
    private fun observe() {

        // 查询设备AI功能设置项（通过设备支持功能分组设置）
        mSettingViewShareModel.groupFeaturesModelMD.observe(this) { resp ->

            findViewById<LinearLayout>(R.id.llDeviceSettingAiService).visibility = View.VISIBLE

            // 产品支持的分组功能设置项
            if (resp != null) {
                val currentGroupFeature = resp.currentGroupFeature
                if (currentGroupFeature != null) {
                    // A null groups list is treated as empty, so no item is revealed.
                    for (groupFeature in currentGroupFeature.groups ?: emptyList()) {
                        // 过滤出有features的
                        if (!groupFeature.features.isNullOrEmpty()) {
                            groupFeature.features?.forEach {
                                when (it.feature) {
                                    DeviceFeatureAi.BODY.identifier -> {
                                        findViewById<CustomSettingItem>(R.id.csiHumanDetection).visibility =
                                            View.VISIBLE
                                    }
                                    DeviceFeatureAi.FACE.identifier -> {
                                        findViewById<CustomSettingItem>(R.id.ciFaceDetection).visibility =
                                            View.VISIBLE
                                    }
                                    DeviceFeatureAi.PARCEL.identifier -> {
                                        findViewById<CustomSettingItem>(R.id.ciPackageDetection).visibility =
                                            View.VISIBLE
                                    }
                                    DeviceFeatureAi.VEHICLE.identifier -> {
                                        findViewById<CustomSettingItem>(R.id.ciCarDetection).visibility =
                                            View.VISIBLE
                                    }
                                    DeviceFeatureAi.ANIMAL.identifier -> {
                                        findViewById<CustomSettingItem>(R.id.ciAnimalDetection).visibility =
                                            View.VISIBLE
                                    }
                                    DeviceFeatureAi.AUTO_TRACK.identifier -> {
                                        findViewById<CustomSettingItem>(R.id.ciDeviceSettingAiAutoTracking).visibility =
                                            View.VISIBLE
                                    }
                                    DeviceFeatureAi.AI_TEST.identifier -> {
                                        findViewById<CustomSettingItem>(R.id.ciDeviceSettingAiTest).visibility =
                                            View.VISIBLE
                                    }
                                }
                            }
                            // Logs only groups that had at least one feature.
                            ViseLog.i("========> $groupFeature")
                        }
                    }
                }
            }
        }
    }

    private fun initTitle() {
        // 设置自定义的Toolbar
        commonToolbar?.let { initToolBar(it) }
        // Applied after initToolBar so these settings override whatever it set; the visible title
        // goes to toolbarTitle, and the toolbar's own title is blanked.
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_ipcSettings_ai_service_title)
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.view_titleText_color
            )
        )
        setSupportActionBar(commonToolbar)
        //为返回按钮绑定点击事件
        commonToolbar?.setNavigationOnClickListener {
            // Toolbar back goes through checkBackUp, which calls the superclass back handling
            // directly.
            checkBackUp()
        }
    }

    private fun checkBackUp() {
        super.onBackPressed()
    }

    private fun aiServiceClick() {
        // 人体识别
        findViewById<CustomSettingItem>(R.id.csiHumanDetection).setSafeOnClickListener {
            // Models that skip the package check skip the cloud service-state step; for body
            // detection they go straight to the sentry route or to the ability lookup.
            if (ModelCodeUtil.AI.noSupportAIPackageCheck(mDeviceModel?.modelCode)) {
                // Model code 010501 opens the sentry recognition page with the device and the body
                // event type instead of an ability entry.
                if ("010501" == mDeviceModel?.modelCode) {
                    // No loading was shown on this path; it is closed anyway so no leftover
                    // spinner remains.
                    closeProgressLoading()
                    ARouter.getInstance().build("/ai_recognition_sentry/activity")
                        .withParcelable(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE",
                            mDeviceModel
                        )
                        .withInt(
                            "EXTRA_AI_TYPE",
                            EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value.toInt()
                        )
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                        .navigation()
                    return@setSafeOnClickListener
                }
                // 已使用服务的物模型
                checkAiAbility {
                    closeProgressLoading()
                    // Only the first ability whose type equals the body event value is opened;
                    // with no match the tap does nothing after loading closes.
                    for (item in it) {
                        if (item.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value.toInt()) {
                            ARouter.getInstance()
                                .build("/ai_recognition/activity")
                                .withParcelable("EXTRA_AI_ABILITY", item)
                                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                                .navigation()
                            break
                        }
                    }
                }
            } else {
                // The string tag selects which feature the cloud service-state check looks at;
                // each detection item below pairs an event type with its own tag.
                doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value.toInt(), "body")
            }
        }
        findViewById<CustomSettingItem>(R.id.ciFaceDetection).setSafeOnClickListener {
            doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value.toInt(), "face")
        }
        findViewById<CustomSettingItem>(R.id.ciPackageDetection).setSafeOnClickListener {
            doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value.toInt(), "parcel")
        }
        findViewById<CustomSettingItem>(R.id.ciCarDetection).setSafeOnClickListener {
            doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_AI_CAR.value.toInt(), "vehicle")
        }
        findViewById<CustomSettingItem>(R.id.ciAnimalDetection).setSafeOnClickListener {
            doCheckAiAbility(EVENT_PROPERTY.EVENT_PROPERTY_AI_ANIMAL.value.toInt(), "animal")
        }
        findViewById<CustomSettingItem>(R.id.ciDeviceSettingAiAutoTracking).setSafeOnClickListener {
            // Same split as body detection: models that skip the package check open auto tracking
            // directly, others need the service state from checkCloudServiceFeature first.
            if (ModelCodeUtil.AI.noSupportAIPackageCheck(mDeviceModel?.modelCode)) {
                AiAutoTrackingActivity.startActivity(this, mDeviceModel)
            } else {
                // 其他则根据服务进行判断
                checkCloudServiceFeature { ai ->
                    val state = CheckAIPackageUtil.checkAIFeatureStatus(
                        ai,
                        "autoTrack",
                        mDeviceModel?.pid,
                        mDeviceModel?.userId == LoginUtils.getUserID()
                    )
                    // 服务状态返回:
                    // 已使用服务：aiServiceIsUsed  跳转设置页面
                    // 使用的第三方资源：isFamilyDevice  提示 "当前设备无可用的套餐，请联系设备所属账户修改套餐"
                    when (state) {
                        "aiServiceIsUsed" -> {
                            // Only "aiServiceIsUsed" opens the page and "isFamilyDevice" shows the
                            // no-plan toast; any other state leaves the tap without visible
                            // effect.
                            AiAutoTrackingActivity.startActivity(this, mDeviceModel)
                        }
                        "isFamilyDevice" -> {
                            showTopToast(
                                getString(R.string.key_ipcSettings_family_device_no_plan_tip)
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
        findViewById<CustomSettingItem>(R.id.ciDeviceSettingAiTest).setSafeOnClickListener {
            // Follows the auto tracking flow and passes the same "autoTrack" tag to the status
            // check before opening the AI test page.
            if (ModelCodeUtil.AI.noSupportAIPackageCheck(mDeviceModel?.modelCode)) {
                AiTestingActivity.startActivity(this, mDeviceModel)
            } else {
                // 其他则根据服务进行判断
                checkCloudServiceFeature { ai ->
                    val state = CheckAIPackageUtil.checkAIFeatureStatus(
                        ai,
                        "autoTrack",
                        mDeviceModel?.pid,
                        mDeviceModel?.userId == LoginUtils.getUserID()
                    )
                    // 服务状态返回:
                    // 已使用服务：aiServiceIsUsed  跳转设置页面
                    // 使用的第三方资源：isFamilyDevice  提示 "当前设备无可用的套餐，请联系设备所属账户修改套餐"
                    when (state) {
                        "aiServiceIsUsed" -> {
                            AiTestingActivity.startActivity(this, mDeviceModel)
                        }
                        "isFamilyDevice" -> {
                            showTopToast(
                                getString(R.string.key_ipcSettings_family_device_no_plan_tip)
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 检查AI服务状态，已使用服务则根据物模型进入对应的AI识别设置
     */
    private fun doCheckAiAbility(type: Int, aiTag: String) {
        // 云端服务
        showProgressLoading()
        // Loading is shown before the cloud lookup, and each branch that ends the flow closes it
        // explicitly.
        checkCloudServiceFeature { ai ->
            val model = mDeviceModel ?: return@checkCloudServiceFeature
            // The last argument is true only when the device's userId equals the logged-in user.
            val state = CheckAIPackageUtil.checkAIFeatureStatus(
                ai,
                aiTag,
                model.pid,
                model.userId == LoginUtils.getUserID()
            )
            // 服务状态返回:
            // 已使用服务：aiServiceIsUsed  跳转设置页面
            // 使用的第三方资源：isFamilyDevice  提示 "当前设备无可用的套餐，请联系设备所属账户修改套餐"
            when (state) {
                "aiServiceIsUsed" -> {

                    // For model code 010501 an in-use service leads to the sentry page with the
                    // passed event type, skipping the ability parameter lookup.
                    if ("010501" == mDeviceModel?.modelCode) {
                        closeProgressLoading()
                        ARouter.getInstance().build("/ai_recognition_sentry/activity")
                            .withParcelable(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE",
                                mDeviceModel
                            )
                            .withInt(
                                "EXTRA_AI_TYPE",
                                type
                            )
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                            .navigation()
                        return@checkCloudServiceFeature
                    }

                    // For other models the device's ability list is read and the first entry whose
                    // type equals the requested value is opened. For example, with face detection
                    // the type is the face event value, and the loop stops at the first item with
                    // that value.
                    checkAiAbility {
                        closeProgressLoading()
                        for (item in it) {
                            if (item.type.value.toInt() == type) {
                                ARouter.getInstance()
                                    .build("/ai_recognition/activity")
                                    .withParcelable("EXTRA_AI_ABILITY", item)
                                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                                    .navigation()
                                break
                            }
                        }
                    }
                }
                "isFamilyDevice" -> {
                    // Closed here because no ability lookup follows on this branch.
                    closeProgressLoading()
                    showTopToast(
                        getString(R.string.key_ipcSettings_family_device_no_plan_tip)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * AI物模型判断
     * @param block 获取到物模型后回调
     */
    private fun checkAiAbility(block: (List<APP_AI_ABILITY>) -> Unit) {
        // A null mTUTKViewModel skips everything, and block is never called.
        mTUTKViewModel?.apply {
            // 查看是否已经加载了参数
            if (qryAiAbilityParamsDataMD.value.isNullOrEmpty()) {
                // One-shot observer: a null result shows the no-plan toast, a list goes to block,
                // and then all of this activity's observers are removed so a later refresh does
                // not repeat an old tap's navigation.
                qryAiAbilityParamsDataMD.observe(this@AiSettingFromLiveViewActivity, Observer {
                    closeProgressLoading()
                    // 判断是否无AI套餐
                    if (it == null) {
                        showTopToast(
                            resources.getString(R.string.key_ipcSettings_family_device_no_plan_tip)
                        )
                    } else {
                        block(it)
                    }
                    qryAiAbilityParamsDataMD.removeObservers(this@AiSettingFromLiveViewActivity)
                })
                // The observer is attached before the query starts, so its result is delivered to
                // the waiting callback.
                showProgressLoading()
                qryAiAbilityParams()
            } else if (qryAiAbilityParamsDataMD.value != null) {
                // A non-empty cached list is used immediately without a new query or loading
                // indicator.
                block(qryAiAbilityParamsDataMD.value!!)
            }
        }
    }

    /**
     * 获取云端服务
     */
    private fun checkCloudServiceFeature(block: (ProductFeatureModel) -> Unit) {
        // Both a missing LiveData value and a value whose data is null count as not loaded yet.
        val cloudFeatures = mSettingViewShareModel.queryCloudFeaturesMD.value?.data
        if (cloudFeatures == null) {
            // This is a one-shot observer. It removes itself after the first fresh emission so a later
            // refresh of the shared LiveData does not run an old click's block again.
            var skipStale = mSettingViewShareModel.queryCloudFeaturesMD.value != null
            // Observing a LiveData that already holds a value delivers that value at once;
            // skipStale swallows that first delivery when a value exists, so block only sees the
            // fresh query result.
            mSettingViewShareModel.queryCloudFeaturesMD.observe(this, Observer {
                if (skipStale) {
                    skipStale = false
                    return@Observer
                }
                block(it.data)
                // Removing every observer this activity holds on the shared LiveData ends the
                // one-shot wait.
                mSettingViewShareModel.queryCloudFeaturesMD.removeObservers(this)
            })
            // Uses the same arguments as the initial query in initData, with empty strings for
            // missing device fields.
            mSettingViewShareModel.queryCloudFeatures(
                mDeviceModel?.modelCode ?: "",
                mDeviceModel?.deviceVersion ?: "",
                mDeviceModel?.pid ?: "",
                "default"
            )
        } else {
            // Cached data lets later taps proceed synchronously without another network round
            // trip.
            block(cloudFeatures)
        }
    }

}
