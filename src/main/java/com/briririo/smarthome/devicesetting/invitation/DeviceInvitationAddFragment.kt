/*
 * Provides the screen for sending an invitation. Tapping send reads the entered account email and
 * asks the view model to invite that account to the current device. The view model's send result
 * then decides what happens: an empty result pops this screen off the navigation back stack, and
 * any other result is only logged as an error. initData must run once the fragment's view exists,
 * since initClickEvent looks up views through view!!.
 */
package com.briririo.smarthome.devicesetting.invitation

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.vlog.ViseLog

import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceInvitationAddFragment : BaseFragment() {

    private var mTitleBinding: LayoutCommonToolbarBinding? = null

    /**
     * Built lazily on first use from the device settings repository and scoped to this fragment,
     * so one instance serves the observer and the click handler.
     */
    private val mViewModel: DeviceInvitationViewModel by lazy {
        val factory = InjectorUtil.getDeviceSettingRepository().let { DeviceInvitationFactory(it) }
        ViewModelProvider(this, factory).get(DeviceInvitationViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_device_invitation_add
    }

    override fun initData() {
        initObserver()
        initClickEvent()
    }

    private fun initObserver() {
        // 跳转页面
        mViewModel.invitationSendMD.observe(this, Observer {
            if (TextUtils.isEmpty(it)) {
                findNavController().popBackStack()
            } else ViseLog.e(it)
        })
    }

    private fun initClickEvent() {

        view!!.findViewById<View>(R.id.btInvitationSend).onClick {
            val ctAccount = view?.findViewById<CommonItem>(R.id.ciInvitationAccount)
            // 帐号
            val accountEmail = ctAccount!!.etCommonItem?.text.toString()
            // The invitation is for the device whose settings are open.
            mViewModel.doRequestInvitationSend((activity as? DeviceSettingActivity)?.pid ?: "", accountEmail)
        }
    }
}
