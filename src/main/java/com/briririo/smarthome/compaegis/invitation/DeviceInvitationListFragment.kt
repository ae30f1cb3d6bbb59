/*
 * Shows one device's invitations in a vertical list and sends taps to the detail or add screens.
 * initData reads the device from the arguments, gives it to a view model shared at activity scope,
 * wires the RecyclerView, requests the list by the device's pid, and then attaches the observer.
 * The observer toggles the empty-state layout and replaces the adapter's rows. Tapping a row opens
 * the detail screen with that invitation, and tapping the empty-state container opens the add
 * screen.
 */
package com.briririo.smarthome.compaegis.invitation

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.compaegis.settings.AegisSettingFragmentArgs
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.InvitationResult

class DeviceInvitationListFragment : BaseFragment() {
    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * the device model stored on it.
     */
    private val mViewModel: DeviceInvitationViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            DeviceInvitationFactory(InjectorUtil.deviceSettingRepository))[DeviceInvitationViewModel::class.java]
    }
    private var mDeviceModel: DeviceModel? = null

    private var llDataEmpty: LinearLayout? = null
    private var llEmptyAddContainer: LinearLayout? = null
    private var mDeviceInvitationAdapter: DeviceInvitationAdapter? = null
    override fun layoutId(): Int {
        return R.layout.fragment_device_invitation_list
    }

    override fun initData() {
        llDataEmpty = view?.findViewById(R.id.llDataEmpty)
        llEmptyAddContainer = view?.findViewById(R.id.llEmptyAddContainer)
        // The arguments are parsed as AegisSettingFragmentArgs, so this screen must be opened with
        // the bundle shape that class reads.
        mDeviceModel = AegisSettingFragmentArgs.fromBundle(requireArguments()).mDeviceModel
        mViewModel.mDeviceModel = mDeviceModel
        mDeviceInvitationAdapter = DeviceInvitationAdapter(requireContext())
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // The !! throws if the view does not exist yet or the layout has no
        // rvDeviceInvitationList.
        view?.findViewById<RecyclerView>(R.id.rvDeviceInvitationList)!!.layoutManager = linearLayoutManager
        view?.findViewById<RecyclerView>(R.id.rvDeviceInvitationList)!!.adapter = mDeviceInvitationAdapter
        // A null device or pid sends an empty string as the pid.
        mViewModel.doRequestInvitationList(mDeviceModel?.pid ?: "")
        initObserver()

        llEmptyAddContainer?.setOnClickListener {
            findNavController().navigate(R.id.deviceInvitationAddFragment)
        }
    }

    private fun initObserver() {
        mViewModel.invitationListMD.observe(this){
            // Null and empty lists both show llDataEmpty, and the adapter is still reset so that
            // stale rows are cleared.
            if (it.isNullOrEmpty()){
                llDataEmpty?.visibility = View.VISIBLE
            } else{
                llDataEmpty?.visibility = View.GONE
            }
            // The cast throws if the posted list is not an ArrayList; a null list is shown as empty.
            mDeviceInvitationAdapter?.setList((it ?: arrayListOf<InvitationResult>()) as ArrayList<InvitationResult>)
        }
        // Uses the adapter created in initData, so this must run after that point; otherwise the
        // ?. call silently registers nothing.
        mDeviceInvitationAdapter?.setInvitationItemClick(object : DeviceInvitationAdapter.InvitationItemClick {
            override fun onItemClick(item: InvitationResult) {
                // The tapped invitation becomes the detail screen's "invitationInfo" argument,
                // which DeviceInvitationDetailFragmentArgs.fromBundle parses.
                val action = DeviceInvitationListFragmentDirections.actionDeviceInvitationListFragmentToDeviceInvitationDetailFragment(item)
                findNavController().navigate(action)
            }

        })

    }
}
