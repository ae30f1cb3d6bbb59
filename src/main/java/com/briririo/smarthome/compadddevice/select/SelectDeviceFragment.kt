/*
 * Shows the product grid and routes a tapped product to its add flow. initData wires the view
 * model, adapter and observers, then asks for the list using the activity's selectType and
 * parentModelCode. The list observer switches between the grid and the empty state. A tap is
 * matched against the checks in onItemClick from top to bottom. Only the accessory case under a
 * doorbell parent is asynchronous: addAccessory stores the model code in mAccessoryModelCode and
 * queries the parent, and the device-info observer picks the code up, clears it and chooses the
 * next screen.
 */
package com.briririo.smarthome.compadddevice.select

import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compadddevice.AddDeviceActivity
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.accessory.AddAccessoryActivity
import com.briririo.smarthome.compadddevice.adapter.ProductAdapter
import com.briririo.smarthome.compadddevice.aibox.AddAiBoxActivity
import com.briririo.smarthome.compadddevice.ble.AddBleDevicesActivity
import com.briririo.smarthome.compadddevice.gateway.GatewayAddActivity
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.api.lab.storage.gson.GsonUtil
import com.google.gson.reflect.TypeToken

/**
 * Start screen of adding a device: the products the cloud offers for the select type the activity
 * was opened with (any, a device's accessories, an AI box's cameras). A tap opens that product's
 * add flow.
 */
class SelectDeviceFragment : BaseFragment(), OnItemClickListener {

    private lateinit var mSelectDeviceViewModel: SelectDeviceViewModel

    private lateinit var mProductAdapter: ProductAdapter

    /** Accessory model waiting for the parent doorbell's modules to be checked. */
    private var mAccessoryModelCode: String? = null

    override fun layoutId() = R.layout.fragment_select_device

    override fun initData() {
        val activity = requireActivity() as AddDeviceActivity
        // Scoped to this fragment, so a recreated view reuses the same model and its LiveData
        // values.
        mSelectDeviceViewModel =
            ViewModelProvider(this, InjectorUtil.getSelectTypeFactory()).get(SelectDeviceViewModel::class.java)
        mBaseViewModel = mSelectDeviceViewModel
        // Starts empty; the list observer fills it, and this fragment receives its clicks.
        mProductAdapter = ProductAdapter(ArrayList(), this)
        requireView().findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice).apply {
            // Two products per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = mProductAdapter
        }
        requireView().findViewById<TitleTextView>(R.id.tvTitleAddDeviceSelect)
            .setTitleText(getString(R.string.key_add_select_type_title))
        observe()
        mSelectDeviceViewModel.isLoadingProgress.value = true
        mSelectDeviceViewModel.getProductList(activity.selectType, activity.parentModelCode)
    }

    private fun observe() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and the latest
        // list is delivered again to a new view.
        mSelectDeviceViewModel.mProductListLiveData.observe(viewLifecycleOwner) {
            // An empty or missing list shows the empty state instead of the grid.
            val empty = it.isNullOrEmpty()
            requireView().findViewById<LinearLayout>(R.id.rlAddDeviceSelectDeviceList).visibility =
                if (empty) View.GONE else View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llAddDeviceSelectDeviceEmpty).visibility =
                if (empty) View.VISIBLE else View.GONE
            mProductAdapter.setList(it)
        }
        // The progress shown by addAccessory is closed on every response, including ones that are
        // then ignored.
        mSelectDeviceViewModel.doorbellDeviceInfoLiveData.observe(viewLifecycleOwner) { resp ->
            closeProgressLoading()
            // No pending accessory means nothing asked for this response, for example the last
            // value LiveData replays to a new view, so it is dropped.
            val modelCode = mAccessoryModelCode ?: return@observe
            // Cleared before the checks, so one query opens at most one screen and a failure needs
            // a fresh tap.
            mAccessoryModelCode = null
            if (resp.code != 0) {
                showTopToastError(resp.msg)
                return@observe
            }
            // A doorbell takes accessories only when it carries the hub module "0102"; the modules
            // come as a JSON string.
            val modulesType = object : TypeToken<ArrayList<DeviceRemoteStausModel.Module>>() {}.type
            // Null modules, or a parse that yields null, fall back to an empty list, which has no
            // "0102" and leads to not_support_gateway.
            val modules: ArrayList<DeviceRemoteStausModel.Module> = resp.data.modules?.let {
                GsonUtil.gson().fromJson(it, modulesType)
            } ?: ArrayList()
            if (modules.any { it.modelCode == "0102" }) {
                AddAccessoryActivity.startActivity(requireContext(), modelCode, parentDevice())
            } else {
                ARouter.getInstance().build("/add_sub_device/not_support_gateway").navigation()
            }
        }
    }

    /** The device the accessory is added to, when the activity was opened from one. */
    private fun parentDevice(): DeviceModel? =
        requireActivity().intent.getParcelableExtra<Parcelable>("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL") as? DeviceModel

    override fun onItemClick(view: View, position: Int) {
        val activity = requireActivity() as AddDeviceActivity
        val modelCode = mProductAdapter.getItem(position).modelCode
        // The first matching branch wins, so a code accepted by several ModelCodeUtil checks takes
        // the earliest route, and a code matching none does nothing.
        when {
            // Opened for one AI box: its own flow adds the chosen camera to it.
            !TextUtils.isEmpty(activity.destinationUri) ->
                ARouter.getInstance().build(activity.destinationUri)
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", activity.deviceModelPid)
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", modelCode)
                    .navigation()
            // Codes accepted by supportSubDeviceOfSub1G go through addAccessory, which may have to
            // check the parent first.
            ModelCodeUtil.Add.supportSubDeviceOfSub1G(modelCode) -> addAccessory(modelCode)
            ModelCodeUtil.Add.supportSubDeviceOfAiBox(modelCode) ->
                ARouter.getInstance().build("/aibox_addipc/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", modelCode)
                    .navigation()
            ModelCodeUtil.Add.supportBle(modelCode) -> AddBleDevicesActivity.startActivity(requireContext(), modelCode)
            ModelCodeUtil.Add.supportQrCode(modelCode) ->
                ARouter.getInstance().build("/add_qr_code_devices/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE", modelCode)
                    .navigation()
            "010701" == modelCode -> GatewayAddActivity.startActivity(requireContext())
            "011001" == modelCode -> AddAiBoxActivity.startActivity(requireContext(), modelCode)
        }
    }

    /**
     * Without a parent device the accessory flow starts by picking a hub; a doorbell parent must
     * first show that it has the hub module.
     */
    private fun addAccessory(modelCode: String) {
        val parent = parentDevice()
        // Only the exact model code "010501" takes the checked path; any other parent, a null
        // modelCode, or no parent goes straight to the accessory screen.
        if (parent != null && "010501" == parent.modelCode) {
            // Kept so the device-info observer knows which product to open once the answer
            // arrives.
            mAccessoryModelCode = modelCode
            showProgressLoading()
            // A missing deviceId is sent as an empty string rather than skipping the query.
            mSelectDeviceViewModel.doQueryDeviceInfo(parent.deviceId ?: "")
        } else {
            AddAccessoryActivity.startActivity(requireContext(), modelCode, parent)
        }
    }
}
