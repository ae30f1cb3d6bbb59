/*
 * Shows a device's storage, either a memory card or a removable disk, and lets the user format it
 * or make it the default medium. createBaseViewModel must run first: it reads the device and
 * storage type from the arguments written by getInstance and builds the view model only for a
 * device with an id. initData then starts a query and binds the buttons. initObserver turns the
 * view model's LiveData results into the bound currentStorageInfo, the empty panel or the
 * partition grid. A default-storage change is posted on EventBus, and other registered fragments
 * with a different storage type react in onSetDefaultEvent.
 */
package com.briririo.smarthome.devicesetting.storage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.p2p.setting.bean.AppStorageInfo
import com.briririo.p2p.setting.enums.ENUM_MEMORY_CARD_TYPE
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseMVVMFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentStorageBinding
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StorageFragment : BaseMVVMFragment<FragmentStorageBinding, StorageManagerViewModel>() {

    /**
     * Holds the last communication-error dialog so that a new error dismisses it before a
     * replacement is shown.
     */
    private var reTryDialog: MaterialDialog? = null
    /**
     * Created lazily, only when a storage list with more than one entry arrives, and then reused
     * for later lists.
     */
    private var mStoragePartitionAdapter: StoragePartitionAdapter? = null
    /**
     * Compared with AppStorageInfo.storageType and the enum values, and passed as a Byte to
     * queryStorageInfo; defaults to memory card when the argument is absent.
     */
    private var mStorageType = ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_CARD.value
    /**
     * Stays null when the arguments carry no device; queryStorage then shows the empty panel and
     * no view model exists.
     */
    private var mDeviceModel:DeviceModel?=null

    /**
     * Returns null, and leaves mBaseViewModel null, unless the device and its deviceId are
     * present, so every mViewModel?.call in this class silently does nothing in that case.
     */
    override fun createBaseViewModel(owner: ViewModelStoreOwner): StorageManagerViewModel? {
        var mViewModel: StorageManagerViewModel? = null
        arguments?.run {
            mDeviceModel =
                getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
            mStorageType = getInt("EXTRA_AI_BOX_STORAGE_TYPE", ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_CARD.value)
            // A memory card has no partitions, so the partition header and grid are hidden up
            // front.
            if(mStorageType==ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_CARD.value){
                requireView().findViewById<TextView>(R.id.tvPartition).visibility=View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvPartition).visibility=View.GONE
            }

        }
        mDeviceModel?.apply {
            if (deviceId != null) {
                mViewModel =
                    ViewModelProvider(this@StorageFragment, StorageManagerViewModelFactory(this)).get(
                        StorageManagerViewModel::class.java
                    )
            }
        }
        mBaseViewModel = mViewModel
        return mViewModel
    }

    /**
     * Results arrive asynchronously through the LiveData observed in initObserver, whose handlers
     * close the loading indicator started here; refresh is forwarded only on the queryStorageInfo
     * path.
     */
    fun queryStorage(refresh: Boolean) {
        if (mDeviceModel != null) {
            showProgressLoading()
            // Model codes 011001 and 011002 take the typed storage path, for example a USB
            // fragment calls queryStorageInfo(refresh, USB value as Byte); every other model only
            // has an SD card.
            when (mDeviceModel?.modelCode) {
                "011001",
                "011002"
                -> {
                    mViewModel?.queryStorageInfo(refresh, mStorageType.toByte())
                }
                else -> {
                    mViewModel?.querySdCard()
                    mDataBinding?.btnSetDefault?.apply {
                        // The SD-card path has no way to choose a default medium, so that button
                        // is hidden.
                        visibility = View.GONE
                    }
                }
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.emptyPanel).visibility = View.VISIBLE
            showEmptyView()
            requireView().findViewById<ScrollView>(R.id.contentPanel).visibility = View.GONE
        }

    }

    /**
     * Chooses the empty-state text and icon by storage type: no-card for memory card, empty
     * removable disk otherwise.
     */
    private fun showEmptyView() {
        if (mStorageType == ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_CARD.value) {
            requireView().findViewById<TextView>(R.id.tv_no_storage).text =
                getString(R.string.key_common_info_no_install)
            requireView().findViewById<ImageView>(R.id.iv_no_storage).setImageResource(R.mipmap.ic_common_device_no_sd)
        } else {
            requireView().findViewById<TextView>(R.id.tv_no_storage).text =
                getString(R.string.key_storage_removable_disk_empty_tip)
            requireView().findViewById<ImageView>(R.id.iv_no_storage).setImageResource(R.mipmap.ic_common_device_no_usb)
        }
    }

    /**
     * Registration spans onCreate to onDestroy, so onSetDefaultEvent can arrive while no view
     * exists; it only touches the binding through safe calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The query is issued before the observers are attached; LiveData still hands its current
     * value to an observer once it becomes active.
     */
    override fun initData() {
        super.initData()
        queryStorage(false)

        mDataBinding?.run {

            btnFormatSdCard.setOnClickListener {
                //格式化SD卡
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    getString(R.string.key_storage_is_format),
                    getString(R.string.key_common_cancel), getString(R.string.key_common_ok), object : OnDialogOkCancelListener {
                        override fun rightButton() {
                            // Copies the binding's currently shown entry so it can be smart-cast;
                            // with nothing shown the confirm button does nothing.
                            val currentStorageInfo = currentStorageInfo
                            if (currentStorageInfo != null) {
                                showProgressLoading()
                                // Mirrors the model-code split in queryStorage: the result comes
                                // back through formatResultMD or formatSdcardMD.
                                when (mDeviceModel?.modelCode) {
                                    "011002",
                                    "011001" -> {
                                        mViewModel?.formatStorage(currentStorageInfo)
                                    }
                                    else -> {
                                        mViewModel?.formatSdcard()
                                    }
                                }

                            }
                        }

                        override fun leftButton() {
                        }
                    })
            }

            btnSetDefault.setOnClickListener {
                //设置默认存储介质
                DialogUtils.showOkCancelDialog(requireContext(),
                    getString(R.string.key_is_defaultstorage),
                    getString(R.string.key_common_cancel), getString(R.string.key_common_ok), object : OnDialogOkCancelListener {
                        override fun rightButton() {
                            val currentStorageInfo = currentStorageInfo
                            if (currentStorageInfo != null) {
                                showProgressLoading()
                                // The outcome is delivered through mCurrentDefaultStorageInfo,
                                // where null means failure.
                                mViewModel?.setDefaultStorage(currentStorageInfo)
                            }
                        }

                        override fun leftButton() {
                        }
                    })
            }
            setViewModel(mViewModel)
        }
        initObserver()

    }

    private fun initObserver() {

        mViewModel?.run {
            // A null or empty list shows the empty panel. A single entry is shown with the
            // partition header hidden. With several entries, each one flagged defaultStorage is
            // marked selected, and the last such entry is shown. If none is flagged, list[0] is
            // shown.
            mStorageInfoListMD.observe(viewLifecycleOwner) { list ->
                closeProgressLoading()
                if (list.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.emptyPanel).visibility = View.VISIBLE
                    showEmptyView()
                    requireView().findViewById<ScrollView>(R.id.contentPanel).visibility = View.GONE
                    return@observe
                }

                requireView().findViewById<LinearLayout>(R.id.emptyPanel).visibility = View.GONE
                requireView().findViewById<ScrollView>(R.id.contentPanel).visibility = View.VISIBLE
                if (list.size == 1) {
                    requireView().findViewById<TextView>(R.id.tvPartition).visibility=View.GONE
                    showStorageInfoDetail(list[0])
                } else {
                    var showStorageInfo = list[0]
                    list.forEach {
                        if (it.defaultStorage) {
                            it.selected = true
                            showStorageInfo = it
                        }
                    }
                    showStorageInfoDetail(showStorageInfo)
                    //多硬盘
                    if (mStoragePartitionAdapter == null) {
                        mStoragePartitionAdapter = StoragePartitionAdapter()
                        requireView().findViewById<RecyclerView>(R.id.rvPartition).adapter = mStoragePartitionAdapter
                        requireView().findViewById<RecyclerView>(R.id.rvPartition).layoutManager = GridLayoutManager(requireContext(), 3)
                    }
                    mStoragePartitionAdapter?.apply {
                        ViseLog.d("--refreshStorageInfo:" + list + "--")
                        setAppStorageInfo(list)
                        setStoragePartitionClickListener(object : OnStoragePartitionClickListener {
                            override fun onStoragePartitionClick(partition: AppStorageInfo, position: Int) {
                                showStorageInfoDetail(partition)
                            }
                        })
                    }

                }
            }

            // 通信异常提示
            mCommunicationTipsMD.observe(viewLifecycleOwner) {
                closeProgressLoading()
                // An older retry dialog is closed so only one is on screen at a time.
                if (reTryDialog != null && reTryDialog?.isShowing!!) {
                    reTryDialog?.dismiss()
                }
                // Cancel disconnects, clears the list and closes the activity; Retry disconnects
                // and then re-queries with refresh set to true.
                reTryDialog =
                    DialogUtils.showOkCancelDialog(requireActivity(), it ?: "", getString(R.string.key_common_cancel),
                        getString(R.string.key_add_ble_error_retry), object : OnDialogOkCancelListener {
                            override fun leftButton() {
                                mViewModel?.disConnect {
                                    mStorageInfoListMD.postValue(null)
                                    requireActivity().finish()
                                }
                            }

                            override fun rightButton() {
                                mViewModel?.disConnect { queryStorage(true) }
                            }
                        })
            }

            // Shows the formatted entry and copies its used and free sizes into the grid entry
            // with the same storageType and storageIndex, so the grid matches the detail view.
            formatResultMD.observe(viewLifecycleOwner) {
                closeProgressLoading()
                if (it != null) {
                    showStorageInfoDetail(it)
                    mStoragePartitionAdapter?.apply {
                        getAppStorageInfo()?.let { infos ->
                            infos.forEach { info ->
                                if (info.storageType == it.storageType && info.storageIndex == it.storageIndex) {
                                    info.used = it.used
                                    info.free = it.free
                                }
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
            }

            formatSdcardMD.observe(viewLifecycleOwner) {
                closeProgressLoading()
                // On success the card is queried again, and the refreshed figures arrive through
                // the list observer.
                if (it.success()) {
                    mViewModel?.querySdCard()
                } else {
                    DialogUtils.showOkDialog(
                        requireActivity(),
                        requireActivity().getString(R.string.key_ipcSettings_sd_card_format_fail_tip),
                        requireActivity().getString(R.string.key_common_ok)
                    )
                }
            }

            // For a USB fragment the grid's default flags are updated; a card fragment hides its
            // set-default button because the card is now the default. The info is then posted so
            // other fragments can clear their own default state. Null shows a failure toast.
            mCurrentDefaultStorageInfo.observe(viewLifecycleOwner) {
                closeProgressLoading()
                if (it != null) {
                    if (mStorageType == ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_USB.value) {
                        refreshAdapter(it)
                    } else {
                        mDataBinding?.btnSetDefault?.visibility = View.GONE
                    }
                    mDataBinding?.currentStorageInfo = it
                    EventBus.getDefault().post(it)
                } else {
                    showTopToastError(BaseApplication.mAppContext.getString(R.string.key_set_default_storage_fail_tip))
                }
            }

        }
    }

    /**
     * This fragment also receives its own post, but that event has the same storage type and is
     * ignored. Example: the card fragment sets the default and posts card info; the USB fragment
     * gets it, the types differ, and refreshAdapter clears the shown entry's defaultStorage flag.
     * In the opposite direction, the card fragment shows its set-default button again.
     */
    @Subscribe
    fun onSetDefaultEvent(appStorageInfo: AppStorageInfo) {
        if (mStorageType != appStorageInfo.storageType) {
            //设置默认存储
            if (mStorageType == ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_USB.value) {
                refreshAdapter(appStorageInfo)
            } else {
                mDataBinding?.btnSetDefault?.apply {
                    visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * A different storage type clears the default flag on the shown entry. The same type shows it
     * and marks only grid entries equal to it, by AppStorageInfo's equals, as default.
     */
    private fun refreshAdapter(it: AppStorageInfo) {

        if (it.storageType != mStorageType) {
            val info = mDataBinding?.currentStorageInfo
            info?.apply {
                defaultStorage = false
            }
            mDataBinding?.currentStorageInfo = info
        } else {
            showStorageInfoDetail(it)
            mStoragePartitionAdapter?.apply {
                getAppStorageInfo()?.let { infos ->
                    infos.forEach { info ->
                        info.defaultStorage = (it == info)
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Also closes the loading indicator, so any path that displays an entry ends the pending
     * progress.
     */
    fun showStorageInfoDetail(storageInfo: AppStorageInfo) {
        ViseLog.d("--refreshStorageInfo:" + storageInfo + "--")
        closeProgressLoading()
        mDataBinding?.currentStorageInfo = storageInfo
    }

    override fun layoutId(): Int {
        return R.layout.fragment_storage
    }

    companion object {

        /**
         * The bundle keys must match those read in createBaseViewModel, which falls back to memory
         * card only when the type key is missing.
         */
        fun getInstance(deviceModel: DeviceModel, storageType: Int): Fragment {
            return StorageFragment().apply {
                arguments = Bundle().apply {
                    putInt("EXTRA_AI_BOX_STORAGE_TYPE", storageType)
                    putParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", deviceModel)
                }
            }
        }
    }
}
