/*
 * Verifies the user's current password before a new one can be set. A click checks the typed text
 * locally, shows a loading indicator and asks the shared user-center view model to verify it. The
 * observer then hides the loading indicator and reads the reply code. On "0" it navigates to the
 * new-password screen and passes along the verified old password. On any other code it shows the
 * server message.
 */
package com.briririo.smarthome.compusercenter.usercenter.updatepwd

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.compusercenter.usercenter.UserCenterViewModel
import com.briririo.smarthome.utils.NormalUtil
import kotlinx.android.synthetic.main.fragment_user_center_verify_passwd.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class UserCenterModifyPasswordFragment : BaseFragment() {
    /**
     * Holds the trimmed password from the last submitted click, so the success branch can forward
     * the exact value that was verified.
     */
    private var mLoginPwd: String? = null
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getUserCenterFactory())[UserCenterViewModel::class.java]
    }

    override fun layoutId(): Int {
        return R.layout.fragment_user_center_verify_passwd
    }

    override fun initData() {
        handleClick()
        observe()
        hidSoftInput(rlUserCenterVerifyPwd)
    }

    private fun observe() {
        verifyUserPwdObserve()
    }

    private fun verifyUserPwdObserve() {
        // Tied to viewLifecycleOwner, so replies stop arriving once this fragment's view is
        // destroyed.
        mViewModel.verifyUserPwdMD.observe(viewLifecycleOwner, {
            it?.let {
                closeProgressLoading()
                // Clears the result so LiveData does not replay it to a later observer. The
                // `it?.let` above skips the null this post itself delivers.
                mViewModel.verifyUserPwdMD.postValue(null)
                when (it.code) {
                    "0" -> {
                        //通过验证旧密码，跳转设置新密码界面，并将入参传入新密码页面
                        findNavController().navigate(
                            UserCenterModifyPasswordFragmentDirections.actionUserCenterModifyPasswordFragmentToUserCenterSetNewPasswordFragment(
                                mLoginPwd
                            )
                        )
                    }
                    else -> {
                        showTopToast(it.msg)
                    }
                }
            }
        })
    }

    private fun handleClick() {
        btnVerifyPwd?.onClick {
            // Rejects empty or whitespace-only input before any request is made.
            if (ciVerifyPwd?.etCommonItem?.text?.trim().isNullOrEmpty()) {
                showTopToast(getString(R.string.key_userCenter_error_password_void))
                return@onClick
            }

            // Input must pass NormalUtil.isAllNumberOrChar after trimming, or a tip is shown and
            // nothing is sent.
            if (!NormalUtil.isAllNumberOrChar(ciVerifyPwd?.etCommonItem?.text.toString().trim())) {
                showTopToast(getString(R.string.key_userCenter_error_password_invalid_tips))
                return@onClick
            }
            // Stored before the request, so the observer can read it when the reply arrives.
            mLoginPwd = ciVerifyPwd?.etCommonItem?.text.toString().trim()
            showProgressLoading()
            mViewModel.verifyUserPwd(mLoginPwd ?: "")
        }
    }


}
