/*
 * Lists the devices of the current family in a two-column grid and shows a no-data placeholder
 * when that list is empty. The device list is read from the activity-scoped FamilyViewModel, which
 * this screen shares with other fragments of the same activity. initData sets up both view models
 * and builds the adapter, and onHiddenChanged reloads the list when the fragment is shown again.
 * Tapping a card opens the device detail screen with the tapped DeviceModel in the bundle.
 */
package com.briririo.smarthome.compfamily.devicelist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.family.FamilyViewModel
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel

class FamilyDeviceListFragment : BaseFragment(), OnItemClickListener {
    /**
     * Created on first access with the factory from InjectorUtil and scoped to this fragment.
     */
    private val mViewModel: FamilyDeviceListViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getFamilyDeviceListFactory()
        )[FamilyDeviceListViewModel::class.java]
    }

    /**
     * Assigned in initData; onHiddenChanged reads it too, so initData must have run first.
     */
    private lateinit var mFamilyViewModel: FamilyViewModel

    private var mFamilyDeviceListAdapter: FamilyDeviceListAdapter? = null

    override fun layoutId(): Int {
        return R.layout.fragment_family_device_list
    }

    override fun initData() {
        mFamilyViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getFamilyFactory()
        )[FamilyViewModel::class.java]

        // Looks the family up in Session by the id held in the shared model; the !! throws if that
        // family or its id is null.
        mViewModel.homeFamilyInfo =
            Session.getFamilyById(mFamilyViewModel.homeFamilyInfo?.family?.familyId!!)

        mBaseViewModel = mViewModel
        observe()
        initAdapter(mFamilyViewModel.sFamilyDetailModel?.deviceList)
    }

    /**
     * When shown again, this builds the adapter if there is none and otherwise only swaps its
     * list, then updates placeholder visibility.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (mFamilyDeviceListAdapter == null) {
                initAdapter(mFamilyViewModel.sFamilyDetailModel?.deviceList)
            } else {
                mFamilyDeviceListAdapter?.setList(mFamilyViewModel.sFamilyDetailModel?.deviceList)
            }
            refreshList(mFamilyViewModel.sFamilyDetailModel?.deviceList)
        }
    }

    /**
     * Uses requireView, so it may run only once the fragment's view exists; each call makes a new
     * adapter with this fragment as the click listener.
     */
    private fun initAdapter(list: MutableList<DeviceModel>?) {
        mFamilyDeviceListAdapter = FamilyDeviceListAdapter(requireContext(), this)
        mFamilyDeviceListAdapter?.setList(list)
        val manager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(
            R.id.rvDeviceList
        ).apply {
            setHasFixedSize(true)
            this.layoutManager = manager
            this.adapter = mFamilyDeviceListAdapter
        }
        refreshList(list)
    }

    /**
     * A null list leaves both views as they are; an empty one hides the grid and shows the
     * placeholder.
     */
    private fun refreshList(list: MutableList<DeviceModel>?) {
        if (null != list) {
            if (list.size > 0) {
                requireView().findViewById<RecyclerView>(R.id.rvDeviceList).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llNoDataTips).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llNoDataTips).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvDeviceList).visibility = View.GONE
            }
        }
    }

    private fun observe() {
    }

    override fun onItemClick(view: View, position: Int) {
        val bundle = Bundle()
        // getItem returns null for a position past the end, so the bundle can hold null under
        // "memberBean".
        bundle.putParcelable("memberBean", mFamilyDeviceListAdapter?.getItem(position))
        findNavController().navigate(
            R.id.action_familyDeviceListFragment_to_familyDeviceDetailFragment,
            bundle
        )
    }
}
