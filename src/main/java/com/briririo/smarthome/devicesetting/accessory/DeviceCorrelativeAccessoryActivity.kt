/*
 * Lists the accessories attached to the gateway device passed in the launching intent, as a
 * two-column grid, and lets the user add new ones. showAccessoryList takes every accessory from
 * Session and keeps those whose gatewayDeviceId matches this gateway. It fills two lists with
 * matching indexes: DeviceModel entries for click routing and CommonDeviceModel entries for the
 * adapter to display. The add action goes straight to the add-device screen, except for model code
 * 010501, which first queries the remote device info for its module list. The list is rebuilt on
 * onRestart, so accessories added elsewhere show up when the user comes back.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.data.CommonDeviceModel
import com.briririo.smarthome.network.DeviceSettingHttpHelper
import com.briririo.api.lab.storage.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.activity_device_correlative_accessory_list.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceCorrelativeAccessoryActivity : BaseActivity() {

    /**
     * Gateway device read from the launching intent; its deviceId selects accessories, and its
     * modelCode, pid and the model itself are forwarded when adding devices.
     */
    private var mDeviceModel: DeviceModel? = null
    private var mAccessoryAdapter: DeviceCorrelativeAccessoryAdapter? = null
    /**
     * Accessories of this gateway, in the same order as mCommonData, so a grid position reported
     * by the adapter points to the matching entry here.
     */
    private var mAccessoryList: ArrayList<DeviceModel>? = null
    /**
     * Snapshot of all accessories held by Session, fetched again on each showAccessoryList call
     * before filtering.
     */
    private var mAllAccessoryList: ArrayList<DeviceModel>? = null

    /**
     * Display models handed to the adapter; the adapter keeps this same list object, so clearing
     * and refilling it here changes what it binds.
     */
    private var mCommonData: MutableList<CommonDeviceModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithDataBinding(R.layout.activity_device_correlative_accessory_list)
    }

    override fun initDataBeforeView() {
        // A missing or null extra throws at once instead of leaving mDeviceModel null.
        this.mDeviceModel = intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
            ?: throw NullPointerException("null cannot be cast to non-null type com.briririo.smarthome.data.DeviceModel")
    }

    override fun initData() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_ipcSettings_sub_device_list)
        toolbarRightIcon?.setImageResource(R.mipmap.ic_common_add)
        toolbarRightIcon?.visibility = View.VISIBLE
        commonToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        // The add icon made visible just above is hidden again unless Session classes the
        // gateway's pid as a personal device.
        mDeviceModel?.let {
            if (Session.isPersonDeviceByPId(it.pid)) {
                toolbarRightIcon?.visibility = View.VISIBLE;
            } else {
                toolbarRightIcon?.visibility = View.GONE;
            }
        }
        toolbarRightIcon?.onClick { addNewDevices(); }
        mAccessoryAdapter = DeviceCorrelativeAccessoryAdapter(this)
        // Two columns with vertical scrolling; the decoration below adds dp_20 spacing in both
        // directions.
        val mLayoutManager = GridLayoutManager(this, 2)
        mLayoutManager.orientation = GridLayoutManager.VERTICAL

        rvDeviceSettingAccessoryList.layoutManager = mLayoutManager
        rvDeviceSettingAccessoryList.adapter = mAccessoryAdapter

        rvDeviceSettingAccessoryList.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                resources.getDimension(
                    R.dimen.dp_20
                ).toInt(),
                resources.getDimension(R.dimen.dp_20).toInt(), true
            )
        )
        // The adapter passes a position, which is looked up in mAccessoryList; only the
        // accessory's pid is routed to the sub-device settings screen.
        mAccessoryAdapter?.setItemClickListener { it ->
            val accessory = this.mAccessoryList?.get(it)
            ARouter.getInstance()
                .build("/sub_device_settings/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", accessory?.pid)
                .navigation()
        }
        // Must exist before showAccessoryList runs, because its safe-call adds would otherwise do
        // nothing and clicks would look up a null list.
        this.mAccessoryList = ArrayList()
        showAccessoryList()
    }

    private fun addNewDevices() {
        // Gateways with model code 010501 need a remote module check before adding; every other
        // model goes straight to the add screen with type 0 and its own model code, pid and
        // device.
        if (mDeviceModel?.modelCode == "010501") {
            doCheckHasGatewayModel(mDeviceModel)
        } else {
            ARouter.getInstance().build("/add_devices/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", "0")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE", mDeviceModel?.modelCode)
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                .navigation()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads from Session each time the activity comes back to the foreground after being
        // stopped.
        showAccessoryList()
    }

    private fun showAccessoryList() {
        // Both lists are cleared and rebuilt together so their indexes stay aligned.
        mAllAccessoryList = Session.getAccessoryDeviceList()
        mAccessoryList?.clear()
        mCommonData.clear()
        mAllAccessoryList?.forEach {
            // Keeps only accessories whose gatewayDeviceId equals this gateway's deviceId; for
            // example, gateway deviceId X keeps an accessory with gatewayDeviceId X and drops one
            // with Y.
            if (mDeviceModel?.deviceId == it.gatewayDeviceId) {
                mAccessoryList?.add(it)
                // Null fields get defaults: an empty name or model code, and onlineFlag -1, which
                // the adapter shows as offline because it treats only 1 as online.
                mCommonData.add(
                    CommonDeviceModel(
                        it.deviceName ?: "",
                        it.modelCode ?: "",
                        it.onlineFlag ?: -1,
                        true
                    )
                )
            }
        }
        // With no matching accessory, the empty view replaces the grid, and its container offers
        // the same add action as the toolbar icon.
        if(mCommonData.size>0) {
            rvDeviceSettingAccessoryList?.visibility = View.VISIBLE
            llDataEmpty.visibility = View.GONE
        } else {
            llDataEmpty.visibility = View.VISIBLE
            llEmptyAddContainer.setOnClickListener {
                addNewDevices()
            }
            rvDeviceSettingAccessoryList?.visibility = View.GONE
        }
        // Called on both branches, so an emptied list also clears the grid.
        mAccessoryAdapter?.setCommonDeviceModelList(mCommonData)
    }

    /**
     * 检查网关是否带有 0102 型号的模块，有则进入添加设备，否则提示网关不支持
     */
    private fun doCheckHasGatewayModel(deviceModel: DeviceModel?) {
        // The loader is closed in both callbacks before any result is handled.
        showProgressLoading()
        DeviceSettingHttpHelper.queryDeviceInfo(deviceModel?.deviceId)
            .enqueue(
                object : Callback<BaseTResp<DeviceRemoteStausModel>> {
                    override fun onFailure(
                        call: Call<BaseTResp<DeviceRemoteStausModel>>,
                        t: Throwable
                    ) {
                        closeProgressLoading()
                        ViseLog.e(t.message)
                    }

                    override fun onResponse(
                        call: Call<BaseTResp<DeviceRemoteStausModel>>,
                        response: Response<BaseTResp<DeviceRemoteStausModel>>
                    ) {
                        closeProgressLoading()
                        // Only code 0 counts as success; a null body or any other code shows the
                        // body's message as an error toast.
                        if (response.body()?.code == 0) {
                            val resp = response.body()
                            var hasModel0102 = false
                            if (resp != null) {
                                //解析设备型号信息
                                val type = object : TypeToken<java.util.ArrayList<DeviceRemoteStausModel.Module>>() {}.type
                                // modules is parsed with Gson into Module objects; when it is null
                                // the list stays empty, so the gateway goes to the not-supported
                                // screen.
                                val modules = resp.data.modules
                                var list = java.util.ArrayList<DeviceRemoteStausModel.Module>()
                                if (modules != null) {
                                    list = GsonUtil.gson().fromJson<java.util.ArrayList<DeviceRemoteStausModel.Module>>(modules, type)
                                }
                                // Stops at the first module whose modelCode is 0102.
                                for (module in list) {
                                    if (module.modelCode == "0102") {
                                        hasModel0102 = true
                                        break
                                    }
                                }
                                // The route and extras match the non-010501 branch of
                                // addNewDevices.
                                if (hasModel0102) {
                                    ARouter.getInstance().build("/add_devices/activity")
                                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", "0")
                                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE", mDeviceModel?.modelCode)
                                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                                        .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                                        .navigation()
                                } else {
                                    ARouter.getInstance().build("/add_sub_device/not_support_gateway").navigation()
                                }
                            }
                        } else {
                            showTopToastError(response.body()?.msg)
                        }
                    }
                }
            )
    }
}
