/*
 * Shows the Wi-Fi networks a gateway reports, split into a recommended and a not-recommended list,
 * and stores the SSID the user taps in a view model shared with the host activity before
 * navigating back. initData first picks that shared view model, then builds both RecyclerViews,
 * then subscribes to its LiveData, and asks for a scan only when no cached list exists. Both
 * adapters start from the cached lists, so reopening the screen shows earlier results without a
 * new query.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.gateway.BaseGatewayViewModel
import com.briririo.smarthome.compaegis.gateway.GatewayViewModel
import com.briririo.smarthome.compaegis.gateway.pair.GatewayPairActivity
import com.briririo.smarthome.compaegis.gateway.pair.GatewayPairViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.utils.SBH
import com.vlog.ViseLog

class GatewayWifiListFragment : BaseFragment() {
    private lateinit var gatewayWifiListAdapter: GatewayWifiListAdapter
    private lateinit var gatewayNotRecommendWifiListAdapter: GatewayWifiListAdapter
    /**
     * Scoped to this fragment; initData fills its macAddress from the gateway device's Bluetooth
     * address.
     */
    private val mViewModel: GatewayWiFiListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            GatewayWiFiListViewModel::class.java
        )
    }
    /**
     * Activity-scoped, so the SSID written here is still held there after this fragment is left.
     */
    private lateinit var mGatewayViewModel: BaseGatewayViewModel
    private var isAddMode = false

    override fun layoutId() = R.layout.fragment_hub_wifi_list

    override fun initData() {
        mBaseViewModel = mViewModel
        // A GatewayPairActivity host means the pairing flow and selects GatewayPairViewModel; any
        // other host gets GatewayViewModel from the injected factory.
        isAddMode = requireActivity() is GatewayPairActivity
        mGatewayViewModel = if (isAddMode) {
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
                GatewayPairViewModel::class.java
            )
        } else {
            ViewModelProvider(
                requireActivity(),
                InjectorUtil.gatewayFactory
            ).get(GatewayViewModel::class.java)
        }
        mViewModel.macAddress = mGatewayViewModel.mDeviceModel?.btAddress
        // initView must come before observe, because the observers call setList on the lateinit
        // adapters that initView creates.
        initView()
        observe()
        // Query WiFi list
        if (mGatewayViewModel.wifiListCache == null) {
            // A null cache means no list is held yet; a non-null cache, even an empty one, skips
            // this query.
            mGatewayViewModel.qryWifiList(mGatewayViewModel.mDeviceModel?.btAddress)
        }
    }

    private fun observe() {
        mGatewayViewModel.updateWifiListMD.observe(this) {
            gatewayWifiListAdapter.setList(it)
        }

        mGatewayViewModel.updateNotRecommendWifiListMD.observe(this) {
            gatewayNotRecommendWifiListAdapter.setList(it)
        }

        // The emitted value is ignored; every emission queries again for the same device address.
        mGatewayViewModel.isRefreshWiFiListMD.observe(this) {
            mGatewayViewModel.qryWifiList(mGatewayViewModel.mDeviceModel?.btAddress)
        }
    }

    private fun initView() {
        //// setup WiFi list adapter
        gatewayWifiListAdapter = GatewayWifiListAdapter(
            requireContext(),
            if (mGatewayViewModel.wifiListCache == null) ArrayList() else mGatewayViewModel.wifiListCache!!,
            GatewayWifiListAdapter.TAG_RECOMMEND,
            object : GatewayWifiListAdapter.IItemClickListener {
                override fun onItemClickListener(position: Int) {
                    // A missing item or SSID gives null, and that null is still stored as the
                    // selection.
                    val wifiName: String? = gatewayWifiListAdapter.getItem(position)?.sSid
                    // Logging only; neither hex string is used afterwards.
                    ViseLog.i("===> ${SBH.string2HexUTF8(wifiName)}")
                    ViseLog.i("===> ${BlueUtils.convertStringToHex(wifiName)}")
                    mGatewayViewModel.currentSelectWiFiSSid = wifiName
                    // The SSID is stored before navigateUp, so the shared model already holds it
                    // when this screen is left.
                    findNavController().navigateUp()
                }

            }
        )
        val wifiListLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvHubWifiList).apply {
            // Tells RecyclerView that content changes do not alter the list view's own size.
            setHasFixedSize(true)
            layoutManager = wifiListLayoutManager
            adapter = gatewayWifiListAdapter
        }

        //// setup not recommended WiFi list adapter
        gatewayNotRecommendWifiListAdapter = GatewayWifiListAdapter(
            requireContext(),
            if (mGatewayViewModel.wifiListNotRecommendCache == null) ArrayList() else mGatewayViewModel.wifiListNotRecommendCache!!,
            GatewayWifiListAdapter.TAG_NOT_RECOMMEND,
            object : GatewayWifiListAdapter.IItemClickListener {
                // Same selection and navigation as the recommended list, but without the logging.
                override fun onItemClickListener(position: Int) {
                    mGatewayViewModel.currentSelectWiFiSSid =
                        gatewayNotRecommendWifiListAdapter.getItem(position)?.sSid
                    findNavController().navigateUp()
                }

            }
        )
        val notRecommendwifiListLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvHubNotRecommandWifiList).apply {
            setHasFixedSize(true)
            layoutManager = notRecommendwifiListLayoutManager
            adapter = gatewayNotRecommendWifiListAdapter
        }
    }
}
