/*
 * Shows the expired temporary passwords of one keypad as a vertical list. initData first finds the
 * device from the hosting activity's pid through Session, then lets a device parcelled in the
 * intent extras replace it. With neither, it shows an offline dialog and navigates back. Otherwise
 * it binds the adapter to the shared mCommonList, makes item clicks open the details screen with
 * the tapped entry, and runs one query whose callback refills the list or shows the empty-state
 * layout. onDestroyView cancels any pending keypad request.
 */
package com.briririo.smarthome.compkeypad.temporarypwd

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

/**
 * 密码列表fragment
 */
class TemporaryPwdExpiredFragment : BaseFragment() {
    private lateinit var mDeviceModel: DeviceModel
    private lateinit var mCommonList: MutableList<KeypadQueryPasswordListModel>

    private lateinit var mCommonAdapter: CommonAdapter<KeypadQueryPasswordListModel>

    override fun layoutId(): Int = R.layout.fragment_temporary_pwd_expired_list

    override fun initData() {
        (activity as? KeypadSettingActivity)?.let { it ->
            it.pid?.let { pid ->
                Session.getDeviceModelByPID(pid)?.let {
                    mDeviceModel = it
                }
            }
        }
        // When the intent extra is present it replaces any device found by pid, so the extra takes
        // precedence.
        activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")?.let {
            mDeviceModel = activity?.intent?.extras?.getParcelable<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")!!
        }
        // Returning here means the list, the adapter and the query are never set up without a
        // device.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
            return
        }
        mCommonList = mutableListOf()
        mCommonAdapter =
            CommonAdapter<KeypadQueryPasswordListModel>(
                R.layout.item_temporary_pwd,
                BR.bean
            )
        requireView().findViewById<RecyclerView>(R.id.rvExpiredPwd).layoutManager =
            LinearLayoutManager(requireContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
         requireView().findViewById<RecyclerView>(R.id.rvExpiredPwd).adapter = mCommonAdapter
        // The adapter gets the same list instance that the query callback later clears and
        // refills, so click positions index into the entries shown.
        mCommonAdapter.setData(mCommonList)
        mCommonAdapter.setOnItemClickListener { _, position ->
            ViseLog.i("position = $position")
            // Uses the action declared in the list screen's directions and passes the tapped entry
            // as the details argument.
            findNavController().navigate(
                TemporaryPwdListFragmentDirections.actionTemporaryPwdListFragmentToTemporaryPwdDetailsFragment(
                    mCommonList[position]
                )
            )
        }

        queryExpiredListData()

    }

    private fun queryExpiredListData() {
        // Queries by device id, using an empty string when deviceId is null. The callback hides
        // the loading indicator and stops the swipe-refresh spinner before it looks at the result.
        KeypadHelper.kayPadQueryPasswordList(mDeviceModel.deviceId.orEmpty(), "3", "3") {
            closeProgressLoading()

            requireView().findViewById<SwipeRefreshLayout>(R.id.temporaryPwdRefreshContainer).isRefreshing = false
            // A null response and a non-success response are handled the same way. With a null
            // response, the code passed to the lookup becomes the string "null".
            if (it?.success == true) {
                val result = it.data
                // An empty successful result shows the empty-state layout but leaves the previous
                // entries in mCommonList.
                if (result.isNotEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.rvExpiredPwd).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llMessageData).visibility = View.GONE
                    // Clearing and adding keeps the same list object, so the click handler stays
                    // in step with the adapter.
                    mCommonList.clear()
                    mCommonList.addAll(result)
                    mCommonAdapter.setData(mCommonList)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rvExpiredPwd).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llMessageData).visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<RecyclerView>(R.id.rvExpiredPwd).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llMessageData).visibility = View.VISIBLE
                showTopToastError(ErrorCodeUtils.getErrorMessageByCode(requireContext(), it?.code.toString(), it?.msg))
                ViseLog.i(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The query callback calls requireView, which throws once the view is destroyed, so
        // pending requests are cancelled here.
        KeypadHelper.cancelRequest()
    }

}
