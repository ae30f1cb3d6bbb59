/*
 * Runs the code-entry step of password recovery for the account passed in navigation arguments: it
 * asks UserCenterViewModel to send a reset code and checks the code the user types. The base class
 * drives the screen through initParameter, getVerificationCode and checkVerificationCode. Replies
 * come back through the two LiveData observed in observe, and a reply code of "0" moves on to
 * setting the new password, carrying the same SetUpBean.
 */
package com.briririo.smarthome.compusercenter.recoverpassword

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseVerificationCodeFragment
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import com.briririo.smarthome.compusercenter.usercenter.UserCenterViewModel
import com.vlog.ViseLog

class RecoverPasswordGetAuthFragment : BaseVerificationCodeFragment() {

    private lateinit var mSetUpBean: SetUpBean

    override fun initData() {
        super.initData()
        observe()
    }

    override fun initParameter(block: (topTitle: String, title: String, account: String, signUpType: String) -> Unit) {
        // If the argument is null, the bean stays uninitialized and block is never invoked, so the
        // screen gets no titles, and any later call that reads mSetUpBean would throw.
        args.mFromMainBean?.let { mSetUpBean = it }
        if (!::mSetUpBean.isInitialized) {
            ViseLog.e("mSetUpBean未初始化")
            return
        }
        val topTitle = getString(R.string.key_userCenter_password_code_title)
        val title =
            getString(R.string.key_userCenter_password_code_subtitle, mSetUpBean.account)
        block.invoke(topTitle, title, mSetUpBean.account, "verify")
    }

    override fun getVerificationCode() {
        mViewModel.resetPassword(mSetUpBean.account, mSetUpBean.identity)
    }

    override fun checkVerificationCode(code: String?) {
        if (code == null) {
            return
        }
        showProgressLoading()
        // The code is stored on the bean so the next screen receives the accepted code along with
        // the account and identity.
        mSetUpBean.authcode = code
        mViewModel.checkResetAuthCode(
            mSetUpBean.account,
            mSetUpBean.identity,
            code
        )
    }

    private fun observe() {
        // Binding to viewLifecycleOwner drops these observers with the view, so they do not stack
        // up when the view is recreated.
        mViewModel.checkResetAuthCodeMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if ("0" == it?.code) {
                findNavController().navigate(
                    RecoverPasswordGetAuthFragmentDirections.actionRecoverPasswordGetAuthFragmentToRecoverPasswordSetNewPasswordFragment(
                        mSetUpBean
                    )
                )
            } else {
                showTopToast(it.msg)
            }
        }

        mViewModel.resetPasswordMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
        }
    }

    override fun activateLater() {
    }

    private val args: RecoverPasswordGetAuthFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so this ViewModel is not shared with the activity or the other
     * recovery screens.
     */
    private val mViewModel: UserCenterViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getUserCenterFactory()
        ).get(UserCenterViewModel::class.java)
    }

}
