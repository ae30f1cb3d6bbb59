/*
 * Shows the Wi-Fi networks the device reported, split into a recommended list and a
 * not-recommended list, and lets the user pick one. Both lists come from the activity-scoped
 * HSNetworkConfigViewModel and are copied into this fragment's ConfigStep4ViewModel, which the
 * layout binds to. The observers are attached first. Only then is the list either re-sorted from
 * the cache in networkConfigRequest or searched for again, so the results reach those observers.
 * Tapping an item in either list stores its sSid as the current selection on the shared request
 * and navigates back up.
 */
package com.briririo.smarthome.devicesetting.network

import android.view.View
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.model.X1WiFiListResp
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseDataBindingFragment
import com.briririo.smarthome.base.adapter.DiffUtils
import com.briririo.smarthome.devicesetting.R
import com.kunminx.architecture.ui.page.DataBindingConfig

/*
选择网络-展示网络列表
 */
class ConfigStep4Fragment : BaseDataBindingFragment(){
    /**
     * Fragment-scoped state bound to the layout as vm. mActivityState belongs to the activity, so
     * the chosen network stays available after this page is left.
     */
    private lateinit var mState: ConfigStep4ViewModel
    private lateinit var mActivityState: HSNetworkConfigViewModel

    private lateinit var x1RecWifiListAdapter: AddBleWifiListAdapter
    private lateinit var x1NotRecWifiListAdapter: AddBleWifiListAdapter

    override fun initViewModel() {
        mState = getFragmentScopeViewModel(ConfigStep4ViewModel::class.java)
        mActivityState = getActivityScopeViewModel(HSNetworkConfigViewModel::class.java)

        observe()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        x1RecWifiListAdapter = AddBleWifiListAdapter(
            requireContext(),
            R.layout.item_home_station_wifi_list,
            DiffUtils.getInstance().wiFiListItemCallback
        ).apply {
                // Both adapters handle clicks the same way. A null item sets the selection to null
                // before returning to the previous page.
                setOnItemClickListener { _, resp: X1WiFiListResp?, _ ->
                    //选择的wifi
                    mActivityState.networkConfigRequest.currentSelectWiFi = resp?.sSid
                    //跳转回上一个页面
                    findNavController().navigateUp()
                }
        }
        x1NotRecWifiListAdapter = AddBleWifiListAdapter(
            requireContext(),
            R.layout.item_home_station_wifi_list,
            DiffUtils.getInstance().wiFiListItemCallback
        ).apply {
            setOnItemClickListener { _, resp: X1WiFiListResp?, _ ->
                //选择的wifi
                mActivityState.networkConfigRequest.currentSelectWiFi = resp?.sSid
                //跳转回上一个页面
                findNavController().navigateUp()
            }
        }
        return DataBindingConfig(R.layout.fragment_network_config_step4, BR.vm, mState)
            .addBindingParam(
                BR.recAdapter, x1RecWifiListAdapter
            )
            .addBindingParam(
                BR.notRecAdapter, x1NotRecWifiListAdapter
            )
    }

    private fun observe() {
        //wifi列表需要刷新了
        mActivityState.networkConfigRequest.refreshWifiList.observe(this) { isNeed ->
            if (isNeed) mActivityState.networkConfigRequest.searchX1WiFiListFromIpc()
        }
        //推荐wifi列表
        mActivityState.networkConfigRequest.recommendWifiListLiveData.observe(this){ recList ->
            mState.mRecList.postValue(recList)
        }
        //非推荐wifi列表
        mActivityState.networkConfigRequest.notRecommendWifiListLiveData.observe(this){ notRecList->
            val isEmpty =  notRecList.isNullOrEmpty()
            // A null or empty list hides the not-recommended section, which starts out hidden in
            // ConfigStep4ViewModel.
            if (isEmpty){
                mState.mNotRecVisible.postValue(View.GONE)
            }else{
                mState.mNotRecVisible.postValue(View.VISIBLE)
            }
            mState.mNotRecList.postValue(notRecList)
        }

        //如果在上个页面已经缓存了ipc wifi列表，那么这里直接拿缓存的列表
        if (mActivityState.networkConfigRequest.x1WiFiList.isNotEmpty()){
            //从缓存中拿数据并且处理
            mActivityState.networkConfigRequest.sortWiFiListUpdate()
        }else{
            // Nothing was cached by the previous page, so a new search starts here. Its results
            // arrive through the list observers above.
            mActivityState.networkConfigRequest.searchX1WiFiListFromIpc()
        }
    }
}
