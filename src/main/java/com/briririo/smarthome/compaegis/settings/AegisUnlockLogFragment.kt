/*
 * Lists the lock's cloud log in pages and clears it on request. initData takes the activity-scoped
 * AegisHomeViewModel, which supplies the device pid and the edit-dialog signal. It then sets up
 * the list and its end-of-scroll loader, subscribes to results and asks for page 1. Each response
 * is merged into mLogList, and mPageCurrent, mLastPage and mLoading decide whether reaching the
 * bottom asks for another page. A confirmed clear deletes over BLE when connected and always in
 * the cloud, then reloads from page 1.
 */
package com.briririo.smarthome.compaegis.settings

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compaegis.BR
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.home.AegisHomeViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.SLLogModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.utils.DialogUtils

/**
 * 开锁记录: the lock's log as the cloud keeps it, newest first, a page at a time (more pages load
 * as the list is scrolled to its end). The toolbar's edit icon (AegisSettingsActivity) asks to
 * clear the log: in the cloud, and on the lock too while it is connected over BLE.
 */
class AegisUnlockLogFragment : BaseFragment() {

    private val mViewModel: AegisUnlockLogViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.aegisUnLockLogFactory)[AegisUnlockLogViewModel::class.java]
    }
    /**
     * Scoped to the activity, so it is shared with it. It is assigned in initData before observe
     * runs, because observe reads it.
     */
    private lateinit var mAegisHomeViewModel: AegisHomeViewModel
    private lateinit var mAdapter: CommonAdapter<SLLogModel>
    /**
     * The one list the adapter is given: pages are appended to it, and page 1 clears it in place.
     */
    private val mLogList = mutableListOf<SLLogModel>()
    private var mPageCurrent = 1
    /**
     * Set from the last response. Once it is true, scrolling to the end no longer requests pages.
     */
    private var mLastPage = false
    /**
     * True from a request until its response arrives, so repeated onScrolled calls at the bottom
     * send only one request.
     */
    private var mLoading = false

    override fun layoutId(): Int = R.layout.fragment_aegis_unlock_log

    override fun initData() {
        mAegisHomeViewModel = ViewModelProvider(requireActivity(), InjectorUtil.aegisHomeFactory)[AegisHomeViewModel::class.java]
        mAdapter = CommonAdapter(R.layout.item_aegis_unlock_log, BR.bean)
        mAdapter.setData(mLogList)
        requireView().findViewById<RecyclerView>(R.id.rvAegisUnlockLogList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false at the bottom. For example, with page 2
                    // shown, reaching the end asks for page 3.
                    if (!recyclerView.canScrollVertically(1) && !mLastPage && !mLoading) queryPage(mPageCurrent + 1)
                }
            })
        }
        observe()
        queryPage(1)
    }

    private fun queryPage(page: Int) {
        // Without a device model nothing is requested, and mLoading stays as it was.
        val pid = mAegisHomeViewModel.mDeviceModel?.pid ?: return
        mLoading = true
        showProgressLoading()
        // The range runs from 0 to now in UTC seconds, covering the whole log up to this moment.
        mViewModel.queryUnlockLog(pid, 0, System.currentTimeMillis() / 1000, PAGE_SIZE, page)
    }

    private fun observe() {
        mViewModel.queryUnlockLogMD.observe(viewLifecycleOwner) { resp ->
            mLoading = false
            closeProgressLoading()
            if (resp == null) return@observe
            if (!resp.success) {
                showTopToastError(resp.msg)
                return@observe
            }
            // The page number comes from the response. Current 1, or absent data, starts the list
            // afresh; current 3 appends to pages 1 and 2.
            val page = resp.data?.current ?: 1
            if (page == 1) mLogList.clear()
            mLogList.addAll(resp.data?.data.orEmpty())
            mPageCurrent = page
            // A missing last flag counts as the last page.
            mLastPage = resp.data?.last ?: true
            mAdapter.setData(mLogList)
            showEmpty(mLogList.isEmpty())
        }
        mViewModel.deleteUnlockLogMD.observe(viewLifecycleOwner) { resp ->
            closeProgressLoading()
            if (resp == null) return@observe
            // After a successful delete, reloading page 1 clears and refills the list.
            if (resp.success) queryPage(1) else showTopToastError(resp.msg)
        }
        mAegisHomeViewModel.showEditLogDialogMD.observe(viewLifecycleOwner) { show ->
            if (show != true) return@observe
            // Reset before the dialog is shown, so a redelivered true value does not open it
            // again.
            mAegisHomeViewModel.showEditLogDialogMD.value = false
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_aegis_log_delete_tips),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun leftButton() {}

                    override fun rightButton() {
                        deleteAll()
                    }
                })
        }
    }

    private fun deleteAll() {
        val pid = mAegisHomeViewModel.mDeviceModel?.pid ?: return
        val end = System.currentTimeMillis() / 1000
        // The BLE deletion uses the same 0..end range. The cloud deletion below runs either way,
        // and only its result drives the spinner and the reload.
        if (BleConnectHelper.getInstance().isConnected()) {
            mAegisHomeViewModel.deleteLockLogsFromBle(0, end)
        }
        showProgressLoading()
        mViewModel.deleteUnlockLog(pid, 0, end)
    }

    private fun showEmpty(empty: Boolean) {
        requireView().findViewById<View>(R.id.llNoDataTips).visibility = if (empty) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.rvAegisUnlockLogList).visibility = if (empty) View.GONE else View.VISIBLE
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
