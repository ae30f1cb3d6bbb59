/*
 * Shows the keypad's temporary passwords in a pull-to-refresh list, with an empty-state layout
 * when there are none. onResume resolves the device, then queries the list. initData wires up the
 * RecyclerView, item clicks, pull-to-refresh and the add button. Tapping an item whose status is 0
 * offers to delete it, and a successful delete re-queries the list; tapping any other item opens
 * the details screen with that item as its argument. mCommonList is the shared backing list: each
 * query refills it and each click indexes into it.
 */
package com.briririo.smarthome.compkeypad.temporarypwd

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compkeypad.BR
import com.briririo.smarthome.compkeypad.KeypadSettingActivity
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.vlog.ViseLog
import android.widget.LinearLayout

class TemporaryPwdListFragment : BaseFragment() {

    private lateinit var mCommonAdapter: CommonAdapter<KeypadQueryPasswordListModel>
    /**
     * Same instance is handed to the adapter, and queries replace its contents in place, so
     * adapter positions from clicks index the items currently shown.
     */
    private lateinit var mCommonList: MutableList<KeypadQueryPasswordListModel>
    /**
     * Lateinit: both requests read it, so calling them before onResume assigns it throws.
     */
    private lateinit var mDeviceModel: DeviceModel
    private var llDataEmpty: LinearLayout? = null
    private var llEmptyAddContainer: LinearLayout? = null

    override fun layoutId(): Int {
        return R.layout.fragment_temporary_pwd_list
    }

    override fun onResume() {
        super.onResume()
        (activity as? KeypadSettingActivity)?.let {
            val pid = it.pid
            pid?.let {
                val deviceModelByPID = Session.getDeviceModelByPID(pid)
                if (deviceModelByPID != null) {
                    mDeviceModel = deviceModelByPID
                }
            }
        }
        // Assigned after the pid lookup, so a DeviceModel passed in the activity intent wins over
        // the one found through Session.
        val deviceModel: DeviceModel? =
            activity?.intent?.extras?.getParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        if (deviceModel != null) {
            mDeviceModel =
                activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")!!
        }
        // Neither source gave a device: show a dialog that navigates back on OK, and return so the
        // query never reads the uninitialized model.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
            return
        }
        queryTemporaryListData()
    }

    /**
     * Hide/show transactions do not call onResume, so the list is re-queried here when the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            queryTemporaryListData()
        }
    }

    override fun initData() {
        llDataEmpty = view?.findViewById(R.id.llDataEmpty)
        llEmptyAddContainer = view?.findViewById(R.id.llEmptyAddContainer)
        mCommonList = ArrayList()
        mCommonAdapter =
            CommonAdapter(R.layout.item_temporary_pwd, BR.bean)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvTemporaryPwd).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvTemporaryPwd).adapter =
            mCommonAdapter
        mCommonAdapter.setData(mCommonList)
        // The click position indexes mCommonList directly, which holds because the adapter shows
        // that same list.
        mCommonAdapter.setOnItemClickListener { v, position ->

            ViseLog.i("position = $position")

            // Items with status 0 get a delete prompt instead of navigation; the return stops the
            // details navigation for them.
            if (mCommonList[position].status == 0) {
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    getString(R.string.key_keypad_temp_password_delete_tips),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_delete),
                    object : OnDialogOkCancelListener {
                        override fun leftButton() {

                        }

                        // The spinner shown here is closed by deleteExpiredItemData on failure, or
                        // by the query callback after a successful delete.
                        override fun rightButton() {
                            showProgressLoading()
                            deleteExpiredItemData(position)
                        }

                    })
                return@setOnItemClickListener
            }

            val action =
                TemporaryPwdListFragmentDirections.actionTemporaryPwdListFragmentToTemporaryPwdDetailsFragment(
                    mCommonList[position]
                )
            findNavController().navigate(action)


        }
        // Pull-to-refresh also shows the spinner; the query callback clears both it and the
        // refreshing indicator.
        requireView().findViewById<SwipeRefreshLayout>(R.id.temporaryPwdRefreshContainer)
            .setOnRefreshListener {
                showProgressLoading()
                queryTemporaryListData()
            }
        llEmptyAddContainer?.setOnClickListener {
            findNavController().navigate(R.id.temporaryPwdAddFragment)
        }
    }

    private fun queryTemporaryListData() {

        // Missing deviceId is sent as an empty string. Every outcome closes the spinner and
        // refresh indicator. A non-empty success replaces the list contents. An empty success only
        // swaps in the empty layout, leaving the previous items in mCommonList. A failure shows
        // the empty layout and an error toast; a null resp produces the code string "null".
        KeypadHelper.kayPadQueryPasswordList(
            mDeviceModel.deviceId ?: "", "1", "3"
        ) { resp: BaseTResp<List<KeypadQueryPasswordListModel>>? ->
            closeProgressLoading()
            requireView().findViewById<SwipeRefreshLayout>(R.id.temporaryPwdRefreshContainer)
                .isRefreshing = false
            if (resp?.success == true) {
                if (resp.data.isNotEmpty()) {
                    //显示数据
                    requireView().findViewById<RecyclerView>(R.id.rvTemporaryPwd).visibility =
                        View.VISIBLE
                    llDataEmpty?.visibility = View.GONE
                    mCommonList.clear()
                    mCommonList.addAll(resp.data)
                    mCommonAdapter.setData(mCommonList)
                } else {
                    //空布局
                    requireView().findViewById<RecyclerView>(R.id.rvTemporaryPwd).visibility =
                        View.GONE
                    llDataEmpty?.visibility = View.VISIBLE
                }
            } else {
                //空布局
                requireView().findViewById<RecyclerView>(R.id.rvTemporaryPwd).visibility =
                    View.GONE
                llDataEmpty?.visibility = View.VISIBLE
                showTopToastError(
                    ErrorCodeUtils.getErrorMessageByCode(requireContext(), resp?.code.toString(), resp?.msg)
                )
                ViseLog.i(resp)
            }
        }

    }


    /**
     * 删除过期项
     */
    fun deleteExpiredItemData(pos: Int) {
        // Sends the item's pid and nickname to the manage request. Code "0" re-queries the list
        // and lets that callback close the spinner. Any other code closes the spinner here. "814"
        // shows its own string, and every other code is looked up through ErrorCodeUtils.
        KeypadHelper.keyPadManageFingerprintOrPassword(
            mDeviceModel.deviceId ?: "",
            mCommonList[pos].pid, "2", "1",
            mCommonList[pos].nickname
        ) { code, msg ->
            if (code == "0") {
                queryTemporaryListData()
                return@keyPadManageFingerprintOrPassword
            }
            closeProgressLoading()

            if ("814" == code) {
                showTopToastError(getString(R.string.key_keypad_password_temp_number_max))
                return@keyPadManageFingerprintOrPassword
            }
            showTopToastError(ErrorCodeUtils.getErrorMessageByCode(requireContext(), code, msg))
        }
    }

    /**
     * Cancels outstanding KeypadHelper requests when the view goes away; their callbacks call
     * requireView(), which throws once there is no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        KeypadHelper.cancelRequest()
    }

}
