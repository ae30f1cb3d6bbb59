/*
 * Drives the account-activation step of the verification-code screen, taking a SetUpBean and a
 * from-login flag out of the navigation arguments. The inherited hooks supply the header texts,
 * resend a code, submit the entered code and skip activation, while a UserCenterViewModel performs
 * the requests. Submission results come back through the activateMD LiveData, which observe
 * subscribes to from initData. On success a dialog leads back by popping the navigation stack or
 * by finishing the activity, depending on the flag.
 */
package com.briririo.smarthome.compusercenter.signup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.BaseVerificationCodeFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import com.briririo.smarthome.compusercenter.usercenter.UserCenterViewModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

class SignUpActivateAccountFragment : BaseVerificationCodeFragment() {
    /**
     * Assigned only from the navigation argument, so it stays uninitialized when that argument is
     * null.
     */
    private lateinit var mSetUpBean: SetUpBean

    private val args by navArgs<SignUpActivateAccountFragmentArgs>()

    //是否从登录页面来的
    var isFromLogin = false

    /**
     * Built on first use with the factory from InjectorUtil and scoped to this fragment.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getUserCenterFactory()).get(UserCenterViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        observe()
    }

    override fun initParameter(block: (title: String, subTitle: String, account: String, identity: String) -> Unit) {
        args.mFromSetPwdBean?.let {
            mSetUpBean = it
        }

        isFromLogin = args.isFromLoginView
        // Without a bean the block is never invoked, so no title, subtitle or account reaches the
        // caller.
        if (!::mSetUpBean.isInitialized){
            ViseLog.e("mSetUpBean未初始化")
            return
        }
        val bean = mSetUpBean
        val topTitle = getString(R.string.key_userCenter_signUp_activity_title)
        val subTitle = getString(R.string.key_userCenter_signUp_activity_subtitle, bean.account)
        val account = bean.account
        val identity = "activate"
        block(topTitle, subTitle, account, identity)
    }

    override fun getVerificationCode() {
        val bean = mSetUpBean
        mViewModel.doResendAuthCode(bean.account, bean.identity)
    }

    override fun checkVerificationCode(code: String?) {
        val bean = mSetUpBean
        // The entered code is written into the shared bean before the whole bean is sent, so each
        // submit overwrites the previous code.
        bean.authcode = code
        // The loading indicator opened here is closed only in observe, once a non-null result
        // arrives.
        showProgressLoading()
        mViewModel.activate(bean)
    }

    override fun activateLater() {
        if (isFromLogin) {
            findNavController().navigateUp()
        } else {
            activity?.finish()
        }
    }

    private fun observe() {
        mViewModel.activateMD.observe(viewLifecycleOwner) { result: BaseResult<String>? ->
            if (null != result) {
                // Clearing the value keeps a result from being handled twice when the observer is
                // attached again, and the null check above skips the cleared value.
                mViewModel.activateMD.postValue(null)
                closeProgressLoading()
                // Only the code "0" counts as success; any other code shows the returned message
                // as a toast.
                if ("0" == result.code) {
                    DialogUtils.showOkDialog(
                        requireContext(),
                        getString(R.string.key_userCenter_signUp_activity_activateSuccess),
                        getString(R.string.key_common_ok),
                        object : OnDialogOkListener {
                            override fun rightButton() {
                                if (isFromLogin) {
                                    findNavController().navigateUp()
                                } else {
                                    activity?.finish()
                                }
                            }
                        }
                    )
                } else {
                    showTopToast(result.msg)
                }
            }
        }
    }
}
