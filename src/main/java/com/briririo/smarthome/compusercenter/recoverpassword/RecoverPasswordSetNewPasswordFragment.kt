/*
 * Lets a user recovering a password enter and confirm a new one, then submits it through
 * UserCenterViewModel. initData takes the SetUpBean from the navigation arguments, and only when
 * it is present does it wire the save button and the result observer. A click validates both
 * fields, copies them into the bean, shows a progress indicator and calls resetPasswordSubmit. The
 * observer on resetPasswordSubmitMD then closes the indicator and either navigates to the result
 * screen or shows the returned message.
 */
package com.briririo.smarthome.compusercenter.recoverpassword

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import com.briririo.smarthome.compusercenter.usercenter.UserCenterViewModel
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_recover_password_set_passwd.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class RecoverPasswordSetNewPasswordFragment : BaseFragment() {

    override fun layoutId() = R.layout.fragment_recover_password_set_passwd

    /**
     * Read on first access from this fragment's arguments and decoded by
     * RecoverPasswordSetNewPasswordFragmentArgs.fromBundle.
     */
    private val args by navArgs<RecoverPasswordSetNewPasswordFragmentArgs>()

    /**
     * Created on first use, scoped to this fragment, using the factory from InjectorUtil.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this,
            InjectorUtil.getUserCenterFactory()
        ).get(UserCenterViewModel::class.java)
    }

    private lateinit var mSetUpBean : SetUpBean

    override fun initData() {

        val bean : SetUpBean? = args.mFromSetPwd

        // The lateinit field is assigned only when the argument is non-null, so the isInitialized
        // check below is what detects a missing bean.
        if(null != bean){ mSetUpBean = bean }

        //异常情况的处理
        if(!this::mSetUpBean.isInitialized){
            ViseLog.e("mSetUpBean未初始化")
            return
        }

        // Handlers are registered only after the bean check, so a click can never reach the unset
        // mSetUpBean.
        handleClick()
        observe()

        hidSoftInput(llRecoverPwdSetPwd)
    }


    private fun observe() {
        //重设密码——提交
        resetPasswordObserve()
    }


    private fun resetPasswordObserve(){
        // Bound to viewLifecycleOwner, so delivery stops once the fragment's view is destroyed.
        mViewModel.resetPasswordSubmitMD.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                closeProgressLoading()
                //设置为空，处理一次性livedata事件消费问题
                mViewModel.resetPasswordSubmitMD.postValue(null)
                // Code "0" is treated as success; any other code shows the message from the
                // response.
                if ("0" == it.code) {
                    findNavController().navigate(RecoverPasswordSetNewPasswordFragmentDirections.actionRecoverPasswordSetNewPasswordFragmentToUserCenterModifyPWDResultFragment())
                } else {
                    showTopToast(it.msg)
                }
            }
        })
    }


    private fun handleClick() {
        btnSetPwdSave?.onClick {
            // Checks run in order and each failure returns early, so one click shows at most one
            // toast.
            if (ciSetPwd?.etCommonItem?.text?.trim().isNullOrEmpty()) {
                showTopToast(getString(R.string.key_userCenter_error_password_void))
                return@onClick
            } else if (ciSetRepwd?.etCommonItem?.text?.trim().isNullOrEmpty()) {
                showTopToast(getString(R.string.key_userCenter_error_passwordretype_void))
                return@onClick
            }

            //验证密码
            if (!NormalUtil.isAllNumberOrChar(ciSetPwd?.etCommonItem?.text.toString().trim())){
                showTopToast(getString(R.string.key_userCenter_error_password_invalid_tips))
                return@onClick
            }
            if (!NormalUtil.isAllNumberOrChar(ciSetRepwd?.etCommonItem?.text.toString().trim())){
                showTopToast(getString(R.string.key_userCenter_error_password_invalid_tips))
                return@onClick
            }

            //验证两次密码是不是相同
            if (!ciSetPwd?.etCommonItem?.text?.toString().equals(ciSetRepwd?.etCommonItem?.text.toString().trim())) {
                showTopToast(getString(R.string.key_userCenter_error_passwordretype_invalid))
                return@onClick
            }

            mSetUpBean.rePasswd = ciSetRepwd?.etCommonItem?.text.toString().trim()
            mSetUpBean.passwd = ciSetPwd?.etCommonItem?.text.toString().trim()

            // The indicator is closed only when the observer receives a non-null result.
            showProgressLoading()
            // A null authcode is sent as an empty string.
            mViewModel.resetPasswordSubmit(mSetUpBean.account, mSetUpBean.identity, ciSetRepwd?.etCommonItem?.text.toString().trim(), mSetUpBean.authcode?:"")

        }
    }

}
