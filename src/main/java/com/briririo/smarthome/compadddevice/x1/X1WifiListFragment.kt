/*
 * Shows the Wi-Fi networks found for an X1 device in two lists, recommended and other, and lets
 * the user pick one. The lists come from LiveData on an AddDeviceViewModel shared across the
 * activity. initData fetches that model, wires the refresh trigger, builds both adapters and then
 * subscribes the adapters to the two lists. Tapping a row stores its SSID in the shared model,
 * which outlives this fragment, and navigates up.
 */
package com.briririo.smarthome.compadddevice.x1

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compadddevice.AddDeviceViewModel
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil

class X1WifiListFragment : BaseFragment() {
    /**
     * Created lazily with the plain factory and scoped to this fragment. initData hands it to the
     * base class as mBaseViewModel.
     */
    private val mViewModel: X1WiFiListViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(X1WiFiListViewModel::class.java)
    }
    private lateinit var mAddDeviceViewModel: AddDeviceViewModel
    private lateinit var x1RecWifiListAdapter: X1WifiListAdapter
    private lateinit var x1NotRecWifiListAdapter: X1WifiListAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_wifi_list
    }

    override fun initData() {
        // Scoped to the activity, so every fragment of that activity gets the same instance and
        // the selected SSID is still there after navigateUp.
        mAddDeviceViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAddDeviceFactory()
        ).get(AddDeviceViewModel::class.java)
        mBaseViewModel = mViewModel
        observe()
        // Builds the lateinit adapters before the list observers below are attached, because those
        // observers call setList on them.
        initListView()
        //刷新wifi列表
        mAddDeviceViewModel.recommendWifiListLiveData.observe(this) { wifiList ->
            //更新wifi列表
            x1RecWifiListAdapter.setList(wifiList)
        }
        // A null or empty other-networks list hides the llNotRecommendList section instead of
        // leaving an empty list on screen.
        mAddDeviceViewModel.notRecommendWifiListLiveData.observe(this) { wifiList ->
            if (wifiList.isNullOrEmpty()) requireView().findViewById<LinearLayout>(R.id.llNotRecommendList).visibility =
                View.GONE
            else requireView().findViewById<LinearLayout>(R.id.llNotRecommendList).visibility =
                View.VISIBLE
            x1NotRecWifiListAdapter.setList(wifiList)
        }
        // If the shared model already holds X1 Wi-Fi entries, sortWiFiListUpdate is called.
        // Otherwise searchX1WiFiListFromIpc starts a new search.
        if (mAddDeviceViewModel.x1WiFiList.isNotEmpty()) {
            mAddDeviceViewModel.sortWiFiListUpdate()
        } else {
            mAddDeviceViewModel.searchX1WiFiListFromIpc()
        }
    }

    private fun observe() {
        mAddDeviceViewModel.refreshWifiList.observe(this) {
            if (it) {
                mAddDeviceViewModel.searchX1WiFiListFromIpc()
                // Posting false resets the trigger so that a later true starts another search. The
                // false value that comes back to this observer does nothing.
                mAddDeviceViewModel.refreshWifiList.postValue(false)
            }
        }
    }

    private fun initListView() {
        x1RecWifiListAdapter =
            X1WifiListAdapter(ArrayList(), object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // getItem returns null for an out-of-range position, and in that case the
                    // selection is set to null.
                    val item = x1RecWifiListAdapter.getItem(position)
                    mAddDeviceViewModel.currentSelectWiFi = item?.sSid
                    findNavController().navigateUp()
                }
            })
        x1NotRecWifiListAdapter =
            X1WifiListAdapter(ArrayList(), object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    val item = x1NotRecWifiListAdapter.getItem(position)
                    mAddDeviceViewModel.currentSelectWiFi = item?.sSid
                    findNavController().navigateUp()
                }
            })
        requireView().findViewById<RecyclerView>(R.id.rvRecommendNet).apply {
            // setHasFixedSize tells RecyclerView that its own size does not change when the
            // adapter contents change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = x1RecWifiListAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rvOtherNet).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = x1NotRecWifiListAdapter
        }
    }

}
