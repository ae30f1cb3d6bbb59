/*
 * Shows the Wi-Fi networks held by the activity-scoped AddBleDevicesViewModel in two lists,
 * recommended and not recommended, and stores the tapped network's sSid back into that view model
 * before navigating up. initData gets the shared view model first, then registers the refresh
 * observer and builds both adapters, and only then observes the two list LiveData sources, because
 * those observers fill the adapters. If x1WiFiList already has entries it calls
 * sortWiFiListUpdate, otherwise searchX1WiFiListFromIpc.
 */
package com.briririo.smarthome.compadddevice.ble

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil

class AddBleWifiListFragment : BaseFragment() {

    /**
     * Scoped to the activity, so currentSelectWiFi set here can still be read by the screen that
     * navigateUp returns to.
     */
    private lateinit var mAddDeviceViewModel: AddBleDevicesViewModel

    private lateinit var x1RecWifiListAdapter: AddBleWifiListAdapter
    private lateinit var x1NotRecWifiListAdapter: AddBleWifiListAdapter

    /**
     * Fragment-scoped and created lazily on first access, which happens when initData assigns it
     * to mBaseViewModel.
     */
    private val mViewModel: AddBleWiFiListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(AddBleWiFiListViewModel::class.java)
    }

    override fun layoutId() = R.layout.fragment_wifi_list

    override fun initData() {
        // Must be assigned before observe() and initListView(), because both read this lateinit
        // field and would throw if it were still unset.
        mAddDeviceViewModel =
            ViewModelProvider(requireActivity(), InjectorUtil.getAddBleDeviceFactory()).get(
                AddBleDevicesViewModel::class.java
            )
        mBaseViewModel = mViewModel
        observe()
        // The adapters are created here before the observers below are added, since those
        // observers call setList on them.
        initListView()

        mAddDeviceViewModel.apply {
            recommendWifiListLiveData.observe(this@AddBleWifiListFragment, Observer {
                x1RecWifiListAdapter.setList(it)
            })
            notRecommendWifiListLiveData.observe(this@AddBleWifiListFragment, Observer {
                // A null or empty list hides the whole not-recommended section instead of showing
                // an empty list under its heading.
                if (it.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.llNotRecommendList).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llNotRecommendList).visibility =
                        View.VISIBLE
                }
                x1NotRecWifiListAdapter.setList(it)
            })
            if (x1WiFiList.isNotEmpty()) {
                sortWiFiListUpdate()
            } else {
                searchX1WiFiListFromIpc()
            }
        }
    }

    private fun observe() {
        // refreshWifiList works as a one-shot trigger: a true value runs one new search and then
        // posts false, so the same true is not handled again later.
        mAddDeviceViewModel.refreshWifiList.observe(this, Observer {
            if (it) {
                mAddDeviceViewModel.searchX1WiFiListFromIpc()
                mAddDeviceViewModel.refreshWifiList.postValue(false)
            }
        })
    }

    private fun initListView() {
        x1RecWifiListAdapter =
            AddBleWifiListAdapter(arrayListOf(), object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // getItem can return null, and in that case currentSelectWiFi is set to null
                    // before navigating back.
                    mAddDeviceViewModel.currentSelectWiFi = x1RecWifiListAdapter.getItem(position)?.sSid
                    findNavController().navigateUp()
                }
            })

        x1NotRecWifiListAdapter =
            AddBleWifiListAdapter(arrayListOf(), object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    mAddDeviceViewModel.currentSelectWiFi =
                        x1NotRecWifiListAdapter.getItem(
                            position
                        )?.sSid
                    findNavController().navigateUp()
                }
            })

        requireView().findViewById<RecyclerView>(R.id.rvRecommendNet).apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = x1RecWifiListAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.rvOtherNet).apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = x1NotRecWifiListAdapter
        }
    }
}
