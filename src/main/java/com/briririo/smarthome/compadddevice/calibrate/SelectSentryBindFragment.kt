/*
 * Lists the session's sentry devices in a two-column grid so the user can pick one to bind to the
 * Aegis device whose pid comes in as a navigation argument. Loading the list fills mCommonData,
 * preselects the first entry and stores its pid and owner in mSentryPid and mUserId. A tap moves
 * the single selection and updates those two fields. The bind button reads them to check ownership
 * and then navigates on with both pids. An empty sentry list shows a dialog that leads back.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.text.TextUtils
import android.widget.Button
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compadddevice.BR
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LoginUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Column count for the sentry grid.
 */
private const val COLUMS = 2

class SelectSentryBindFragment : BaseFragment() {

    /**
     * Refers to the same list object as the status list built in qryDevices; it is assigned only
     * when the session has sentries.
     */
    private lateinit var mAegisStatusList: MutableList<AegisBindStatusModel>
    private lateinit var mCommonAdapter: CommonAdapter<AegisBindStatusModel>
    /**
     * Backing list handed to the adapter; selection flags live on its items, and it must exist
     * before qryDevices writes into it.
     */
    private lateinit var mCommonData: MutableList<AegisBindStatusModel>
    private val args: SelectSentryBindFragmentArgs by navArgs()
    private var mDeviceModel: DeviceModel? = null
    private var mAegisPid: String? = null
    /**
     * Pid and owner of the currently selected sentry, read by the bind button at click time.
     */
    private var mSentryPid: String? = null
    private var mUserId: String? = null
    private var mPosFlag = 0
    override fun layoutId(): Int {
        return R.layout.fragment_select_sentry_bind
    }

    override fun initData() {
        mAegisPid = args.mToSelectSentryAegisPid
        // The lookup runs only for a non-null pid, since the !! would throw on null.
        mDeviceModel = if (mAegisPid == null) null else Session.getDeviceModelByPID(mAegisPid!!)
        handleClick()
        mCommonData = ArrayList<AegisBindStatusModel>()
        mCommonAdapter = CommonAdapter(R.layout.recycler_item_aegis_bind_sentry, BR.bean)
        val manager = GridLayoutManager(requireContext(), COLUMS)
        manager.orientation = GridLayoutManager.VERTICAL
        view?.findViewById<RecyclerView>(R.id.sentryRecycler)?.layoutManager = manager
        view?.findViewById<RecyclerView>(R.id.sentryRecycler)?.adapter = mCommonAdapter
        val spacing = resources.getDimension(R.dimen.dp_20).toInt()
        val horizontalSpacing = resources.getDimension(R.dimen.dp_20).toInt()
        view?.findViewById<RecyclerView>(R.id.sentryRecycler)?.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                horizontalSpacing, spacing, true
            )
        )
        // Example: with item 0 preselected, tapping position 2 clears item 0, flags item 2 and
        // takes its dbPid and userId before rebinding the adapter.
        mCommonAdapter.setOnItemClickListener { _, position ->
            cancelAllSelect()
            mPosFlag = position
            mCommonData[position].isSelect = true
            mSentryPid = mCommonData[position].dbPid
            mUserId = mCommonData[position].userId
            mCommonAdapter.setData(mCommonData)
        }
        // Runs last because it fills mCommonData and calls setData on the adapter created above.
        qryDevices()
    }

    private fun handleClick() {
        view?.findViewById<Button>(R.id.btnSentryBind)?.onClick {
            // Only the owner of the selected sentry may bind; this check comes before the
            // empty-pid check.
            if (mUserId != LoginUtils.getUserID()) {
                showTopToast(getString(R.string.key_fingerprint_setting_device_nopremission))
                return@onClick
            }
            if (!TextUtils.isEmpty(mSentryPid)) {
                findNavController().navigate(
                    SelectSentryBindFragmentDirections.actionSelectSentryBindFragmentToAegisBindSentryFragment(
                        mAegisPid, mSentryPid
                    )
                )
            } else {
                showTopToast(getString(R.string.key_add_kit_Aegis_select_link_noDevice))
            }
        }
    }

    /**
     * Clears the first selected item and stops, relying on at most one item being selected, which
     * the preselect and the tap handler keep.
     */
    private fun cancelAllSelect() {
        for (i in mCommonData.indices) {
            if (mCommonData[i].isSelect) {
                mCommonData[i].isSelect = false
                return
            }
        }
    }

    private fun qryDevices() {
        val sentryList = Session.getCurrentSentryList()
        if (sentryList.size > 0) {
            // Deduplicates in place on the list returned by Session.
            removeDuplicate(sentryList)
            val statusList = ArrayList<AegisBindStatusModel>()
            mAegisStatusList = statusList
            for (i in sentryList.indices) {
                statusList.add(
                    AegisBindStatusModel(
                        sentryList[i].pid, sentryList[i].deviceName, sentryList[i].userId,
                        sentryList[i].userId
                    )
                )
            }
            // The first entry is preselected so the button works without a tap.
            if (mAegisStatusList.size > 0) {
                mAegisStatusList[0].isSelect = true
                mSentryPid = mAegisStatusList[0].dbPid
                mUserId = mAegisStatusList[0].userId
            }
            mCommonData.clear()
            mCommonData.addAll(statusList)
            mCommonAdapter.setData(mCommonData)
        } else {
            // With no sentries, the only path offered is OK, which pops back.
            DialogUtils.showOkDialog(requireContext(),
                getString(R.string.key_fingerprint_setting_usefor_noDevice),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
        }
    }


    /**
     * Duplicates are judged by DeviceModel's equals and hashCode. The list is refilled in HashSet
     * iteration order, so the grid order and the preselected first entry can differ from the
     * session's order.
     */
    private fun removeDuplicate(listData: MutableList<DeviceModel>) {
        val hashSet = HashSet(listData)
        listData.clear()
        listData.addAll(hashSet)
    }
}
