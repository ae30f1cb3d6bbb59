/*
 * Shows the keypad's stored passwords in a pull-to-refresh list and opens the details screen for a
 * tapped entry. initData wires up the RecyclerView, the adapter, swipe-to-refresh and the
 * empty-state add button. onResume finds the device, and then onResume, swipe-to-refresh and
 * becoming visible again each query the list. Each successful, non-empty response replaces the
 * contents of the shared mCommonList. queryPasswordListData reads mCommonList, mCommonAdapter and
 * mDeviceModel, all lateinit, so they must be assigned before any query runs.
 */
package com.briririo.smarthome.compkeypad.pwdmanagement

import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compkeypad.BR
import com.briririo.smarthome.compkeypad.KeypadSettingActivity
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.vlog.ViseLog

class PwdManagementListFragment : BaseFragment() {
    /**
     * The adapter shows this list and click positions index into it, so it is refilled in place
     * rather than replaced.
     */
    private lateinit var mCommonList: MutableList<KeypadQueryPasswordListModel>
    private lateinit var mCommonAdapter: CommonAdapter<KeypadQueryPasswordListModel>

    /**
     * Assigned only in onResume; if neither source gives a device, it stays unset and a dialog is
     * shown instead of a query.
     */
    private lateinit var mDeviceModel: DeviceModel

    private var llDataEmpty:LinearLayout? = null
    private var llEmptyAddContainer: LinearLayout? = null

    override fun layoutId(): Int = R.layout.fragment_pwd_management_list

    override fun onResume() {
        super.onResume()

        (activity as? KeypadSettingActivity)?.pid?.let {
            val deviceModel = Session.getDeviceModelByPID(it)
            if (deviceModel != null) {
                mDeviceModel = deviceModel
            }
        }

        activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")?.let {
            // let runs only when the extra exists, so this second read is non-null.
            mDeviceModel = activity?.intent?.extras?.getParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")!!
        }

        // Stops here so that queryPasswordListData never reads the unset lateinit device.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        // OK returns to the previous destination.
                        findNavController().navigateUp()
                    }
                }
            )

            return
        }

        // 初始化获取数据
        showProgressLoading()
        queryPasswordListData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads whenever the fragment is shown again, for example after returning from the add
        // screen.
        if (!hidden) {
            showProgressLoading()
            queryPasswordListData()
        }
    }

    override fun initData() {
        llDataEmpty = view?.findViewById(R.id.llDataEmpty)

        llEmptyAddContainer = view?.findViewById(R.id.llEmptyAddContainer)

        mCommonList = ArrayList()
        mCommonAdapter = CommonAdapter(R.layout.item_pwd_management, BR.bean)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        view?.findViewById<RecyclerView>(R.id.rvPwdManagement)!!.layoutManager =
            linearLayoutManager
        view?.findViewById<RecyclerView>(R.id.rvPwdManagement)!!.adapter = mCommonAdapter
        mCommonAdapter.setData(mCommonList)

        // pos indexes mCommonList, which holds the entries last given to the adapter.
        mCommonAdapter.setOnItemClickListener { _, pos ->
            ViseLog.i("position = $pos")
            findNavController().navigate(
                PwdManagementListFragmentDirections.actionPwdManagementListFragmentToPwdManagementDetailsFragment(
                    mCommonList[pos]
                )
            )
        }

        view?.findViewById<SwipeRefreshLayout>(R.id.pwdManagementRefreshContainer)!!.setOnRefreshListener {
            showProgressLoading()
            queryPasswordListData()
        }

        // Only the empty-state container offers adding a password here.
        llEmptyAddContainer?.setOnClickListener {
            findNavController().navigate(R.id.pwdManagementAddFragment)
        }
    }

    private fun queryPasswordListData() {
        KeypadHelper.kayPadQueryPasswordList(
            mDeviceModel.deviceId ?: "", "1", "2"
        ) { resp ->
            closeProgressLoading()

            view?.findViewById<SwipeRefreshLayout>(R.id.pwdManagementRefreshContainer)!!.isRefreshing = false
            if (resp != null && resp.success) {
                // For an empty result the old entries stay in mCommonList, but the list is hidden
                // behind the empty view.
                if (resp.data.isNotEmpty()) {
                    view?.findViewById<RecyclerView>(R.id.rvPwdManagement)!!.visibility = View.VISIBLE
                    llDataEmpty?.visibility = View.GONE

                    // Clearing and refilling keeps the same list instance that the click handler
                    // indexes.
                    mCommonList.clear()

                    mCommonList.addAll(resp.data)
                    mCommonAdapter.setData(mCommonList)
                } else {
                    view?.findViewById<RecyclerView>(R.id.rvPwdManagement)!!.visibility = View.GONE
                    llDataEmpty?.visibility = View.VISIBLE
                }
            } else {
                view?.findViewById<RecyclerView>(R.id.rvPwdManagement)!!.visibility = View.GONE
                llDataEmpty?.visibility = View.VISIBLE
                // For a null response the code text becomes "null" and the message is null.
                showTopToastError(
                    ErrorCodeUtils.getErrorMessageByCode(
                        requireContext(), resp?.code.toString(), resp?.msg
                    )
                )
                ViseLog.i(resp)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The response callback looks up views with !!, so the helper's pending request is
        // cancelled once the view is gone.
        KeypadHelper.cancelRequest()
    }
}
