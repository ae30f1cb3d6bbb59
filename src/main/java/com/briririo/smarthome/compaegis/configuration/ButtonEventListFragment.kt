/*
 * Shows a vertical list of button event actions and lets the user pick one, saving the choice for
 * the device. The list is AegisViewModel.mCommonOtherList, which is held outside this fragment, so
 * check marks set here are seen wherever that list is used. ButtonEventViewModel is taken from the
 * activity. Its mDeviceModel must be set before initData runs, since initData reads it only once.
 */
package com.briririo.smarthome.compaegis.configuration

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.BR
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.AegisViewModel
import com.briririo.smarthome.compaegis.repository.ButtonEventListItemModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog

import org.json.JSONObject

class ButtonEventListFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this fragment shares one instance with the activity and its other
     * fragments.
     */
    private val mViewModel: ButtonEventViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.buttonEventFactory
        )
            .get(ButtonEventViewModel::class.java)
    }

    private var mCommonAdapter: CommonAdapter<ButtonEventListItemModel>? = null

    private var mDeviceModel: DeviceModel? = null

    override fun layoutId() = R.layout.fragment_button_event_list

    override fun initData() {
        mDeviceModel = mViewModel.mDeviceModel

        handleClick()
        observe()

        mCommonAdapter = CommonAdapter(R.layout.recycler_item_button_event_list, BR.bean)
        val manager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        view?.findViewById<RecyclerView>(R.id.rvButtonEvent)?.layoutManager = manager

        view?.findViewById<RecyclerView>(R.id.rvButtonEvent)?.adapter = mCommonAdapter
        // Edge and inner spacing use the same dimension.
        val space = resources.getDimension(R.dimen.dp_20).toInt()
        val edgeSpace = resources.getDimension(R.dimen.dp_20).toInt()
        view?.findViewById<RecyclerView>(R.id.rvButtonEvent)?.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                edgeSpace,
                space,
                true
            )
        )
        mCommonAdapter?.setData(AegisViewModel.mCommonOtherList)

        mCommonAdapter?.setOnItemClickListener { view, position ->
            ViseLog.i("--position--" + position)
            // Single selection: every item is unchecked before the tapped one is marked.
            cancelAllCheck()
            AegisViewModel.mCommonOtherList[position].isCheck = true
            // The saved value is a JSON object holding the item's exec action and delay under the
            // ConstantValue tags.
            val ob = JSONObject()
            ob.put(ConstantValue.EXECACTION_TAG, AegisViewModel.mCommonOtherList[position].execAction)
            ob.put(ConstantValue.DELAY_TAG, AegisViewModel.mCommonOtherList[position].delay)

            // A missing device model sends an empty pid.
            mViewModel.saveActionValue(
                mDeviceModel?.pid ?: "",
                AegisViewModel.mCommonOtherList[position].actionType,
                ob.toString()
            )
            // The whole list is refreshed because both the old and the new checked rows change.
            mCommonAdapter?.notifyDataSetChanged()
        }
    }

    private fun cancelAllCheck() {
        if (AegisViewModel.mCommonOtherList.size <= 0) return
        for (model in AegisViewModel.mCommonOtherList) {
            model.isCheck = false
        }
    }

    private fun handleClick() {

    }

    private fun observe() {

    }
}
