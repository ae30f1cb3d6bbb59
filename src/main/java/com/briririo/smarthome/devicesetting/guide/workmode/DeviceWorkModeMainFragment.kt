/*
 * Shows the work modes reported for the device in the install guide, switches the device to the
 * row the user taps, and opens the custom-mode editing pages. The fragment shares an
 * activity-scoped WorkModeViewModel with those pages, passing them the device, the WorkModeModel
 * and an ordered list of property specs. initData must first find the device; it then sets up the
 * list and its click handlers and registers observers before requesting the specs and the mode
 * list. Each observer clears its LiveData after use, and the button at the bottom either finishes
 * the activity or moves on to the charge guide.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.workmode.WorkModeListModel
import com.briririo.smarthome.data.workmode.WorkModeModel
import com.briririo.smarthome.data.workmode.WorkModeSpecsModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.guide.InstallGuideActivity
import com.briririo.smarthome.devicesetting.guide.workmode.adapter.WorkModeAdapter
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.vlog.ViseLog

class DeviceWorkModeMainFragment : BaseFragment() {

    //数据
    private var mDeviceModel: DeviceModel? = null
    /**
     * Created lazily and handed to the view model in initData, so the custom-mode values copied in
     * getWorkModeListObserve reach the other pages through that shared view model.
     */
    private val mWorkModeModel: WorkModeModel by lazy { WorkModeModel() }

    //接口返回
    private var mWorkModeSpecsList: List<WorkModeSpecsModel>? = null
    private var mCommonAdapter: WorkModeAdapter? = null
    /**
     * Assigned only after the null-device check in initData; the click handlers and observers
     * registered after that point depend on it.
     */
    private lateinit var mCommonData: ArrayList<WorkModeListModel>
    /**
     * Scoped to the activity through requireActivity, so fragments that request it with the same
     * factory share this instance and its fields.
     */
    private val mViewModel: WorkModeViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getWorkModeFactory()
        ).get(WorkModeViewModel::class.java)
    }


    override fun layoutId(): Int = R.layout.fragment_device_work_mode_main


    override fun initData() {
        (activity as? InstallGuideActivity)?.pid?.let { pid ->
            Session.getDeviceModelByPID(pid)?.let {
                mDeviceModel = it
            }
        }
        // Returning here leaves mCommonData uninitialised and registers no observers, so nothing
        // else on the screen works.
        if (mDeviceModel == null) {
            showTopToastError(getString(R.string.key_ipcSettings_device_offline_tips))
            ViseLog.e("DeviceModel未初始化")
            return
        }
        // Non-null at this point because of the check above.
        mViewModel.mDeviceModel = mDeviceModel!!
        mViewModel.mWorkModeModel = mWorkModeModel

        mCommonData = ArrayList()
        mCommonAdapter = WorkModeAdapter()

        // A span count of 1 with vertical orientation lays the modes out as a single column.
        val gridLayoutManager = GridLayoutManager(this.requireContext(), 1)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        view?.findViewById<RecyclerView>(R.id.workModeRecycler)?.layoutManager = gridLayoutManager
        view?.findViewById<RecyclerView>(R.id.workModeRecycler)?.adapter = mCommonAdapter
        val spacingLeft = resources.getDimension(R.dimen.dp_0).toInt()
        val spacingTop = resources.getDimension(R.dimen.dp_20).toInt()
        view?.findViewById<RecyclerView>(R.id.workModeRecycler)?.addItemDecoration(CommonAdapter.SpacesItemDecoration(spacingLeft, spacingTop, true))
        mCommonAdapter?.setOnItemClickListener(object : WorkModeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The loading indicator shown here is closed when a non-null value reaches
                // switchModeMD.
                showProgressLoading()
                // Records the tapped row's model version before the switch request is sent.
                mViewModel.mModelVersion = mCommonData[position].modelVersion
                mViewModel.switchMode(
                    mDeviceModel!!.pid,
                    mDeviceModel!!.modelCode,
                    mCommonData[position].modelVersion.toString(),
                    mCommonData[position].modeId.toString()
                )
                // The selection is updated locally without waiting for the switch response: every
                // flag is cleared, then only the tapped row is checked, so at most one row appears
                // selected.
                cancelAllWorkMode()
               mCommonData[position].checked = true
                mCommonAdapter?.setList(mCommonData)
            }

        })
        // The edit action copies modelVersion from the entry whose modeId is 4, and from the last
        // one if there are several, then opens the first available settings page.
        mCommonAdapter?.setEditClickListener {
            mCommonData.forEach { data ->
                if (data.modeId == 4) {
                    mViewModel.mModelVersion = data.modelVersion
                }
            }

           customModeClick()
        }

        // Observers are registered before the two requests below, so their responses are not
        // missed.
        observe()

        // A single indicator covers both requests, but whichever response arrives first closes it.
        showProgressLoading()
        mViewModel.getPropertySpecs((mDeviceModel!!.modelCode) ?: "", (mDeviceModel!!.deviceVersion) ?: "")

        mViewModel.getWorkModeList((mDeviceModel!!.modelCode) ?: "", (mDeviceModel!!.deviceVersion) ?: "", (mDeviceModel!!.pid) ?: "")

        setWorkModeCompleteClick()

        // A low-power guide is detected when the activity's mProcessType equals 5.
        if (isLowPowerGuide()) {
            view?.findViewById<Button>(R.id.btnComplete)?.visibility = View.GONE
        } else {
            view?.findViewById<Button>(R.id.btnComplete)?.visibility = View.VISIBLE
            view?.findViewById<Button>(R.id.btnComplete)?.text = getString(R.string.key_common_next)
        }
    }

    private fun observe() {
        getPropertySpecsObserve()
        getWorkModeListObserve()
        switchWorkModeObserve()
    }

    private fun switchWorkModeObserve() {
        // Posting null after a response is handled means a value LiveData redelivers when the view
        // is recreated is skipped by the let. While the fragment is hidden, the value is left in
        // place and not consumed.
        mViewModel.switchModeMD.observe(viewLifecycleOwner) { response ->
            if (isHidden) return@observe
            response?.let {
                closeProgressLoading()
                mViewModel.switchModeMD.postValue(null)
            }
        }
    }

    private fun getWorkModeListObserve() {
        mViewModel.getWorkModeListMD.observe(viewLifecycleOwner) { response ->
            if (isHidden) return@observe
            response?.let {
                ViseLog.i("getWorkModeListObserve = ${it.data.size}")
                mViewModel.getWorkModeListMD.postValue(null)

                closeProgressLoading()

                mCommonData.clear()
               mCommonData.addAll(it.data)

                // Copies the modeData of entries with modeId 4 into the shared WorkModeModel. If
                // there are several, the last one wins. If there are none, the fields keep their
                // previous values.
                it.data.forEach { data ->
                    if (data.modeId == 4) {

                        mViewModel.mWorkModeModel?.recordTime = data.modeData?.recordTime
                        mViewModel.mWorkModeModel?.spotLight = data.modeData?.spotLight
                        mViewModel.mWorkModeModel?.sirenVol = data.modeData?.sirenVol
                        mViewModel.mWorkModeModel?.sirenDuration = data.modeData?.sirenDuration
                        mViewModel.mWorkModeModel?.spotlightBrightness = data.modeData?.spotlightBrightness
                        mViewModel.mWorkModeModel?.pirInterval = data.modeData?.pirInterval

                    }
                }
                mCommonAdapter?.setList(mCommonData)
            }
        }
    }

    private fun getPropertySpecsObserve() {
        mViewModel.getPropertySpecsMD.observe(viewLifecycleOwner) { response ->

            if (isHidden) return@observe

            response?.let {
                mViewModel.getPropertySpecsMD.postValue(null)

                closeProgressLoading()

                // Replaces the raw spec list before it is sorted into the view model.
                mWorkModeSpecsList = it.data
                handleSortData()
            }

        }

    }

    /**
     * Runs ten passes, one per identifier, so the view model's list follows this fixed order
     * whatever order the response uses. For example, [sirenVol, recordTime, resolution] becomes
     * [recordTime, resolution, sirenVol]. Identifiers not named here are dropped, duplicates are
     * all kept, and items are appended to the existing view-model list without clearing it first.
     */
    private fun handleSortData() {

        mWorkModeSpecsList?.forEach {
            if (it.identifier == "recordTime") {
                mViewModel.mWorkModeSpecsList.add(it)
            }
        }

        mWorkModeSpecsList?.forEach {
            if (it.identifier == "pirInterval") {
                mViewModel.mWorkModeSpecsList.add(it)
            }
        }

        mWorkModeSpecsList?.forEach {
            if (it.identifier == "resolution") {
                mViewModel.mWorkModeSpecsList.add(it)
            }
        }

        mWorkModeSpecsList?.forEach {
            if (it.identifier == "humanFilter") {
                mViewModel.mWorkModeSpecsList.add(it)
            }
        }

        mWorkModeSpecsList?.forEach {
            if (it.identifier == "motionFilter") {
                mViewModel.mWorkModeSpecsList.add(it)
            }
        }

        mWorkModeSpecsList?.forEach {
            if (it.identifier == "EventFilter") {
                mViewModel.mWorkModeSpecsList.add(it)
            }
        }

        mWorkModeSpecsList?.forEach {
            if (it.identifier == "spotlightTime") {
                mViewModel.mWorkModeSpecsList.add(it)
            }
        }

        mWorkModeSpecsList?.forEach {
            if (it.identifier == "spotlightBrightness") {
                mViewModel.mWorkModeSpecsList.add(it)
            }
        }

        mWorkModeSpecsList?.forEach {
            if (it.identifier == "sirenDuration") {
                mViewModel.mWorkModeSpecsList.add(it)
            }
        }

        mWorkModeSpecsList?.forEach {
            if (it.identifier == "sirenVol") {
                mViewModel.mWorkModeSpecsList.add(it)
            }
        }
    }

    /**
     * Walks the ordered specs list and opens the page for the first identifier that has a branch;
     * return@breaking leaves run and so ends the forEach. spotlightTime and sirenVol have no
     * branch and are passed over, so [spotlightTime, resolution] opens the resolution page. With
     * an empty list, nothing happens.
     */
    private fun customModeClick() {

        if (mViewModel.mWorkModeSpecsList.isEmpty()) {
            return
        }

        run breaking@{
            //顺序
            mViewModel.mWorkModeSpecsList.forEach {

                when (it.identifier) {
                    "recordTime" -> {
                        //视频时长
                        findNavController().navigate(
                            R.id.workModeVideoDurationFragment, null,
                            InstallGuideActivity.NAV_OPTIONS
                        )
                        return@breaking
                    }
                    "pirInterval" -> {
                        //PIR检测间隔
                        findNavController().navigate(
                            R.id.workModePirIntervalFragment, null,
                            InstallGuideActivity.NAV_OPTIONS
                        )
                        return@breaking
                    }

                    "motionFilter" -> {
                        //移动侦测过滤
                        if (mViewModel.hasNewEventFilter()) {
                            findNavController().navigate(
                                R.id.workModeNewEventFilteringFragment, null,
                                InstallGuideActivity.NAV_OPTIONS
                            )
                        } else {
                            findNavController().navigate(
                                R.id.workModeMotionDetectionFilteringFragment, null,
                                InstallGuideActivity.NAV_OPTIONS
                            )
                        }
                        return@breaking
                    }

                    "humanFilter" -> {
                        //人形侦测过滤
                        if (mViewModel.hasNewEventFilter()) {
                            findNavController().navigate(
                                R.id.workModeNewEventFilteringFragment, null,
                                InstallGuideActivity.NAV_OPTIONS
                            )
                        } else {
                            findNavController().navigate(
                                R.id.workModeHumanFilteringFragment, null,
                                InstallGuideActivity.NAV_OPTIONS
                            )
                        }
                        return@breaking
                    }

                    "EventFilter" -> {
                        //事件过滤
                        findNavController().navigate(
                            R.id.workModeEventFilterFragment, null,
                            InstallGuideActivity.NAV_OPTIONS
                        )
                        return@breaking

                    }

                    "resolution" -> {
                        //录像分辨率
                        findNavController().navigate(
                            R.id.workModeResolutionFragment, null,
                            InstallGuideActivity.NAV_OPTIONS
                        )
                        return@breaking
                    }

                    "spotlightBrightness" -> {
                        //聚光灯亮度
                        findNavController().navigate(
                            R.id.workModeSpotlightFragment, null,
                            InstallGuideActivity.NAV_OPTIONS
                        )
                        return@breaking
                    }

                    "sirenDuration" -> {
                        //警笛时长
                        findNavController().navigate(
                            R.id.workModeSirenFragment, null,
                            InstallGuideActivity.NAV_OPTIONS
                        )
                        return@breaking
                    }

                }

            }
        }


    }


    /**
     * Clears the checked flag on every entry; onItemClick then sets the flag on the tapped entry.
     */
    private fun cancelAllWorkMode() {
        if (mCommonData.isNotEmpty()) {
            mCommonData.forEach {
                it.checked = false
            }
        }
    }


    /**
     * In the low-power guide the button is hidden by initData, yet the click handler still ends
     * the activity in that case. Otherwise it navigates to the charge guide.
     */
    private fun setWorkModeCompleteClick() {
        view?.findViewById<Button>(R.id.btnComplete)?.setSafeOnClickListener {
            if (isLowPowerGuide()) {
                requireActivity().finish()
            } else {
                findNavController().navigate(DeviceWorkModeMainFragmentDirections.actionDeviceWorkModeMainFragmentToChargeGuideFragment())
            }
        }
    }


    //判断是否为低功耗设备引导流程
    private fun isLowPowerGuide() =
        activity is InstallGuideActivity && (activity as InstallGuideActivity).mProcessType == 5

}
