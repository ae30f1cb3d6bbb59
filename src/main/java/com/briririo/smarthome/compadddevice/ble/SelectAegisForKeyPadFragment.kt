/*
 * Lets the user pick which Aegis device a keypad will be bound to, showing the current person's
 * Aegis list from Session as a two-column grid. initData builds the activity-scoped view model and
 * the adapter. qryDevices then fills the list and preselects its first entry, and handleClick
 * wires the bind button. The selected row's pid, MAC, versions and userId live in fragment fields
 * that item clicks overwrite. The button checks them in turn and, on success, hands pid and MAC to
 * the view model before navigating to the keypad reset step.
 */
package com.briririo.smarthome.compadddevice.ble

import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.Session
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

import kotlinx.android.synthetic.main.fragment_keypad_bind_aegis.*

import org.jetbrains.anko.sdk27.coroutines.onClick

class SelectAegisForKeyPadFragment : BaseFragment() {
    private lateinit var mCommonAdapter: CommonAdapter<AegisBindStatusModel>
    private lateinit var mAegisPid: String
    private lateinit var mAegisMAC:String
    private lateinit var mCommonData: MutableList<AegisBindStatusModel>
    private lateinit var mAegisStatusList: MutableList<AegisBindStatusModel>
    private lateinit var mAddBleDevicesViewModel: AddBleDevicesViewModel

    private var mAegisVersion: String? = null
    private var mHubVersion: String? = null
    private var mUserId: String? = null

    override fun layoutId() = R.layout.fragment_keypad_bind_aegis

    override fun initData() {
        // Scoped to the activity rather than this fragment, so the values written in handleClick
        // outlive this screen after navigation.
        mAddBleDevicesViewModel = ViewModelProvider(requireActivity(), InjectorUtil.getAddBleDeviceFactory()).get(
            AddBleDevicesViewModel::class.java)
        mCommonData = mutableListOf()
        mAegisStatusList = mutableListOf()
        mCommonAdapter = CommonAdapter(R.layout.recycler_item_keypad_bind_device, BR.bean)
        // Two columns with vertical scrolling; both spacings come from the same 20dp dimension.
        val mStaggeredGridLayoutManager = GridLayoutManager(requireContext(), 2)
        mStaggeredGridLayoutManager.orientation = RecyclerView.VERTICAL
        deviceRecycler?.layoutManager = mStaggeredGridLayoutManager
        deviceRecycler?.adapter = mCommonAdapter
        val spacing = resources.getDimension(R.dimen.dp_20).toInt()
        val spacingV = resources.getDimension(R.dimen.dp_20).toInt()
        deviceRecycler?.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                spacing,
                spacingV,
                true
            )
        )
        // Selection is single: the old mark is cleared first, then this row's fields become the
        // values handleClick validates, and the whole list is pushed back to the adapter so both
        // rows redraw.
        mCommonAdapter.setOnItemClickListener { view, position ->
            cancelAllSelect()
            mAegisPid = mCommonData[position].lockPid
            mAegisMAC = mCommonData[position].lockMac
            mAegisVersion = mCommonData[position].aegisVersion
            mUserId = mCommonData[position].userId
            mHubVersion = mCommonData[position].hubVersion
            mCommonData[position].isSelect = true
            mCommonAdapter.setData(mCommonData)
        }
        qryDevices()
        handleClick()
    }

    /**
     * Clears only the first selected row it finds, relying on qryDevices and the item click
     * marking one row at a time.
     */
    private fun cancelAllSelect() {
        for (index in 0..mCommonData.size - 1) {
            if (mCommonData[index].isSelect) {
                mCommonData[index].isSelect = false
                break
            }
        }
    }

    private fun qryDevices() {
        val mAlLList = Session.getCurrentPersonAegisList()
        // Duplicates are dropped in place on the list Session returned, before any binding model
        // is built from it.
        if (mAlLList.size > 0) {
            removeDuplicate(mAlLList)
        } else {
            // With no Aegis there is nothing to bind, so the OK button only leaves this screen.
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_fingerprint_setting_usefor_noDevice),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
            return
        }
        for (index in 0..mAlLList.size - 1) {
            // An Aegis is bound with its MAC (without colons) as its deviceId, which fills the MAC
            // field here; userId fills both the lock's user and the user.
            val aegisBindStatusModel = AegisBindStatusModel(
                mAlLList[index].pid,
                mAlLList[index].deviceName,
                mAlLList[index].deviceId,
                mAlLList[index].userId,
                mAlLList[index].deviceVersion,
                mAlLList[index].hubVersion,
                mAlLList[index].userId
            )
            mAegisStatusList.add(aegisBindStatusModel)
        }

        // The first entry is preselected so the button works without a tap; since the list was
        // rebuilt from a HashSet, which device comes first follows the set's iteration order, not
        // the order Session gave.
        mAegisPid = mAegisStatusList[0].lockPid
        mAegisMAC = mAegisStatusList[0].lockMac
        mAegisVersion = mAegisStatusList[0].aegisVersion
        mHubVersion = mAegisStatusList[0].hubVersion
        mUserId = mAegisStatusList[0].userId
        mAegisStatusList[0].isSelect = true
        mCommonData.clear()
        mCommonData.addAll(mAegisStatusList)
        mCommonAdapter.setData(mCommonData)
    }


    /**
     * Equality follows DeviceModel's equals and hashCode; the list is rewritten in place and loses
     * its original order.
     */
    private fun removeDuplicate(listData: MutableList<DeviceModel>) {
        val set = HashSet(listData)
        listData.clear()
        listData.addAll(set)
    }

    private fun handleClick() {
        btnDeviceBinding?.onClick {
            if (TextUtils.isEmpty(mAegisPid)) {
                showTopToast(getString(R.string.key_fingerprint_setting_usefor_select_tips))
                return@onClick
            }
            ViseLog.i("mUserId = ${mUserId}")
            // Only the account recorded as the Aegis user may bind a keypad to it.
            if (mUserId != LoginUtils.getUserID()) {
                showTopToast(getString(R.string.key_fingerprint_setting_device_nopremission))
                return@onClick
            }
            ViseLog.i("mAegisVersion = ${mAegisVersion}")
            // A true result from compareVersion for this fixed string and the device version
            // blocks binding.
            if(NormalUtil.compareVersion("V2.1.4.0", mAegisVersion)){
                showTopToast(getString(R.string.key_add_keypad_bind_version_tips))
                return@onClick
            }
            ViseLog.i("mAegisPid = ${mAegisPid}")
            val hubModel = Session.getHubMacByAegisPid(mAegisPid)
            // The hub lookup only tests for a MAC; the hub version checked next comes from the
            // selected row, not from hubModel.
            if(TextUtils.isEmpty(hubModel?.hubMac)){
                showTopToast(getString(R.string.key_add_keypad_bind_gateway_invalid))
                return@onClick
            }
            ViseLog.i("mHubVersion = ${mHubVersion}")
            if(NormalUtil.compareVersion("V1.0.2.0", mHubVersion)){
                showTopToast(getString(R.string.key_add_keypad_bind_gateway_version_tips))
                return@onClick
            }
            // Only pid and MAC are handed on through the view model; the versions and userId stay
            // in this fragment.
            mAddBleDevicesViewModel.keypadBindAegisPid = mAegisPid
            mAddBleDevicesViewModel.keypadBindAegisMAC = mAegisMAC
            findNavController().navigate(R.id.action_selectAegisForKeyPadFragment_to_keypadResetFragment)
        }
    }
}
