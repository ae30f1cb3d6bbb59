/*
 * Runs the phone-binding check on top of BaseVerificationCodeFragment. initParameter supplies the
 * screen text and target number, getVerificationCode requests a code of type sendBindCode, and
 * checkVerificationCode submits the entered code. A successful verifyCodeMD result triggers
 * updateBindAccount, and a successful updateBindAccountMD result finishes the host activity, while
 * any other code shows the server message.
 */
package com.briririo.smarthome.compusercenter.usercenter

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.briririo.smarthome.base.BaseVerificationCodeFragment
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.repository.InjectorUtil

/**
 * @describe 用户中心，验证码发送界面
 */
class UserCenterPhoneAuthFragment : BaseVerificationCodeFragment() {
    private val bindAccountCode: String = "sendBindCode"

    //用户输入的账号，要绑定的
    private var mAccount: String = ""

    /**
     * 参数 UserCenterPhoneAuthFragmentArgs
     */
    private val args: UserCenterPhoneAuthFragmentArgs by navArgs()

    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getUserCenterFactory()
        ).get(UserCenterViewModel::class.java)
    }


    override fun initData() {
        super.initData()
        observe()
    }


    /**
     * @param block 回调函数
     * 回调参数，依次为 title  hint  phone  action（verify为验证，modify为修改）
     */
    override fun initParameter(block: (String, String, String, String) -> Unit) {
        // Falls back to an empty account when no number was passed, and getVerificationCode and
        // the binding calls reuse this value.
        mAccount = args.mFromBindPhone ?: ""
        val title = getString(R.string.key_userCenter_password_code_title)
        val showPhoneValue = getString(
            R.string.key_userCenter_info_bindphone_verification_content,
            mAccount
        )
        block(title, showPhoneValue, mAccount, "verify")
    }

    /**
     * 发送验证码操作
     */
    override fun getVerificationCode() {
        mViewModel.sendVerificationUserPwd(bindAccountCode, mAccount)
    }

    /**
     * 点击确认校验验证码
     */
    override fun checkVerificationCode(code: String?) {
        // A null code does nothing and shows no loading.
        code?.let {
            showProgressLoading()
            //点击确定的时候校验验证码
            mViewModel.verifyCode(it, bindAccountCode, mAccount)
        }
    }

    /**
     * 后续操作，验证码忽略操作
     */
    override fun activateLater() {

    }


    private fun observe() {
        mViewModel.verifyCodeMD.observe(viewLifecycleOwner) {
            if (it != null) {
                closeProgressLoading()
                // Reset so LiveData does not replay this result to a later observer, and the
                // resulting null is skipped.
                mViewModel.verifyCodeMD.postValue(null)
                //code=0表示修改成功，其他表示修改失败
                if ("0" == it.code) {
                    //验证码输入正确后，需要先绑定手机号码
                    mViewModel.updateBindAccount(mAccount)
                } else {
                    showTopToast(it.msg)
                }
            }
        }

        //绑定手机号码成功
        mViewModel.updateBindAccountMD.observe(viewLifecycleOwner) {
            // Reached only after verification succeeded, and the loading dialog was already
            // closed, so none is shown during this request.
            if (it != null) {
                mViewModel.updateBindAccountMD.postValue(null)
                //code=0表示修改成功，其他表示修改失败
                if ("0" == it.code) {
                    // Finishes the whole activity, not just this fragment.
                    activity?.finish()
                } else {
                    showTopToast(it.msg)
                }
            }
        }
    }
}
