/*
 * Shows a family's members in a two-column grid and opens a member's detail screen when one is
 * tapped. It shares the member list and creator id with an activity-scoped FamilyMemberViewModel,
 * so the last loaded list is shown at once while a fresh query runs. The list is queried again on
 * resume and whenever the fragment is shown again. The observer hides the progress indicator and,
 * only on success, updates both the shared cache and the adapter.
 */
package com.briririo.smarthome.compfamily.member

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.vlog.ViseLog
import android.os.Bundle

/**
 * 家庭成员列表
 */
class FamilyMemberListFragment : BaseFragment(), OnItemClickListener {
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFamilyMemberListFactory()).get(FamilyMemberListViewModel::class.java)
    }

    private lateinit var mFamilyMemberViewModel: FamilyMemberViewModel

    private var mMemberListAdapter: MemberListAdapter? = null


    override fun layoutId() = R.layout.fragment_family_member_list

    override fun onResume() {
        super.onResume()
        mViewModel.queryFamilyMemberList()
    }

    override fun initData() {
        // Scoping to the activity gives the sibling fragments of this flow the same instance and
        // its cached data.
        mFamilyMemberViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(FamilyMemberViewModel::class.java)
        // The shared view model must already hold a family with an id; the !! throws otherwise.
        val familyInfo = Session.getFamilyById(mFamilyMemberViewModel.homeFamilyInfo?.family?.familyId!!)
        mViewModel.homeFamilyInfo = familyInfo
        // Set before initAdapter, which passes the creator id to the adapter.
        mFamilyMemberViewModel.sCreatorId = familyInfo?.family?.creatorId
        mBaseViewModel = mViewModel as BaseViewModel
        observe()
        initAdapter(mFamilyMemberViewModel.sMemberList)
        // The indicator stays visible until the list response arrives in observe().
        mViewModel.isLoadingProgress().postValue(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.queryFamilyMemberList()
        }
    }

    private fun initAdapter(list: List<FamilyMemberModel>?) {
        ViseLog.e("initAdapter")
        val context = requireContext()
        mMemberListAdapter = MemberListAdapter(context, mFamilyMemberViewModel.sCreatorId, this)
        mMemberListAdapter?.setList(list)
        // A span count of 2 lays the members out two per row.
        val manager = GridLayoutManager(getContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rvMemberList).apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = mMemberListAdapter
        }
    }

    private fun observe() {
        mViewModel.updateFamilyMemberListRespMD.observe(this) { success ->
            mViewModel.isLoadingProgress().postValue(false)
            if (success) {
                // Caching the list here lets the next initAdapter show it immediately.
                mFamilyMemberViewModel.sMemberList = mViewModel.memberList
                mMemberListAdapter?.setList(mViewModel.memberList)
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // If the adapter is not set, clickData is null and the detail screen receives a null
        // member.
        val clickData = mMemberListAdapter?.getItem(position)
        val args = Bundle().apply {
            putParcelable("memberBean", clickData)
        }
        findNavController().navigate(R.id.action_familyMemberListFragment_to_familyMemberDetailFragment, args)
    }
}
