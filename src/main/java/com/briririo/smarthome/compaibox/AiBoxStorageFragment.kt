/*
 * Lists the memory cards of one storage type and lets the user set a card as default or format it
 * after confirming in a dialog. The storage type comes from the fragment arguments. The
 * fragment-scoped storage view model is built from the device model held by the activity-scoped
 * main view model, and its LiveData drive the list, the empty view and the result toasts. Each
 * resume, and each successful set-default or format, queries storage again for the stored type.
 * Destroying the fragment disconnects the storage view model's commander.
 */
package com.briririo.smarthome.compaibox

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.p2p.aibox.bean.MEMORY_CARD_INFO
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compaibox.adapter.AiBoxStorageAdapter
import com.briririo.smarthome.compaibox.adapter.ItemClickListener
import com.briririo.smarthome.compaibox.factory.AiBoxStorageViewModelFactory
import com.briririo.smarthome.utils.DialogUtils

class AiBoxStorageFragment : BaseFragment() {

    /**
     * Scoped to the activity, so fragments of that activity read the same device model from it.
     */
    private val mViewModel: AiBoxMainViewModel by lazy {
        ViewModelProvider(requireActivity(),
            AiBoxInjector.getDeviceSettingFactory())[AiBoxMainViewModel::class.java]
    }

    /**
     * Stays null when the main view model has no device model in initData; every later use is
     * null-safe, so the page then shows only its layout.
     */
    private var mAiBoxStorageViewModel: AiBoxStorageViewModel? = null
    private var mStorageType: Int? = null
    private val mAdapter = AiBoxStorageAdapter(null)

    companion object {
        // Stores the type under the same key initData reads; a fragment created without arguments
        // keeps mStorageType null and never queries.
        fun getInstance(storageType: Int): AiBoxStorageFragment {
            val fragment = AiBoxStorageFragment()
            val args = Bundle()
            args.putInt("EXTRA_AI_BOX_STORAGE_TYPE", storageType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_aibox_storage

    override fun initData() {
        arguments?.let { bundle ->
            mStorageType =
                bundle.getInt("EXTRA_AI_BOX_STORAGE_TYPE")
        }

        // Scoped to this fragment, so each storage page gets its own instance and its own
        // LiveData.
        mViewModel.deviceModelMD.value?.let { deviceModel ->
            mAiBoxStorageViewModel = ViewModelProvider(this,
                AiBoxStorageViewModelFactory(deviceModel))[AiBoxStorageViewModel::class.java]
            mBaseViewModel = mAiBoxStorageViewModel
        }
        // Must run after the storage view model is created, since initObserver does nothing when
        // it is null.
        initObserver()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The Int type is narrowed to a byte for the query.
        mStorageType?.let {
            mAiBoxStorageViewModel?.queryStorageInfo(false, it.toByte())
        }
    }

    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        mAdapter.setItemClickListener(object : ItemClickListener {
            override fun setDefault(memoryCardInfo: MEMORY_CARD_INFO) {
                confirmSetDefault(memoryCardInfo)
            }

            override fun format(memoryCardInfo: MEMORY_CARD_INFO) {
                confirmFormat(memoryCardInfo)
            }
        })

    }

    /**
     * The progress loader shown on confirm is closed only by the formatResultMD observer, so it
     * stays up until a format result arrives; the trailing 1 goes unchanged to formatStorage.
     */
    fun confirmFormat(memoryCardInfo: MEMORY_CARD_INFO) {
        activity?.let {
            DialogUtils.showOkCancelDialog(it,
                getString(R.string.key_storage_is_format),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        showProgressLoading()

                        mAiBoxStorageViewModel?.formatStorage(memoryCardInfo.type.value,
                            memoryCardInfo.index.value,
                            1)
                    }

                    override fun leftButton() {
                    }
                })
        }
    }

    fun confirmSetDefault(memoryCardInfo: MEMORY_CARD_INFO) {
        // A card whose flag value is 1 gets no dialog and no request.
        if (memoryCardInfo.flag.value.toInt() == 1) return
        activity?.let {
            DialogUtils.showOkCancelDialog(it,
                getString(R.string.key_is_defaultstorage),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {

                        mAiBoxStorageViewModel?.setDefaultStorage(memoryCardInfo.type.value,
                            memoryCardInfo.index.value)
                    }

                    override fun leftButton() {
                    }
                })
        }
    }

    private fun initObserver() {
        mAiBoxStorageViewModel?.let {
            // A null or empty list shows the no-data layout and hides the list; otherwise the list
            // is handed to the adapter.
            it.storageMD.observe(this) { list ->
                if (list.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE

                } else {
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                    mAdapter.setData(list)
                }
            }

            it.setDefaultResultMD.observe(this) { v ->
                v?.let {
                    // Only a true result shows the success toast and triggers a fresh query.
                    if (it) {
                        showTopToast(getString(R.string.key_common_setting_success))
                        mStorageType?.let {
                            mAiBoxStorageViewModel?.queryStorageInfo(true, it.toByte())
                        }
                    } else {
                        showTopToastError(getString(R.string.key_common_setting_failed))
                    }
                }
            }

            // Closes the loader on any emission; null and false both show the format-failed toast.
            it.formatResultMD.observe(this) { v ->
                closeProgressLoading()

                if (v == true) {
                    mStorageType?.let { type ->
                        mAiBoxStorageViewModel?.queryStorageInfo(true, type.toByte())
                    }
                } else {
                    showTopToastError(getString(R.string.key_ipcSettings_sd_card_format_fail_tip))
                }
            }
        }
    }

    /**
     * The commander is disconnected when the fragment is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAiBoxStorageViewModel?.mAiBoxCommander?.disConnect()
    }

}
