/*
 * Shows the user's gateways in a two-column grid and lets them pick one before going on to gateway
 * initialization. onResume reloads the list from the activity-scoped view model and switches
 * between the list layout and the empty layout. An item click reveals the Next button. Next
 * accepts only devices of type 0. A device with model code "010501" is first checked remotely for
 * a module with code "0102". Any other device goes straight on, with the chosen model put on the
 * activity intent.
 */
package com.briririo.smarthome.compadddevice.accessory

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.adapter.GatewayAdapter
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.network.DeviceSettingHttpHelper
import com.briririo.api.lab.storage.gson.GsonUtil
import com.google.gson.reflect.TypeToken
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

class SelectGatewayFragment : BaseFragment(), OnItemClickListener {
    /**
     * Scoped to the activity, so it outlives this fragment's view; null until initData runs.
     */
    private var mAddAccessoryViewModel: AddAccessoryViewModel? = null

    /**
     * Created empty in initData and filled only in onResume through setList.
     */
    private lateinit var mGatewayAdapter: GatewayAdapter

    override fun layoutId() = R.layout.fragment_select_gateway

    override fun initData() {
        mAddAccessoryViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AddAccessoryViewModel::class.java)
        mGatewayAdapter = GatewayAdapter(ArrayList(), this)
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice).apply {
            setHasFixedSize(true)
            layoutManager = gridLayoutManager
            adapter = mGatewayAdapter
        }
        requireView().findViewById<TitleTextView>(R.id.tvTitleAddDeviceSelect).setTitleText(getString(R.string.key_add_select_gateway_title))

        /**
         * 访问商城
         */
        requireView().findViewById<View>(R.id.btAddDeviceSelectDeviceStore).onClick {
            // Passes the store URL and a title as string extras under these keys to the web view
            // route.
            ARouter.getInstance().build("/web_view/activity")
                .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", MKDataUtil.getStoreUrl())
                .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", getString(R.string.key_add_accessories_device_void_button_store))
                .navigation()
        }

        requireView().findViewById<Button>(R.id.btnComInitNext).setOnClickListener {
            // With nothing selected the click does nothing.
            val deviceModel: DeviceModel = mGatewayAdapter.getSelectedItem() ?: return@setOnClickListener
            val deviceType = deviceModel.type
            // Any type other than 0, including null, only shows a toast and stays on this screen.
            if (deviceType == null || deviceType != 0) {
                showTopToast(getString(R.string.key_fingerprint_setting_device_nopremission))
                return@setOnClickListener
            }
            // Only model code "010501" needs the remote module check; every other code navigates
            // at once.
            if ("010501" == deviceModel.modelCode) {
                doCheckHasGatewayModel(deviceModel)
            } else {
                // The action carries no arguments, so the chosen model travels as an extra on the
                // activity's intent.
                activity?.intent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL", deviceModel)
                findNavController().navigate(SelectGatewayFragmentDirections.actionSelectGatewayFragment2ToInitGatewayFragment2())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the grid reflects the view model's current gateways each time
        // the fragment returns to the foreground.
        val gatewayDevice = mAddAccessoryViewModel?.queryGatewayAdapter()
        // A null or empty result hides the list and shows the empty layout.
        if (gatewayDevice.isNullOrEmpty() || gatewayDevice.size == 0) {
            requireView().findViewById<LinearLayout>(R.id.rlAddDeviceSelectDeviceList).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llAddDeviceSelectDeviceEmpty).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.rlAddDeviceSelectDeviceList).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llAddDeviceSelectDeviceEmpty).visibility = View.GONE
            mGatewayAdapter.setList(gatewayDevice)
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Every item click makes Next visible; which item counts as selected is read back from the
        // adapter when Next is pressed.
        requireView().findViewById<Button>(R.id.btnComInitNext).visibility = View.VISIBLE
    }

    private fun doCheckHasGatewayModel(deviceModel: DeviceModel) {
        // The loading indicator is closed in both callbacks, but only while the fragment is still
        // added.
        showProgressLoading()
        DeviceSettingHttpHelper.queryDeviceInfo(deviceModel.deviceId).enqueue(object : Callback<BaseTResp<DeviceRemoteStausModel>> {
            override fun onResponse(
                call: Call<BaseTResp<DeviceRemoteStausModel>>,
                response: Response<BaseTResp<DeviceRemoteStausModel>>
            ) {
                // The reply can arrive after the fragment is detached; returning early skips
                // closeProgressLoading and findNavController.
                if (!isAdded) return
                closeProgressLoading()
                // A nonzero code or a missing body shows the server message as an error toast
                // instead.
                if (response.body()?.code == 0) {
                    response.body()?.let { baseRp ->
                        val modulesType: Type = object : TypeToken<ArrayList<DeviceRemoteStausModel.Module>>() {}.type
                        // Gson parses modules into a module list; null modules yields an empty
                        // list, so the device then counts as lacking the module.
                        val modules: ArrayList<DeviceRemoteStausModel.Module> = baseRp.data.modules?.let {
                            GsonUtil.gson().fromJson(baseRp.data.modules, modulesType)
                        } ?: ArrayList()
                        // True if any module has model code "0102"; modules with codes "0101" and
                        // "0102" give true, while an empty list gives false.
                        val isHadGatewayModule: Boolean = modules.any {
                            it.modelCode == "0102"
                        }
                        if (isHadGatewayModule) {
                            activity?.intent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_DEVICE_MODEL", deviceModel)
                            findNavController().navigate(SelectGatewayFragmentDirections.actionSelectGatewayFragment2ToInitGatewayFragment2())
                        } else {
                            // A device without that module goes to the not-supported route instead
                            // of initialization.
                            ARouter.getInstance()
                                .build("/add_sub_device/not_support_gateway")
                                .navigation()
                        }
                    }
                } else {
                    showTopToastError(response.body()?.msg)
                }
            }

            override fun onFailure(call: Call<BaseTResp<DeviceRemoteStausModel>>, t: Throwable) {
                if (!isAdded) return
                closeProgressLoading()
                // A network failure is only logged; the user gets no toast.
                ViseLog.e(t.message)
            }
        })

    }
}
