/*
 * Asks the user to re-enter their password before the outer doorbell screen opens. A click checks
 * the field locally, shows loading and asks the ViewModel to verify. The observed LiveData result
 * then either navigates on or shows the error, and isVerifyingPwd ties each response to a click.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentOuterDoorbellSafetyGuideline3Binding
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.utils.NormalUtil

import kotlinx.android.synthetic.main.fragment_outer_doorbell_safety_guideline_3.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * ================================================
 * 描   述：外门铃，身份校验
 * ================================================
 */
class OuterDoorBellSafetyGuideline3Fragment : BaseFragment() {
    private var binding: FragmentOuterDoorbellSafetyGuideline3Binding? = null

    /**
     * True only between a submitted request and its response, so a result that the LiveData
     * replays when the view is re-created is ignored instead of navigating again.
     */
    private var isVerifyingPwd = false

    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getOuterDoorBellSafetyGuidelineFactory())
            .get(OuterDoorBellSafetyGuidelineViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_outer_doorbell_safety_guideline_3
    }

    override fun initData() {
        binding = mBaseBinding as FragmentOuterDoorbellSafetyGuideline3Binding?
        binding?.btnSlRemovePasswrdNext?.onClick {
            if (binding?.ciSafetyGuidelinePwd?.etCommonItem?.text.isNullOrEmpty()) {
                showTopToastError(getString(R.string.key_userCenter_error_passwordretype_void))
            } else if (!NormalUtil.isAllNumberOrChar("${binding?.ciSafetyGuidelinePwd?.etCommonItem?.text}")) {
                showTopToastError(getString(R.string.key_userCenter_error_password_invalid_tips))
            } else {
                showProgressLoading()
                isVerifyingPwd = true
                // The !! cannot fail here because the empty check above has already passed. The
                // plain text goes to the ViewModel, which hashes it.
                mViewModel.verifyUserPwd(binding?.ciSafetyGuidelinePwd?.etCommonItem?.text?.toString()!!)
            }
        }
        mViewModel.verifyUserPwdMD.observe(viewLifecycleOwner) {
            if (!isVerifyingPwd) return@observe
            isVerifyingPwd = false
            closeProgressLoading()
            // Only code "0" counts as success; any other code shows the message returned with it.
            if ("0" == it?.code) {
                findNavController().navigate(
                    OuterDoorBellSafetyGuideline3FragmentDirections.actionOuterDoorBellSafetyGuideline3FragmentToOuterDoorBellFragment()
                )
            } else {
                showTopToastError(it.msg)
            }
        }
        hidSoftInput(rlSafetyGuideline3)
    }

}
