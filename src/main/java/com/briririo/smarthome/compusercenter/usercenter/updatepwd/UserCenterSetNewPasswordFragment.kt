/*
 * Shows a screen where the user types a new password twice and submits it together with the old
 * password received as a navigation argument. initData binds the views, reads the argument, wires
 * the save button and starts observing the view model's change-password result, so the button and
 * observer are ready before any request is made. The save handler checks both fields locally,
 * shows a loading dialog and calls doChangePw. The observer then closes the dialog and clears the
 * result. On code "0" it navigates to the result screen, and otherwise it shows the response
 * message.
 */
package com.briririo.smarthome.compusercenter.usercenter.updatepwd

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.databinding.FragmentUserCenterSetPasswdBinding
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.compusercenter.usercenter.UserCenterViewModel
import com.briririo.smarthome.utils.NormalUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 用户中心模块-设置新的密码界面
 */
class UserCenterSetNewPasswordFragment : BaseFragment() {

    /**
     * Holds the old password passed in by the previous screen under the key mFromOldPwd; it may be
     * null.
     */
    private val args: UserCenterSetNewPasswordFragmentArgs by navArgs()

    private var mDataBing: FragmentUserCenterSetPasswdBinding? = null
    private var mOldPwd: String? = null

    /**
     * Built on first access with the factory from InjectorUtil and scoped to this fragment, so the
     * observed LiveData lives as long as the fragment.
     */
    private val mViewModel: UserCenterViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getUserCenterFactory()).get(UserCenterViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_user_center_set_passwd
    }

    override fun initData() {
        // Must run before handleClick, which reaches every view through mDataBing; the cast
        // assumes mBaseBinding was inflated from the layout returned by layoutId.
        mDataBing = mBaseBinding as FragmentUserCenterSetPasswdBinding
        mOldPwd = args.mFromOldPwd

        handleClick()
        observe()

        hidSoftInput(view?.findViewById<View>(R.id.rlUserCenterSetPwd)!!)
    }

    private fun observe() {
        changePwdObserve()
    }

    private fun changePwdObserve() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a late
        // response never touches a dead view.
        mViewModel.changePwMD.observe(viewLifecycleOwner, { baseResponse ->
            if (baseResponse != null) {
                closeProgressLoading()
                // Clearing the value lets the null check above skip it, so a stored response is
                // not handled again when the observer attaches anew, for example after returning
                // to this screen.
                mViewModel.changePwMD.postValue(null)
                // Only code "0" counts as success; any other code leaves the user here to retry.
                if ("0" == baseResponse.code) {
                    findNavController().navigate(
                        UserCenterSetNewPasswordFragmentDirections.actionUserCenterSetNewPasswordFragmentToUserCenterModifyPWDResultFragment()
                    ) // 修改密码成功
                } else {
                    showTopToast(baseResponse.msg)
                }
            }
        })
    }

    private fun handleClick() {
        // 保存按钮
        mDataBing?.btnSetPwdSave?.onClick {
            // Checks run in order and stop at the first failure: both fields non-empty, both pass
            // NormalUtil.isAllNumberOrChar, then both equal. Each value is trimmed first, so "
            // abc1 " and "abc1" count as the same.
            if (mDataBing?.ciSetPwd?.etCommonItem?.text?.trim().isNullOrEmpty()) {
                showTopToast(getString(R.string.key_userCenter_error_password_void))
                return@onClick
            }

            if (mDataBing?.ciSetRepwd?.etCommonItem?.text?.trim().isNullOrEmpty()) {
                showTopToast(getString(R.string.key_userCenter_error_passwordretype_void))
                return@onClick
            }

            // 判断密码是否符合规则
            if (!NormalUtil.isAllNumberOrChar(mDataBing?.ciSetPwd?.etCommonItem?.text.toString().trim())) {
                showTopToast(getString(R.string.key_userCenter_error_password_invalid_tips))
                return@onClick
            }

            if (!NormalUtil.isAllNumberOrChar(mDataBing?.ciSetRepwd?.etCommonItem?.text.toString().trim())) {
                showTopToast(getString(R.string.key_userCenter_error_password_invalid_tips))
                return@onClick
            }

            // 判断两次密码是否一致
            if (mDataBing?.ciSetPwd?.etCommonItem?.text.toString().trim() != mDataBing?.ciSetRepwd?.etCommonItem?.text.toString().trim()) {
                showTopToast(getString(R.string.key_userCenter_error_passwordretype_invalid))
                return@onClick
            }

            // 弹出Loading框
            showProgressLoading()
            // The retyped field is sent as the new password, which equals the first field after
            // the check above; an absent old password is sent as an empty string.
            mViewModel.doChangePw(
                mOldPwd ?: "", // 老密码
                mDataBing?.ciSetRepwd?.etCommonItem?.text.toString().trim() // 新密码
            )
        }
    }

}
