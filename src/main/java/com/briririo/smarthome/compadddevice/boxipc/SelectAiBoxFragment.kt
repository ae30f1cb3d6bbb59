/*
 * Lets the user pick one of their AI box gateways before adding a camera to it. initData filters
 * the session's gateway list to two model codes and shows it in a two-column grid. When the list
 * is empty it shows an empty layout with a store link instead. Selection and the Next button are
 * linked: onItemClick records the device and reveals Next. Next passes the device to the host
 * activity and navigates on, but only if the current user owns it.
 */
package com.briririo.smarthome.compadddevice.boxipc

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.adapter.GatewayAdapter
import com.briririo.smarthome.data.DeviceModel
import kotlinx.android.synthetic.main.fragment_select_aibox.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class SelectAiBoxFragment : BaseFragment(), OnItemClickListener {
    private var mGatewayAdapter: GatewayAdapter? = null
    private lateinit var mAddAiBoxViewModel: AddBoxIpcViewModel
    /**
     * Null until an item is clicked. While it is null, Next does nothing.
     */
    private var mCurrentSelectDeviceModel: DeviceModel? = null
    override fun layoutId(): Int = R.layout.fragment_select_aibox


    override fun initData() {

        val data = Session.getGatewayDeviceList()
        // Keep only AI box gateways
        data.removeAll { it.modelCode != "011001" && it.modelCode != "011002" }

        // The adapter gets the same filtered list, and this fragment as its listener. Positions
        // passed to onItemClick therefore index into the filtered list.
        mGatewayAdapter = GatewayAdapter(data, this)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        rvAddDeviceSelectDevice.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = mGatewayAdapter
        }
        tvTitleAddDeviceSelect.setTitleText(getString(R.string.key_add_select_gateway_title))
        btAddDeviceSelectDeviceStore.onClick {
            ARouter.getInstance().build("/web_view/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", MKDataUtil.getStoreUrl())
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", getString(R.string.key_add_accessories_device_void_button_store))
                    .navigation()
        }
        // An empty filtered list hides the grid and shows the empty layout, which holds the store
        // button.
        if (data.isNotEmpty() && data.size != 0) {
            rlAddDeviceSelectDeviceList.visibility = View.VISIBLE
            llAddDeviceSelectDeviceEmpty.visibility = View.GONE
            mGatewayAdapter?.notifyDataSetChanged()
        } else {
            rlAddDeviceSelectDeviceList.visibility = View.GONE
            llAddDeviceSelectDeviceEmpty.visibility = View.VISIBLE
        }

        // Next starts hidden, so it can only be tapped after onItemClick has set a selection.
        btnNext.visibility = View.GONE
        btnNext.setOnClickListener {
            mCurrentSelectDeviceModel?.let { it ->
                btnNext.visibility = View.VISIBLE
                // Ownership check: a gateway shared from another account shows a no-permission
                // toast and does not navigate.
                if (it.userId == Session.getUserInfo()?.uid) {
                    val mActivity = activity
                    if (mActivity is AiBoxAddIpcActivity) {
                        // The device reaches the activity only when the host is
                        // AiBoxAddIpcActivity. Navigation to step 1 happens in either case.
                        mActivity.initViewModel(it)
                    }
                    findNavController().navigate(R.id.addBoxIpcStep1Fragment)
                } else showTopToast(getString(R.string.key_fingerprint_setting_device_nopremission))
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // If the adapter is null, the selection becomes null and Next is still shown, but tapping
        // it then does nothing.
        mCurrentSelectDeviceModel = mGatewayAdapter?.getItem(position)
        btnNext.visibility = View.VISIBLE
    }
}
