/*
 * Shows the Wi-Fi networks a device reports and lets the user pick one to configure. initData
 * finds the DeviceModel from the host activity's pid and sets up two adapters, one for strong
 * networks and one for the rest. If the view model already holds a cached list, it is shown at
 * once. Otherwise a scan is requested, guarded by a 60-second timeout. Scan results arrive in
 * pages through getWifiInfoMD, and observe collects them until endflag is 1, then caches them and
 * shows or hides each list section. Tapping a network stores its SSID and navigates back.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.BR
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.bean.APInfo
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

class WifiListFragment : BaseFragment() {
    private lateinit var mDeviceModel: DeviceModel
    /**
     * The view model is scoped to the activity, so wifiDataList, mWaitConfigSSID and
     * mOldConfigSSID outlive this fragment. It is created lazily because its factory reads
     * mDeviceModel, which initData has to set first.
     */
    private val mViewModel: WifiConfigTUTKViewModel by lazy {
        ViewModelProvider(requireActivity(), WifiConfigTUTKFactory(mDeviceModel))[WifiConfigTUTKViewModel::class.java]
    }

    /**
     * Holds the last endflag received; 1 means the scan is finished. Once it is 1, further values
     * from getWifiInfoMD are ignored until getLocalWifiList resets it to 0.
     */
    private var mEndFlag: Int = 0
    /**
     * Collects parsed entries across every page of one scan, so each page adds to the earlier
     * ones.
     */
    private lateinit var mSearchData: MutableList<APInfo>
    private lateinit var mCommonList: MutableList<APInfo>
    private lateinit var mCommonAdapter: CommonAdapter<APInfo>
    private lateinit var mOtherNetCommonList: MutableList<APInfo>
    private lateinit var mOtherNetCommonAdapter: CommonAdapter<APInfo>
    private val mOutTimeTimerUtil: RxTimerUtil by lazy {
        RxTimerUtil()
    }
    override fun layoutId(): Int {
        return R.layout.fragment_wifi_list_device_setting
    }

    override fun initData() {
        val activity = activity as? WifiNetConfigActivity
        activity?.pid?.let { pid -> Session.getDeviceModelByPID(pid)?.let { mDeviceModel = it } }
        // Setup stops here when no model matched the pid, before anything touches mViewModel,
        // whose lazy factory needs mDeviceModel.
        if (!this@WifiListFragment::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        mSearchData = mutableListOf()
        mCommonList = mutableListOf()
        mCommonAdapter = CommonAdapter(R.layout.item_device_setting_wifi_list, BR.bean)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view?.findViewById<RecyclerView>(R.id.rvRecommendNet)?.layoutManager =
            linearLayoutManager
        view?.findViewById<RecyclerView>(R.id.rvRecommendNet)?.adapter = mCommonAdapter
        mCommonAdapter.setData(mCommonList)
        mCommonAdapter.setOnItemClickListener { view, position ->
            ViseLog.i("--position--$position")
            val ssid = mCommonList[position].ssid
            doOnClickItem(ssid)
        }

        mOtherNetCommonList = mutableListOf()
        mOtherNetCommonAdapter = CommonAdapter(R.layout.item_device_setting_wifi_list, BR.bean)
        val linearLayoutManager2 = LinearLayoutManager(requireContext())
        linearLayoutManager2.orientation = LinearLayoutManager.VERTICAL
        view?.findViewById<RecyclerView>(R.id.rvOtherNet)?.layoutManager =
            linearLayoutManager2
        view?.findViewById<RecyclerView>(R.id.rvOtherNet)?.adapter = mOtherNetCommonAdapter
        mOtherNetCommonAdapter.setData(mOtherNetCommonList)
        mOtherNetCommonAdapter.setOnItemClickListener { view, position ->
            val ssid = mOtherNetCommonList[position].ssid
            ViseLog.i("--position--$position")
            doOnClickItem(ssid)
        }
        // The cached list is reused only when it has at least two entries; an empty list, or one
        // with a single entry, triggers a fresh scan.
        if (mViewModel.wifiDataList.isNullOrEmpty() || mViewModel.wifiDataList.size <= 1) {
            showProgressLoading()
            mViewModel.getWifiInfo()
            configNetworkOutTime()
        } else {
            addWifiList(mViewModel.wifiDataList)
            updateListUIAfterLoadDataComplete()
        }
        observe()
    }

    private fun doOnClickItem(ssid: String?) {
        MKDataUtil.putWifiSSIDValue(ssid)
        mViewModel.mWaitConfigSSID = ssid
        findNavController().navigateUp()
    }

    private fun observe() {
        mViewModel.getWifiInfoMD.observe(viewLifecycleOwner) {
            if (isHidden) return@observe
            if (it != null && mEndFlag != 1) {
                closeProgressLoading()
                // Resetting the LiveData to null keeps this page from being handled again, since
                // LiveData redelivers its last value when the view re-observes.
                mViewModel.getWifiInfoMD.postValue(null)
                mEndFlag = it.endflag.value.toInt()
                mSearchData.addAll(mViewModel.parseWifiListData(it))
                if (mSearchData.isNotEmpty()) {
                    // Duplicates are removed from the whole collected list, and then both lists
                    // are rebuilt from it. This makes partial results appear as each page arrives.
                    mViewModel.removeDuplicate(mSearchData)
                    addWifiList(mSearchData)
                }
                // This marks the last page, so the full list is cached for later visits and the
                // timeout is cancelled inside updateListUIAfterLoadDataComplete.
                if (mEndFlag == 1) {
                    mViewModel.wifiDataList = mSearchData
                    updateListUIAfterLoadDataComplete()
                }
            }
        }
    }

    private fun updateListUIAfterLoadDataComplete() {
        mOutTimeTimerUtil.cancel()
        if (mCommonList.isEmpty()) {
            view?.findViewById<LinearLayout>(R.id.llRecommendNetList)?.visibility = View.GONE
        } else {
            view?.findViewById<LinearLayout>(R.id.llRecommendNetList)?.visibility = View.VISIBLE
        }
        if (mOtherNetCommonList.isEmpty()) {
            view?.findViewById<LinearLayout>(R.id.llOtherNetList)?.visibility = View.GONE
        } else {
            view?.findViewById<LinearLayout>(R.id.llOtherNetList)?.visibility = View.VISIBLE
        }
    }

    /**
     * Restarts a scan. Clearing mEndFlag and mSearchData lets observe accept new pages. No timeout
     * timer is started on this path.
     */
    fun getLocalWifiList() {
        showProgressLoading()
        mEndFlag = 0
        mSearchData.clear()
        mViewModel.getWifiInfo()
    }

    /**
     * Rebuilds both lists from scratch. The entry with status 1 is left out of both lists, and
     * only its SSID is kept as mOldConfigSSID. Every other entry goes to the recommended list at
     * signal 80 or above and to the other list below that; for example, 85 is recommended and 79
     * is other. Each list is then sorted strongest first.
     */
    private fun addWifiList(apiInfoList: List<APInfo>) {
        mCommonList.clear()
        mOtherNetCommonList.clear()
        for (apInfo in apiInfoList) {
            if (apInfo.status == 1) {
                // the network the device is currently connected to
                mViewModel.mOldConfigSSID = apInfo.ssid
            } else {
                // strong networks go to the recommended list
                if (apInfo.signal >= 80) {
                    mCommonList.add(apInfo)
                } else {
                    mOtherNetCommonList.add(apInfo)
                }
            }
        }
        if (mCommonList.size > 1) {
            mCommonList.sortByDescending { it.signal }
        }
        if (mOtherNetCommonList.size > 1) {
            mOtherNetCommonList.sortByDescending { it.signal }
        }
        mCommonAdapter.setData(mCommonList)
        mOtherNetCommonAdapter.setData(mOtherNetCommonList)
    }

    private fun configNetworkOutTime() {
        // After 60000 ms, unless updateListUIAfterLoadDataComplete has cancelled the timer first,
        // the loading indicator closes and a dialog offers to go back.
        mOutTimeTimerUtil.timer(60000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                ViseLog.i("验证配网超时处理")
                closeProgressLoading()
                mOutTimeTimerUtil.cancel()
                showWifiNotFoundDialog()
            }
        })
    }

    private fun showWifiNotFoundDialog() {
        context?.let {
            DialogUtils.showOkDialog(it,
                getString(R.string.key_ipcSettings_wifi_config_open_setting_wifi_tip),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops the timeout callback from showing a dialog or navigating after the
        // view is gone.
        mOutTimeTimerUtil.cancel()
    }

}
