/*
 * Hosts the add-device navigation flow and takes its launch extras from ARouter. It shares the
 * select type and device pid with two activity-scoped view models. It closes itself on the back
 * key from the selection screen, or when an EvFinishAfterSuccess event is posted. onCreate must
 * inject before anything reads the extras, and onDestroy releases the EventBus registration made
 * in onCreate.
 */
package com.briririo.smarthome.compadddevice

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compadddevice.accessory.AccessoryBindingViewModel
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.compadddevice.select.SelectDeviceFragment
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description 添加设备页面
 */
class AddDeviceActivity : BaseActivity() {

    /**
     * Built on first access with the current parentModelCode, so that access must come after
     * inject in onCreate or the view model gets null.
     */
    private val mViewModel: AddDeviceViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getAddDeviceFactory(parentModelCode)
        ).get(AddDeviceViewModel::class.java)
    }
    private val mAccessoryBindViewModel: AccessoryBindingViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getAddAccessoryFactory()
        ).get(AccessoryBindingViewModel::class.java)
    }

    @JvmField
    var destinationUri: String? = null
    @JvmField
    var parentModelCode: String? = null

    private lateinit var mNavController: NavController

    // Home's "+" opens this screen without a select type or device; both then stay empty (any
    // product, no parent device), as home's empty-state entry passes them.
    var selectType: String = ""

    var deviceModelPid: String = ""

    lateinit var deviceModel: DeviceModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_add_device)
        EventBus.getDefault().register(this)
    }

    override fun initDataBeforeView() {
        mBaseViewModel = mViewModel
        mViewModel.mSelectType = selectType

        // When a pid is given, the matching model from Session is put into this activity's own
        // intent as a Parcelable extra so later readers of the intent find it; if there is no
        // match, the intent stays unchanged.
        if (!TextUtils.isEmpty(deviceModelPid)) {
            val deviceModelByPID = Session.getDeviceModelByPID(deviceModelPid)
            ViseLog.e(deviceModelByPID)
            deviceModelByPID?.let {
                intent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL", it as Parcelable)
            }
        }
        mAccessoryBindViewModel.selectType = selectType
        mAccessoryBindViewModel.deviceModelPid = deviceModelPid
    }

    override fun initData() {
        // This needs the layout set in onCreate, since the nav host lives in it.
        mNavController = findNavController(R.id.navHostAddDeviceContainer)
        initTitle()
    }

    private fun initTitle() {
        // The !! throws if commonToolbar is null.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_add_select_type_navi_title)
        commonToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        // Resets the back icon on every destination change.
        mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        }
    }

    override fun onBackPressed() {
        // On the first screen, back leaves the flow instead of going through the base class
        // handling.
        if (mCurrentFragment is SelectDeviceFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishWhenAddSuccess(finishAfterSuccess: EvFinishAfterSuccess) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
