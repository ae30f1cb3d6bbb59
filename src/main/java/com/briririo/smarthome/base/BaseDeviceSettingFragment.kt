/*
 * Builds a device settings screen. A view model loads a grouped feature configuration for the
 * device, and each group and feature identifier is mapped to a row model shown in a RecyclerView
 * list; one general-function group goes to its own panel with delete and restart buttons. initData
 * gets the device from the subclass, registers LiveData observers and starts the config query.
 * Once the config arrives, the list is built, and firmware and combined-info requests are sent
 * whose later results patch single rows in place. Mutable fields carry online state, panel
 * visibility and pending row updates from EventBus events between these steps, and subclasses
 * supply the device, connection, unbinding and restart.
 */
package com.briririo.smarthome.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.bapplication.databinding.FragmentDeviceSettingBinding
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel
import com.briririo.smarthome.base.settingitem.adapter.DeviceSettingListAdapter
import com.briririo.smarthome.base.settingitem.enums.DeviceFeature
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAv
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureBattery
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureDeviceInfo
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureEvent
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureKeypad
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLight
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLive
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockBasicConfig
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockEventManage
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockMatch
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockShare
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockUnlock
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureOtherConfig
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureRecord
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureSecurity
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureShare
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureThirdPartyService
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureUserID
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureVisit
import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemActionType
import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemContentColor
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.customizeview.RestartDeviceDialog
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.feature.Group
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.data.feature.showOffline
import com.briririo.smarthome.data.offLine
import com.briririo.smarthome.data.onLine
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvUpdateDeviceInfo
import com.briririo.smarthome.utils.DeviceOnlineUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.IconUtil
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.smarthome.viewmodel.BaseDeviceSettingViewModel
import com.briririo.utils.StringUtils
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Subclasses must supply the device through initDeviceModel, a connection routine through
 * preConnectDevice and an unbind routine. They may override restartDevice, checkOta and observe,
 * and the rows and panels built here react to the view model's LiveData streams.
 */
abstract class BaseDeviceSettingFragment : BaseFragment() {
    /**
     * Set once per init from initDeviceModel, then replaced from Session in updateDeviceInfo
     * whenever a pending feature change is applied. Its onlineFlag is changed in place by
     * updateDeviceOnlineStatus, so every later read of this object sees the new flag.
     */
    var mDeviceModel: DeviceModel? = null
    /**
     * Latest firmware info delivered through otaUpdateMD. It stays null until that stream emits,
     * and while it is null the firmware row keeps the LINK action type.
     */
    var mNewVersion: FirmwareUpdateResp? = null
    /**
     * Identifier of a single row waiting to be refreshed. It is written by the EventBus handler
     * and by the OTA observer, consumed by updateDeviceInfo and cleared there. Holds one value at
     * a time, so a second event arriving before a resume overwrites the first.
     */
    var mFeatureOfUpdateDeviceInfo: String? = null
    /**
     * Switched to true by createDeviceItem when a battery-remaining row is built; nothing in this
     * class sets it back to false.
     */
    var mShowBatteryInfo = false
    //移除设备的标识
    var mRemoveSuccess = false
    //设置页初始化成功的标识
    var mInitSuccess = false
    /**
     * Reset to true before each delete request and each time the list is shown; nothing in this
     * class reads it.
     */
    var needToNotifyDeviceUnbindEvent = true

    // 连接设备的标识
    var mConnectSuccess = false
    //通用功能分组
    private var mGeneralFunctionItem: Group? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this), so its LiveData values, including
     * an already loaded config, outlive a view that is cached and rebuilt.
     */
    val mBaseDeviceSettingViewModel by lazy {
        ViewModelProvider(this).get(BaseDeviceSettingViewModel::class.java)
    }

    //有些设备需要特定的解绑操作
    abstract fun unbindDevice()

    //缓存View
    override fun enableCacheView() = true

    /**
     * Inflates the shared settings layout. The view IDs looked up later (the recycler view,
     * offline_layout, llDeviceOffline, contentPanel and others) are expected to come from this
     * layout.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_device_setting
    }

    /**
     * 设置页顶部的设备图
     */
    private fun initHeadLayout() {
        // Picks a banner drawable from the device model code. When IconUtil has no banner for that
        // code, or no binding exists yet, the header image is left untouched.
        mBaseBinding?.root?.let {
            IconUtil.getDeviceBanner(mDeviceModel?.modelCode)?.let { res ->
                val img = it.findViewById<ImageView>(R.id.ivSettingIcon)
                img.setImageResource(res)
            }
        }
    }

    /**
     * 点击删除按钮的处理
     */
    private fun doRemoveDevice() {
        // ModelCodeUtil decides per model code whether removal goes through the server delete call
        // or straight to the subclass unbind. Nothing happens when the device or its model code is
        // null.
        mDeviceModel?.modelCode?.let {
            val isSummerProject = ModelCodeUtil.needRemoveDeviceFromServer(it)
            showDeleteDialog(isSummerProject)
        }
    }

    /**
     * Runs once per fragment: after onSettingConfigLoadSuccess sets mInitSuccess, later calls
     * return at once, so observers are not registered twice and the config is not queried again.
     * The device model must be resolved first, because the header, the query and the preconnect
     * all read it.
     */
    override fun initData() {
        if (mInitSuccess) {
            return
        }
        //设备类型
        mDeviceModel = initDeviceModel()

        // The header and the observers are set up before the query, so its result reaches
        // onSettingConfigLoadSuccess through groupFeaturesModelMD.
        initHeadLayout()
        observe()

        mDeviceModel?.let {
            // The view model survives with the fragment, so a config that was already loaded is
            // redelivered by the observer instead of being fetched again.
            if (mBaseDeviceSettingViewModel.groupFeaturesModelMD.value == null) {//已经加载过的机型，就不需要继续加载了！
                mBaseDeviceSettingViewModel.querySettingConfig(it)
            }

            // The adapter is attached before any data exists. Its list starts as null, and that
            // makes the first refreshSettingList call a plain refreshData rather than a diff.
            mBaseBinding?.let { binding ->
                binding.root.findViewById<RecyclerView>(R.id.deviceSettingRecyclerView).apply {
                    adapter = mSettingAdapter
                    layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    setHasFixedSize(true)
                }
            }
            //子设备在线时预先连接
            if (ModelCodeUtil.Function.isChildDevice(it.modelCode) && it.onLine()) {
                // Only child devices that are currently online are connected ahead of time, with
                // disconnection disabled. On success the spinner is closed only if the config has
                // already arrived; if not, showSettingList closes it when rendering finishes.
                mBaseDeviceSettingViewModel.isLoadingProgress.postValue(true)
                preConnectDevice(enableDisConnect = false, onDeviceConnectSuccess = {
                    mConnectSuccess = true
                    updateDeviceOnlineStatus(true)
                    if (mBaseDeviceSettingViewModel.groupFeaturesModelMD.value != null) {
                        closeProgressLoading()
                    }
                    ViseLog.d("--preConnectDevice success--")
                })
            }
        }
    }

    /**
     * 加载本地缓存的设置配置，App 升级后清除旧缓存。
     */
    private fun loadCacheSettingConfig() {
        // Restores a cached feature config for this device's pid unless the app version changed.
        // Example: stored version 120 and current 121 means the new number is saved, the cache
        // entry is overwritten with null and nothing is posted; matching versions mean the cached
        // model, if there is one, is posted.
        mDeviceModel?.let {
            val lastAppVersion = MKDataUtil.getVersionInt()
            val currentVersion = AppUtil.getVersionCode(requireActivity())
            ViseLog.d("----lastAppVersion:$lastAppVersion currentVersion:$currentVersion----")
            var resp: GroupFeaturesModel? = null
            // A version change discards the cached config, because it may not match the feature
            // set this build can render.
            if (lastAppVersion != currentVersion) {
                ViseLog.d("----App  had been update----")
                MKDataUtil.setVersionInt(currentVersion)//保存最新的版本号
                MKSettingUtil.putSettingFeatures(it.pid
                        ?: "", null)//清除之前旧版本的数据
            } else {
                resp = MKSettingUtil.getSettingFeatures(it.pid
                        ?: "", GroupFeaturesModel::class.java) //取缓存的数据
            }
            // Posting to groupFeaturesModelMD makes the cached model go through the same observer
            // path as a freshly queried one. A null result posts nothing, so no error view
            // appears.
            resp?.let { model -> mBaseDeviceSettingViewModel.groupFeaturesModelMD.postValue(model) }
        }
    }

    /**
     * Applies any row update queued by an EventBus event while the screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        updateDeviceInfo()
    }

    /**
     * With cached views the fragment can be hidden and shown without resuming, so queued row
     * updates are also applied when it becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateDeviceInfo()
        }
    }

    /**
     * 根据model设定界面
     */
    open fun onSettingConfigLoadSuccess(groupFeaturesModel: GroupFeaturesModel) {
        // Flattens the config into one list: a title row for each group followed by its feature
        // rows. It then wires the general-function panel, requests firmware and combined info,
        // marks init as done, shows the list and picks the online or offline state. Subclasses
        // overriding this need to call it, or nothing sets mInitSuccess or shows the list.
        ViseLog.d("--onSettingConfigLoadSuccess--")
        groupFeaturesModel.currentGroupFeature?.let {
            it.groups?.let { dataList ->
                val dataSource = arrayListOf<DeviceSettingItemUIModel>()
                for (group in dataList) {
                    // A group with no features yields no rows at all, not even its title.
                    if (group.features.isNullOrEmpty()) {
                        //无子项的分组不显示
                        continue
                    }
                    // A null here skips the whole group. That happens for identifiers with no
                    // mapping, for share groups in personal mode, and for the general-function
                    // group, which createDeviceItem stores in mGeneralFunctionItem instead.
                    val item = createDeviceItem(group, group.identifier)
                            ?: continue

                    item.feature = group.identifier
                    dataSource.add(item)
                    // Becomes true as soon as any feature gets through the offline and
                    // personal-mode filters. If it is still false at the end, the group title
                    // added above is removed.
                    var result = false
                    group.features?.let { features ->
                        var loop = 0
                        // Keeps the index so the last entry of the features list can be recognised
                        // below.
                        while (loop < features.size) {
                            val index = loop++
                            val feature = features[index]
                            // Smart locks skip this filter. For other devices, when onlineFlag is
                            // 0, every feature whose showOffline() is false is dropped. Example:
                            // an offline camera whose group has three features, only the second
                            // allowed offline, shows the title plus one row.
                            if (!(ModelCodeUtil.Camera.isSmartLock(mDeviceModel?.modelCode)) && (mDeviceModel?.onlineFlag == 0 && !feature.showOffline())) {
                                continue //离线时不支持离线显示的项不显示
                            }
                            // In personal mode the lock family-authorisation feature gets no row;
                            // every other feature is passed to createDeviceItem.
                            if (!Session.isPersonalMode() || DeviceFeatureLockShare.LOCK_FAMILY_AUTH.identifier != feature.feature) {
                                val childItem = createDeviceItem(null, feature.feature)
                                result = true
                                childItem?.let { child ->
                                    child.feature = feature.feature
                                    // lastItem goes only to the row built from the final entry of
                                    // the features list. In the three-feature example above, the
                                    // kept row has index 1 against lastIndex 2, so none of that
                                    // group's rows carries the flag.
                                    if (index == features.lastIndex) {
                                        child.lastItem = true
                                    }
                                    dataSource.add(child)
                                }
                            }
                        }
                    }
                    // The title row is removed by equality, so this depends on the title item
                    // still being in dataSource at this point.
                    if (!result) {
                        dataSource.remove(item)//只有自己的时候，移除自己
                    }
                }
                // Goes through the diff path once the adapter already holds data, so a config
                // posted again updates only the rows that changed.
                refreshSettingList(dataSource)
            }
            //处理通用设置相关的操作
            mGeneralFunctionItem?.let { generalFunctionItem ->
                (mBaseBinding)?.let {
                    // The panel is filled only when the binding is a FragmentDeviceSettingBinding.
                    // Its click listeners are set again on every config load, replacing the
                    // earlier ones.
                    when (it) {
                        is FragmentDeviceSettingBinding -> {
                            it.generalFunctionRoot.setGroup(generalFunctionItem)
                            it.generalFunctionRoot.btnDeviceSettingDelete.setOnClickListener {
                                needToNotifyDeviceUnbindEvent = true
                                doRemoveDevice()
                            }
                            it.generalFunctionRoot.btnRestartDevice.setOnClickListener {
                                showDeviceRebootDialog()
                            }
                        }
                    }
                }
            }
        }
        //最新的固件升级版本
        checkOta()
        // Both requests answer asynchronously through otaUpdateMD and mDeviceCombineInfoMD. Their
        // observers patch rows of the list built above, so they must be started after that list
        // exists.
        getDeviceCombine()
        // From here on, initData and observe return early for this fragment instance.
        mInitSuccess = true
        //加载成功，返回内容展示的方法
        showSettingList()
        // showSettingList has just hidden offline_layout, so this check must come after it. For a
        // non-lock device that is offline, the panel is shown again and marked offline; smart
        // locks never get the offline panel from this method.
        mDeviceModel?.let {
            if (!(ModelCodeUtil.Camera.isSmartLock(it.modelCode)) && it.offLine()) {
                showOfflineUI()
            }else{
                hideOfflineUI()
            }
        }
    }

    //重启设备的处理
    protected fun showDeviceRebootDialog() {
        // The restart happens only when the dialog reports progress of exactly 100. The dialog is
        // shown first and its callback attached afterwards, and it is dismissed right after
        // restartDevice is called.
        val progressDialog = RestartDeviceDialog()
        progressDialog.show(childFragmentManager, "RestartDeviceDialog")
        progressDialog.setOnProgressUpBlock { progress, _ ->
            if (progress == 100) {
                restartDevice()
                progressDialog.dismiss()
            }
        }
    }

    //重启设备
    open fun restartDevice() {
        //默认不做处理，留给子类重写
    }

    /**
     * Starts with null data; refreshSettingList treats null as the first load. updateItemValue and
     * updateDeviceInfo change its row objects in place.
     */
    var mSettingAdapter: DeviceSettingListAdapter = DeviceSettingListAdapter(null)

    private fun getDeviceCombine() {
        mDeviceModel?.let {
            // The result arrives in mDeviceCombineInfoMD, where a battery value from the shadow
            // map fills the battery row.
            mBaseDeviceSettingViewModel.getDeviceCombinePid(it)
        }
    }

    //最新的固件升级版本
    open fun checkOta() {
        mDeviceModel?.let {
            // The update result is posted to otaUpdateMD, whose observer stores mNewVersion and
            // refreshes the firmware row's action type.
            mBaseDeviceSettingViewModel.doQryDevInfoAndCheckUpdate(it)
        }
    }

    //列表刷新的部分
    private fun refreshSettingList(deviceSettingItemModelList: ArrayList<DeviceSettingItemUIModel>) {
        // On first load the list is handed over directly. Later loads compute a DiffUtil diff with
        // move detection and dispatch it. A new empty list changes nothing, so the rows already
        // shown stay in place.
        val mData = mSettingAdapter.getData()

        if (mData == null) { //第一次加载
            mSettingAdapter.refreshData(deviceSettingItemModelList)
        } else if (deviceSettingItemModelList.isNotEmpty()) {
            // Rows count as the same item when their feature identifiers match, and their contents
            // count as the same when the row models compare equal with ==.
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = mData.size

                override fun getNewListSize(): Int = deviceSettingItemModelList.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        mData[oldItemPosition].feature == deviceSettingItemModelList[newItemPosition].feature

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        mData[oldItemPosition] == deviceSettingItemModelList[newItemPosition]
            }, true)
            ViseLog.d("----something different----")
            // The update events go out first and the adapter's list is replaced right after.
            // RecyclerView binds on its next layout pass, so rows are bound from the new list.
            diffResult.dispatchUpdatesTo(mSettingAdapter)
            //每次数据变化以后，需要重新设定数据!
            mSettingAdapter.setData(deviceSettingItemModelList)
        }
    }

    //渲染错误的处理
    fun showErrorView(message: String) {
        // Stops the spinner, shows the connect-failed panel with the given message and hides the
        // main content. Retry queries the config again, and its result comes back through
        // groupFeaturesModelMD; delete starts the same removal flow as the general-function
        // button.
        mBaseDeviceSettingViewModel.isLoadingProgress.postValue(false)
        mBaseBinding?.run {
            root?.let {
                it.findViewById<View>(R.id.llDeviceOffline).visibility = View.VISIBLE
                // The listener reads mDeviceModel at click time, so if the model changes before
                // then, the retry uses the newer model.
                it.findViewById<View>(R.id.tvConnect).setOnClickListener {
                    //重新加载设置配置
                    mDeviceModel?.let {
                        mBaseDeviceSettingViewModel.querySettingConfig(it)
                    }
                }
                it.findViewById<TextView>(R.id.tvConnectFailedDesc).text = message
                it.findViewById<View>(R.id.tvDeleteDevice).setOnClickListener {
                    //主动删除操作
                    needToNotifyDeviceUnbindEvent = true
                    doRemoveDevice()
                }
                // Unlike the offline panel, this error state hides the settings content entirely.
                it.findViewById<View>(R.id.contentPanel).visibility = View.GONE
            }
        }
    }

    protected fun hideOfflineUI() {
        mBaseBinding?.run {
            root?.let {
                // The safe call on the view lookup lets this run even when offline_layout is not
                // found, which the show methods do not allow.
                it.findViewById<ConstraintLayout>(R.id.offline_layout)?.visibility = View.GONE
            }
        }
    }

    /**
     * 显示离线UI
     */
    fun showOfflineUI(message: String = requireActivity().getString(R.string.key_common_info_device_offline) + "\n(-90)") {
        // Marks the device offline and broadcasts that first, then shows the offline banner over
        // content that stays visible. The default message is the offline string with a fixed
        // suffix on a second line.
        updateDeviceOnlineStatus(false)
        mBaseBinding?.run {
            root?.let {
                it.findViewById<ConstraintLayout>(R.id.offline_layout).visibility = View.VISIBLE
                it.findViewById<View>(R.id.contentPanel).visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.tv_offline_tips).text = message
                // Tapping the banner starts a connection attempt that may disconnect first
                // (enableDisConnect = true). Only the success callback clears the banner and the
                // spinner; on failure the spinner is left to the subclass.
                it.findViewById<ConstraintLayout>(R.id.offline_layout).setOnClickListener {
                    //点击离线提示，重新连接设备
                    mBaseDeviceSettingViewModel.isLoadingProgress.postValue(true)
                    preConnectDevice(enableDisConnect = true, onDeviceConnectSuccess = {
                        mConnectSuccess = true
                        updateDeviceOnlineStatus(true)
                        hideOfflineUI()
                        closeProgressLoading()
                    })
                }
            }
        }
        // Posted after the views change, so any spinner still running when the banner appears is
        // stopped.
        mBaseDeviceSettingViewModel.isLoadingProgress.postValue(false)
    }

    /**
     * 渲染成功之后的处理
     */
    fun showSettingList() {
        // Successful render: stops the spinner, hides both the error and offline panels and shows
        // the content. onSettingConfigLoadSuccess may show the offline panel again right after
        // this call.
        needToNotifyDeviceUnbindEvent = true
        mBaseDeviceSettingViewModel.isLoadingProgress.postValue(false)
        mBaseBinding?.run {
            root?.let {
                it.findViewById<View>(R.id.llDeviceOffline).visibility = View.GONE
                it.findViewById<View>(R.id.offline_layout).visibility = View.GONE
                it.findViewById<View>(R.id.contentPanel).visibility = View.VISIBLE
            }
        }
    }

    //<editor-fold desc="标记设备在线状态">
    fun updateDeviceOnlineStatus(online: Boolean) {
        // Sets onlineFlag to 1 or 0 on the shared model, which changes the offline filtering in
        // the next list build, and posts an EvDeviceStatus with status 3 so other subscribers can
        // refresh. Does nothing when there is no device.
        mDeviceModel?.let {
            if (online) {
                it.onlineFlag = 1
            } else {
                it.onlineFlag = 0
            }
            //通知刷新主界面
            val evDeviceStatus = EvDeviceStatus()
            evDeviceStatus.status = 3
            evDeviceStatus.deviceModel = it
            EventBus.getDefault().post(evDeviceStatus)
        }
    }
    //</editor-fold>

    //<editor-fold desc="EventBus 通知区">
    @Subscribe
    fun notifyUpdateDeviceInfo(evUpdateDeviceInfo: EvUpdateDeviceInfo) {
        // Only records which row changed. The row itself is refreshed later in updateDeviceInfo,
        // on resume or when the fragment is shown again.
        ViseLog.i("===>notifyUpdateDeviceInfo")
        mFeatureOfUpdateDeviceInfo = evUpdateDeviceInfo.feature
    }

    //===> 更新Device各项属性:onResume & onHiddenChanged
    fun updateDeviceInfo() {
        // Applies the pending feature change, if there is one. The device is first reloaded from
        // Session by pid, so values changed on another screen show up, then the one matching row
        // is patched and the pending value cleared. Any identifier other than the two handled
        // leaves the rows unchanged and is dropped.
        ViseLog.i("===>updateDeviceInfo : $mFeatureOfUpdateDeviceInfo")
        mFeatureOfUpdateDeviceInfo?.let {
            // Runs before the branch below so that the name and version rows read the refreshed
            // model.
            mDeviceModel?.pid?.also { devicePID ->
                mDeviceModel = Session.getDeviceModelByPID(devicePID)
            }
            // device name
            when (it) {
                DeviceFeatureDeviceInfo.DEVICE_NAME.identifier -> {
                    updateItemValue(it, mDeviceModel?.deviceName)
                }
                DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier -> {//固件的升级
                    // The firmware row stays a LINK unless both the cloud and device versions are
                    // known and the comparison reports a newer cloud version; then it shows a red
                    // dot.
                    var result = DeviceSettingItemActionType.LINK
                    mNewVersion?.data?.productmodel?.version?.let { version ->
                        mDeviceModel?.deviceVersion?.let { deviceVersion ->
                            val newCloudVersion = NormalUtil.getNewVersion(version)
                            val newDeviceVersion = NormalUtil.getNewVersion(deviceVersion)
                            // Both version strings are normalised through NormalUtil.getNewVersion
                            // before comparing, and the version row below shows the same
                            // normalised device version.
                            if (NormalUtil.compareVersion(newCloudVersion, newDeviceVersion)) {
                                //有最新的版本
                                result = DeviceSettingItemActionType.RED_DOT
                                ViseLog.d("----有新升级信息----")
                            }
                        }
                    }
                    // The row is matched against the pending identifier, which still holds the
                    // firmware identifier here because it is cleared only at the end.
                    mSettingAdapter.getData()?.forEach {
                        if (it.feature == mFeatureOfUpdateDeviceInfo) {
                            it.actionType = result
                        }
                    }
                    // Refreshing the version row also calls notifyDataSetChanged, which displays
                    // the action type set just above.
                    updateItemValue(DeviceFeatureDeviceInfo.DEVICE_VERSION.identifier, NormalUtil.getNewVersion(mDeviceModel?.deviceVersion))
                }
            }
            // Cleared after handling, so one event changes the rows once even if resume and unhide
            // both happen.
            mFeatureOfUpdateDeviceInfo = null
        }
    }
    //</editor-fold>

    //更新指定 feature 的内容
    fun updateItemValue(featureTo: String?, content: String?, isShowHomePage: Int? = -1, contentColor: DeviceSettingItemContentColor = DeviceSettingItemContentColor.DEFAULT) {
        // Sets content and colour on rows whose feature equals featureTo. With isShowHomePage left
        // at -1, the scan stops at the first match. Any other value makes the scan run over all
        // rows and sets the homepage row's switch to on for 1 and off for anything else. Example:
        // ("battery", "80%") patches one row and stops. The whole adapter is then rebound.
        run loop@{
            mSettingAdapter.getData()?.forEach {
                it.feature?.let { feature ->
                    if (feature == featureTo) {
                        it.content = content
                        it.contentColor = contentColor
                        // The early stop applies only in -1 mode; otherwise the scan must go on to
                        // reach the homepage row.
                        if (isShowHomePage == -1) {
                            return@loop
                        }
                    }
                    // A row can match both checks: passing the homepage identifier as featureTo
                    // with a flag sets its content and its switch.
                    if (feature == DeviceFeatureDeviceInfo.HOMEPAGE.identifier) {
                        if (isShowHomePage != -1) {
                            it.switchStatus = isShowHomePage == 1
                        }
                    }
                }
            }
        }
        // A full rebind rather than item changes, because the rows were mutated in place and their
        // positions are not tracked here.
        mSettingAdapter.notifyDataSetChanged()
    }

    /**
     * Called once from initData; returning null leaves the screen without a header image, query or
     * list.
     */
    abstract fun initDeviceModel(): DeviceModel?

    //预连接设备
    abstract fun preConnectDevice(enableDisConnect: Boolean, onDeviceConnectSuccess: () -> Unit)

    /**
     * Registers every view-model observer once per fragment, guarded the same way as initData.
     * Overrides should call this to keep loading, error, config, OTA, delete and battery handling.
     */
    open fun observe() {
        if (mInitSuccess) {
            return
        }

        // The fragment itself is the lifecycle owner, so these observers stay registered while a
        // cached view is detached and reattached.
        val owner: LifecycleOwner = this
        with(mBaseDeviceSettingViewModel) {
            // One stream drives the spinner for the whole screen; postValue calls elsewhere switch
            // it on and off.
            isLoadingProgress.observe(owner, Observer { isLoading ->
                if (isLoading) {
                    showProgressLoading()
                } else {
                    closeProgressLoading()
                }
            })
            // After handling an error the value is reset to null, so observing again does not
            // replay it. The null emission only closes the spinner.
            mErrorMD.observe(owner, Observer {
                closeProgressLoading()
                it?.let {
                    showTopToastError(it)
                    showErrorView(it)
                    // Same reset pattern: the OK dialog appears once per message, and pressing OK
                    // finishes the host activity.
                    mErrorMD.postValue(null)
                }
            })
            mToastMD.observe(owner, Observer {
                it?.let {
                    DialogUtils.showOkDialog(requireContext(), it, getString(R.string.key_common_ok), object : OnDialogOkListener {
                        override fun rightButton() {
                            requireActivity().finish()
                        }
                    })
                    mToastMD.postValue(null)
                }
            })
            // A null config is read as the device being unreachable and shows the error panel with
            // the offline tips text instead of the list.
            groupFeaturesModelMD.observe(owner, Observer {
                if (it != null) {
                    onSettingConfigLoadSuccess(it)
                } else {
                    val message = requireActivity().getString(R.string.key_ipcSettings_device_offline_tips)
                    showErrorView(message)
                }
            })
            //固件升级信息
            otaUpdateMD.observe(owner, Observer {
                // Stores the cloud version and queues the firmware row, then applies it at once
                // instead of waiting for a resume.
                if (it != null) {
                    mNewVersion = it
                    mFeatureOfUpdateDeviceInfo = DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier
                    updateDeviceInfo()
                }
            })
            // The server delete result. On success an EvDeviceStatus with status 1 is posted so
            // device lists can refresh. If the device is online and its model code needs an unbind
            // command, the subclass unbind runs; otherwise the screen closes. On failure only the
            // spinner stops.
            deleteDeviceResultMD.observe(owner, Observer {
                mRemoveSuccess = it
                ViseLog.i("--Remove device from server--$it")
                if (it) {
                    mDeviceModel?.let { deviceModel ->
                        //通知刷新设备列表
                        val evDeviceStatus = EvDeviceStatus()
                        evDeviceStatus.status = 1
                        evDeviceStatus.deviceModel = deviceModel
                        EventBus.getDefault().post(evDeviceStatus)

                        // unbindDevice is left to close the screen and the spinner on this path,
                        // since neither happens here.
                        if (deviceModel.onLine() && ModelCodeUtil.needSendUnbindCommandToDevice(deviceModel.modelCode
                                        ?: "")) {
                            unbindDevice()
                        } else {
                            closeProgressLoading()
                            requireActivity().finish()
                        }
                    }
                } else {
                    // A failed delete leaves the user on the settings screen.
                    closeProgressLoading()
                }
            })
            //组合信息中的电量
            mDeviceCombineInfoMD.observe(owner, Observer { combineInfo ->
                combineInfo?.let {
                    // The battery level comes from the "battery" key of the combined-info shadow
                    // map. Example: "85" becomes "85%" in the battery row.
                    val bat = combineInfo.shadow?.get("battery")
                    // For this one model code, the battery value is ignored unless the smart-lock
                    // online check passes.
                    if (mDeviceModel?.modelCode == "010601" && !DeviceOnlineUtil.isSmartLockOnline(mDeviceModel)) {
                        return@Observer
                    }
                    // A missing or empty value leaves the battery row unchanged.
                    if (!bat.isNullOrEmpty()) {
                        updateItemValue(DeviceFeatureBattery.BATTERY_REMAIN.identifier, "$bat%")
                    }

                }
            })
        }
    }

    //<editor-fold desc="项目中匹配的列表内容">
    private fun createDeviceItem(group: Group?, feature: String?): DeviceSettingItemUIModel? {
        // Maps a group or feature identifier to a row model, or null when none should appear. With
        // a non-null group, only the share groups are filtered in personal mode; feature calls
        // pass a null group, so that filter never applies to them. Group identifiers yield
        // GROUP_TITLE rows with imageRes -1, except the general-function group, which is stored
        // and returns null. Unknown identifiers return null and are skipped by the caller.
        return if (Session.isPersonalMode() &&
                (group?.identifier == DeviceFeatureShare.FAMILI_AUTH.identifier
                        || group?.identifier == DeviceFeature.DEVICE_SHARE.identifier)) {
            null
        } else when (feature) {
            // ------------------------------------------AI服务------------------------------------------
            DeviceFeatureAi.AI_SERVICE.identifier -> {
                // Feature rows are built from a localized title, an icon and an action type: LINK
                // for navigation rows, SWITCH for toggles, NONE for read-only values.
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_ai_service_title), imageRes = R.mipmap.ic_setting_ai_test, actionType = DeviceSettingItemActionType.LINK)
            }
            // ------------------------------------------算法------------------------------------------
            DeviceFeatureAi.AUTO_TRACK.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_auto_track_title), imageRes = R.mipmap.ic_setting_ai_track, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureAi.BODY.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_record_event_type_humman),
                        imageRes = R.mipmap.ic_setting_event_ic_setting_event_human_shap_identification,
                        actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureAi.AI_TEST.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_ai_test_title), imageRes = R.mipmap.ic_setting_ai_test, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureAi.FACE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_record_event_type_face), imageRes = R.mipmap.ic_ipc_setting_event_faceid_blue, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureAi.PARCEL.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_record_event_type_packet), imageRes = R.mipmap.ic_setting_event_package_recognition, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureAi.VEHICLE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_record_event_type_car), imageRes = R.mipmap.ic_ipc_setting_event_car, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureAi.ANIMAL.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_record_event_type_animal),
                        imageRes = R.mipmap.ic_ipc_setting_event_animal, actionType = DeviceSettingItemActionType.LINK)
            }
            // ----------------------------------人员------------------------------------------
            DeviceFeatureUserID.FACE_ID_OF_CLOUD.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_face_id),
                        imageRes = R.mipmap.ic_setting_service_face_id, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureUserID.FACE_ID_OF_LOCAL.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_face_id),
                        imageRes = R.mipmap.ic_setting_service_face_id, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureUserID.PASSWORD.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_keypad_setting_password_manager),
                        imageRes = R.mipmap.ic_setting_management_password_name, actionType = DeviceSettingItemActionType.LINK)

            }
            DeviceFeatureUserID.TEMP_PASSWORD.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_keypad_setting_temporary_password),
                        imageRes = R.mipmap.ic_setting_temporary_password, actionType = DeviceSettingItemActionType.LINK)

            }
            DeviceFeatureUserID.FINGERPRINT_ID_OF_KEYPAD.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_keypad_setting_finger_management),
                        imageRes = R.mipmap.ic_setting_fingerprint, actionType = DeviceSettingItemActionType.LINK)
            }

            DeviceFeatureUserID.FINGERPRINT_ID_OF_SENTRY.identifier -> {
                // In this method, this is the one row built with its own click action. It opens
                // the fingerprint screen through ARouter with the current device as a parcelable
                // extra.
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_keypad_setting_finger_management),
                        imageRes = R.mipmap.ic_setting_fingerprint, actionType = DeviceSettingItemActionType.LINK, action = {
                    ARouter.getInstance().build("/finger_print/activity")
                            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                            .navigation()
                })
            }

            // ---------------------------------------安全防护-------------------------
            DeviceFeatureSecurity.ANTI_THEFT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_record_event_type_theft), imageRes = R.mipmap.ic_setting_security_alert, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureSecurity.SPOTLIGHT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_spot_light_titile), imageRes = R.mipmap.ic_setting_component_spotlight, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureSecurity.SIREN.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_siren_titile), imageRes = R.mipmap.ic_setting_component_siren, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureSecurity.CUSTUM_SIREN.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_siren_titile), imageRes = R.mipmap.ic_setting_component_siren, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureSecurity.VOICE_MSG.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_ai_message_title), imageRes = R.mipmap.ic_setting_ai_message, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureSecurity.STAY.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_record_event_type_stay),
                        imageRes = R.mipmap.ic_ipc_setting_event_stay_blue, actionType = DeviceSettingItemActionType.LINK)
            }
            // ---------------------------------------录像管理-------------------------
            DeviceFeatureRecord.RECORDING_MODE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_recording_type_titile), imageRes = R.mipmap.ic_setting_message_video, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureRecord.RECORDING_SCHEDULE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_recording_schedule), imageRes = R.mipmap.ic_setting_message_video_program, actionType = DeviceSettingItemActionType.LINK)
            }
            // ---------------------------------------事件设置-------------------------
            DeviceFeatureEvent.EVENT_DETECT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_event_detect_title), imageRes = R.mipmap.ic_peripherals_setting_event_dection, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureEvent.ACTIVITY_ZONE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_event_motion_area_label), imageRes = R.mipmap.ic_setting_device_activity_area,
                        actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureEvent.EVENT_FILTER.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_event_filter_setting_title), imageRes = R.mipmap.ic_setting_event_filter, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureEvent.EVENT_NOTIFICATION.identifier -> {
                DeviceSettingItemUIModel(
                    title = requireActivity().getString(R.string.key_ipcSettings_event_notification_title),
                    imageRes = R.mipmap.ic_peripherals_setting_event_notification,
                    actionType = DeviceSettingItemActionType.LINK
                )
            }
            // ---------------------------------------音视频-------------------------
            DeviceFeatureAv.CAMERA_SWITCH.identifier -> {
                DeviceSettingItemUIModel(
                    title = requireActivity().getString(R.string.key_ipcSettings_lens_switch),
                    imageRes = R.mipmap.ic_setting_video_lens,
                    actionType = DeviceSettingItemActionType.LINK
                )
            }
            DeviceFeatureAv.COLOR_NIGHT_VISION.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_color_night_vision),
                        imageRes = R.mipmap.ic_setting_video_night_vision, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureAv.IMAGE_ROTATE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_rotary_head),
                        imageRes = R.mipmap.ic_setting_video_rotate_image, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureAv.IMAGE_ADJUST.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_vision_control),
                        imageRes = R.mipmap.ic_setting_video_image_adjust, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureAv.VIDEO_STANDARD.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_video_standard), imageRes = R.mipmap.ic_setting_video_rotate_image, actionType = DeviceSettingItemActionType.LINK)
            }
            //宽动态
            DeviceFeatureAv.WIDE_DYNAMIC_RANGE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_wide_dynamic_title), imageRes = R.mipmap.ic_setting_wdr, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureAv.CALL_VOLUME.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_call_volume),
                        imageRes = R.mipmap.ic_setting_device_call_volum, actionType = DeviceSettingItemActionType.LINK)
            }
            // ---------------------------------------访客-------------------------
            DeviceFeatureVisit.NO_DISTURB.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_no_disturb_title), imageRes = R.mipmap.ic_setting_device_duty_free, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureVisit.AUTO_REPLY.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_auto_reply), imageRes = R.mipmap.ic_setting_service_response, actionType = DeviceSettingItemActionType.LINK)
            }
            // ---------------------------------------灯光设置-------------------------
            DeviceFeatureLight.FLOODLIGHT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_pir_light),
                        imageRes = R.mipmap.ic_setting_common_flood_light, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLight.DOORBELL_LIGHT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_state_light_switch_title),
                        imageRes = R.mipmap.ic_setting_common_doorbell_light, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLight.INDICATOR_LIGHT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_guarding_light_title),
                        imageRes = R.mipmap.ic_setting_common_indicator_light, actionType = DeviceSettingItemActionType.LINK)
            }
            // ---------------------------------------第三方服务-------------------------
            DeviceFeatureThirdPartyService.GOOGLE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_google_assistant_titile), imageRes = R.mipmap.ic_setting_service_goole, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureThirdPartyService.ALEXA.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_amazon_alexa_titile), imageRes = R.mipmap.ic_setting_service_alexa, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureThirdPartyService.IFTTT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_ifttt_titile), imageRes = R.mipmap.ic_setting_service_ifttt, actionType = DeviceSettingItemActionType.LINK)
            }

            // ---------------------------------------其它-------------------------
            DeviceFeatureOtherConfig.NOTIFICATION_SWITCH.identifier -> {
                DeviceSettingItemUIModel(
                    title = requireActivity().getString(R.string.key_accessorySetting_device_notification_label),
                    imageRes = R.mipmap.ic_peripherals_setting_notification, actionType = DeviceSettingItemActionType.SWITCH
                )
            }
            DeviceFeatureOtherConfig.EVENT_DETECTION_SWITCH.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_accessorySetting_device_event_label), imageRes = R.mipmap.ic_peripherals_setting_notification, actionType = DeviceSettingItemActionType.SWITCH)
            }
            DeviceFeatureOtherConfig.SIREN_SWITCH.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_accessorySetting_device_alarm_label), imageRes = R.mipmap.ic_peripherals_setting_alarm, actionType = DeviceSettingItemActionType.SWITCH)
            }
            // 预设位设置
            DeviceFeatureOtherConfig.PRESET_POSITION_CONFIG.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_accessorySetting_device_position_label), imageRes = R.mipmap.ic_peripherals_setting_position, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureOtherConfig.POWER_MODE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_work_mode_battery_titile), imageRes = R.mipmap.ic_setting_consumption_mode, actionType = DeviceSettingItemActionType.LINK)
            }
            //安装指南
            DeviceFeatureOtherConfig.INSTALL_GUIDE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_installation_guidelines_titile), imageRes = R.mipmap.ic_setting_device_installation_guidelines, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureOtherConfig.ADD_LINKAGE_DEVICE.identifier -> {
                //子设备列表
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_sub_device_list), imageRes = R.mipmap.ic_setting_device_subset, actionType = DeviceSettingItemActionType.LINK)
            }
            //外部门铃
            DeviceFeatureOtherConfig.EXTERNAL_DOORBELL.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_outer_doorbell), imageRes = R.mipmap.ic_setting_device_door_bell, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureOtherConfig.SD_CARD_MANAGE.identifier -> {
                //sd card
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_sd_memory_card), imageRes = R.mipmap.ic_setting_device_sd_card, actionType = DeviceSettingItemActionType.LINK)
            }

            // ---------------------------------------基础配置-------------------------
            DeviceFeatureOtherConfig.WIFI_MANAGE.identifier -> {
                //WIFI设置
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_wifi_network_configuration), imageRes = R.mipmap.ic_setting_device_network, actionType = DeviceSettingItemActionType.LINK)
            }

            // ---------------------------------------存储空间-------------------------
            DeviceFeatureOtherConfig.STORAGE_MANAGE.identifier -> {
                //存储空间
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aibox_storage_manager), imageRes = R.mipmap.ic_setting_device_sd_card, actionType = DeviceSettingItemActionType.LINK)
            }

            // ---------------------------------------信号测试-------------------------
            DeviceFeatureOtherConfig.WIFI_TEST.identifier -> {
                //网络测试
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_add_device_signal_test_parcel_title), imageRes = R.mipmap.ic_setting_device_signal_test, actionType = DeviceSettingItemActionType.LINK)
            }

            // ---------------------------------------电池-------------------------
            DeviceFeatureBattery.BATTERY_REMAIN.identifier -> {
                // Building this row also sets the battery flag. The row starts without content,
                // which the combined-info observer fills in later.
                mShowBatteryInfo = true
                //有电量信息
                DeviceSettingItemUIModel(
                    title = requireActivity().getString(R.string.key_ipcSettings_battery_remaining_titile),
                    imageRes = R.mipmap.ic_peripherals_setting_battery,
                    actionType = DeviceSettingItemActionType.NONE
                )
            }

            DeviceFeatureBattery.BATTERY_REPORT.identifier -> {
                //电池上报
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_battery_report_titile), imageRes = R.mipmap.ic_peripherals_setting_battery_report, actionType = DeviceSettingItemActionType.LINK)
            }

            DeviceFeatureBattery.BATTERY_INSTALL_GUIDE.identifier -> {
                //安装指南
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_battery_install_guide_titile), imageRes = R.mipmap.ic_peripherals_setting_battery_install_guide, actionType = DeviceSettingItemActionType.LINK)
            }

            DeviceFeatureDeviceInfo.GATEWAY_DEVICE.identifier -> {
                //网关
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_accessorySetting_device_gateway_label), imageRes = R.mipmap.ic_peripherals_setting_gateway, actionType = DeviceSettingItemActionType.NONE)
            }

            DeviceFeatureDeviceInfo.DOOR_SENSOR_STATUS.identifier -> {
                //门磁状态
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_accessorySetting_device_status_label), imageRes = R.mipmap.ic_peripherals_setting_status, actionType = DeviceSettingItemActionType.NONE)
            }
            // ---------------------------------------设备信息------------------------------------------
            DeviceFeatureDeviceInfo.DEVICE_INFO.identifier -> {
                group?.let {
                    // Called as a group, this yields the device-info title; called as a feature
                    // with a null group, this branch yields null and the row is skipped.
                    DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_device_imformation), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
                }
            }
            DeviceFeatureDeviceInfo.DEVICE_NAME.identifier -> {
                // Name, version, type and MAC rows read the current mDeviceModel when built.
                // updateDeviceInfo refreshes the name and version later.
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_device_name),
                        imageRes = R.mipmap.ic_setting_device_information, content = mDeviceModel?.deviceName, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureDeviceInfo.DEVICE_VERSION.identifier -> {
                // The same normalisation as updateDeviceInfo, so the diff sees an equal value
                // unless the version really changed.
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_version_title),
                        imageRes = R.mipmap.ic_lock_hub_setting_version, content = NormalUtil.getNewVersion(mDeviceModel?.deviceVersion), actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureDeviceInfo.AI_VERSION.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_ai_algorithm_version), imageRes = R.mipmap.ic_setting_ai_setting, actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureDeviceInfo.DEVICE_TYPE.identifier -> {
                DeviceSettingItemUIModel(
                    title = requireActivity().getString(R.string.key_ipcSettings_device_type_titile),
                    imageRes = R.mipmap.ic_setting_device_type, content = mDeviceModel?.modelName
                        ?: "", actionType = DeviceSettingItemActionType.NONE
                )
            }
            DeviceFeatureDeviceInfo.MAC_ADDRESS.identifier -> {
                // The MAC address is shown as StringUtils.formatMac formats it.
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_device_setting_mac_address),
                        imageRes = R.mipmap.ic_peripherals_setting_mac, content = StringUtils.formatMac(mDeviceModel?.mac), actionType = DeviceSettingItemActionType.NONE)//MAC地址
            }
            DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_device_firmware_update),
                        imageRes = R.mipmap.ic_smartlock_setting_firmware, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureDeviceInfo.DEVICE_USAGE_INFO.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_keypad_setting_usage_tips),
                        imageRes = R.mipmap.ic_setting_operating_mode, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureDeviceInfo.HOMEPAGE.identifier -> {
                // The switch starts on only when the model's homepage field is 1. updateItemValue
                // changes it later through its isShowHomePage argument.
                return DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_front_page_displays),
                        imageRes = R.mipmap.ic_setting_display, actionType = DeviceSettingItemActionType.SWITCH, switchStatus = mDeviceModel?.homepage == 1)
            }
            DeviceFeatureDeviceInfo.PIR_INSTALLTION_REQUIREMENTS.identifier -> {
                return DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_pir_installation_requirements),
                        imageRes = R.mipmap.ic_setting_notification_on, actionType = DeviceSettingItemActionType.LINK)
            }

            DeviceFeatureDeviceInfo.DEVICE_REBOOT.identifier -> {
                return DeviceSettingItemUIModel(
                    title = requireActivity().getString(R.string.key_device_setting_restart_device),
                    imageRes = R.mipmap.ic_setting_device_restart, actionType = DeviceSettingItemActionType.LINK
                )
            }

            //安装指南
            DeviceFeatureDeviceInfo.MOUNT_GUIDE.identifier -> {
                return DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_installation_guide),
                        imageRes = R.mipmap.ic_setting_device_installation_guidelines, actionType = DeviceSettingItemActionType.LINK)
            }

            // ---------------------------------------直播-------------------------
            DeviceFeatureLive.MONITOR.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_camera_living_menu_listen_title), imageRes = R.mipmap.ic_live_view_monitor, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLive.SCREENSHOT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_camera_living_menu_snapshot_title), imageRes = R.mipmap.ic_live_view_snapshot, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLive.SCREENCAP.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_camera_living_menu_record_title), imageRes = R.mipmap.ic_live_view_record, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLive.TIME_AXIS.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_camera_living_menu_timeline_title), imageRes = R.mipmap.ic_live_view_timeline, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLive.RESOLUTION.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_mode_resolution_title), imageRes = R.mipmap.loading_logo_1, actionType = DeviceSettingItemActionType.LINK)
            }
            //全双工、半双工、云台控制
            DeviceFeatureLive.FULL_DUPLEX.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_full_duplex_transfer), imageRes = R.mipmap.loading_logo_1, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLive.SEMI_DUPLEX.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_half_duplex_transfer), imageRes = R.mipmap.loading_logo_1, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLive.SHAKE_HEAD_HORIZONTAL.identifier -> {
                DeviceSettingItemUIModel(
                        title = requireActivity().getString(R.string.key_devicesetting_head_ptz_hor_rotate_title),
                        imageRes = R.mipmap.loading_logo_1, actionType = DeviceSettingItemActionType.LINK
                )
            }

            DeviceFeatureLive.SHAKE_HEAD_IN_4_DIRECTION.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_head_ptz_all_rotate_title), imageRes = R.mipmap.loading_logo_1, actionType = DeviceSettingItemActionType.LINK)
            }

            DeviceFeatureLive.DEVICE_HEALTH.identifier -> {
                DeviceSettingItemUIModel(
                        title = requireActivity().getString(R.string.key_devicesetting_health_testing_title),
                        imageRes = R.mipmap.loading_logo_1, actionType = DeviceSettingItemActionType.LINK
                )
            }
            // ---------------------------------------KEYPAD-------------------------
            DeviceFeatureKeypad.HOME_KEY_CONFIG.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_keypad_setting_family_settings),
                        imageRes = R.mipmap.ic_setting_management_family_setting, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureKeypad.KEY_PRESSING_SOUND.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_keypad_setting_touch_tone),
                        imageRes = R.mipmap.ic_setting_touch_tone, actionType = DeviceSettingItemActionType.SWITCH)
            }
            // ---------------------------------------SMARTLOCK-------------------------
            DeviceFeatureLockBasicConfig.AUTO_UNLOCK.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_auto_unlock),
                        imageRes = R.mipmap.ic_smartlock_setting_auto_unlock_change, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockBasicConfig.AUTO_LOCK.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_auto_lock),
                        imageRes = R.mipmap.ic_smartlock_setting_auto_lock, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockBasicConfig.LOCK_CALIBRATION.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_calibration),
                        imageRes = R.mipmap.ic_smartlock_setting_calibration, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockBasicConfig.LOCK_SOUND.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_smartlock_setting_sound_navi_title),
                        imageRes = R.mipmap.ic_live_view_event_sound, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockEventManage.LOCK_KEY_PRESSING_CONFIG.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_button_event),
                        imageRes = R.mipmap.ic_smartlock_setting_button_event, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockEventManage.LOCK_LOG.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_unlock_record),
                        imageRes = R.mipmap.ic_smartlock_setting_record_change, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockEventManage.LOCK_BREAKING_DETECT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_smartlock_setting_sensitivity_navi_title),
                        imageRes = R.mipmap.ic_smartlock_setting_impact, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockEventManage.LOCK_EVENT_NOTIFICATION.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_event_notification_title),
                        imageRes = R.mipmap.ic_peripherals_setting_event_notification, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockShare.LOCK_NORMAL_AUTH.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_guest_user),
                        imageRes = R.mipmap.ic_smartlock_setting_guest_user, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockShare.LOCK_TEMP_AUTH.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_guest_keys),
                        imageRes = R.mipmap.ic_smartlock_setting_guest_key, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockShare.LOCK_FAMILY_AUTH.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_family_info),
                        imageRes = R.mipmap.ic_setting_management_family_setting, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockMatch.LOCK_MATCH_SENTRY.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_add_kit_Sentry_Product_name),
                        imageRes = R.mipmap.ic_devicelist_sentry, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockMatch.LOCK_MATCH_GATEWAY.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_aegis_hub),
                        imageRes = R.mipmap.ic_smartlock_setting_aegis_hub, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockMatch.LOCK_MATCH_KEYPAD.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_aegis_keypad),
                        imageRes = R.mipmap.ic_devicelist_keypad, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockUnlock.SAFE_REMINDER.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegissetting_security_tips_title),
                        imageRes = R.mipmap.ic_skill_sos_siren, actionType = DeviceSettingItemActionType.LINK)
            }
            DeviceFeatureLockUnlock.LOCK_BY_BLE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_lock_by_ble),
                        imageRes = R.mipmap.ic_smartlock_log_bluetooth_close, actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureLockUnlock.UNLOCK_BY_BLE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_unlock_by_ble),
                        imageRes = R.mipmap.ic_smartlock_log_bluetooth, actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureLockUnlock.LOCK_BY_NET.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_lock_by_net),
                        imageRes = R.mipmap.ic_smartlock_log_remote_close, actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureLockUnlock.UNLOCK_BY_NET.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_unlock_by_net),
                        imageRes = R.mipmap.ic_smartlock_log_remote, actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureLockUnlock.LOCK_BY_KEY.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_lock_by_key),
                        imageRes = R.mipmap.ic_smartlock_log_local_close, actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureLockUnlock.UNLOCK_BY_KEY.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_unlock_by_key),
                        imageRes = R.mipmap.ic_smartlock_log_local, actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureLockUnlock.LOCK_BY_PRINTFINGER.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_lock_by_fingerpring),
                        imageRes = R.mipmap.ic_smartlock_log_fingerprint_close, actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureLockUnlock.UNLOCK_BY_PRINTFINGER.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_unlock_by_fingerpring),
                        imageRes = R.mipmap.ic_smartlock_log_fingerprint, actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureLockUnlock.LOCK_BY_PASSWORD.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_lock_by_pwd),
                        imageRes = R.mipmap.ic_smartlock_fixed_password_close, actionType = DeviceSettingItemActionType.NONE)
            }
            DeviceFeatureLockUnlock.UNLOCK_BY_PASSORD.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_devicesetting_unlock_by_pwd),
                        imageRes = R.mipmap.ic_smartlock_fixed_password, actionType = DeviceSettingItemActionType.NONE)
            }
            // ---------------------------------------共享-------------------------
            DeviceFeatureShare.FAMILI_AUTH.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_family_info),
                        imageRes = R.mipmap.ic_setting_management_family_setting, actionType = DeviceSettingItemActionType.LINK)
            }
            // ---------------------------------------安全提醒-------------------------
            DeviceFeatureSecurity.NO_UNLOCK_OPEN.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegissetting_security_tips_title),
                        imageRes = R.mipmap.ic_setting_device_safety_eminder, actionType = DeviceSettingItemActionType.LINK)
            }

            // ---------------------------------------分组的标题------------------------------------------
            DeviceFeature.DEVICE_SHARE.identifier -> {
                // Group title rows carry no icon (imageRes -1) and use the GROUP_TITLE action
                // type; the two share groups use the same title string.
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_section_share), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.BATTER_USE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_battery_group_titile), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.LOCK_UN_LOCK.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_section_basic), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.LOCK_DOOR_STATUS.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_accessorySetting_device_status_label), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.LOCK_MATCH.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_basic_component), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.LOCK_SHARE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_section_share), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.LOCK_EVENT_MANAGER.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_section_event), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.LOCK_BASIC_CONFIG.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_basic_management), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.KEYPAD.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_aegisSetting_aegis_keypad), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.SUB_DEVICE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_sub_device_list), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.LIVE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_live_group_title), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.GENERAL_FUNCTION.identifier -> {
                //通用功能分组单独展示，不加入列表
                mGeneralFunctionItem = group
                // Stored for onSettingConfigLoadSuccess, which puts it in the separate panel; the
                // null return keeps it out of the list.
                return null
            }
            DeviceFeature.USERID.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_user_group_title), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.SECURITY.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_security_group_title), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.Ai.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_ai_service_title), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }

            DeviceFeature.RECORD.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_recording_titile), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.EVENT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_event_title), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.AV.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_audio_video_group_title), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.VISIT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_visit_group_title), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.LIGHT.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_light_group_title), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.THIRD_PARTY_SERVICE.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_3th_service_titile), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            DeviceFeature.OTHER_CONFIG.identifier -> {
                DeviceSettingItemUIModel(title = requireActivity().getString(R.string.key_ipcSettings_basic_group_title), imageRes = -1, actionType = DeviceSettingItemActionType.GROUP_TITLE)
            }
            else -> {
                // Identifiers without a branch produce no row, which also drops an unmapped group
                // together with all its features.
                null
            }
        }
    }

    /**
     * Returns a click action that opens the activity-zone screen with the current device. The
     * device is read when the action runs, not when the action is created.
     */
    protected fun activityZon(): (Any) -> Unit = {
        ARouter.getInstance().build("/setting/activity_zone/activity")
            .withParcelable("DEVICE_MODEL", mDeviceModel)
            .navigation()
    }

    //信号测试入口
    protected fun wifiTest(): (Any) -> Unit = {
        ARouter.getInstance().build("/install_guide/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                .withInt("destination", 3)
                .withInt("processType", 3)
                .navigation()
    }


    //family 自动邀请
    fun familyAuth(): (Any) -> Unit = {
        mDeviceModel?.let { deviceModel ->
            val extraDevice = if (!TextUtils.isEmpty(deviceModel.gatewayPid)) {
                deviceModel.gatewayPid!!
            } else {
                deviceModel.pid
            }
            //查看家庭成员和邀请
            ARouter.getInstance().build("/family_member/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID", Session.getCurrentFamilyId())
                    .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_FAMILY_INVITE", true)
                    .navigation(requireActivity(), 1)
        }
    }
    //</editor-fold>

    //删除设备操作
    private fun showDeleteDialog(isCallRemoveMethod: Boolean) {
        // Cancel does nothing. Confirm shows the spinner and either asks the server to delete the
        // device by pid, whose result arrives in deleteDeviceResultMD, or calls the subclass
        // unbind directly.
        DialogUtils.showOkCancelDialog(requireContext(),
                getString(R.string.key_ipcSettings_delete_device_tip),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        mBaseDeviceSettingViewModel.isLoadingProgress.postValue(true)
                        if (isCallRemoveMethod) {
                            // A non-null pid is required on the server-delete path.
                            mDeviceModel?.let { mBaseDeviceSettingViewModel.deleteDevice(it.pid!!) }
                        } else {
                            unbindDevice()
                        }
                    }

                    override fun leftButton() {
                    }
                })
    }

    //<editor-fold desc="EventBus  注册和注销">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime rather than the view's, so device-info events
        // are queued even while the fragment is hidden.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate, which stops events from reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
    }
    //</editor-fold>
}
