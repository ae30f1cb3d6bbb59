/*
 * Shows the invitations of the device whose settings are open. initData sets up a vertical
 * RecyclerView with the adapter, asks the view model for the invitation list using the host
 * activity's pid, then registers the observer and the click listeners. The view model posts each
 * loaded list to LiveData, and the observer hands it to the adapter. The adapter must be created
 * before initObserver runs, because the observer and the item-click registration reach it through
 * a nullable reference.
 */
package com.briririo.smarthome.devicesetting.invitation

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.data.InvitationResult
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import kotlinx.android.synthetic.main.fragment_device_invitation_list.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceInvitationListFragment : BaseFragment() {

    /**
     * Built on first access and scoped to this fragment; the factory passes the repository into
     * the view model's constructor.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            DeviceInvitationFactory(InjectorUtil.getDeviceSettingRepository())
        ).get(
            DeviceInvitationViewModel::class.java
        )
    }

    private var mTitleBinding: LayoutCommonToolbarBinding? = null

    private var mDeviceInvitationAdapter: DeviceInvitationAdapter? = null

    override fun layoutId(): Int {
        return R.layout.fragment_device_invitation_list
    }

    override fun initData() {
        // Created first so that the safe calls in initObserver find a non-null adapter.
        mDeviceInvitationAdapter = DeviceInvitationAdapter(requireContext())
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvDeviceInvitationList.layoutManager = layoutManager
        rvDeviceInvitationList.adapter = mDeviceInvitationAdapter

        // The invitations of the device whose settings are open.
        mViewModel.doRequestInvitationList((activity as? DeviceSettingActivity)?.pid ?: "")


        initObserver()
        initClickEvent()
    }

    private fun initObserver() {
        // With the fragment as owner, lists reach the adapter only while the fragment is at least
        // started.
        mViewModel.invitationListMD.observe(this, Observer {
            // The cast requires the posted list to be an ArrayList at runtime.
            mDeviceInvitationAdapter?.setList(it as ArrayList<InvitationResult>)
        })
        mDeviceInvitationAdapter?.setInvitationItemClick(object :DeviceInvitationAdapter.InvitationItemClick{
            override fun onItemClick(item: InvitationResult) {
            }
        })
    }

    private fun initClickEvent(){
        mTitleBinding?.ivToolbarRightIcon?.onClick {
        }
    }

}
